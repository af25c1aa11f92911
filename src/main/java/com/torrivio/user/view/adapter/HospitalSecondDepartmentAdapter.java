/*
 * Shows each DepartmentInfoBean of the caller's list as a single row holding its department name.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.user.R;
import com.torrivio.user.model.DepartmentInfoBean;

import java.util.List;

/**
 * 二级科室列表（选中分类下的科室）。
 */
public class HospitalSecondDepartmentAdapter extends BaseAdapter {

	private Context context;
	List<DepartmentInfoBean> list;

	/**
	 * The list is kept by reference; callers refill it in place.
	 */
	public HospitalSecondDepartmentAdapter(Context context, List<DepartmentInfoBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// The list must be non-null, since size() is read on every layout pass; in-place edits
		// show up once the list view asks again.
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
		if (view == null) {
			// A row is inflated only when no recycled view is given; the name lookup runs on every
			// bind, as no holder is cached.
			view = LayoutInflater.from(context).inflate(R.layout.item_second_department, viewGroup, false);
		}
		((TextView) view.findViewById(R.id.tv_department_name)).setText(list.get(i).department_name);
		return view;
	}
}
