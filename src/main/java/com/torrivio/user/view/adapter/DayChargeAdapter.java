/*
 * Shows daily inpatient charge rows by reusing OutpatientPayRecordDetailAdapter as it is, passing
 * the context and list to it.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;

import com.torrivio.user.model.OutpatientPayRecordDetailItemBean;

import java.util.List;

/**
 * 住院每日费用明细（住院费用详情页）：与已缴费订单的明细行相同
 */
public class DayChargeAdapter extends OutpatientPayRecordDetailAdapter {

	public DayChargeAdapter(Context context, List<OutpatientPayRecordDetailItemBean> list) {
		super(context, list);
	}
}
