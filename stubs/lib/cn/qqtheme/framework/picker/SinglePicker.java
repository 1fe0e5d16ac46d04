// Stand-in for AndroidPicker's SinglePicker (cn.qqtheme.framework.picker): one wheel of items; submit hands back the chosen index and item.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.listener.OnItemPickListener;

public class SinglePicker<T> extends WheelPicker {
    private final List<T> items;
    private int selectedIndex;
    private NumberPicker wheel;
    private OnItemPickListener<T> listener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = new ArrayList<>(items);
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) selectedIndex = index;
    }

    public void setSelectedItem(T item) {
        for (int i = 0; i < items.size(); i++) {
            if (String.valueOf(items.get(i)).equals(String.valueOf(item))) selectedIndex = i;
        }
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) { this.listener = listener; }

    public int getSelectedIndex() { return wheel == null ? selectedIndex : wheel.getValue(); }

    @Override
    protected View makeCenterView() {
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) values[i] = String.valueOf(items.get(i));
        wheel = wheel(values, selectedIndex);
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        layout.addView(wheel, wheelParams());
        return layout;
    }

    @Override
    protected void onSubmit() {
        int index = getSelectedIndex();
        if (listener != null && index < items.size()) listener.onItemPicked(index, items.get(index));
    }
}
