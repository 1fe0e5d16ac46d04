// Stand-in for the wheel picker library's DatePicker: hands the picked date to the listener on confirm.
package com.taltatix.baseui.widget.wheelpicker;

import android.app.Activity;

import com.taltatix.baseui.widget.wheelpicker.listener.OnDatePickListener;

public class DatePicker extends WheelDialog {
    private final DateWheelLayout wheelLayout;
    private OnDatePickListener listener;

    public DatePicker(Activity activity) {
        this(activity, new DateWheelLayout(activity));
    }

    private DatePicker(Activity activity, DateWheelLayout layout) {
        super(activity, layout);
        wheelLayout = layout;
    }

    public DateWheelLayout getWheelLayout() { return wheelLayout; }

    public void setOnPickedListener(OnDatePickListener listener) { this.listener = listener; }

    @Override
    protected void onOk() {
        if (listener != null) {
            String[] date = wheelLayout.formatted();
            listener.onDatePicked(date[0], date[1], date[2]);
        }
    }
}
