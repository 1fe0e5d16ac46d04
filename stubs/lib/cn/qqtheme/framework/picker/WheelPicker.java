// Stand-in for AndroidPicker's WheelPicker (cn.qqtheme.framework.picker): the wheel settings its pickers share, on the platform NumberPicker.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.qqtheme.framework.popup.ConfirmPopup;

/**
 * Keeps the shared wheel settings and builds each wheel from them; wheel() clamps the selection
 * into the values' range, so selected 5 over three values shows index 2, and no values shows 0.
 */
public abstract class WheelPicker extends ConfirmPopup {
    protected int textColor = 0xFF000000;
    protected int textSize = 16;
    protected boolean cycleDisable = true;
    protected boolean useWeight = false;
    protected boolean dividerVisible = true;

    public WheelPicker(Activity activity) { super(activity); }

    public void setTextColor(int color) { textColor = color; }
    public void setTextSize(int sp) { textSize = sp; }
    public void setCycleDisable(boolean disable) { cycleDisable = disable; }
    public void setUseWeight(boolean use) { useWeight = use; }
    public void setDividerVisible(boolean visible) { dividerVisible = visible; }

    /** A wheel showing the values, the settings applied. */
    protected NumberPicker wheel(String[] values, int selected) {
        NumberPicker view = new NumberPicker(activity);
        view.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        view.setDisplayedValues(null);
        view.setMinValue(0);
        view.setMaxValue(Math.max(values.length - 1, 0));
        view.setDisplayedValues(values.length == 0 ? null : values);
        view.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        view.setWrapSelectorWheel(!cycleDisable);
        view.setTextColor(textColor);
        view.setTextSize(textSize * activity.getResources().getDisplayMetrics().scaledDensity);
        if (!dividerVisible) view.setSelectionDividerHeight(0);
        return view;
    }

    protected LinearLayout.LayoutParams wheelParams() {
        return useWeight ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
