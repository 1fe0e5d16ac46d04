/*
 * Decodes image files with BitmapFactory, either as bounds only or as a downsampled RGB_565
 * bitmap, catching OutOfMemoryError so callers receive null.
 */
package com.pelmeza.im_uikit.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDecoder {
    private static Bitmap decodeWithReuse(Bitmap inBitmap, BitmapFactory.Options options, String imgPath) {
        // Recycle a stale bitmap held by the options, then decode again if the first attempt failed.
        if (inBitmap != options.inBitmap && options.inBitmap != null) {
            options.inBitmap.recycle();
            options.inBitmap = null;
        }
        // A null first decode is retried once with the same options; a second failure or an
        // OutOfMemoryError leaves the result null.
        if (inBitmap == null) {
            try {
                return BitmapFactory.decodeFile(imgPath, options);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        return inBitmap;
    }

    public static int[] getImageSize(String imgPath) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode allocates no pixels, and a failed decode leaves -1 in both values.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        return new int[]{options.outWidth, options.outHeight};
    }
    public static Bitmap decodeSampled(String imgPath, int sampleSize) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel, half of ARGB_8888, and drops alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = sampleSize;
        try {
            return decodeWithReuse(BitmapFactory.decodeFile(imgPath, options), options, imgPath);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        return null;
    }
}
