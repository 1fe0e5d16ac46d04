/*
 * Downloads a url into a folder with one shared OkHttpClient. download builds the target file,
 * enqueues the request and streams the body to disk on OkHttp's worker thread. Every listener
 * call, whether progress, success or failure, is posted to the main thread through one Handler. An
 * I/O failure while saving deletes the file.
 */
package com.taltatix.baseui.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a folder; the listener hears of progress, success and failure on the main thread.
 */
public final class DownloadManager {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DownloadManager() {
    }

    /** The hex MD5 of the url, a stable file name for it. */
    public static String urlToMd5(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            // %032x keeps leading zeros, so the name is always 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // If hashing fails, this falls back to the decimal String hashCode, which may be
            // negative.
            return String.valueOf(url.hashCode());
        }
    }

    public static void simpleDownload(String url, String dir, String fileName, OnDownloadListener listener) {
        download(url, dir, fileName, listener);
    }

    /** An empty file name takes the url's MD5. */
    public static void download(String url, String dir, String fileName, final OnDownloadListener listener) {
        File folder = new File(dir);
        if (!folder.exists()) {
            // The mkdirs result is not checked; a folder that cannot be made surfaces later as a
            // write failure.
            folder.mkdirs();
        }
        final File target = new File(folder, TextUtils.isEmpty(fileName) ? urlToMd5(url) : fileName);
        Request request;
        try {
            // A malformed url throws here, and the failure is reported without any request being
            // sent.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            MAIN.post(listener::onUiFail);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(listener::onUiFail);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // Turning a bad status into an IOException sends it down the same
                        // delete-and-fail path.
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the length is unknown, which turns progress reports
                    // off.
                    long total = body.contentLength();
                    long read = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            read += n;
                            if (total > 0) {
                                // Computed in long to avoid overflow: 8192 of 20000 bytes read
                                // gives 40.
                                final int progress = (int) (read * 100 / total);
                                MAIN.post(() -> listener.onUiProgress(progress));
                            }
                        }
                    }
                    // Success is posted only after both streams are closed, so the file is
                    // complete.
                    MAIN.post(() -> listener.onUiSuccess(target));
                } catch (IOException e) {
                    target.delete();
                    MAIN.post(listener::onUiFail);
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onUiProgress(int progress);

        void onUiSuccess(File file);

        void onUiFail();
    }

    /**
     * No-op defaults, so callers override only the events they need.
     */
    public static class SimpleOnDownloadListener implements OnDownloadListener {
        @Override
        public void onUiProgress(int progress) {
        }

        @Override
        public void onUiSuccess(File file) {
        }

        @Override
        public void onUiFail() {
        }
    }
}
