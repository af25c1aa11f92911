/*
 * Shows reports in an expandable list, with months as the groups and the days of each month as the
 * children; each day row lists every report whose month and day match. The three lists work
 * together: days.get(g) holds the day strings for months.get(g), while models is the flat list of
 * all reports, scanned on each child bind. Tapping a report entry opens a detail activity chosen
 * by report_type and passes it the report's identifiers.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrivio.user.R;
import com.torrivio.user.model.ReportModel;
import com.torrivio.user.view.activity.InspectionReportActivity;
import com.torrivio.user.view.activity.SurveyReportActivity;

import java.util.List;

/**
 * 报告列表：按月分组（"yyyy年MM月"），每组下按日列出当天的报告。
 * 点击报告：检验报告(report_type "1")打开 SurveyReportActivity，其他打开 InspectionReportActivity。
 */
public class ReportInfoExAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Group labels; their index lines up with the outer index of days.
     */
    List<String> months;
    /**
     * One list of day strings per month, in the same order as months.
     */
    List<List<String>> days;
    /**
     * Every report across all months; child rows filter it by month and day.
     */
    List<ReportModel> models;

    public ReportInfoExAdapter(Context context, List<String> months, List<List<String>> days, List<ReportModel> models) {
        this.context = context;
        this.months = months;
        this.days = days;
        this.models = models;
    }

    @Override
    public int getGroupCount() {
        return months.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // days must hold one list per group, since it is indexed by groupPosition.
        return days.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return months.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return days.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift when the lists change, so they are not stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group rows hold only the month label, so a recycled view is reused as it is and just
        // relabelled.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_report_month)).setText(months.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report_child, parent, false);
        }
        String month = months.get(groupPosition);
        String day = days.get(groupPosition).get(childPosition);
        ((TextView) convertView.findViewById(R.id.tv_report_day)).setText(day + "日");

        // One entry per report of that month and day.
        LinearLayout items = (LinearLayout) convertView.findViewById(R.id.ll_report_items);
        // The row may be recycled from another day, so its old entries are removed before the new
        // ones are added.
        items.removeAllViews();
        for (final ReportModel model : models) {
            // Both tests are exact String.equals checks, so model.year must be written exactly
            // like the month label, and model.day exactly like the day string.
            if (!month.equals(model.year) || !day.equals(model.day))
                continue;
            View entry = LayoutInflater.from(context).inflate(R.layout.item_report_child_entry, items, false);
            ((TextView) entry.findViewById(R.id.tv_report_name)).setText(model.name);
            ((TextView) entry.findViewById(R.id.tv_report_type)).setText("1".equals(model.report_type) ? "检验" : "检查");
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openReport(model);
                }
            });
            items.addView(entry);
        }
        return convertView;
    }

    private void openReport(ReportModel model) {
        // report_type "1" opens SurveyReportActivity and any other value, including null, opens
        // InspectionReportActivity; the same test picks the 检验 label above.
        Intent intent = new Intent(context,
                "1".equals(model.report_type) ? SurveyReportActivity.class : InspectionReportActivity.class);
        intent.putExtra("patient_id", model.patient_id);
        intent.putExtra("report_type", model.report_type);
        intent.putExtra("report_id", model.report_id);
        intent.putExtra("name", model.name);
        intent.putExtra("real_name", model.real_name);
        context.startActivity(intent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
