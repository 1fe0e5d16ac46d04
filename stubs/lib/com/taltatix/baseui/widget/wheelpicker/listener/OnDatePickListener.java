// Stand-in for the wheel picker's date listener: the picked year, month and day as the formatter writes them.
package com.taltatix.baseui.widget.wheelpicker.listener;

public interface OnDatePickListener {
    void onDatePicked(String year, String month, String day);
}
