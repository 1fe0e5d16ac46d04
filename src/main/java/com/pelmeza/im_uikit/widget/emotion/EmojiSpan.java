/*
 * Draws an emoji drawable inline in text: draw() positions it on the line and getSize() reserves
 * its width and sets the line's font metrics.
 */
package com.pelmeza.im_uikit.widget.emotion;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class EmojiSpan extends ImageSpan {
    public EmojiSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float startX, int top, int y, int bottom, Paint paint) {
        final Drawable drawable = getDrawable();
        // Example: with ascent -40, descent 10 and a 60px drawable, transY = y - 45, so the image
        // spans y-45 to y+15 and is centred on the text band from y-40 to y+10.
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Vertically center the drawable on the text line
        int transY = y + (fm.ascent - (drawable.getBounds().height() - (fm.descent - fm.ascent)) / 2);

        canvas.save();
        canvas.translate(startX, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        final Rect boundSrc = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = boundSrc.bottom - boundSrc.top;

            int centerY = drHeight / 2;
            // Despite its name, this is a quarter of the font height.
            int halfFontHeight = fontHeight / 4;
            int top = centerY - halfFontHeight;

            // Example: a 60px drawable with font top -47 and bottom 12 gives centerY 30 and a
            // quarter height of 14, so ascent becomes -44 and descent 16.
            fm.ascent = -(centerY + halfFontHeight);
            fm.top = fm.ascent;
            fm.bottom = top;
            fm.descent = top;
        }
        // The reported width is the right bound, which equals the drawable width when the bounds
        // start at 0, as EmojiParser sets them.
        return boundSrc.right;
    }
}
