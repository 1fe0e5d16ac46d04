// Stand-in for Imaging's IMGView (me.kareluo.imaging.view): shows a picture on which the user draws doodle lines
// or mosaic strokes and places sticker texts; undo per kind, and saveBitmap renders the result.
package me.kareluo.imaging.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.imaging.core.IMGMode;
import me.kareluo.imaging.core.IMGText;

public class IMGView extends View {

    private static final class Stroke {
        final Path path = new Path();
        final int color;

        Stroke(int color) {
            this.color = color;
        }
    }

    private Bitmap image;
    private Bitmap mosaicImage;
    private IMGMode mode = IMGMode.NONE;
    private int penColor = Color.RED;
    private final List<Stroke> doodles = new ArrayList<>();
    private final List<Stroke> mosaics = new ArrayList<>();
    private final List<IMGText> stickers = new ArrayList<>();
    private Stroke current;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix toView = new Matrix();
    private final Matrix toImage = new Matrix();

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        mosaicImage = null;
        doodles.clear();
        mosaics.clear();
        stickers.clear();
        if (bitmap != null) {
            int w = Math.max(1, bitmap.getWidth() / 64), h = Math.max(1, bitmap.getHeight() / 64);
            mosaicImage = Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(bitmap, w, h, false),
                    bitmap.getWidth(), bitmap.getHeight(), false);
        }
        invalidate();
    }

    public IMGMode getMode() {
        return mode;
    }

    public void setMode(IMGMode mode) {
        this.mode = mode == null ? IMGMode.NONE : mode;
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    /**
     * Texts are only listed and drawn in a fixed stack; the library places each one as a sticker
     * the user can move.
     */
    public void addStickerText(IMGText text) {
        if (text != null && !text.isEmpty()) {
            stickers.add(text);
            invalidate();
        }
    }

    public void undoDoodle() {
        if (!doodles.isEmpty()) {
            doodles.remove(doodles.size() - 1);
            invalidate();
        }
    }

    public void undoMosaic() {
        if (!mosaics.isEmpty()) {
            mosaics.remove(mosaics.size() - 1);
            invalidate();
        }
    }

    /** Leaves clipping: the whole picture shows again and touches no longer edit. */
    public void resetClip() {
        // No clip is kept in this stub, so this only leaves CLIP mode, and CLIP mode shows the
        // whole picture while touches do nothing; the library crops, rotates and resets a real
        // clip frame.
        mode = IMGMode.NONE;
        invalidate();
    }

    /** The picture with its doodles, mosaic and texts, at the picture's own size. */
    public Bitmap saveBitmap() {
        if (image == null) return null;
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        drawContent(new Canvas(out));
        return out;
    }

    private void drawContent(Canvas canvas) {
        canvas.drawBitmap(image, 0, 0, null);
        float width = Math.max(4f, image.getWidth() / 100f);
        paint.setStyle(Paint.Style.STROKE);
        if (mosaicImage != null) {
            paint.setShader(new BitmapShader(mosaicImage, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setStrokeWidth(width * 5);
            for (Stroke s : mosaics) canvas.drawPath(s.path, paint);
            paint.setShader(null);
        }
        paint.setStrokeWidth(width);
        for (Stroke s : doodles) {
            paint.setColor(s.color);
            canvas.drawPath(s.path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(image.getWidth() / 15f);
        paint.setTextAlign(Paint.Align.CENTER);
        float y = image.getHeight() / 2f;
        // Each text lands centred horizontally, stacked down from the middle 1.2 text sizes apart,
        // and cannot be moved.
        for (IMGText t : stickers) {
            paint.setColor(t.getColor());
            canvas.drawText(t.getText(), image.getWidth() / 2f, y, paint);
            y += paint.getTextSize() * 1.2f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) return;
        // The picture is always fit and centred; the library's view also zooms and pans by
        // gesture.
        toView.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        toView.invert(toImage);
        canvas.save();
        canvas.concat(toView);
        drawContent(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null || (mode != IMGMode.DOODLE && mode != IMGMode.MOSAIC)) {
            return super.onTouchEvent(event);
        }
        float[] p = {event.getX(), event.getY()};
        toImage.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(penColor);
                current.path.moveTo(p[0], p[1]);
                (mode == IMGMode.DOODLE ? doodles : mosaics).add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.path.lineTo(p[0], p[1]);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = null;
                performClick();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
