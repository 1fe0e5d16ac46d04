// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts): draws PieData slices on a Canvas.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Draws one data set as filled arcs starting at the rotation angle, each slice sweeping its share
 * of the absolute-value sum times the animation phase, then the hole, the transparent ring and the
 * centre text; a tap, on release, selects or clears one slice. Unlike the library, it never draws
 * the description or legend and has no drag rotation or fling, so rotationEnabled and the friction
 * coefficient are only stored.
 */
public class PieChart extends View {

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Description description = new Description();
    private final Legend legend = new Legend();

    private PieData data;
    private OnChartValueSelectedListener listener;
    private Highlight[] highlighted;
    private String noDataText = "No chart data available.";
    private CharSequence centerText = "";
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private boolean drawEntryLabels = true;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private float dragDecelerationFrictionCoef = 0.9f;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float phaseY = 1f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValues() {
        return usePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = ((angle % 360f) + 360f) % 360f;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = dp(left);
        extraTop = dp(top);
        extraRight = dp(right);
        extraBottom = dp(bottom);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private boolean hasData() {
        return data != null && data.getDataSet() != null && data.getDataSet().getEntryCount() > 0
                && data.getYValueSum() > 0f;
    }

    private void computeOval() {
        float left = getPaddingLeft() + extraLeft, top = getPaddingTop() + extraTop;
        float right = getWidth() - getPaddingRight() - extraRight, bottom = getHeight() - getPaddingBottom() - extraBottom;
        float outside = data != null && data.getDataSet().getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                ? sp(data.getValueTextSize()) * 2.5f : 0f;
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f - outside - dp(data == null ? 0 : data.getDataSet().getSelectionShift()));
        float cx = (left + right) / 2f, cy = (top + bottom) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shows the no-data text for empty or zero-sum data too, whereas the library shows it only
        // when no data is set.
        if (!hasData()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint.setColor(Color.rgb(247, 189, 51));
                textPaint.setTextSize(sp(12f));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        computeOval();
        PieDataSet set = data.getDataSet();
        float sum = data.getYValueSum();
        float radius = oval.width() / 2f;
        float cx = oval.centerX(), cy = oval.centerY();
        float angle = rotationAngle;
        slicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = Math.abs(entry.getY()) / sum * 360f * phaseY;
            slicePaint.setColor(set.getColor(i));
            RectF r = oval;
            if (isHighlighted(i)) {
                float shift = dp(set.getSelectionShift());
                r = new RectF(oval.left - shift, oval.top - shift, oval.right + shift, oval.bottom + shift);
            }
            // Slice space is used as degrees of arc here, whereas the library treats it as a dp
            // gap converted to pixels.
            float space = Math.min(set.getSliceSpace(), sweep / 2f);
            canvas.drawArc(r, angle + space / 2f, Math.max(0f, sweep - space), true, slicePaint);
            if (data.isDrawValuesEnabled()) {
                drawValue(canvas, set, entry, i, angle + sweep / 2f, cx, cy, radius, sum);
            }
            angle += sweep;
        }
        if (drawHole) {
            slicePaint.setColor(transparentCircleColor);
            slicePaint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, slicePaint);
            slicePaint.setAlpha(255);
            slicePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, slicePaint);
        }
        if (drawCenterText && centerText.length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(sp(12f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            // Draws one unwrapped line and drops spans; the library lays out centre text with
            // StaticLayout, so line breaks and styling show there.
            canvas.drawText(centerText.toString(), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
    }

    private void drawValue(Canvas canvas, PieDataSet set, PieEntry entry, int index, float midAngle,
                           float cx, float cy, float radius, float sum) {
        float value = usePercentValues ? Math.abs(entry.getY()) / sum * 100f : entry.getY();
        ValueFormatter formatter = data.getValueFormatter();
        String text = formatter != null ? formatter.getPieLabel(value, entry) : String.valueOf(value);
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        double rad = Math.toRadians(midAngle);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        // Value and entry-label sizes are scaled as sp here; the library converts both from dp
        // when they are set.
        textPaint.setTextSize(sp(data.getValueTextSize()));
        textPaint.setColor(set.getValueTextColor(index));
        float tx, ty;
        if (outside) {
            float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
            float mid = radius * (1f + set.getValueLinePart1Length());
            float ex = cx + mid * cos, ey = cy + mid * sin;
            float end = ex + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
            slicePaint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(index) : Color.BLACK);
            slicePaint.setStrokeWidth(dp(1f));
            canvas.drawLine(cx + start * cos, cy + start * sin, ex, ey, slicePaint);
            canvas.drawLine(ex, ey, end, ey, slicePaint);
            textPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            tx = end + (cos >= 0 ? dp(2f) : -dp(2f));
            ty = ey - (textPaint.descent() + textPaint.ascent()) / 2f;
        } else {
            float r = drawHole ? radius * (1f + holeRadius / 100f) / 2f : radius * 0.6f;
            textPaint.setTextAlign(Paint.Align.CENTER);
            tx = cx + r * cos;
            ty = cy + r * sin - (textPaint.descent() + textPaint.ascent()) / 2f;
        }
        canvas.drawText(text, tx, ty, textPaint);
        // Entry labels always go one text size below the value; this stub ignores the data set's X
        // value position and variable line length, which the library uses to place labels.
        if (drawEntryLabels && entry.getLabel() != null) {
            textPaint.setColor(entryLabelColor);
            textPaint.setTextSize(sp(entryLabelTextSize));
            canvas.drawText(entry.getLabel(), tx, ty + textPaint.getTextSize(), textPaint);
        }
    }

    private boolean isHighlighted(int index) {
        if (highlighted == null) return false;
        for (Highlight h : highlighted) {
            if ((int) h.getX() == index) return true;
        }
        return false;
    }

    /** Index of the slice under the point, or -1 when the point is outside the pie or in the hole. */
    public int getIndexForPoint(float x, float y) {
        if (!hasData()) return -1;
        computeOval();
        float dx = x - oval.centerX(), dy = y - oval.centerY();
        double distance = Math.sqrt(dx * dx + dy * dy);
        float radius = oval.width() / 2f;
        if (distance > radius || (drawHole && distance < radius * holeRadius / 100f)) return -1;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - rotationAngle) % 360f + 360f) % 360f;
        PieDataSet set = data.getDataSet();
        float sum = data.getYValueSum(), acc = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            acc += Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
            if (angle <= acc) return i;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTapEnabled || !hasData()) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = getIndexForPoint(event.getX(), event.getY());
            if (index < 0 || isHighlighted(index)) {
                highlightValues(null);
                if (listener != null) listener.onNothingSelected();
            } else {
                PieEntry entry = data.getDataSet().getEntryForIndex(index);
                Highlight h = new Highlight(index, entry.getY(), 0);
                highlightValues(new Highlight[]{h});
                if (listener != null) listener.onValueSelected(entry, h);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
