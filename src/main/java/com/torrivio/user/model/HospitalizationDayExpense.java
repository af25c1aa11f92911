/*
 * Charges for one inpatient day; its lines reuse the outpatient fee detail item type.
 */
package com.torrivio.user.model;

import java.util.List;

/**
 * 住院每日费用
 */
public class HospitalizationDayExpense {

    public String totle_amt;// 当日合计
    public List<OutpatientPayRecordDetailItemBean> list;// 当日费用明细
}
