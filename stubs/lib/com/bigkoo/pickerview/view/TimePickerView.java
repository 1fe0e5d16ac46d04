// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view): date wheels in the picker panel.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.text.ParseException;
import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final WheelTime wheelTime;

    public TimePickerView(Context context, PickerOptions options) {
        super(context, options);
        // Unlike the library, whose default layout has submit and cancel buttons and sends the
        // picked date to an OnTimeSelectListener on submit, no buttons are made here and that
        // listener is never called.
        View timeLayout = findViewById(context.getResources().getIdentifier("timepicker", "id", context.getPackageName()));
        if (!(timeLayout instanceof ViewGroup)) {
            LinearLayout layout = new LinearLayout(context);
            layout.setId(View.generateViewId());
            contentContainer.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            timeLayout = layout;
        }
        wheelTime = new WheelTime(timeLayout, options.type, options.textGravity, options.textSizeContent);
        if (options.timeSelectChangeListener != null) {
            wheelTime.setSelectChangeCallback(() -> {
                try {
                    options.timeSelectChangeListener.onTimeSelectChanged(WheelTime.dateFormat.parse(wheelTime.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            });
        }
        if (options.startDate != null || options.endDate != null) {
            wheelTime.setRangDate(options.startDate, options.endDate);
        }
        wheelTime.setItemsVisible(options.itemsVisibleCount);
        wheelTime.setCyclic(options.cyclic);
        wheelTime.setDividerColor(options.dividerColor);
        wheelTime.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheelTime.setTextColorOut(options.textColorOut);
        wheelTime.setTextColorCenter(options.textColorCenter);
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        wheelTime.setPicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND));
    }
}
