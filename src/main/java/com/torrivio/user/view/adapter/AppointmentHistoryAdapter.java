/*
 * Feeds a RecyclerView with past appointment and registration records. setData swaps in the list,
 * and each holder formats one record's department, doctor, visit time and status. Taps on a row's
 * detail or quick-booking text go to the listener with the row's position and record. The listener
 * and the data are read at tap time, so either can be set or replaced after the rows are built.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.user.R;
import com.torrivio.user.model.SubscriptionRegisterInfoBean;
import com.torrivio.user.projectutils.StateUtils;
import com.torrivio.user.view.listener.OnAppointmentHistoryItemClickListener;

import java.util.List;

/**
 * 预约挂号历史列表
 */
public class AppointmentHistoryAdapter extends RecyclerView.Adapter<AppointmentHistoryAdapter.HistoryViewHolder> {

    OnAppointmentHistoryItemClickListener mListener;
    /**
     * Held by reference and not copied; changes made to the caller's list show only after
     * notifyDataSetChanged.
     */
    List<SubscriptionRegisterInfoBean> mData;

    public void setOnItemClickListener(OnAppointmentHistoryItemClickListener listener) {
        mListener = listener;
    }

    /**
     * A null list shows no rows.
     */
    public void setData(List<SubscriptionRegisterInfoBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // mData is non-null here, since getItemCount returns 0 for a null list and no row is then
        // bound.
        holder.setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        if (mData == null)
            return 0;
        return mData.size();
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView mDepartmentName;
        TextView mStatus;
        TextView mDoctorName;
        TextView mClinicTime;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            mDepartmentName = (TextView) itemView.findViewById(R.id.tv_department_name);
            mStatus = (TextView) itemView.findViewById(R.id.tv_status);
            mDoctorName = (TextView) itemView.findViewById(R.id.tv_doctor_name);
            mClinicTime = (TextView) itemView.findViewById(R.id.tv_clinic_time);

            itemView.findViewById(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is NO_POSITION while the row is being removed or before
                    // layout catches up, and such taps are dropped.
                    int position = getAdapterPosition();
                    if (mListener != null && position != RecyclerView.NO_POSITION) {
                        mListener.onDetailClick(position, mData.get(position));
                    }
                }
            });
            itemView.findViewById(R.id.tv_fast_appointment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (mListener != null && position != RecyclerView.NO_POSITION) {
                        mListener.onFastAppointmentClick(position, mData.get(position));
                    }
                }
            });
        }

        public void setData(SubscriptionRegisterInfoBean data) {
            Context ctx = itemView.getContext();
            mDepartmentName.setText(data.department_name);
            // An empty doctor name still shows the label, with nothing after it.
            mDoctorName.setText("医生：" + (TextUtils.isEmpty(data.doctor_name) ? "" : data.doctor_name));

            // For example, date D, week W, no visit_time and clinic_time T give "D W" followed by
            // the name ScheduleListAdapter returns for T; a visit_time, when present, wins over
            // clinic_time. With every part empty the text is a single space, which trim turns into
            // an empty value.
            String time = (TextUtils.isEmpty(data.clinic_date) ? "" : data.clinic_date)
                    + " " + (TextUtils.isEmpty(data.clinic_week) ? "" : data.clinic_week);
            if (!TextUtils.isEmpty(data.visit_time)) {
                time += " " + data.visit_time;
            } else if (!TextUtils.isEmpty(data.clinic_time)) {
                time += " " + ScheduleListAdapter.getClinicTimeName(data.clinic_time);
            }
            mClinicTime.setText("就诊时间：" + time.trim());

            // As on the detail page: type "2" is a registration (status, else reg_status), type "1"
            // an appointment.
            String state;
            // Any type other than "2", null included, is shown as an appointment; for a
            // registration, an empty status falls back to reg_status.
            if ("2".equals(data.type)) {
                state = "挂号 " + StateUtils.getRegisterStateString(ctx,
                        TextUtils.isEmpty(data.status) ? data.reg_status : data.status);
            } else {
                state = "预约 " + StateUtils.getSubscriptionStateString(ctx, data.status);
            }
            // trim drops the space after the prefix when the looked-up state text is empty.
            mStatus.setText(state.trim());
        }
    }
}
