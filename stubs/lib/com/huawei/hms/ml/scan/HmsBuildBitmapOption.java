// Stand-in for the Huawei scan kit's code picture colours (com.huawei.hms.ml.scan.HmsBuildBitmapOption).
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {

    public final int backgroundColor;
    public final int color;

    HmsBuildBitmapOption(int backgroundColor, int color) {
        this.backgroundColor = backgroundColor;
        this.color = color;
    }

    public static class Creator {
        private int backgroundColor = Color.WHITE;
        private int color = Color.BLACK;

        public Creator setBitmapBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Creator setBitmapColor(int color) {
            this.color = color;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(backgroundColor, color);
        }
    }
}
