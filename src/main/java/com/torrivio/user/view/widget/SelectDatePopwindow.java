/*
 * A popup that lets the user pick a year, month and day on three NumberPickers. The constructor
 * parses the string bounds and defaults, fills the pickers and wires the cancel and confirm taps.
 * Changing the year or the month recomputes the last day of the month, so the day picker never
 * offers a date that does not exist. Confirm closes the popup and then hands the listener the year
 * as plain digits and the month and day zero-padded to two digits. If no listener is set, confirm
 * only closes the popup.
 */
package com.torrivio.user.view.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.torrivio.user.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 年月日选择（layout/pop_select_date），年份范围 startYear..endYear，默认 defaultYear（未给时为 startYear）年
 * defaultMonth 月 defaultDay 日；确定后回调 "yyyy"、"MM"、"dd"
 */
public class SelectDatePopwindow extends PopupWindow {

    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    /**
     * Null until setBirthdayListener is called, so the confirm handler checks it first.
     */
    private OnBirthListener mListener;

    public SelectDatePopwindow(Activity activity, String startYear, String endYear, String defaultMonth, String defaultDay) {
        // Passes startYear as the default year, so the year picker opens on the first year of the
        // range.
        this(activity, startYear, endYear, startYear, defaultMonth, defaultDay);
    }

    public SelectDatePopwindow(Activity activity, String startYear, String endYear, String defaultYear,
                               String defaultMonth, String defaultDay) {
        // The layout is inflated with no parent, so the popup's size comes only from the values
        // passed here: full width and content height. The last argument makes the popup focusable.
        super(activity.getLayoutInflater().inflate(R.layout.pop_select_date, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set together with setOutsideTouchable so that a touch outside
        // the popup can close it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        View content = getContentView();

        mYear = (NumberPicker) content.findViewById(R.id.np_year);
        mMonth = (NumberPicker) content.findViewById(R.id.np_month);
        mDay = (NumberPicker) content.findViewById(R.id.np_day);
        // Integer.parseInt throws NumberFormatException if a bound or a default is not a plain
        // number.
        mYear.setMinValue(Integer.parseInt(startYear));
        mYear.setMaxValue(Integer.parseInt(endYear));
        mYear.setValue(Integer.parseInt(defaultYear));
        mMonth.setMinValue(1);
        mMonth.setMaxValue(12);
        mMonth.setValue(Integer.parseInt(defaultMonth));
        mDay.setMinValue(1);
        // This call must come after the year and month have their defaults and before the day is
        // set, because it reads both pickers. The day's maximum then matches the default month;
        // for example, February of a non-leap year gives 28.
        updateDayRange();
        mDay.setValue(Integer.parseInt(defaultDay));

        // The year and month pickers share this one listener. The day picker has none, because
        // changing the day never changes the range.
        NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        // A change of year matters only for February. For example, moving from 2020 to 2021 in
        // month 2 lowers the maximum from 29 to 28.
        mYear.setOnValueChangedListener(changeListener);
        mMonth.setOnValueChangedListener(changeListener);

        content.findViewById(R.id.tv_date_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.findViewById(R.id.tv_date_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the callback runs, so the listener always sees it
                // already dismissed.
                dismiss();
                if (mListener != null) {
                    // Locale.US keeps the digits ASCII, and %02d pads single digits: month 3
                    // becomes "03" and day 9 becomes "09".
                    mListener.onClick(String.valueOf(mYear.getValue()),
                            String.format(Locale.US, "%02d", mMonth.getValue()),
                            String.format(Locale.US, "%02d", mDay.getValue()));
                }
            }
        });
    }

    /**
     * 日的上限跟随所选年月
     */
    private void updateDayRange() {
        // Starts from a fresh calendar; clear() drops the current time fields so that only the
        // date set below counts.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months run from 0 to 11, so the picker's 1 to 12 is shifted down by one. Day 1
        // is valid in every month. Example: year 2023, month 2 gives set(2023, 1, 1), and the
        // actual maximum is 28.
        calendar.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        // If the day picker currently shows a day above the new maximum, lowering the maximum
        // brings the shown day down to it.
        mDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setBirthdayListener(OnBirthListener listener) {
        mListener = listener;
    }

    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }
}
