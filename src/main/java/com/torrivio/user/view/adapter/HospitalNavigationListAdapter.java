/*
 * BaseAdapter that shows the title of each NewsBean in a caller-owned ArrayList. getItem returns
 * the whole bean, so tap handlers can reach more than the title.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.user.R;
import com.torrivio.user.model.NewsBean;

import java.util.ArrayList;

/**
 * 信息反馈文章标题列表。
 */
public class HospitalNavigationListAdapter extends BaseAdapter {

	private Context context;
	ArrayList<NewsBean> list;

	/**
	 * The list is kept by reference; callers append to it and notify.
	 */
	public HospitalNavigationListAdapter(Context context, ArrayList<NewsBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		// A recycled view is reused as it is, and its title view is looked up again and
		// overwritten on every call.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_hospital_navigation, viewGroup, false);
		}
		((TextView) view.findViewById(R.id.tv_navigation_title)).setText(list.get(i).title);
		return view;
	}
}
