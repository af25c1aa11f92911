/*
 * Adds nothing to OutpatientPayRecordDetailAdapter: the constructor hands the context and detail
 * beans straight to it, so rows render exactly as there.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;

import com.torrivio.user.model.OutpatientPayRecordDetailItemBean;

import java.util.List;

/**
 * 门诊待缴费用的明细：与已缴费订单的明细行相同
 */
public class SelfInfosAdapter extends OutpatientPayRecordDetailAdapter {

	public SelfInfosAdapter(Context context, List<OutpatientPayRecordDetailItemBean> list) {
		super(context, list);
	}
}
