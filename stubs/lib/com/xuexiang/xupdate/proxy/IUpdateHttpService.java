// Stand-in for XUpdate's IUpdateHttpService (com.xuexiang.xupdate.proxy): the HTTP side, here only the apk download.
package com.xuexiang.xupdate.proxy;

import java.io.File;

public interface IUpdateHttpService {

    interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }

    void download(String url, String path, String fileName, DownloadCallback callback);
}
