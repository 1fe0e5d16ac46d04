// Stand-in for Imaging's IMGColorRadio (me.kareluo.imaging.view): a radio button that stands for one pen colour.
package me.kareluo.imaging.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import me.kareluo.imaging.R;

/**
 * Draws as a plain radio button; the library's radio draws itself as a disc of its colour.
 */
public class IMGColorRadio extends AppCompatRadioButton {
    private int color = Color.WHITE;

    public IMGColorRadio(Context context) {
        this(context, null);
    }

    public IMGColorRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IMGColorRadio);
        color = a.getColor(R.styleable.IMGColorRadio_image_color, Color.WHITE);
        a.recycle();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }
}
