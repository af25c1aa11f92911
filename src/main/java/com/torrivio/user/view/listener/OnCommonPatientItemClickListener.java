/*
 * Row-tap and edit-button callbacks for the patient list, both passing the position and the
 * PatientInfoBean.
 */
package com.torrivio.user.view.listener;

import com.torrivio.user.model.PatientInfoBean;

/**
 * 常用就诊人列表：newItem 为“添加就诊人”一行
 */
public interface OnCommonPatientItemClickListener {
    void onItemClick(int position, boolean newItem, PatientInfoBean info);

    void onEditBtnClick(int position, PatientInfoBean info);
}
