/*
 * Bitmap helpers. compressImageFile decodes with a sample size and re-encodes as JPEG into a
 * scaled-image cache directory. compressImage compresses asynchronously with Luban into a compress
 * cache directory. The rest read the Exif orientation, scale and rotate a bitmap, and render a
 * View onto a new ARGB_8888 bitmap with an optional background. The decode path reads the bounds
 * first, picks a power-of-two sample size, then decodes again. The trailing helpers forward to
 * captureViewWithBackground.
 */
package com.pelmeza.basecore.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.utils.DateUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 图片工具类
 *
 */
public class ImageUtils {

    /**
     * Example: a 4000x3000 image with 500x1000 halves to 2000x1500. 2000/1 > 500 gives 2; 2000/2 >
     * 500 gives 4. At 4, 500 > 500 and 375 > 1000 are both false, so it returns 4, decoding to
     * about 1000x750. Images within both bounds return 1.
     */
    private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth,
            int reqHeight) {
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;
        if (width > reqWidth || height > reqHeight) {
            final int halfWidth = width / 2;
            final int halfHeight = height / 2;
            while ((halfWidth / inSampleSize > reqWidth) || (halfHeight / inSampleSize > reqHeight)) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;

    }

    /**
     * Failures are only printed and nothing reports success. A missing or undecodable file gives a
     * null bitmap, and the resulting exception is caught below.
     */
    public static void compressImageFile(Context context, String compressImagePath,
            String newFileName) {
        try {
            File cacheDir = CacheDirUtils.getScaledImageDir(context);
            File f = new File(compressImagePath);


            // 先读取图片尺寸，再按采样率解码
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This bounds-only pass fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getAbsolutePath(), options);

            int size = calculateSampleSize(options, 500, 1000);
            options.inJustDecodeBounds = false;
            options.inSampleSize = size;
            Bitmap newBitmap = BitmapFactory.decodeFile(f.getAbsolutePath(), options);

            // The image is encoded fully in memory and then written in one call. The output is
            // newFileName inside the scaled-image directory, replacing any file with that name.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            try (FileOutputStream fos = new FileOutputStream(new File(cacheDir, newFileName))) {
                fos.write(baos.toByteArray());
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                baos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 压缩后的图片回调
     */
    public interface CompressCallback {
        void onCompressed(boolean success, File outputFile, String originalPath);
    }

    /**
     * 压缩图片到指定路径，压缩完毕后返回压缩文件和原文件路径。
     * @param context 上下文
     * @param imagePath 图片路径
     * @param callback 压缩完成回调
     */
    public static void compressImage(Context context,
            String imagePath, CompressCallback callback) {
        // Returns at once; Luban calls the listener when compression finishes. ignoreBy(300) sets
        // its size threshold in KB.
        Luban.with(context)
                .ignoreBy(300)
                .load(imagePath)
                .setTargetDir(CacheDirUtils.getCompressDir(context).getAbsolutePath())
                .setRenameListener(filePath -> {
                    // The output keeps the source extension, or ".jpg" when the path has no dot,
                    // on a name generated from the "CMP_" prefix.
                    int indexOf = filePath.lastIndexOf(".");
                    String postfix =
                            indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + postfix;
                })
                .filter(path -> {
                    // Rejects a path only when it is a GIF and not also a local image path; every
                    // other path is compressed.
                    return (PictureMimeType.isUrlHasImage(
                            path) && !PictureMimeType.isHasHttp(
                            path))
                            || !PictureMimeType.isUrlHasGif(path);
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onError(int index, Throwable e) {
                e.printStackTrace();
                // On error the callback gets false and a null file. The original path is passed
                // either way so results can be paired with their source.
                callback.onCompressed(false, null, imagePath);
            }

            @Override
            public void onSuccess(int index, File compressFile) {
                callback.onCompressed(true, compressFile, imagePath);
            }

            @Override
            public void onStart() {

            }
        }).launch();
    }

    /**
     * 读取JPEG图片的Exif中的方向信息
     *
     * @param imagePath 照片的绝对路径
     * @return 方向角，比如 0,90,180,270
     */
    public static int readExifRotation(String imagePath) {
        int degree = 0;
        ExifInterface exif = null;
        try {
            // A read failure is printed and treated as no rotation.
            exif = new ExifInterface(imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exif != null) {
            // A missing tag defaults to 1, which maps to 0, as do all values other than 6, 3 and
            // 8.
            int ori = exif.getAttributeInt("Orientation", 1);
            // Exif方向值：6为旋转90度，3为旋转180度，8为旋转270度
            switch (ori) {
                case 6:
                    degree = 90;
                    break;
                case 3:
                    degree = 180;
                    break;
                case 8:
                    degree = 270;
                    break;
            }
        }
        return degree;
    }

    /**
     * 放大并旋转Bitmap
     *
     * @param oldBitmap 原始Bitmap
     * @param degree 旋转角度
     * @return 新的旋转过后的Bitmap
     */
    public static Bitmap rotateBitmap(Bitmap oldBitmap, int degree) {
        if (oldBitmap == null) {
            return null;
        }
        int w = oldBitmap.getWidth();
        int h = oldBitmap.getHeight();
        Matrix matrix = new Matrix();
        // Scales by 1.5 before rotating. For example, a 100x200 bitmap at 90 degrees comes back
        // about 300x150, filtered.
        matrix.postScale(1.5f, 1.5f); //长和宽放大缩小的比例
        matrix.postRotate(degree);
        return Bitmap.createBitmap(oldBitmap, 0, 0, w, h, matrix, true);
    }

    /**
     * 从视图创建bitmap
     *
     * @param view 指定view
     * @return view对应bitmap
     */
    public static Bitmap createViewBitmap(View view, int width, int height, Boolean white) {
        if (null == view) {
            return null;
        }
        // width and height must be positive, so a view that has not been laid out (0x0) makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // white is a boxed Boolean and is unboxed here, so it must not be null. When false,
        // unpainted areas stay transparent.
        if (white) {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap captureView(View view) {

        // Reads the view's size before createViewBitmap's null check, so view must be non-null
        // here.
        return createViewBitmap(view, view.getWidth(), view.getHeight(), false);
    }

    public static Bitmap captureViewWithBackground(View view, int background) {
        if (null == view) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // background is an ARGB color int; for example, Color.TRANSPARENT gives the same result as
        // captureView.
        canvas.drawColor(background);
        view.draw(canvas);
        return bitmap;
    }



    // The same helpers as callers name them elsewhere (BitmapUtils, ViewBitmapUtils, ImageCompressUtils).
    public static Bitmap viewToBitmap(View view, int background) {
        return captureViewWithBackground(view, background);
    }

    public static Bitmap createBitmap(View view, int background) {
        return captureViewWithBackground(view, background);
    }
}
