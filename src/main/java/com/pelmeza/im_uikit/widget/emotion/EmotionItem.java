/*
 * Pairs an emoji key string with the drawable resource shown for it.
 */
package com.pelmeza.im_uikit.widget.emotion;

public class EmotionItem {
    public String key;
    public int resId;

    public EmotionItem(String key, int resId) {
        this.key = key;
        this.resId = resId;
    }
}
