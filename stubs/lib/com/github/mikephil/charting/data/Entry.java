// Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting.data): one value with an attached data object.
package com.github.mikephil.charting.data;

public class Entry {
    private float y;
    private Object data;

    public Entry() {
    }

    public Entry(float y, Object data) {
        this.y = y;
        this.data = data;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
