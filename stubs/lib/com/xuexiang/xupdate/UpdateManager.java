// Stand-in for XUpdate's UpdateManager (com.xuexiang.xupdate): downloads an apk through the configured HTTP service.
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

public class UpdateManager {
    private final Context context;
    private final String apkCacheDir;

    UpdateManager(Builder builder) {
        context = builder.context;
        apkCacheDir = builder.apkCacheDir;
    }

    public void download(String downloadUrl, OnFileDownloadListener listener) {
        IUpdateHttpService service = XUpdate.get().httpService;
        if (service == null) {
            UpdateError error = new UpdateError(UpdateError.DOWNLOAD_FAILED, "no IUpdateHttpService set");
            XUpdate.onUpdateError(error);
            listener.onError(error);
            return;
        }
        String dir = TextUtils.isEmpty(apkCacheDir) ? context.getCacheDir().getAbsolutePath() : apkCacheDir;
        String name = Uri.parse(downloadUrl).getLastPathSegment();
        if (TextUtils.isEmpty(name) || !name.endsWith(".apk")) {
            name = context.getPackageName() + ".apk";
        }
        new File(dir).mkdirs();
        service.download(downloadUrl, dir, name, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                listener.onProgress(progress, total);
            }

            @Override
            public void onSuccess(File file) {
                // The boolean that onCompleted returns is ignored, and nothing is installed
                // afterwards; in XUpdate, a true result goes on to install the downloaded apk.
                listener.onCompleted(file);
            }

            @Override
            public void onError(Throwable throwable) {
                XUpdate.onUpdateError(new UpdateError(UpdateError.DOWNLOAD_FAILED, throwable.getMessage()));
                listener.onError(throwable);
            }
        });
    }

    public static class Builder {
        final Context context;
        String apkCacheDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
