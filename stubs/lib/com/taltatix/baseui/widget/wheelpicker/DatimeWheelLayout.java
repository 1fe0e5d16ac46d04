// Stand-in for the wheel picker library's DatimeWheelLayout: the date wheels and hour, minute and second
// wheels, the time kept inside the range on its first and last day; the members the app calls.
package com.taltatix.baseui.widget.wheelpicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.taltatix.baseui.widget.wheelpicker.entity.DateEntity;
import com.taltatix.baseui.widget.wheelpicker.entity.DatimeEntity;
import com.taltatix.baseui.widget.wheelpicker.entity.TimeEntity;
import com.taltatix.baseui.widget.wheelpicker.formatter.DateFormatter;

public class DatimeWheelLayout extends LinearLayout {
    /** Time modes: 24 hours without / with seconds, 12 hours without / with seconds, none. */
    public static final int HOUR_24_HAS_SECOND = 1, HOUR_12_HAS_SECOND = 3, NONE = -1;

    private final DateWheelLayout dateLayout;
    final NumberPicker hourWheel, minuteWheel, secondWheel;
    private DatimeEntity start, end;
    private boolean resetTime = true;

    public DatimeWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        dateLayout = new DateWheelLayout(context);
        addView(dateLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3f));
        LinearLayout timeLayout = new LinearLayout(context);
        addView(timeLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3f));
        hourWheel = DateWheelLayout.addWheel(timeLayout);
        minuteWheel = DateWheelLayout.addWheel(timeLayout);
        secondWheel = DateWheelLayout.addWheel(timeLayout);
        DateWheelLayout.setRange(hourWheel, 0, 23);
        DateWheelLayout.setRange(minuteWheel, 0, 59);
        DateWheelLayout.setRange(secondWheel, 0, 59);
        dateLayout.onChanged = () -> linkTime(resetTime);
        hourWheel.setOnValueChangedListener((p, o, n) -> linkTime(false));
        minuteWheel.setOnValueChangedListener((p, o, n) -> linkTime(false));
        NumberPicker.Formatter twoDigits = value -> value < 10 ? "0" + value : String.valueOf(value);
        hourWheel.setFormatter(twoDigits);
        minuteWheel.setFormatter(twoDigits);
        secondWheel.setFormatter(twoDigits);
    }

    public void setDateMode(int dateMode) { dateLayout.setDateMode(dateMode); }

    public void setTimeMode(int timeMode) {
        hourWheel.setVisibility(timeMode == NONE ? GONE : VISIBLE);
        minuteWheel.setVisibility(timeMode == NONE ? GONE : VISIBLE);
        boolean seconds = timeMode == HOUR_24_HAS_SECOND || timeMode == HOUR_12_HAS_SECOND;
        secondWheel.setVisibility(seconds ? VISIBLE : GONE);
        if (!seconds) secondWheel.setValue(0);
    }

    public void setDateFormatter(DateFormatter formatter) { dateLayout.setDateFormatter(formatter); }

    public void setDatimeRange(DatimeEntity start, DatimeEntity end, DatimeEntity selected) {
        this.start = start;
        this.end = end;
        DatimeEntity value = selected == null ? start : selected;
        if (value.toTimeInMillis() < start.toTimeInMillis()) value = start;
        if (value.toTimeInMillis() > end.toTimeInMillis()) value = end;
        dateLayout.setDateRange(start.getDate(), end.getDate(), value.getDate());
        linkTime(false);
        TimeEntity time = value.getTime();
        hourWheel.setValue(Math.max(hourWheel.getMinValue(), Math.min(hourWheel.getMaxValue(), time.getHour())));
        linkTime(false);
        minuteWheel.setValue(Math.max(minuteWheel.getMinValue(), Math.min(minuteWheel.getMaxValue(), time.getMinute())));
        linkTime(false);
        if (secondWheel.getVisibility() == VISIBLE) {
            secondWheel.setValue(Math.max(secondWheel.getMinValue(), Math.min(secondWheel.getMaxValue(), time.getSecond())));
        }
    }

    public void setCurtainEnabled(boolean enabled) { dateLayout.setCurtainEnabled(enabled); }

    public void setIndicatorEnabled(boolean enabled) { dateLayout.setIndicatorEnabled(enabled); }

    public void setIndicatorSize(float size) { dateLayout.setIndicatorSize(size); }

    public void setResetWhenLinkage(boolean dateReset, boolean timeReset) {
        dateLayout.setResetWhenLinkage(dateReset);
        resetTime = timeReset;
    }

    /** Limits the hour, minute and second wheels on the first and last day of the range. */
    private void linkTime(boolean reset) {
        if (start == null || end == null) return;
        long day = dateLayout.getSelectedDate().toValue();
        boolean first = day == start.getDate().toValue(), last = day == end.getDate().toValue();
        TimeEntity from = start.getTime(), to = end.getTime();
        DateWheelLayout.keep(hourWheel, first ? from.getHour() : 0, last ? to.getHour() : 23, reset);
        boolean firstHour = first && hourWheel.getValue() == from.getHour();
        boolean lastHour = last && hourWheel.getValue() == to.getHour();
        DateWheelLayout.keep(minuteWheel, firstHour ? from.getMinute() : 0, lastHour ? to.getMinute() : 59, reset);
        if (secondWheel.getVisibility() == VISIBLE) {
            boolean firstMinute = firstHour && minuteWheel.getValue() == from.getMinute();
            boolean lastMinute = lastHour && minuteWheel.getValue() == to.getMinute();
            DateWheelLayout.keep(secondWheel, firstMinute ? from.getSecond() : 0, lastMinute ? to.getSecond() : 59, reset);
        }
    }

    DateWheelLayout getDateLayout() { return dateLayout; }
}
