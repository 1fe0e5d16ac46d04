// Stand-in for Luban (top.zibin.luban, PictureSelector's compress fork): scales and JPEG-compresses images off the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Luban {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";

    private final Context context;
    private final List<Object> sources;
    private final String targetDir;
    private final int ignoreBy;
    private final boolean focusAlpha;
    private final OnCompressListener compressListener;
    private final OnNewCompressListener newCompressListener;
    private final OnRenameListener renameListener;
    private final CompressionPredicate predicate;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        context = builder.context;
        sources = builder.sources;
        targetDir = builder.targetDir;
        ignoreBy = builder.ignoreBy;
        focusAlpha = builder.focusAlpha;
        compressListener = builder.compressListener;
        newCompressListener = builder.newCompressListener;
        renameListener = builder.renameListener;
        predicate = builder.predicate;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private String pathOf(Object source) {
        if (source instanceof File) return ((File) source).getAbsolutePath();
        if (source instanceof Uri) {
            Uri uri = (Uri) source;
            return Checker.isContent(uri.toString()) ? LubanUtils.getPath(context, uri) : uri.getPath();
        }
        return String.valueOf(source);
    }

    private static String keyOf(Object source) {
        return source instanceof File ? ((File) source).getAbsolutePath() : String.valueOf(source);
    }

    private File outputFile(String sourcePath) {
        File dir = !TextUtils.isEmpty(targetDir) ? new File(targetDir)
                : new File(context.getCacheDir(), DEFAULT_DISK_CACHE_DIR);
        dir.mkdirs();
        String name = renameListener != null ? renameListener.rename(sourcePath) : null;
        if (TextUtils.isEmpty(name)) {
            name = System.currentTimeMillis() + (int) (Math.random() * 1000) + (focusAlpha ? ".png" : ".jpg");
        }
        return new File(dir, name);
    }

    /** Compresses one file: files at or under ignoreBy KB, or refused by the filter, come back unchanged. */
    File compress(String path) throws IOException {
        File source = new File(path);
        if (!source.exists()) throw new IOException("file not found: " + path);
        if ((predicate != null && !predicate.apply(path)) || source.length() <= ignoreBy * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = computeSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new IOException("not an image: " + path);
        // Here EXIF rotation is read for any file ExifInterface can open; Luban itself rotates
        // only sources it detects as JPEG.
        int degree = readDegree(path);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File out = outputFile(path);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(focusAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, fos);
        }
        bitmap.recycle();
        return out;
    }

    private static int computeSize(int width, int height) {
        int srcWidth = width % 2 == 1 ? width + 1 : width;
        int srcHeight = height % 2 == 1 ? height + 1 : height;
        int longSide = Math.max(srcWidth, srcHeight);
        int shortSide = Math.min(srcWidth, srcHeight);
        if (longSide <= 0) return 1;
        float scale = (float) shortSide / longSide;
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) return 1;
            if (longSide < 4990) return 2;
            if (longSide < 10240) return 4;
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else if (scale <= 0.5625 && scale > 0.5) {
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        }
        return (int) Math.ceil(longSide / (1280.0 / scale));
    }

    private static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private void launch() {
        // Here onStart runs once, on the thread that calls launch, before any work is queued;
        // Luban itself posts onStart to the main thread from the worker, once for each source.
        if (compressListener != null) compressListener.onStart();
        if (newCompressListener != null) newCompressListener.onStart();
        for (int i = 0; i < sources.size(); i++) {
            final int index = i;
            final Object source = sources.get(i);
            EXECUTOR.execute(() -> {
                try {
                    File result = compress(pathOf(source));
                    handler.post(() -> {
                        if (compressListener != null) compressListener.onSuccess(index, result);
                        if (newCompressListener != null) newCompressListener.onSuccess(keyOf(source), result);
                    });
                } catch (Exception e) {
                    handler.post(() -> {
                        if (compressListener != null) compressListener.onError(index, e);
                        if (newCompressListener != null) newCompressListener.onError(keyOf(source), e);
                    });
                }
            });
        }
    }

    public static class Builder {
        private final Context context;
        private final List<Object> sources = new ArrayList<>();
        private String targetDir;
        private int ignoreBy = 100;
        private boolean focusAlpha;
        private OnCompressListener compressListener;
        private OnNewCompressListener newCompressListener;
        private OnRenameListener renameListener;
        private CompressionPredicate predicate;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            sources.add(path);
            return this;
        }

        public <T> Builder load(List<T> list) {
            for (T item : list) {
                if (item instanceof String || item instanceof File || item instanceof Uri) {
                    sources.add(item);
                } else {
                    throw new IllegalArgumentException("Incoming data type exception, it must be String, File, Uri");
                }
            }
            return this;
        }

        public Builder ignoreBy(int size) {
            ignoreBy = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            compressListener = listener;
            return this;
        }

        public Builder setCompressListener(OnNewCompressListener listener) {
            newCompressListener = listener;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            renameListener = listener;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public void launch() {
            new Luban(this).launch();
        }

        public File get(String path) throws IOException {
            return new Luban(this).compress(path);
        }
    }
}
