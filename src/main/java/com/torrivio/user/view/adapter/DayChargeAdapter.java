package com.torrivio.user.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.user.R;
import com.torrivio.user.model.OutpatientPayRecordDetailItemBean;

import java.util.List;

/**
 * 住院每日费用明细（住院费用详情页）：项目名称、单价/单位、数量、金额
 */
public class DayChargeAdapter extends BaseAdapter {

	private Context context;
	List<OutpatientPayRecordDetailItemBean> list;

	public DayChargeAdapter(Context context, List<OutpatientPayRecordDetailItemBean> list) {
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
			view = LayoutInflater.from(context).inflate(R.layout.item_fee_detail, viewGroup, false);
			holder = new ViewHolder();
			holder.name = (TextView) view.findViewById(R.id.tv_item_name);
			holder.price = (TextView) view.findViewById(R.id.tv_item_price);
			holder.num = (TextView) view.findViewById(R.id.tv_item_num);
			holder.amount = (TextView) view.findViewById(R.id.tv_item_amount);
			view.setTag(holder);
		} else
			holder = (ViewHolder) view.getTag();

		OutpatientPayRecordDetailItemBean bean = list.get(i);
		holder.name.setText(bean.item_name);
		holder.price.setText("¥" + bean.price + (TextUtils.isEmpty(bean.unit) ? "" : "/" + bean.unit));
		holder.num.setText("x" + bean.num);
		holder.amount.setText("¥" + bean.amount);
		return view;
	}

	private class ViewHolder {
		TextView name;
		TextView price;
		TextView num;
		TextView amount;
	}
}
