/*
 * BaseAdapter for inpatient expense records, holding the caller's list by reference. getView
 * reuses rows through a tagged ViewHolder and shows the admission date, the discharge date (or 在院
 * while still admitted) and the total amount.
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
import com.torrivio.user.model.PatientExpenseBean;

import java.util.List;

/**
 * 住院缴费记录：入院、出院日期与总费用。出院时间为空表示仍在院。
 */
public class HosPayedAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Must not be null, because getCount reads its size directly.
	 */
	List<PatientExpenseBean> list;

	public HosPayedAdapter(Context context, List<PatientExpenseBean> list) {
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
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_hos_payed, viewGroup, false);
			holder = new ViewHolder();
			holder.hospitalTime = (TextView) view.findViewById(R.id.tv_hospital_time);
			holder.outHospitalTime = (TextView) view.findViewById(R.id.tv_out_hospital_time);
			holder.totalAmount = (TextView) view.findViewById(R.id.tv_total_amount);
			view.setTag(holder);
		} else
			holder = (ViewHolder) view.getTag();

		// substring(0, 10) keeps just the date part of each timestamp.
		PatientExpenseBean bean = list.get(i);
		// Dates of "yyyy-MM-dd HH:mm:ss".
		holder.hospitalTime.setText("入院时间：" + bean.hospitalTime.substring(0, 10));
		// An empty or null discharge time shows 在院 in place of a date.
		holder.outHospitalTime.setText("出院时间：" + (TextUtils.isEmpty(bean.outHospitalTime) ? "在院" : bean.outHospitalTime.substring(0, 10)));
		// The total is added after the ¥ sign exactly as stored, with no number formatting.
		holder.totalAmount.setText("¥" + bean.totalAmount);
		return view;
	}

	private class ViewHolder {
		TextView hospitalTime;
		TextView outHospitalTime;
		TextView totalAmount;
	}
}
