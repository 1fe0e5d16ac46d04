// Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework.picker): year, month and day wheels within a range; submit hands back the zero-filled parts.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends WheelPicker {
    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    private int[] start = {1970, 1, 1};
    private int[] end = {2050, 12, 31};
    private int[] selected;
    private NumberPicker yearWheel, monthWheel, dayWheel;
    private OnDatePickListener listener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar now = Calendar.getInstance();
        selected = new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)};
    }

    public void setRangeStart(int year, int month, int day) { start = new int[]{year, month, day}; }
    public void setRangeEnd(int year, int month, int day) { end = new int[]{year, month, day}; }
    public void setSelectedItem(int year, int month, int day) { selected = new int[]{year, month, day}; }
    public void setOnDatePickListener(OnDatePickListener listener) { this.listener = listener; }

    private static long key(int y, int m, int d) { return y * 10000L + m * 100L + d; }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Numbers from..to as wheel values, plain. */
    private static String[] numbers(int from, int to) {
        String[] values = new String[Math.max(to - from + 1, 1)];
        for (int i = 0; i < values.length; i++) values[i] = String.valueOf(from + i);
        return values;
    }

    private int monthMin(int y) { return y == start[0] ? start[1] : 1; }
    private int monthMax(int y) { return y == end[0] ? end[1] : 12; }
    private int dayMin(int y, int m) { return y == start[0] && m == start[1] ? start[2] : 1; }
    private int dayMax(int y, int m) { return y == end[0] && m == end[1] ? Math.min(end[2], daysIn(y, m)) : daysIn(y, m); }

    private void fill(NumberPicker wheel, int from, int to, int value) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(to - from, 0));
        wheel.setDisplayedValues(numbers(from, to));
        wheel.setValue(Math.max(0, Math.min(value - from, to - from)));
    }

    private int year() { return start[0] + yearWheel.getValue(); }
    private int month() { return monthMin(year()) + monthWheel.getValue(); }
    private int day() { return dayMin(year(), month()) + dayWheel.getValue(); }

    @Override
    protected View makeCenterView() {
        int[] sel = selected;
        if (key(sel[0], sel[1], sel[2]) < key(start[0], start[1], start[2])) sel = start;
        if (key(sel[0], sel[1], sel[2]) > key(end[0], end[1], end[2])) sel = end;
        yearWheel = wheel(numbers(start[0], end[0]), sel[0] - start[0]);
        monthWheel = wheel(new String[0], 0);
        dayWheel = wheel(new String[0], 0);
        fill(monthWheel, monthMin(sel[0]), monthMax(sel[0]), sel[1]);
        fill(dayWheel, dayMin(sel[0], sel[1]), dayMax(sel[0], sel[1]), sel[2]);
        yearWheel.setOnValueChangedListener((w, o, n) -> {
            int oldYear = start[0] + o;
            int m = monthMin(oldYear) + monthWheel.getValue();
            int d = dayMin(oldYear, m) + dayWheel.getValue();
            fill(monthWheel, monthMin(year()), monthMax(year()), m);
            fill(dayWheel, dayMin(year(), month()), dayMax(year(), month()), d);
        });
        monthWheel.setOnValueChangedListener((w, o, n) -> {
            int d = dayMin(year(), monthMin(year()) + o) + dayWheel.getValue();
            fill(dayWheel, dayMin(year(), month()), dayMax(year(), month()), d);
        });
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        layout.addView(yearWheel, wheelParams());
        layout.addView(monthWheel, wheelParams());
        layout.addView(dayWheel, wheelParams());
        return layout;
    }

    @Override
    protected void onSubmit() {
        // Only a year-month-day listener is told; this stub has none of the library's date modes
        // and none of its year-month or month-day listener types.
        if (listener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(String.valueOf(year()),
                    String.format(Locale.US, "%02d", month()), String.format(Locale.US, "%02d", day()));
        }
    }
}
