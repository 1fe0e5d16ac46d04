// Stand-in for Imaging's IMGText (me.kareluo.imaging.core): a sticker text and its colour.
package me.kareluo.imaging.core;

import android.text.TextUtils;

public class IMGText {
    private String text;
    private int color;

    public IMGText(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(text);
    }
}
