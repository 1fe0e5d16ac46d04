// Stand-in for XUpdate's DownloadEntity (com.xuexiang.xupdate.entity): where the apk comes from.
package com.xuexiang.xupdate.entity;

public class DownloadEntity {
    private String downloadUrl;
    private String cacheDir;
    private String md5;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public DownloadEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public DownloadEntity setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    public String getMd5() {
        return md5;
    }

    public DownloadEntity setMd5(String md5) {
        this.md5 = md5;
        return this;
    }
}
