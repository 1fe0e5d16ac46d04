// Stand-in for the wheel picker library's DateWheelLayout: year, month and day wheels (NumberPicker) kept
// inside the range, the members the app calls.
package com.taltatix.baseui.widget.wheelpicker;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.taltatix.baseui.widget.wheelpicker.entity.DateEntity;
import com.taltatix.baseui.widget.wheelpicker.formatter.DateFormatter;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    /** Date modes: year-month-day, year-month, month-day, none. */
    public static final int YEAR_MONTH_DAY = 0, YEAR_MONTH = 1, MONTH_DAY = 2, NONE = -1;

    final NumberPicker yearWheel, monthWheel, dayWheel;
    private DateEntity start = DateEntity.yearOnFuture(-10);
    private DateEntity end = DateEntity.yearOnFuture(10);
    private DateFormatter formatter = new DateFormatter();
    private boolean resetWhenLinkage = true;
    private boolean indicatorEnabled = true;
    Runnable onChanged;

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        yearWheel = addWheel(this);
        monthWheel = addWheel(this);
        dayWheel = addWheel(this);
        yearWheel.setOnValueChangedListener((p, o, n) -> linkage(true));
        monthWheel.setOnValueChangedListener((p, o, n) -> linkage(false));
        dayWheel.setOnValueChangedListener((p, o, n) -> { if (onChanged != null) onChanged.run(); });
        setDateRange(start, end, DateEntity.today());
    }

    static NumberPicker addWheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(parent.getContext());
        wheel.setWrapSelectorWheel(false);
        parent.addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void setDateMode(int dateMode) {
        yearWheel.setVisibility(dateMode == YEAR_MONTH_DAY || dateMode == YEAR_MONTH ? VISIBLE : GONE);
        monthWheel.setVisibility(dateMode == NONE ? GONE : VISIBLE);
        dayWheel.setVisibility(dateMode == YEAR_MONTH_DAY || dateMode == MONTH_DAY ? VISIBLE : GONE);
        setVisibility(dateMode == NONE ? GONE : VISIBLE);
    }

    public void setDateFormatter(DateFormatter formatter) {
        this.formatter = formatter;
        linkage(false);
    }

    public void setDateRange(DateEntity start, DateEntity end, DateEntity selected) {
        this.start = start;
        this.end = end;
        DateEntity value = selected == null ? start : selected;
        if (value.toValue() < start.toValue()) value = start;
        if (value.toValue() > end.toValue()) value = end;
        setRange(yearWheel, start.getYear(), end.getYear());
        yearWheel.setValue(value.getYear());
        linkMonth(false);
        monthWheel.setValue(Math.max(monthWheel.getMinValue(), Math.min(monthWheel.getMaxValue(), value.getMonth())));
        linkDay(false);
        dayWheel.setValue(Math.max(dayWheel.getMinValue(), Math.min(dayWheel.getMaxValue(), value.getDay())));
        labels();
    }

    public void setTextColor(int color) {
        for (NumberPicker wheel : new NumberPicker[] {yearWheel, monthWheel, dayWheel}) wheel.setTextColor(color);
    }

    /** The platform wheel draws every row in one colour, so the chosen row takes it too. */
    public void setSelectedTextColor(int color) {
        setTextColor(color);
    }

    public void setTextSize(float size) {
        for (NumberPicker wheel : new NumberPicker[] {yearWheel, monthWheel, dayWheel}) wheel.setTextSize(size);
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    /**
     * Unlike the library, which shades only a band behind the selected row, this stub tints the
     * whole layout faintly when enabled and clears its background when not.
     */
    public void setCurtainEnabled(boolean enabled) {
        setBackgroundColor(enabled ? 0x0A000000 : 0);
    }

    /**
     * Unlike the library, where this shows or hides the selection lines, here it only decides
     * whether later setIndicatorSize calls take effect, so it must come before them; the dividers
     * themselves are left as they are.
     */
    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
    }

    /**
     * Unlike the library, which draws its indicator lines on any version, this takes effect only
     * on API 29 and up, where NumberPicker lets the divider height be set; older devices keep the
     * platform's divider.
     */
    public void setIndicatorSize(float size) {
        if (Build.VERSION.SDK_INT >= 29 && indicatorEnabled) {
            yearWheel.setSelectionDividerHeight((int) size);
            monthWheel.setSelectionDividerHeight((int) size);
            dayWheel.setSelectionDividerHeight((int) size);
        }
    }

    private void linkage(boolean fromYear) {
        if (fromYear) linkMonth(resetWhenLinkage);
        linkDay(resetWhenLinkage);
        labels();
        if (onChanged != null) onChanged.run();
    }

    private void linkMonth(boolean reset) {
        int year = yearWheel.getValue();
        int min = year == start.getYear() ? start.getMonth() : 1;
        int max = year == end.getYear() ? end.getMonth() : 12;
        keep(monthWheel, min, max, reset);
    }

    private void linkDay(boolean reset) {
        int year = yearWheel.getValue();
        int month = monthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int min = year == start.getYear() && month == start.getMonth() ? start.getDay() : 1;
        int max = year == end.getYear() && month == end.getMonth() ? end.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        keep(dayWheel, min, max, reset);
    }

    static void keep(NumberPicker wheel, int min, int max, boolean reset) {
        int value = wheel.getValue();
        setRange(wheel, min, max);
        wheel.setValue(reset ? min : Math.max(min, Math.min(max, value)));
    }

    static void setRange(NumberPicker wheel, int min, int max) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(Math.max(min, max));
    }

    private void labels() {
        String[] years = new String[yearWheel.getMaxValue() - yearWheel.getMinValue() + 1];
        for (int i = 0; i < years.length; i++) years[i] = formatter.formatYear(yearWheel.getMinValue() + i);
        yearWheel.setDisplayedValues(years);
        String[] months = new String[monthWheel.getMaxValue() - monthWheel.getMinValue() + 1];
        for (int i = 0; i < months.length; i++) months[i] = formatter.formatMonth(monthWheel.getMinValue() + i);
        monthWheel.setDisplayedValues(months);
        String[] days = new String[dayWheel.getMaxValue() - dayWheel.getMinValue() + 1];
        for (int i = 0; i < days.length; i++) days[i] = formatter.formatDay(dayWheel.getMinValue() + i);
        dayWheel.setDisplayedValues(days);
    }

    public DateEntity getSelectedDate() {
        return DateEntity.target(yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue());
    }

    String[] formatted() {
        return new String[]{formatter.formatYear(yearWheel.getValue()), formatter.formatMonth(monthWheel.getValue()),
                formatter.formatDay(dayWheel.getValue())};
    }

    DateEntity getStart() { return start; }
    DateEntity getEnd() { return end; }
}
