/*
 * A LinearLayout that can be set to swallow every touch event before it reaches the layout itself
 * or any child.
 */
package com.taltatix.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class EnableLinearLayout extends LinearLayout {
    boolean noClick = false;

    public EnableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (noClick) {
            // Returning true consumes the event without dispatching it, so no child sees clicks or
            // scrolls.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setNoClick(boolean flag) {
        noClick = flag;
    }
}
