/*
 * Lists payment orders with fee type, optional department, creation time, amount and a status
 * label derived from order_status. One recordType applies to the whole list and decides whether
 * rows show a detail arrow. Rows cache their views in a tag-stored ViewHolder, and every field is
 * written on each bind so a recycled row carries nothing over.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrivio.user.R;
import com.torrivio.user.model.OrderInfoBean;

import java.util.List;

/**
 * 缴费记录。recordType："1" 门诊缴费，"2" 住院预缴，"3" 一卡通充值（无详情页，不显示箭头）。
 */
public class PayAutAdapter extends BaseAdapter {

	private Context context;
	List<OrderInfoBean> list;
	/**
	 * The same for every row; it is compared only against "3".
	 */
	String recordType;

	/**
	 * A null list counts as empty.
	 */
	public PayAutAdapter(Context context, List<OrderInfoBean> list, String recordType) {
		this.context = context;
		this.list = list;
		this.recordType = recordType;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so getView and getItem are never asked for a position.
		if (list == null)
			return 0;
		return list.size();
	}

	@Override
	public OrderInfoBean getItem(int i) {
		// Returns the typed bean so callers need no cast.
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
			view = LayoutInflater.from(context).inflate(R.layout.item_pay_aut, viewGroup, false);
			holder = new ViewHolder();
			holder.feeType = (TextView) view.findViewById(R.id.tv_fee_type);
			holder.department = (TextView) view.findViewById(R.id.tv_department_name);
			holder.createTime = (TextView) view.findViewById(R.id.tv_create_time);
			holder.amount = (TextView) view.findViewById(R.id.tv_order_amount);
			holder.status = (TextView) view.findViewById(R.id.tv_order_status);
			holder.arrow = (ImageView) view.findViewById(R.id.iv_arrow);
			view.setTag(holder);
		} else
			holder = (ViewHolder) view.getTag();

		OrderInfoBean bean = list.get(i);
		holder.feeType.setText(bean.fee_type);
		// Visibility is set in both branches because a recycled row may have hidden the department
		// for an earlier order.
		if (TextUtils.isEmpty(bean.department_name)) {
			holder.department.setVisibility(View.GONE);
		} else {
			holder.department.setVisibility(View.VISIBLE);
			holder.department.setText(bean.department_name);
		}
		holder.createTime.setText(bean.create_time);
		// An empty or null amount shows blank rather than a lone ¥ sign.
		holder.amount.setText(TextUtils.isEmpty(bean.order_amount) ? "" : "¥" + bean.order_amount);
		// Same labels as the voucher page: "3" refunding, "4" refunded, anything else paid.
		if ("3".equals(bean.order_status)) {
			holder.status.setText("退费中");
		} else if ("4".equals(bean.order_status)) {
			holder.status.setText("已退费");
		} else {
			holder.status.setText("已支付");
		}
		// Hidden for recordType "3" and shown for every other value, including null.
		holder.arrow.setVisibility("3".equals(recordType) ? View.GONE : View.VISIBLE);
		return view;
	}

	private class ViewHolder {
		TextView feeType;
		TextView department;
		TextView createTime;
		TextView amount;
		TextView status;
		ImageView arrow;
	}
}
