/*
 * A TextView that resets its padding on each layout pass so the text and its compound drawables
 * sit centred in the view. The horizontal sum takes the text measured as one run plus the left and
 * right drawables. The vertical sum takes the line count times the line height plus the top and
 * bottom drawables. Each drawable present adds one compound padding to its axis. Half of the
 * leftover space on each axis becomes the padding on both of its sides.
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
public class KQDrawableCenterTextView extends AppCompatTextView {
    public KQDrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableLeft = drawables[0];// 左边
        Drawable drawableTop = drawables[1];// 上边
        Drawable drawableRight = drawables[2];// 右边
        Drawable drawableBottom = drawables[3];// 下边

        String str = getText().toString();
        // The text is measured without wrapping, so multi-line text counts its full unbroken
        // length.
        float txtWidth = getPaint().measureText(str, 0, str.length());// 获取文本宽度
        // Example: 2 lines at a line height of 40 give 80.
        double txtHeight = getLineCount() * getLineHeight();// 获取文本高度
        int drawablePadding = 0;
        // 左边和右边
        int drawableWidth = 0;
        int drawableHeight = 0;
        if (drawableLeft != null) {
            drawableWidth = drawableLeft.getIntrinsicWidth();
            // Each side drawable that is present adds one gap between itself and the text.
            drawablePadding = getCompoundDrawablePadding();
        }
        if (drawableRight != null) {
            // With both a left and a right drawable, their widths add up and the gap is counted
            // twice.
            drawableWidth += drawableRight.getIntrinsicWidth();
            drawablePadding += getCompoundDrawablePadding();
        }
        // 获取内容布局的单位宽度
        float bodyWidthLeftRight = txtWidth + drawableWidth + drawablePadding;
        // 把内容移动到正中间
        int padding = (int) (getWidth() - bodyWidthLeftRight) / 2;

        // 上边和下边
        drawablePadding = 0;
        // drawablePadding was reset just above, so the vertical sum starts without the horizontal
        // gaps.
        if (drawableTop != null) {
            drawableHeight = drawableTop.getIntrinsicHeight();
            drawablePadding = getCompoundDrawablePadding();
        }
        if (drawableBottom != null) {
            drawableHeight += drawableBottom.getIntrinsicHeight();
            drawablePadding += getCompoundDrawablePadding();
        }
        // Example: text 80, a 32px top drawable and padding 8 give 120; in a view 200 high that
        // leaves (200 - 120) / 2 = 40 above and below.
        float bodyHeightTopBottom = (float) (txtHeight + drawableHeight + drawablePadding);
        // 把内容移动到正中间
        int verticalPadding = (int) (getHeight() - bodyHeightTopBottom) / 2;
        // The same value goes on opposite sides; content larger than the view makes it negative.
        setPadding(padding, verticalPadding, padding, verticalPadding);
    }
}
