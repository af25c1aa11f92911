/*
 * BaseAdapter that turns TableDocModel rows into the lines of a clinic timetable: department,
 * doctor, date with weekday, and session. getView compares each row's department with the previous
 * row's and blanks repeats. This only groups rows visually if the list is already ordered by
 * department.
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
import com.torrivio.user.model.TableDocModel;

import java.util.List;

/**
 * 出诊表的一行：科室、医生、出诊日期（星期）、时段。同一科室连续的行只在第一行写科室名。
 */
public class DoctorFormAdapter extends BaseAdapter {

    Context ctx;
    List<TableDocModel> list;

    public DoctorFormAdapter(Context ctx, List<TableDocModel> list) {
        this.ctx = ctx;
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
            view = LayoutInflater.from(ctx).inflate(R.layout.item_doctor_form, viewGroup, false);
            holder = new ViewHolder();
            holder.department_name = (TextView) view.findViewById(R.id.department_name);
            holder.doctor_name = (TextView) view.findViewById(R.id.doctor_name);
            holder.clinic_date = (TextView) view.findViewById(R.id.clinic_date);
            holder.clinic_time = (TextView) view.findViewById(R.id.clinic_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        TableDocModel row = list.get(i);
        // Example: departments A, A, B show "A", "", "B". Row 0 always shows its name, and
        // TextUtils.equals counts two nulls as equal.
        boolean sameDept = i > 0 && TextUtils.equals(row.department_name, list.get(i - 1).department_name);
        holder.department_name.setText(sameDept ? "" : row.department_name);
        holder.doctor_name.setText(row.doctor_name);
        holder.clinic_date.setText(row.clinic_date
                + (TextUtils.isEmpty(row.clinic_week) ? "" : "\n" + row.clinic_week));
        // The clinic_time code is turned into its display name by the shared ScheduleListAdapter
        // helper.
        holder.clinic_time.setText(ScheduleListAdapter.getClinicTimeName(row.clinic_time));
        return view;
    }

    private class ViewHolder {
        TextView department_name, doctor_name, clinic_date, clinic_time;
    }
}
