/*
 * Keeps a fixed list of eight dates, built when the adapter is created, and shows each in a
 * RecyclerView as a weekday label over a month-day label. A click stores the tapped position,
 * redraws every cell so exactly one is highlighted, and passes the date to the listener.
 * getSelectedDate reads the same position, so it returns the first date until something is
 * clicked.
 */
package com.torrivio.user.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appframe.utils.TimeUtils;

import com.torrivio.user.R;
import com.torrivio.user.model.DepartmentScheduleSourceBean;
import com.torrivio.user.view.listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 选择就诊日期：从今天起的8天（今天挂号，之后7天预约），默认选中今天。
 */
public class HospitalSelectDateTimeAdapter extends RecyclerView.Adapter<HospitalSelectDateTimeAdapter.DateViewHolder> {

    /**
     * Number of date cells; the constructor builds exactly this many and the list never changes
     * afterwards.
     */
    private static final int DAY_COUNT = 8;

    List<Date> mDates = new ArrayList<>();
    /**
     * Index into mDates of the highlighted cell; only a click changes it, so it stays within 0 to
     * DAY_COUNT - 1.
     */
    int mSelectedPosition = 0;
    OnItemClickListener<Date> mListener;

    public HospitalSelectDateTimeAdapter() {
        // TimeUtils.addDay is called with offsets 0 to 7, so cell 0 holds offset zero, the one
        // setData labels as 今天.
        for (int i = 0; i < DAY_COUNT; i++) {
            mDates.add(TimeUtils.addDay(i));
        }
    }

    public void setOnClickListener(OnItemClickListener<Date> listener) {
        mListener = listener;
    }

    public Date getSelectedDate() {
        return mDates.get(mSelectedPosition);
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_date, parent, false);
        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        holder.setData(position, mDates.get(position));
    }

    @Override
    public int getItemCount() {
        return mDates.size();
    }

    class DateViewHolder extends RecyclerView.ViewHolder {
        TextView mWeek;
        TextView mDate;

        public DateViewHolder(View itemView) {
            super(itemView);
            mWeek = (TextView) itemView.findViewById(R.id.tv_week);
            mDate = (TextView) itemView.findViewById(R.id.tv_date);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder that is detached or waiting for layout reports NO_POSITION;
                    // returning early avoids indexing mDates with -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    mSelectedPosition = position;
                    // Every cell is rebound because both the old and the new selected cell change
                    // colour.
                    notifyDataSetChanged();
                    if (mListener != null) {
                        mListener.onItemClick(position, mDates.get(position));
                    }
                }
            });
        }

        public void setData(int position, Date date) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives a 0-based
            // index into WEEK_DAYS; a Monday gives 2, so index 1.
            mWeek.setText(position == 0 ? "今天" : DepartmentScheduleSourceBean.WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            mDate.setText(new SimpleDateFormat("MM-dd", Locale.CHINA).format(date));

            // Text colour and background are set in both branches so a recycled cell never keeps
            // the highlight of the position it showed before.
            boolean selected = position == mSelectedPosition;
            int color = itemView.getResources().getColor(selected ? R.color.white : R.color.tx_color_333333);
            mWeek.setTextColor(color);
            mDate.setTextColor(color);
            itemView.setBackgroundResource(selected ? R.color.dark_green_32b06b : R.color.white);
        }
    }
}
