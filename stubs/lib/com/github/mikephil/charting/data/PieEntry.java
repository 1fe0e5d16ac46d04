// Stand-in for MPAndroidChart's PieEntry (com.github.mikephil.charting.data): one pie slice value with label and data.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private String label;

    public PieEntry(float value) {
        super(value, null);
    }

    public PieEntry(float value, String label) {
        super(value, null);
        this.label = label;
    }

    public PieEntry(float value, String label, Object data) {
        super(value, data);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
