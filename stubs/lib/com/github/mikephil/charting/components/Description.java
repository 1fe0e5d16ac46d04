// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components): the chart's description text.
package com.github.mikephil.charting.components;

/**
 * Only text and flag; this stub never draws it.
 */
public class Description {
    private boolean enabled = true;
    private String text = "Description Label";

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
