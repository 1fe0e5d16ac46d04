/*
 * Writes bitmaps to storage as PNG or size-bounded JPEG on new background threads and reports the
 * outcome through SaveCallback, posted to the Activity's UI thread. Above P, saveBitmap inserts a
 * MediaStore entry under a DCIM relative path. At P and below, it writes a temp-named file in a
 * directory, optionally followed by a media scan. saveBitmapToDirectory uses the file route on
 * every API level. The callbacks distinguish a written file, an I/O failure, and a directory or
 * Uri that could not be prepared. The last four methods only forward to the others.
 */
package com.pelmeza.basecore.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaver {

    /**
     * Implementations are invoked on the UI thread through runOnUiThread, so they may touch views
     * directly.
     */
    public interface SaveCallback {
        /**
         * 图片保存成功
         *
         * @param file  成功保存的文件
         */
        void onSuccess(File file);

        /**
         * 保存图片发生异常
         */
        void onError(IOException e);

        /**
         * 保存图片失败
         */
        void onCancel();
    }

    /**
     * 保存图片到相册
     *
     * @param activity 当前Activity，必须
     * @param bitmap   要保存的图片，必须
     */
    public static void saveBitmapToGallery(Activity activity, Bitmap bitmap) {
        // Requires app-specific external storage, because the path is read straight from
        // getExternalFilesDir before any thread starts.
        String externalPath =
                activity.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath();
        // Above P only the directory's last segment is used. A path ending in ".../files/DCIM"
        // becomes the MediaStore relative path "DCIM/DCIM". At P and below, the scan flag sends
        // the new file to the media scanner.
        saveBitmap(activity, externalPath, "share_pic_", bitmap, true, new SaveCallback() {
            @Override
            public void onSuccess(File file) {
                Toast.makeText(activity, "图片已保存到相册！", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(IOException e) {
                Toast.makeText(activity, "图片保存失败！", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(activity, "图片保存失败！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Delegates to MediaScanner so the saved files are indexed by the media provider.
     */
    public static void scanSavedFiles(Context context, File... savedFiles) {
        MediaScanner.scanFiles(context, savedFiles);
    }


    /**
     * @param activity      当前Activity，必须
     * @param saveDirPath   保存图片的目录，必须
     * @param fileNamePre   保存图片文件的前缀，必须
     * @param bitmap        要保存的图片，必须
     * @param scanAfterSave 保存完成后是否扫描该文件，是：保存后P以及以下尽可能在相册中可见
     */
    public static void saveBitmap(Activity activity,
            String saveDirPath, String fileNamePre, Bitmap bitmap,
            boolean scanAfterSave, SaveCallback imageSaveCallback) {
        new Thread(() -> {
            // Android P 以上使用MediaStore保存到DCIM
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                saveToMediaStore(activity, saveDirPath, fileNamePre, bitmap, scanAfterSave,
                        imageSaveCallback);
            } else { // P及以下使用外部存储路径
                File saveDir = new File(saveDirPath);
                // Proceeds when the directory already exists or can be created. A plain file at
                // that path leads to onCancel.
                if ((saveDir.exists() && saveDir.isDirectory()) || saveDir.mkdirs()) {
                    try {
                        // createTempFile inserts a generated unique part between the prefix and
                        // ".png", so repeated saves never overwrite one another. Per java.io.File,
                        // the prefix must be at least three characters long.
                        File saveFile = File.createTempFile(fileNamePre, ".png", saveDir);

                        // Try-with-resources closes the stream before the scan and the callback
                        // run.
                        try (FileOutputStream fos = new FileOutputStream(saveFile)) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.flush();
                        }

                        if (scanAfterSave) {
                            scanSavedFiles(activity, saveFile);
                        }

                        activity.runOnUiThread(() -> imageSaveCallback.onSuccess(saveFile));
                    } catch (IOException e) {
                        activity.runOnUiThread(() -> imageSaveCallback.onError(e));
                    }
                } else {
                    activity.runOnUiThread(imageSaveCallback::onCancel);
                }
            }
        }).start();
    }

    private static void saveToMediaStore(Activity activity,
            String saveDirPath, String fileNamePre, Bitmap bitmap, boolean scanAfterSave,
            SaveCallback imageSaveCallback) {
        // 准备保存文件名
        String finalFileName = fileNamePre + System.currentTimeMillis() + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, finalFileName);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        // 准备保存路径，保存到DCIM目录下
        int dirIndex = saveDirPath.lastIndexOf("/"); // 分隔目录
        // Example: "/a/b/Pics/" first finds the final slash, then the one before "Pics", giving
        // "DCIM/Pics". A path without any slash keeps dirIndex at -1 and uses the whole string.
        if (dirIndex >= 0 && dirIndex == saveDirPath.length() - 1) { // 以分隔符结尾时取上一级分隔符
            dirIndex = saveDirPath.substring(0, saveDirPath.length() - 1).lastIndexOf("/");
        }
        String relativePath = "DCIM/" + saveDirPath.substring(dirIndex + 1);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
        // 准备保存路径，并通过保存路径准备输出流
        ContentResolver resolver = activity.getContentResolver();
        boolean externalStorageAvailable =
                Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // Uses the external images collection when shared storage is mounted, otherwise the
        // internal images table.
        Uri insertUri =
                resolver.insert(
                        externalStorageAvailable ? MediaStore.Images.Media.getContentUri(
                                MediaStore.VOLUME_EXTERNAL) :
                                MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
        if (insertUri == null) { // 准备保存路径失败，回调失败处理
            activity.runOnUiThread(imageSaveCallback::onCancel);
        } else {
            try {
                OutputStream outputStream = resolver.openOutputStream(insertUri);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                // Path lookup runs on the UI thread. If UriUtils cannot map the Uri to a path,
                // onCancel is reported even though the image was already written.
                activity.runOnUiThread(() -> {
                    String path = new UriPathResolver().getPath(activity, insertUri);
                    if (path != null) {
                        imageSaveCallback.onSuccess(new File(path));
                    } else {
                        imageSaveCallback.onCancel();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                activity.runOnUiThread(() -> imageSaveCallback.onError(e));
            }
        }
    }

    /**
     * 保存图片到指定目录
     *
     * @param activity      当前Activity，必须
     * @param saveDirPath   保存图片的目录，必须
     * @param fileNamePre   保存图片文件的前缀，必须
     * @param bitmap        要保存的图片，必须
     * @param scanAfterSave 保存完成后是否扫描该文件，是：保存后P以及以下尽可能在相册中可见
     */
    public static void saveBitmapToDirectory(Activity activity,
            String saveDirPath, String fileNamePre, Bitmap bitmap,
            boolean scanAfterSave, SaveCallback imageSaveCallback) {
        // Uses the same file route as saveBitmap's P-and-below branch, regardless of API level.
        new Thread(() -> {
            File saveDir = new File(saveDirPath);
            if ((saveDir.exists() && saveDir.isDirectory()) || saveDir.mkdirs()) {
                try {
                    File saveFile = File.createTempFile(fileNamePre, ".png", saveDir);

                    try (FileOutputStream fos = new FileOutputStream(saveFile)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                    }

                    if (scanAfterSave) {
                        scanSavedFiles(activity, saveFile);
                    }

                    activity.runOnUiThread(() -> imageSaveCallback.onSuccess(saveFile));
                } catch (IOException e) {
                    activity.runOnUiThread(() -> imageSaveCallback.onError(e));
                }
            } else {
                activity.runOnUiThread(imageSaveCallback::onCancel);
            }
        }).start();
    }


    /**
     * Writes a JPEG into the share-picture cache directory. Quality drops from 100 in steps of 5
     * until the file fits in maxKbSize KB or quality reaches 10. Toasts and callbacks are posted
     * to the UI thread.
     */
    public static void saveCompressedBitmap(Activity activity,
            Bitmap bitmap, int maxKbSize, SaveCallback imageSaveCallback) {
        new Thread(() -> {
            FileOutputStream fileOutputStream = null;
            try {
                // The temp file is created before the null check, so a null bitmap still leaves an
                // empty file in the directory.
                File saveFile = File.createTempFile("share_pic_", ".jpg",
                        CacheDirUtils.getSharePicDir(activity));

                // A null bitmap is reported as onError with a message-less IOException, plus a
                // failure toast.
                if (bitmap == null) {
                    activity.runOnUiThread(() -> imageSaveCallback.onError(new IOException()));
                    activity.runOnUiThread(() ->
                            Toast.makeText(activity, "图片保存失败！", Toast.LENGTH_LONG).show());
                    return;
                }

                // 通过Io流的方式来压缩保存图片
                int quality = 100;
                fileOutputStream = new FileOutputStream(saveFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
                fileOutputStream.flush();
                // Example: maxKbSize 200 gives a 204800-byte limit. Qualities 95, 90, … are tried,
                // and the loop stops at 10 at the latest, after at most 18 re-encodings. The last
                // file is kept even if it is still too large.
                while (saveFile.length() > maxKbSize * 1024L
                        && quality > 10) { //循环判断如果压缩后图片是否大于maxKbSize,大于继续压缩
                    quality -= 5;//每次都减少5
                    // Reopening without append truncates the file, so saveFile.length() measures
                    // only the latest encoding.
                    fileOutputStream.close();
                    fileOutputStream = new FileOutputStream(saveFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
                    fileOutputStream.flush();
                }
                activity.runOnUiThread(() -> imageSaveCallback.onSuccess(saveFile));
            } catch (IOException e) {
                e.printStackTrace();
                activity.runOnUiThread(() ->
                        Toast.makeText(activity, "图片保存失败！", Toast.LENGTH_LONG).show());
                activity.runOnUiThread(() -> imageSaveCallback.onError(e));
            } finally {
                // Closes the last stream the loop opened. On the null-bitmap return it is still
                // null and is skipped.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }).start();

    }


    /**
     * Cache saves skip the media scan and take the file route on every API level.
     */
    public static void saveBitmapToCache(Activity activity,
            Bitmap bitmap, SaveCallback imageSaveCallback) {
        String path =
                CacheDirUtils.getSharePicDir(activity).getAbsolutePath();
        saveBitmapToDirectory(activity, path, "share_pic_", bitmap, false, imageSaveCallback);
    }


    // The same savers as callers name them elsewhere (ImageSaveUtils, BitmapSaveUtils).
    public static void saveToAlbum(Activity activity, Bitmap bitmap) {
        saveBitmapToGallery(activity, bitmap);
    }

    /**
     * Unlike the six-argument saveBitmap, this overload always writes to the share-picture cache
     * directory.
     */
    public static void saveBitmap(Activity activity, Bitmap bitmap, SaveCallback callback) {
        saveBitmapToCache(activity, bitmap, callback);
    }

    public static void save(Activity activity, Bitmap bitmap, SaveCallback callback) {
        saveBitmapToCache(activity, bitmap, callback);
    }

    public static void compressBitmap(Activity activity, Bitmap bitmap, int maxKbSize, SaveCallback callback) {
        saveCompressedBitmap(activity, bitmap, maxKbSize, callback);
    }
}
