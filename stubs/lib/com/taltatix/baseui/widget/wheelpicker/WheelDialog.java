// Stand-in for the wheel picker library's bottom dialog: a title between cancel and confirm over the wheels.
package com.taltatix.baseui.widget.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class WheelDialog extends Dialog {
    protected final TextView titleView, cancelView, okView;

    protected WheelDialog(Activity activity, View body) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout header = new LinearLayout(activity);
        cancelView = header(header, "取消", 0);
        titleView = header(header, "", 1);
        titleView.setGravity(Gravity.CENTER);
        okView = header(header, "确定", 0);
        root.addView(header);
        root.addView(body);
        setContentView(root);
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
    }

    private static TextView header(LinearLayout header, String text, float weight) {
        TextView view = new TextView(header.getContext());
        view.setText(text);
        view.setPadding(32, 24, 32, 24);
        header.addView(view, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected abstract void onOk();
}
