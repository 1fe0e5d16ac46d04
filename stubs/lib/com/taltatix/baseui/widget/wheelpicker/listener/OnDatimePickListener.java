// Stand-in for the wheel picker's date-and-time listener: the picked values as the formatter writes them.
package com.taltatix.baseui.widget.wheelpicker.listener;

public interface OnDatimePickListener {
    void onDatimePicked(String year, String month, String day, String hour, String minute, String second);
}
