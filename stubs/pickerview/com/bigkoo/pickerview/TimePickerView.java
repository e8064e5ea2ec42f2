// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.TimePickerView), written from the app's calls: a date
// and time picker with one wheel per field that setType turns on (year, month, day, hours, minutes, seconds),
// starting at setDate (default now); submit reports the chosen date, kept within setRangDate.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Builder builder;
    private final NumberPicker[] wheel = new NumberPicker[6];
    private final int startYear;

    private TimePickerView(Builder builder) {
        super(builder.context, builder);
        this.builder = builder;
        startYear = builder.start.get(Calendar.YEAR);
        Calendar date = clamp((Calendar) builder.date.clone());
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) continue;
            int first = i == 0 ? startYear : i == 2 ? 1 : 0;
            wheel[i] = addWheel(range(i, date), builder.labels[i], date.get(FIELDS[i]) - first, false);
        }
        NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (wheel[2] != null) fill(wheel[2], range(2, chosen(false)), wheel[2].getValue());
            }
        };
        if (wheel[0] != null) wheel[0].setOnValueChangedListener(days);
        if (wheel[1] != null) wheel[1].setOnValueChangedListener(days);
    }

    /** The values of wheel i: years of the range, months 1-12, the days of date's month, 0-23, 0-59, 0-59. */
    private List<String> range(int i, Calendar date) {
        int first = i == 0 ? startYear : i == 1 || i == 2 ? 1 : 0;
        int last = i == 0 ? builder.end.get(Calendar.YEAR) : i == 1 ? 12 : i == 2
                ? date.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59;
        List<String> values = new ArrayList<>();
        for (int v = first; v <= last; v++) values.add(i == 0 ? String.valueOf(v) : String.format("%02d", v));
        return values;
    }

    /** The date the wheels show (fields without a wheel keep setDate's); without the day, the 1st of the month. */
    private Calendar chosen(boolean withDay) {
        Calendar date = (Calendar) builder.date.clone();
        int day = date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (wheel[i] != null && i != 2) date.set(FIELDS[i], wheel[i].getValue() + (i == 0 ? startYear : 0));
        }
        if (withDay) date.set(Calendar.DAY_OF_MONTH, wheel[2] != null ? wheel[2].getValue() + 1
                : Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return date;
    }

    private Calendar clamp(Calendar date) {
        if (date.before(builder.start)) return (Calendar) builder.start.clone();
        if (date.after(builder.end)) return (Calendar) builder.end.clone();
        return date;
    }

    @Override
    protected void onSubmit(View clickView) {
        builder.listener.onTimeSelect(clamp(chosen(true)).getTime(), clickView);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder extends BasePickerView.Settings<Builder> {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private Calendar date = Calendar.getInstance();
        private Calendar start = year(1900, 0, 1);
        private Calendar end = year(2100, 11, 31);

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        private static Calendar year(int year, int month, int day) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);
            return calendar;
        }

        /** which of year, month, day, hours, minutes, seconds get a wheel */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setContentSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder setDate(Calendar date) {
            if (date != null) this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            if (start != null) this.start = start;
            if (end != null) this.end = end;
            return this;
        }

        /** The picker shows as a dialog, so the view to hold it is not needed. */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
