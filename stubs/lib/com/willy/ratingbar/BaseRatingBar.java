// Stand-in for ome450901's SimpleRatingBar BaseRatingBar (com.willy.ratingbar): keeps a rating and draws it as stars;
// a touch sets the rating unless it is an indicator.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int numStars = 5;
    private float rating;
    private float stepSize = 1f;
    private int starPadding;
    private int starSize;
    private boolean isIndicator;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = (int) (20 * density);
        starPadding = (int) (2 * density);
        fillPaint.setColor(0xFFFFB400);
        emptyPaint.setColor(0xFFDDDDDD);
    }

    public void setNumStars(int numStars) {
        if (numStars > 0) {
            this.numStars = numStars;
            requestLayout();
        }
    }

    public int getNumStars() {
        return numStars;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(rating, numStars));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
    }

    public float getStepSize() {
        return stepSize;
    }

    public void setStarPadding(int starPadding) {
        this.starPadding = Math.max(0, starPadding);
        requestLayout();
    }

    public int getStarPadding() {
        return starPadding;
    }

    public void setIsIndicator(boolean indicator) {
        isIndicator = indicator;
    }

    public boolean isIndicator() {
        return isIndicator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = numStars * (starSize + 2 * starPadding) + getPaddingLeft() + getPaddingRight();
        int height = starSize + 2 * starPadding + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Each star here is a five-point path filled in two fixed colours, the filled one clipped to
     * the rating's fraction of the star, whereas the library draws its empty and filled star
     * drawables.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cell = starSize + 2f * starPadding;
        float top = getPaddingTop() + starPadding;
        for (int i = 0; i < numStars; i++) {
            float left = getPaddingLeft() + i * cell + starPadding;
            buildStar(left, top, starSize);
            canvas.drawPath(star, emptyPaint);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(new RectF(left, top, left + starSize * fill, top + starSize));
                canvas.drawPath(star, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2f, cy = top + size / 2f, outer = size / 2f, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
            if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator || !isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float cell = starSize + 2f * starPadding;
            float raw = (event.getX() - getPaddingLeft()) / cell;
            float step = stepSize > 0 ? stepSize : 1f;
            setRating((float) Math.ceil(raw / step) * step);
            if (event.getAction() == MotionEvent.ACTION_UP) performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
