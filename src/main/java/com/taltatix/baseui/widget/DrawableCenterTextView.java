/*
 * A TextView that recomputes its own padding on each layout pass so the text and its compound
 * drawables sit centred on both axes. The width counts the text measured as one run plus any left
 * and right drawables, with one drawable padding for each. The height counts line count times line
 * height plus any top and bottom drawables and their paddings.
 */
package com.taltatix.baseui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可以让drawableleft和drawableright居中对其
 * 主要用于让左右两侧的drawable和text文本真正居中
 */
public class DrawableCenterTextView extends AppCompatTextView {
    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        Drawable drawableTop = drawables[1];
        Drawable drawableRight = drawables[2];
        Drawable drawableBottom = drawables[3];

        String str = getText().toString();
        // The whole text is measured as a single unwrapped run, so with several lines this is the
        // full length, not the widest line.
        float txtWidth = getPaint().measureText(str, 0, str.length());
        double txtHeight = getLineCount() * getLineHeight();
        int drawablePadding = 0;
        int drawableWidth = 0;
        int drawableHeight = 0;
        if (drawableLeft != null) {
            drawableWidth = drawableLeft.getIntrinsicWidth();
            // Each side drawable that is present adds one gap between itself and the text.
            drawablePadding = getCompoundDrawablePadding();
        }
        if (drawableRight != null) {
            drawableWidth += drawableRight.getIntrinsicWidth();
            drawablePadding += getCompoundDrawablePadding();
        }
        float bodyWidth = txtWidth + drawableWidth + drawablePadding;
        // Example: width 300, text 100 and one left drawable of 24 with padding 8 give bodyWidth
        // 132 and padding (300 - 132) / 2 = 84. Content wider than the view gives a negative
        // padding.
        int padding = (int) (getWidth() - bodyWidth) / 2;
        // Reset so the vertical sum does not carry the horizontal gaps.
        drawablePadding = 0;
        if (drawableTop != null) {
            drawableHeight = drawableTop.getIntrinsicHeight();
            drawablePadding = getCompoundDrawablePadding();
        }
        if (drawableBottom != null) {
            drawableHeight += drawableBottom.getIntrinsicHeight();
            drawablePadding += getCompoundDrawablePadding();
        }
        float bodyHeight = (float) (txtHeight + drawableHeight + drawablePadding);
        // Example: height 200, two lines of 40 and a 32px top drawable with padding 8 give 120, so
        // the vertical padding is 40.
        int verticalPadding = (int) (getHeight() - bodyHeight) / 2;
        // Equal padding on opposite sides keeps the content block in the middle of each axis.
        setPadding(padding, verticalPadding, padding, verticalPadding);
    }
}
