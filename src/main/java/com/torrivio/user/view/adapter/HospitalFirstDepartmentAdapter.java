/*
 * List adapter for top-level department categories that highlights one row. mSelectedIndex chooses
 * the highlighted row, and setSelectedItemIndex changes it and redraws every visible row.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.user.R;
import com.torrivio.user.model.DepartmentCategory;

import java.util.List;

/**
 * 一级科室（科室分类）列表，选中项高亮。
 */
public class HospitalFirstDepartmentAdapter extends BaseAdapter {

	private Context context;
	List<DepartmentCategory> list;
	/**
	 * Starts at the first row; an index outside the list highlights nothing.
	 */
	int mSelectedIndex = 0;

	/**
	 * The list is kept by reference; callers refill it in place.
	 */
	public HospitalFirstDepartmentAdapter(Context context, List<DepartmentCategory> list) {
		this.context = context;
		this.list = list;
	}

	public void setSelectedItemIndex(int index) {
		mSelectedIndex = index;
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
		// No holder is kept; the name view is looked up again on every bind.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_first_department, viewGroup, false);
		}
		TextView name = (TextView) view.findViewById(R.id.tv_department_category);
		name.setText(list.get(i).department_category_name);
		// Both branches set the background and the text color, because a recycled view keeps the
		// previous row's style.
		if (i == mSelectedIndex) {
			view.setBackgroundResource(R.color.white);
			name.setTextColor(context.getResources().getColor(R.color.tx_color_32b06b));
		} else {
			view.setBackgroundResource(R.color.gray_bg_f5f5f5);
			name.setTextColor(context.getResources().getColor(R.color.tx_color_333333));
		}
		return view;
	}
}
