// Stand-in for the app's date formatter of the wheel picker: the year as is, month and day in two digits.
package com.taltatix.baseui.widget.wheelpicker.formatter;

public class DateFormatter {
    public String formatYear(int year) {
        return String.valueOf(year);
    }

    public String formatMonth(int month) {
        return month < 10 ? "0" + month : String.valueOf(month);
    }

    public String formatDay(int day) {
        return day < 10 ? "0" + day : String.valueOf(day);
    }
}
