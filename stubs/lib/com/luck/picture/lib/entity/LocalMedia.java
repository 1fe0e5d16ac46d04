// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib.entity): one picked picture or video.
package com.luck.picture.lib.entity;

import android.text.TextUtils;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;

/**
 * Unlike the library's LocalMedia, this one is not Parcelable, so it cannot be put into an Intent
 * or Bundle as a Parcelable.
 */
public class LocalMedia {
    private long id;
    private String path;
    private String realPath;
    private String compressPath;
    private boolean compressed;
    private String mimeType;
    private String fileName;
    private String videoThumbnailPath;
    private long duration;
    private long size;

    public static LocalMedia generateLocalMedia(String path, String mimeType) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setRealPath(path);
        media.setMimeType(TextUtils.isEmpty(mimeType) ? PictureMimeType.getMimeTypeFromPath(path) : mimeType);
        File file = path == null || PictureMimeType.isContent(path) ? null : new File(path);
        if (file != null) {
            media.setFileName(file.getName());
            media.setSize(file.length());
        }
        return media;
    }

    /** The path to use: the compressed file when there is one, else the original. */
    public String getAvailablePath() {
        // Only the compress path can replace the original here, while the library's version also
        // prefers the crop, sandbox, original and watermark paths when those are set.
        return compressed && !TextUtils.isEmpty(compressPath) ? compressPath : path;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getVideoThumbnailPath() {
        return videoThumbnailPath;
    }

    public void setVideoThumbnailPath(String videoThumbnailPath) {
        this.videoThumbnailPath = videoThumbnailPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
