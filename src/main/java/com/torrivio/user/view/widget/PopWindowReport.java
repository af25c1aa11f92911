/*
 * Shows the report-type options from pop_select_report as a full-width popup, reusing
 * PopWindowGenerator's helpers. The option whose text equals currentText is highlighted, and both
 * options share the caller's listener.
 */
package com.torrivio.user.view.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.torrivio.user.R;

/**
 * 报告类型选择：门诊报告、住院报告
 */
public class PopWindowReport {

    public static PopupWindow createSelectReportTypePop(Activity activity, String currentText, View.OnClickListener listener) {
        View content = activity.getLayoutInflater().inflate(R.layout.pop_select_report, null);
        PopWindowGenerator.bindOptions(content, currentText, listener, R.id.txt_report, R.id.txt_hos_report);
        return PopWindowGenerator.createPop(content, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
