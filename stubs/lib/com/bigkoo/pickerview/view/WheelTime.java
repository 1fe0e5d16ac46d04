// Stand-in for Android-PickerView's WheelTime (com.bigkoo.pickerview.view): year/month/day/hour/minute/second wheels
// in the layout's year..second WheelViews (or made here), limited to a date range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private final boolean[] type;
    private final WheelView[] wheels = new WheelView[6];
    private int startYear = 1900, endYear = 2100;
    private Calendar startDate, endDate;
    private ISelectTimeCallback selectChangeCallback;

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        this.type = type;
        ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
        String[] ids = {"year", "month", "day", "hour", "min", "second"};
        for (int i = 0; i < 6; i++) {
            View found = view.findViewById(view.getResources().getIdentifier(ids[i], "id", view.getContext().getPackageName()));
            WheelView wheel = found instanceof WheelView ? (WheelView) found : new WheelView(view.getContext());
            wheel.setTextSize(textSize);
            wheel.setGravity(gravity);
            wheel.setVisibility(type[i] ? View.VISIBLE : View.GONE);
            final int index = i;
            wheel.setOnItemSelectedListener(position -> onWheelChanged(index));
            if (group != null && wheel != found) {
                group.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            wheels[i] = wheel;
        }
    }

    private int value(int i) {
        WheelView w = wheels[i];
        return w.getAdapter() == null ? 0 : (int) w.getAdapter().getItem(w.getCurrentItem());
    }

    private int min(int i, int year, int month, int day) {
        if (startDate == null) return i == 1 || i == 2 ? 1 : 0;
        int[] s = {startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH) + 1, startDate.get(Calendar.DAY_OF_MONTH),
                startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE), startDate.get(Calendar.SECOND)};
        int[] cur = {year, month, day};
        for (int k = 0; k < Math.min(i, 3); k++) {
            if (cur[k] != s[k]) return i == 1 || i == 2 ? 1 : 0;
        }
        return s[i];
    }

    private int max(int i, int year, int month, int day) {
        int[] natural = {endYear, 12, daysIn(year, month), 23, 59, 59};
        if (endDate == null) return natural[i];
        int[] e = {endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH) + 1, endDate.get(Calendar.DAY_OF_MONTH),
                endDate.get(Calendar.HOUR_OF_DAY), endDate.get(Calendar.MINUTE), endDate.get(Calendar.SECOND)};
        int[] cur = {year, month, day};
        for (int k = 0; k < Math.min(i, 3); k++) {
            if (cur[k] != e[k]) return natural[i];
        }
        return Math.min(natural[i], e[i]);
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Sets every wheel's range for the given date and selects it; month is 0-based as in Calendar. */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        int[] v = {year, month + 1, day, h, m, s};
        for (int i = 0; i < 6; i++) {
            int lo = i == 0 ? (startDate != null ? startDate.get(Calendar.YEAR) : startYear) : min(i, v[0], v[1], v[2]);
            int hi = i == 0 ? (endDate != null ? endDate.get(Calendar.YEAR) : endYear) : max(i, v[0], v[1], v[2]);
            if (hi < lo) hi = lo;
            v[i] = Math.max(lo, Math.min(hi, v[i]));
            wheels[i].setAdapter(new NumericWheelAdapter(lo, hi));
            wheels[i].setCurrentItem(v[i] - lo);
        }
    }

    private void onWheelChanged(int index) {
        setPicker(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        if (selectChangeCallback != null) selectChangeCallback.onTimeSelectChanged();
    }

    public String getTime() {
        return value(0) + "-" + value(1) + "-" + value(2) + " " + value(3) + ":" + value(4) + ":" + value(5);
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        if (startDate != null) startYear = startDate.get(Calendar.YEAR);
        if (endDate != null) endYear = endDate.get(Calendar.YEAR);
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        selectChangeCallback = callback;
    }

    /**
     * Empty body, so lunar mode is ignored here, while the library's WheelTime switches its wheels
     * to lunar-calendar values.
     */
    public void setLunarMode(boolean isLunarCalendar) {
    }

    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        String[] labels = {year, month, day, hours, minutes, seconds};
        for (int i = 0; i < 6; i++) wheels[i].setLabel(labels[i]);
    }

    public void setTextXOffset(int year, int month, int day, int hours, int minutes, int seconds) {
        int[] offsets = {year, month, day, hours, minutes, seconds};
        for (int i = 0; i < 6; i++) wheels[i].setTextXOffset(offsets[i]);
    }

    public void setItemsVisible(int itemsVisibleCount) {
        for (WheelView w : wheels) w.setItemsVisibleCount(itemsVisibleCount);
    }

    public void setAlphaGradient(boolean isAlphaGradient) {
        for (WheelView w : wheels) w.setAlphaGradient(isAlphaGradient);
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView w : wheels) w.setCyclic(cyclic);
    }

    public void setDividerColor(int dividerColor) {
        for (WheelView w : wheels) w.setDividerColor(dividerColor);
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        for (WheelView w : wheels) w.setDividerType(dividerType);
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        for (WheelView w : wheels) w.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    public void setTextColorOut(int textColorOut) {
        for (WheelView w : wheels) w.setTextColorOut(textColorOut);
    }

    public void setTextColorCenter(int textColorCenter) {
        for (WheelView w : wheels) w.setTextColorCenter(textColorCenter);
    }

    public void isCenterLabel(boolean isCenterLabel) {
        for (WheelView w : wheels) w.isCenterLabel(isCenterLabel);
    }
}
