/*
 * A radar-style sweep view: it fills a circle with a sweep gradient that fades from transparent to
 * the scan color, and turns that gradient by a growing angle on each frame. onMeasure sizes the
 * view (200dp plus padding by default) and sets the center and radius that drawScan reads, so
 * drawing depends on measurement having run first. startScan sets the scanning flag and posts
 * scanTask, which advances the angle, invalidates and reposts itself through postNextFrame until
 * stopScan clears the flag. The starting angle, frame delay and color can come from XML
 * attributes.
 */
package com.pelmeza.basecore.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.pelmeza.basecore.R;

/**
 * DESC：扫描
 */
public class DDScanView extends View {
    private float centerX;
    private float centerY;
    //半径
    private float radius;
    //角度
    private int angle;
    private boolean scanning = false;
    private Paint paint;
    private Matrix matrix;


    /**
     * Built lazily on the first draw from the center at that moment, then reused; setScanColor
     * clears it so the next draw rebuilds it with the new color.
     */
    private Shader shader;

    //颜色
    private int scanColor = Color.parseColor("#80FFFFFF");
    //动画快慢
    private int frameDelay = 1;
    /**
     * Wall-clock time in milliseconds of the last posted frame; postNextFrame compares it with
     * frameDelay to space the frames.
     */
    private float lastFrameTime;

    public DDScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DDScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);

    }

    private void drawScan(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);

        // Rotating the shader's local matrix around the center turns the sweep without rebuilding
        // the gradient each frame.
        matrix.setRotate(angle, centerX, centerY);
        if (shader == null) {
            // With null positions the 11 colors sit evenly at 0, 0.1 … 1.0 of the turn, so the
            // color only ramps from transparent at 0.9 to scanColor at 1.0, a visible tail over
            // the last 36 degrees.
            shader = new SweepGradient(centerX, centerY, new int[]{
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                    Color.TRANSPARENT,
                    scanColor
            }, null);

        }
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    private void initAttributes(Context context, AttributeSet attrs){
        paint = new Paint();
        matrix = new Matrix();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DDScanView);
        scanColor = a.getColor(R.styleable.DDScanView_scanColor, scanColor);
        angle = a.getInt(R.styleable.DDScanView_angle, angle);
        frameDelay = a.getInt(R.styleable.DDScanView_frameDelay, frameDelay);
        a.recycle();
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST the smaller of default and limit (default 600,
     * limit 450 gives 450), and any other mode, such as UNSPECIFIED, keeps the default.
     */
    private int measureDimension(int measureSpec, int defaultSize) {
        int dimension = defaultSize;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            dimension = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            dimension = Math.min(defaultSize, size);
        }
        return dimension;
    }

    private DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    private Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            // Two degrees per frame makes a full turn in 180 frames; wrapping at 360 keeps the
            // angle within 0..358.
            angle += 2;
            if (angle >= 360) {
                angle = 0;
            }
            invalidate();
            postNextFrame();
        }
    };

    private void postNextFrame() {
        float currentTime = System.currentTimeMillis();
        // Reposts only while scanning and once at least frameDelay ms have passed since the last
        // post; removing the pending task first keeps at most one copy queued.
        if (currentTime >= lastFrameTime + frameDelay && scanning) {
            lastFrameTime = currentTime;
            removeCallbacks(scanTask);
            postDelayed(scanTask, frameDelay);
        }
    }

    /**
     * 开始扫描
     */
    public void startScan() {
        this.scanning = true;
        postNextFrame();
        setVisibility(View.VISIBLE);

    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        // With the flag cleared, the next postNextFrame call skips the repost, so the frame
        // already queued runs once more and the loop ends.
        this.scanning = false;
        setVisibility(View.GONE);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawScan(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int minSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200,
                getDisplayMetrics());
        int desiredWidth = getPaddingLeft() + minSize + getPaddingRight();
        int desiredHeight = getPaddingTop() + minSize + getPaddingBottom();
        int width = measureDimension(widthMeasureSpec, desiredWidth);
        int height = measureDimension(heightMeasureSpec, desiredHeight);

        centerX = (getPaddingLeft() + width - getPaddingRight()) / 2f;
        centerY = (getPaddingTop() + height - getPaddingBottom()) / 2f;

        // The radius is derived from the width alone, so in a content area taller than it is wide
        // the circle fits the width.
        radius = (width - getPaddingLeft() - getPaddingRight()) / 2f;

        setMeasuredDimension(width, height);
    }


    /**
     * 设置扫描颜色
     */
    public void setScanColor(int scanColor) {
        this.scanColor = scanColor;
        shader = null;
        invalidate();
    }
}
