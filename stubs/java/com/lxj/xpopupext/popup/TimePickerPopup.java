// Stand-in for xpopup-ext's TimePickerPopup: a bottom panel with 取消 / 确定 over a spinner DatePicker
// (plus hour and minute NumberPickers in YMDHM mode), kept in the date range; changes go to
// onTimeChanged, 确定 hands the picked Date to onTimeConfirm, then dismisses.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerPopup extends BasePopupView {
    public enum Mode {YMD, YMDHM}

    private Mode mode = Mode.YMD;
    private Calendar startDate, endDate, defaultDate;
    private TimePickerListener listener;
    private DatePicker datePicker;
    private NumberPicker hourPicker, minutePicker;

    public TimePickerPopup(@NonNull Context context) {
        super(context);
    }

    public TimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public TimePickerPopup setDateRange(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerPopup setDefaultDate(Calendar date) {
        this.defaultDate = date;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected LayoutParams getContentParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    protected void onCreate() {
        Calendar date = defaultDate != null ? defaultDate : Calendar.getInstance();
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER);
        // The platform DatePicker in spinner style stands in for xpopup-ext's year, month and day
        // wheels. Its min and max dates keep the pick inside the range. It orders its columns by
        // the device locale's date format, not in a fixed year-month-day order.
        datePicker = new DatePicker(getContext(), null, 0, android.R.style.Widget_DatePicker);
        if (startDate != null) datePicker.setMinDate(startDate.getTimeInMillis());
        if (endDate != null) datePicker.setMaxDate(endDate.getTimeInMillis());
        datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> changed());
        row.addView(datePicker);
        if (mode == Mode.YMDHM) {
            hourPicker = number(23, date.get(Calendar.HOUR_OF_DAY));
            minutePicker = number(59, date.get(Calendar.MINUTE));
            row.addView(hourPicker);
            row.addView(minutePicker);
        }
        contentView.addView(CommonPickerPopup.panel(this, row, v -> {
            if (listener != null) listener.onTimeConfirm(picked(), this);
            dismiss();
        }));
    }

    private NumberPicker number(int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setFormatter(i -> String.format("%02d", i));
        picker.setOnValueChangedListener((p, oldValue, newValue) -> changed());
        return picker;
    }

    private void changed() {
        if (listener != null) listener.onTimeChanged(picked());
    }

    private Date picked() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                hourPicker != null ? hourPicker.getValue() : 0, minutePicker != null ? minutePicker.getValue() : 0, 0);
        return calendar.getTime();
    }
}
