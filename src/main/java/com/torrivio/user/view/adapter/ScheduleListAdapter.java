/*
 * Shows a doctor's clinic sessions for one day in a RecyclerView and tracks a two-step choice: a
 * click records the row and tells the listener, then the caller supplies a visit time through
 * setVisitTime. That row becomes the selected one, shows the chosen time in green, and is returned
 * by getSelectedVisitTimeSchedule until a new list arrives through setData. At most one row shows
 * a time; every other row shows a grey prompt.
 */
package com.torrivio.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.user.R;
import com.torrivio.user.model.DepartmentCommonScheduleDetailBean;
import com.torrivio.user.model.VisitTimeBean;
import com.torrivio.user.view.listener.OnItemClickListener;

import java.util.List;

/**
 * 医生某天的出诊时段。点击时段后由调用方选择具体就诊时间，再通过 setVisitTime
 * 把时间显示在被点击的时段上，该时段即为 getSelectedVisitTimeSchedule()。
 */
public class ScheduleListAdapter extends RecyclerView.Adapter<ScheduleListAdapter.ScheduleViewHolder> {

    /**
     * Null until setData is called; getItemCount treats null as empty.
     */
    List<DepartmentCommonScheduleDetailBean> mData;
    OnItemClickListener<DepartmentCommonScheduleDetailBean> mListener;

    /**
     * Row last clicked, waiting for a visit time.
     */
    int mClickedPosition = -1;
    /**
     * Row whose visit time was chosen, and that time.
     */
    int mSelectedPosition = -1;
    VisitTimeBean mVisitTime;

    /**
     * A new list clears the chosen row and time.
     */
    public void setData(List<DepartmentCommonScheduleDetailBean> data) {
        mData = data;
        mClickedPosition = -1;
        mSelectedPosition = -1;
        mVisitTime = null;
        // Every row is redrawn so no old time stays visible on the new list.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<DepartmentCommonScheduleDetailBean> listener) {
        mListener = listener;
    }

    /**
     * Shows the time on the row clicked last; that row becomes the selected schedule.
     */
    public void setVisitTime(VisitTimeBean visitTime) {
        // Without an earlier click there is no row to attach the time to, so the call is ignored.
        if (mClickedPosition < 0)
            return;
        mSelectedPosition = mClickedPosition;
        mVisitTime = visitTime;
        notifyDataSetChanged();
    }

    /**
     * Null until a visit time has been chosen.
     */
    public DepartmentCommonScheduleDetailBean getSelectedVisitTimeSchedule() {
        // After clicking row 2 and calling setVisitTime, this returns mData.get(2); clicking
        // another row alone does not change it.
        return mSelectedPosition < 0 ? null : mData.get(mSelectedPosition);
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_list, parent, false);
        return new ScheduleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {
        holder.setData(position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        if (mData == null)
            return 0;
        return mData.size();
    }

    class ScheduleViewHolder extends RecyclerView.ViewHolder {
        TextView mTime;
        TextView mFee;
        TextView mVisitTimeView;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            mTime = (TextView) itemView.findViewById(R.id.tv_schedule_time);
            mFee = (TextView) itemView.findViewById(R.id.tv_schedule_fee);
            mVisitTimeView = (TextView) itemView.findViewById(R.id.tv_visit_time);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    // Only the clicked row is recorded, with no redraw, since nothing visible
                    // changes until setVisitTime runs.
                    mClickedPosition = position;
                    if (mListener != null) {
                        mListener.onItemClick(position, mData.get(position));
                    }
                }
            });
        }

        public void setData(int position, DepartmentCommonScheduleDetailBean bean) {
            // Date and session are joined with a space; an empty clinic_date with clinic_time "1"
            // shows just 上午.
            mTime.setText((TextUtils.isEmpty(bean.clinic_date) ? "" : bean.clinic_date + " ")
                    + getClinicTimeName(bean.clinic_time));
            // money is used when present, otherwise clinic_fee, and the fee text is blank if both
            // are empty.
            String fee = TextUtils.isEmpty(bean.money) ? bean.clinic_fee : bean.money;
            mFee.setText(TextUtils.isEmpty(fee) ? "" : "挂号费：¥" + fee);
            // Both branches set text and colour, so a recycled holder never shows another row's
            // time.
            if (position == mSelectedPosition && mVisitTime != null) {
                mVisitTimeView.setText(mVisitTime.visit_time);
                mVisitTimeView.setTextColor(itemView.getResources().getColor(R.color.tx_color_32b06b));
            } else {
                mVisitTimeView.setText("选择就诊时间");
                mVisitTimeView.setTextColor(itemView.getResources().getColor(R.color.tx_color_999999));
            }
        }
    }

    /**
     * clinic_time "1" is the morning and "2" the afternoon; other values are shown as they are.
     */
    static String getClinicTimeName(String clinicTime) {
        if ("1".equals(clinicTime))
            return "上午";
        if ("2".equals(clinicTime))
            return "下午";
        // Null becomes "" so the text never reads null.
        return clinicTime == null ? "" : clinicTime;
    }
}
