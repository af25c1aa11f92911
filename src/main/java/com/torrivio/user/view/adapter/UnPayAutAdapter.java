/*
 * Lists unpaid outpatient fee items in a ListView, each row with a checkbox, the fee type, the
 * amount with a yuan sign and the update time. Each row's checked state lives in its ViewHolder.
 * Every time getView binds the row, that state is reset from the adapter-wide isSelectAll flag.
 * Tapping the select area flips the state, swaps the check image and reports the position and new
 * state through CheckClick.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivio.user.R;
import com.torrivio.user.model.OutpatientPayItemBean;

import java.util.List;

public class UnPayAutAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Receives each toggle, with the row position and whether the row is now checked.
	 */
	public interface CheckClick {
		void onCheckClick(int position, Boolean isCheck);
	}

	List<OutpatientPayItemBean> list;
	CheckClick mClick;
	boolean isSelectAll=false;

	public UnPayAutAdapter(Context context, List<OutpatientPayItemBean> list, CheckClick click) {
		this.context = context;
		this.list = list;
		this.mClick = click;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_unpay, null);
			holder = new ViewHolder();
			holder.llSelect = (LinearLayout) view.findViewById(R.id.ll_select);
			holder.txtMoney = (TextView) view.findViewById(R.id.iv_money);
			holder.txtTime = (TextView) view.findViewById(R.id.tv_time);
			holder.txtName = (TextView) view.findViewById(R.id.txt_name);
			holder.imgCheck = (ImageView) view.findViewById(R.id.img_name);
			view.setTag(holder);
		} else
			holder = (ViewHolder) view.getTag();

		OutpatientPayItemBean bean = list.get(position);

		holder.txtName.setText(bean.fee_type);
		holder.txtMoney.setText("¥" + bean.order_amount);
		holder.txtTime.setText(bean.update_time);

		// The holder travels with a recycled view, so its flag is reset here to keep state from
		// the view's previous row from carrying over.
		holder.isSelect = false;
		if (isSelectAll) {
			holder.imgCheck.setBackgroundResource(R.drawable.check_square_s);
			holder.isSelect = true;
		} else {
			holder.imgCheck.setBackgroundResource(R.drawable.check_square_n);
			holder.isSelect = false;
		}
		final ViewHolder itemHolder = holder;
		// A new listener replaces the old one on each bind, so the captured position matches the
		// row now shown.
		itemHolder.llSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!itemHolder.isSelect) { //未选中 --> 选中
					itemHolder.imgCheck.setBackgroundResource(R.drawable.check_square_s);
					itemHolder.isSelect = true;

				} else { // 选中 -->未选中
					itemHolder.imgCheck.setBackgroundResource(R.drawable.check_square_n);
					itemHolder.isSelect = false;
				}
				mClick.onCheckClick(position, itemHolder.isSelect);
			}
		});
		return view;
	}

	public void setAllChecked(boolean isCheck) {
		// Only sets the flag. Rows pick it up the next time getView runs for them, and nothing
		// here notifies the list.
		this.isSelectAll = isCheck;
	}

	private class ViewHolder {
		LinearLayout llSelect;
		TextView txtMoney;
		TextView txtTime;
		TextView txtName;
		ImageView imgCheck;
		boolean isSelect=false;
	}
}
