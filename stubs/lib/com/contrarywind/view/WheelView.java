// Stand-in for Android-PickerView's WheelView (com.contrarywind.view): a wheel of items, centre one current.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Object> items = new ArrayList<>();
    private int currentItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float lineHeight = paint.getTextSize() * 2f;
        float cy = getHeight() / 2f;
        for (int i = Math.max(0, currentItem - 2); i < Math.min(items.size(), currentItem + 3); i++) {
            paint.setColor(i == currentItem ? 0xFF2A2A2A : 0xFFA8A8A8);
            canvas.drawText(String.valueOf(items.get(i)), getWidth() / 2f,
                    cy + (i - currentItem) * lineHeight - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }
}
