// Stand-in for the wheel picker library's DatimePicker: hands the picked date and time to the listener on confirm.
package com.taltatix.baseui.widget.wheelpicker;

import android.app.Activity;

import com.taltatix.baseui.widget.wheelpicker.listener.OnDatimePickListener;

public class DatimePicker extends WheelDialog {
    private final DatimeWheelLayout wheelLayout;
    private OnDatimePickListener listener;

    public DatimePicker(Activity activity) {
        this(activity, new DatimeWheelLayout(activity));
    }

    private DatimePicker(Activity activity, DatimeWheelLayout layout) {
        super(activity, layout);
        wheelLayout = layout;
    }

    public DatimeWheelLayout getWheelLayout() { return wheelLayout; }

    public void setOnPickedListener(OnDatimePickListener listener) { this.listener = listener; }

    @Override
    protected void onOk() {
        if (listener != null) {
            String[] date = wheelLayout.getDateLayout().formatted();
            listener.onDatimePicked(date[0], date[1], date[2], two(wheelLayout.hourWheel.getValue()),
                    two(wheelLayout.minuteWheel.getValue()), two(wheelLayout.secondWheel.getValue()));
        }
    }

    private static String two(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
