/*
 * A view that fills a four-sided shape whose top and bottom widths, height, alignment flag, split
 * flag and colour come from XML attributes. onMeasure ignores the parent's specs and reports the
 * larger width plus margin by the height plus margin. onDraw rebuilds the path on every pass,
 * offset by half the margin so the 20 px round-joined stroke stays inside those bounds. setBgColor
 * triggers a repaint.
 */
package com.belmemex.wnyg.main.service.feecollection.task.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.belmemex.wnyg.R;

public class KQRectCustomView extends View {

    private Paint paint;
    private int topWidth;
    private int bottomWidth;
    private int height;
    private boolean centerTop;
    private int bgColor;
    private Path path;
    private boolean splitMode;
    private Region clipRegion;
    /**
     * Used as both the stroke width and the total padding, half on each side.
     */
    private final int margin = 20;

    public KQRectCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KQRectCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(margin);

        // The numeric indices are positions in the KQRectCustomView styleable array and must
        // follow its declared order. Sizes default to 100 px, flags to false and colour to
        // transparent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KQRectCustomView, defStyleAttr, 0);
        topWidth = typedArray.getDimensionPixelSize(6, 100);
        bottomWidth = typedArray.getDimensionPixelSize(1, 100);
        height = typedArray.getDimensionPixelSize(2, 100);
        centerTop = typedArray.getBoolean(3, false);
        splitMode = typedArray.getBoolean(5, false);
        bgColor = typedArray.getColor(4, Color.TRANSPARENT);
        typedArray.recycle();
    }

    private void updatePath() {
        paint.setColor(bgColor);
        clipRegion = new Region();
        path = new Path();
        paint.setStrokeJoin(Paint.Join.ROUND);

        // Example with top 200, bottom 100, height 50 and offset 10: the path runs from (10,10) to
        // (210,10), then to (160,60) (or (210,60) with splitMode), then to (60,60) (or (10,60)
        // with centerTop). Integer division truncates odd width differences.
        if (topWidth > bottomWidth) {
            path.moveTo(margin / 2, margin / 2);
            path.rLineTo(topWidth, 0);
            path.lineTo(bottomWidth + (topWidth - bottomWidth) / (splitMode ? 1 : 2) + margin / 2, height + margin / 2);
            path.lineTo((centerTop ? 0 : (topWidth - bottomWidth) / 2) + margin / 2, height + margin / 2);
            path.close();
        } else {
            // When the widths are equal, both offsets are 0 and the path is a plain rectangle from
            // (10,10) to (top+10, height+10).
            path.moveTo((centerTop ? 0 : (bottomWidth - topWidth) / 2) + margin / 2, margin / 2);
            path.lineTo(topWidth + (bottomWidth - topWidth) / (splitMode ? 1 : 2) + margin / 2, margin / 2);
            path.lineTo(bottomWidth + margin / 2, height + margin / 2);
            path.lineTo(margin / 2, height + margin / 2);
            path.close();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Colour and path are re-read on every draw, so field changes show on the next invalidate.
        updatePath();
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: widths 200 and 100 with height 50 give 220 by 70. This covers path x 10..210
        // plus a half stroke of 10 on each side.
        int measureWidth = Math.max(topWidth, bottomWidth) + margin;

        setMeasuredDimension(measureWidth, height + margin);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        // Size does not depend on colour, so a redraw is enough and no relayout is requested.
        invalidate();
    }
}
