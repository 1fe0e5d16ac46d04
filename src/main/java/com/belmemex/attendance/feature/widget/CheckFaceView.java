/*
 * Draws a white overlay with a transparent circle punched out of it, then a face icon scaled to
 * the circle's diameter and centered on it. onDraw always runs the mask before the face. faceX,
 * faceY and faceSize expose the icon's last drawn position and size.
 */
package com.belmemex.attendance.feature.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.belmemex.attendance.AttendanceDrawables;

public class CheckFaceView extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap faceBitmap = null;
    private float rotation = 0;
    public int faceX = 0;
    public int faceY = 0;
    public int faceSize = 0;


    public CheckFaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckFaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void drawFace(Canvas canvas) {
        if (faceBitmap == null){
            // Example: a width of 900 gives faceSize 600, equal to the hole's diameter of 2 ×
            // 900/3. The bitmap is decoded and scaled only on the first draw, so a later width
            // change keeps that size.
            faceSize = (int) (getWidth() / 1.5f);
            int bitmapId = AttendanceDrawables.ic_face_center;
            Resources resources = getResources();
            faceBitmap = BitmapFactory.decodeResource(resources, bitmapId);
            faceBitmap = Bitmap.createScaledBitmap(faceBitmap, faceSize, faceSize, true);
        }
        int left = (getWidth() - faceBitmap.getWidth()) / 2;
        // Centers the icon on the hole's center at 40% of the height: a height of 1600 puts the
        // center at 640 and the top at 640 − 300 = 340.
        int top = (int) (getHeight() * 0.4f - 0.5 * faceSize);
        faceX = left;
        faceY = top;
        canvas.save();
        canvas.rotate(rotation, getWidth() / 2, getWidth() / 2);
        canvas.drawBitmap(faceBitmap, left, top, paint);
        canvas.restore();
    }

    private void drawMask(Canvas canvas) {
        // With a software layer, the CLEAR circle below erases the white fill to transparent,
        // which opens the hole.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        canvas.save();
        Rect rect = new Rect(0, 0, getWidth(), getHeight());
        canvas.drawRect(rect, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawCircle(getWidth() / 2, getHeight() * 0.4f, getWidth() / 3, paint);
        // The mode must be reset before drawFace, because otherwise the shared paint would clear
        // the face bitmap's area too.
        paint.setXfermode(null);
        canvas.restore();
    }

    private void initPaint() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMask(canvas);
        drawFace(canvas);
    }
}
