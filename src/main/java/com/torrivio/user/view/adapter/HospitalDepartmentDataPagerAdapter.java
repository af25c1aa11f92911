/*
 * Horizontal RecyclerView adapter of day cells for a doctor's schedule. onBindViewHolder hands
 * each cell to bindDateCell, which fills in the weekday, the short date and the 有号/无号 state.
 * DateViewHolder sends a tap to the listener only when that day's has_num is "1". The list is
 * shared with the caller, so refilling it needs a notify call to redraw.
 */
package com.torrivio.user.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.user.R;
import com.torrivio.user.model.DepartmentScheduleSourceBean;

import java.util.List;

/**
 * 医生每日号源（横向）：星期、日期、有号/无号。只有有号的日期可以点击。
 */
public class HospitalDepartmentDataPagerAdapter extends RecyclerView.Adapter<HospitalDepartmentDataPagerAdapter.DateViewHolder> {

    /**
     * The callback carries only the position; the caller looks up the day in its own list.
     */
    public interface setOnRecyclerViewItemClickListener {
        void onRecyclerViewItemClick(int position);
    }

    Context mContext;
    List<DepartmentScheduleSourceBean> mData;
    setOnRecyclerViewItemClickListener mListener;

    /**
     * The list is kept by reference; the caller refills it and calls notifyDataSetChanged.
     */
    public HospitalDepartmentDataPagerAdapter(Context context, List<DepartmentScheduleSourceBean> data) {
        mContext = context;
        mData = data;
    }

    public void setOnItemClickListener(setOnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_department_date, parent, false);
        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        bindDateCell(holder.itemView, mData.get(position));
    }

    @Override
    public int getItemCount() {
        if (mData == null)
            return 0;
        return mData.size();
    }

    /**
     * Fills an item_department_date cell: week day, "MM-dd" of the "yyyy-MM-dd" date, 有号/无号.
     * Returns whether the day has numbers.
     */
    static boolean bindDateCell(View cell, DepartmentScheduleSourceBean bean) {
        ((TextView) cell.findViewById(R.id.tv_week)).setText(bean.getClinicWeekDay());
        // A null date is treated as empty. A date of ten or more characters shows characters 5 to
        // 10, so "yyyy-MM-dd" becomes "MM-dd"; shorter strings are shown whole.
        String date = bean.clinic_date == null ? "" : bean.clinic_date;
        ((TextView) cell.findViewById(R.id.tv_date)).setText(date.length() >= 10 ? date.substring(5, 10) : date);
        // Only the exact string "1" counts as having numbers; any other value, including null,
        // shows 无号.
        boolean hasNum = "1".equals(bean.has_num);
        TextView num = (TextView) cell.findViewById(R.id.tv_has_num);
        num.setText(hasNum ? "有号" : "无号");
        // Green for days with numbers and gray for days without; the returned flag lets a caller
        // act on the same decision.
        num.setTextColor(cell.getResources().getColor(hasNum ? R.color.tx_color_32b06b : R.color.tx_color_999999));
        return hasNum;
    }

    class DateViewHolder extends RecyclerView.ViewHolder {
        public DateViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // has_num is checked again from the current data at tap time, so taps on days
                    // without numbers never reach the listener.
                    if (mListener != null && position != RecyclerView.NO_POSITION
                            && "1".equals(mData.get(position).has_num)) {
                        mListener.onRecyclerViewItemClick(position);
                    }
                }
            });
        }
    }
}
