// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview.view): the picker's bottom panel, shown over
// the activity's content.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

public class BasePickerView {
    protected final Context context;
    protected final PickerOptions mPickerOptions;
    protected final FrameLayout rootView;
    protected final ViewGroup contentContainer;
    private OnDismissListener onDismissListener;
    private boolean showing;

    public BasePickerView(Context context, PickerOptions options) {
        this.context = context;
        mPickerOptions = options;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) dismiss();
        });
        if (options.layoutRes != 0) {
            contentContainer = new FrameLayout(context);
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (options.customListener != null) options.customListener.customLayout(custom);
        } else {
            contentContainer = new LinearLayout(context);
        }
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void show() {
        if (showing || !(context instanceof Activity)) return;
        ViewGroup decor = ((Activity) context).findViewById(android.R.id.content);
        decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    public void dismiss() {
        // The panel is removed at once here, with no exit animation, while the library's
        // BasePickerView animates the panel out before removing it and calling the dismiss
        // listener.
        if (!showing) return;
        ((ViewGroup) rootView.getParent()).removeView(rootView);
        showing = false;
        if (onDismissListener != null) onDismissListener.onDismiss(this);
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }
}
