/*
 * Overlays an activity's content with a tiled, rotated text watermark. The builder is one shared
 * instance whose color and text size persist across calls; attachTo copies them into a new
 * WatermarkDrawable, sets it as the background of a full-size FrameLayout and adds that layout as
 * the last child of the content view, so it draws above the existing children. The drawable
 * repeats every string of the list in staggered rows across the rotated canvas.
 */
package com.pelmeza.basecore.widget;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc：添加防水印
 */

public class WatermarkBuilder {

    private int color = 0xAEAEAEAE;//文字颜色
    private float textSize = 18;
    private float angle = -25;
    private static WatermarkBuilder instance;
    private final List<String> texts= new ArrayList<>();

    private WatermarkBuilder() {

    }

    public static WatermarkBuilder getInstance() {
        if (instance == null) {
            synchronized (WatermarkBuilder.class) {
                instance = new WatermarkBuilder();
            }
        }
        return instance;
    }

    public WatermarkBuilder setColor(int color) {
        this.color = color;
        // Returns the shared instance so setters can be chained into attachTo.
        return instance;
    }

    public WatermarkBuilder setTextSize(float textSize) {
        this.textSize = textSize;
        return instance;
    }

    public View attachTo(Activity activity, List<String> texts) {
        WatermarkDrawable watermarkDrawable = new WatermarkDrawable();
        watermarkDrawable.texts = texts;
        watermarkDrawable.color = color;
        watermarkDrawable.textSize = textSize;
        watermarkDrawable.angle = angle;
        watermarkDrawable.setAlpha(20);


        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.setBackground(watermarkDrawable);
        viewGroup.addView(frameLayout);
        // Returned so the caller can later remove the overlay from its parent.
        return frameLayout;
    }

    private static class WatermarkDrawable extends Drawable {
        final TextPaint paint = new TextPaint();

        private List<String> texts ;
        private int color;
        private float textSize;
        private float angle;

        @Override
        public void draw(Canvas canvas) {

            if (texts.size() == 0) {
                return;
            }

            // Bounds right and bottom serve as width and height, which holds when the bounds start
            // at the origin.
            int width = getBounds().right;
            int height = getBounds().bottom;
            int left = -width;
            // The diagonal length: rows are laid out along it so the rotated canvas stays covered,
            // e.g. 1080×1920 gives 2202.
            int ellipsis = (int) Math.sqrt(width * width + height * height);

            paint.setColor(color);
            paint.setTextSize(SizeUtils.sp2px(textSize));

            // Set after setColor, so the paint's alpha is 20 whatever alpha the color carries.
            paint.setAlpha(20);
            paint.setAntiAlias(true);

            float spacingEachText = 10;
            List<Float> lengthList = new ArrayList<>();
            for (String str : texts) {
                float textWidth = paint.measureText(str);
                lengthList.add(textWidth);
                // The cell width is the widest text's width, but never under 10 px.
                spacingEachText = spacingEachText < textWidth ? textWidth : spacingEachText;
            }

            canvas.drawColor(Color.TRANSPARENT);
            canvas.rotate(angle);



            int line = 0;
            // Ten rows spaced by a tenth of the diagonal; for 2202 they sit at y = 220, 440, …
            // 2200.
            for (int index = ellipsis / 10; index <= ellipsis; index += ellipsis / 10) {
                // 奇数行错开一个文字宽度
                for (float xx = left + line % 2 * spacingEachText; xx < width; xx += spacingEachText * 2) {
                    for (int i = 0; i < texts.size(); i++) {
                        String text = texts.get(i);
                        float textLength = lengthList.get(i);
                        float textXDiff = 0;
                        if (textLength < spacingEachText) {
                            // Texts narrower than the cell are centred in it.
                            textXDiff = (spacingEachText - textLength) / 2;
                        }
                        float textX = xx + textXDiff;

                        // Each string of the list stacks below the previous one, three text-size
                        // units apart.
                        float textY = index + i * textSize*3;

                        canvas.drawText(text, textX, textY, paint);
                    }

                }
                line++;
            }

            canvas.save();
            canvas.restore();
        }

        public int getOpacity() {
            // -3 is the value of PixelFormat.TRANSLUCENT, marking the drawable as partly
            // transparent.
            return -3;
        }

        public void setAlpha(int alpha) {

        }

        public void setColorFilter(ColorFilter colorFilter) {

        }
    }
}
