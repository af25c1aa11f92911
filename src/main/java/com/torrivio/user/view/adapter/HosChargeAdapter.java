/*
 * BaseAdapter over its own ArrayList of charge items. The constructor copies the starting list in,
 * and addData appends each later page and redraws. Lists passed in are copied rather than kept, so
 * changing them afterwards does not affect what is shown.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.user.R;
import com.torrivio.user.model.HosChageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 医院收费项目：项目名称与单价。分页加载时每页通过 addData 追加在末尾。
 */
public class HosChargeAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Owned by the adapter and only grows, through the constructor and addData; nothing in this
	 * class removes items.
	 */
	List<HosChageBean> list = new ArrayList<>();

	/**
	 * A null list starts the adapter empty.
	 */
	public HosChargeAdapter(Context context, List<HosChageBean> list) {
		this.context = context;
		if (list != null) {
			this.list.addAll(list);
		}
	}

	/**
	 * Appends one page; a null page adds nothing.
	 */
	public void addData(List<HosChageBean> data) {
		if (data != null) {
			list.addAll(data);
		}
		// Notifies even when the page is null, which simply redraws the same rows.
		notifyDataSetChanged();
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
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_hos_charge, viewGroup, false);
			holder = new ViewHolder();
			holder.name = (TextView) view.findViewById(R.id.tv_item_name);
			holder.price = (TextView) view.findViewById(R.id.tv_item_price);
			view.setTag(holder);
		} else
			holder = (ViewHolder) view.getTag();

		HosChageBean bean = list.get(i);
		holder.name.setText(bean.item_name);
		// Price 12.5 with unit "次" shows "¥12.5/次"; an empty unit shows "¥12.5".
		holder.price.setText("¥" + bean.price + (TextUtils.isEmpty(bean.unit) ? "" : "/" + bean.unit));
		return view;
	}

	private class ViewHolder {
		TextView name;
		TextView price;
	}
}
