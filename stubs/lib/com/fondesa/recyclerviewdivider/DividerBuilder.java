// Stand-in for Fondesa's DividerBuilder (com.fondesa.recyclerviewdivider): size, colour or space of the dividers.
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public class DividerBuilder {
    private final Context context;
    private Integer sizePx;
    private int color = 0xFFE0E0E0;
    private boolean asSpace;

    public DividerBuilder(Context context) {
        this.context = context;
    }

    public DividerBuilder size(int size) {
        return size(size, TypedValue.COMPLEX_UNIT_PX);
    }

    public DividerBuilder size(int size, int sizeUnit) {
        sizePx = (int) TypedValue.applyDimension(sizeUnit, size, context.getResources().getDisplayMetrics());
        return this;
    }

    public DividerBuilder color(int color) {
        this.color = color;
        return this;
    }

    public DividerBuilder colorRes(int colorRes) {
        color = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public DividerBuilder asSpace() {
        asSpace = true;
        return this;
    }

    public BaseDividerItemDecoration build() {
        int size = sizePx != null ? sizePx
                : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics());
        return new DividerItemDecoration(size, asSpace ? null : color);
    }
}
