/*
 * Holds one picked picture or video as a Serializable value and converts it to and from the
 * picker's LocalMedia. transLocalMediaToKQLocalPic keeps what the picker hands back, and
 * transToLocalMedia rebuilds a picker entry from a bean. Only id, localPicPath, MIME type,
 * compressed path and thumbnail go back to the picker. Neither converter sets originalPath or
 * sandboxPath.
 */
package com.pelmeza.basecore.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;

/**
 * A picture or video the user picked or took, with the paths the picker gives for it.
 */
public class KQLocalPicBean implements Serializable {
    private long id;
    private String localPicPath;
    private boolean isVideo;
    /**
     * The path fields start as empty strings, but their setters store any value, null included.
     */
    private String videoThumbnailPath = "";
    private String path = "";
    private String realPath = "";
    private String originalPath = "";
    private String compressPath = "";
    private String sandboxPath = "";
    private String mimeType = "";
    /**
     * There is no setter: only transLocalMediaToKQLocalPic fills it from the picker's duration,
     * and otherwise it stays 0.
     */
    private long videoDuration;

    public KQLocalPicBean(String localPicPath) {
        this.localPicPath = localPicPath;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getLocalPicPath() { return localPicPath; }
    public void setLocalPicPath(String localPicPath) { this.localPicPath = localPicPath; }
    public boolean isVideo() { return isVideo; }
    public void setVideo(boolean video) { isVideo = video; }
    public String getVideoThumbnailPath() { return videoThumbnailPath; }
    public void setVideoThumbnailPath(String videoThumbnailPath) { this.videoThumbnailPath = videoThumbnailPath; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getRealPath() { return realPath; }
    public void setRealPath(String realPath) { this.realPath = realPath; }
    public String getOriginalPath() { return originalPath; }
    public void setOriginalPath(String originalPath) { this.originalPath = originalPath; }
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    public String getSandboxPath() { return sandboxPath; }
    public void setSandboxPath(String sandboxPath) { this.sandboxPath = sandboxPath; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public long getVideoDuration() { return videoDuration; }

    /** The picker's entry for a picture picked before, so that the picker shows it as chosen. */
    public static LocalMedia transToLocalMedia(KQLocalPicBean bean) {
        LocalMedia media = LocalMedia.generateLocalMedia(bean.getLocalPicPath(), bean.getMimeType());
        media.setId(bean.getId());
        media.setCompressPath(bean.getCompressPath());
        media.setVideoThumbnailPath(bean.getVideoThumbnailPath());
        return media;
    }

    /** A picture or video the picker handed back, kept under the path the picker says is usable. */
    public static KQLocalPicBean transLocalMediaToKQLocalPic(LocalMedia media) {
        // localPicPath comes from getAvailablePath, while path and realPath keep the picker's
        // other two paths alongside it.
        KQLocalPicBean bean = new KQLocalPicBean(media.getAvailablePath());
        bean.setId(media.getId());
        bean.setPath(media.getPath());
        bean.setRealPath(media.getRealPath());
        bean.setCompressPath(media.getCompressPath());
        bean.setVideoThumbnailPath(media.getVideoThumbnailPath());
        bean.setMimeType(media.getMimeType());
        bean.videoDuration = media.getDuration();
        // A MIME type starting with "video", such as "video/mp4", marks a video, and a null MIME
        // type counts as a picture.
        bean.setVideo(media.getMimeType() != null && media.getMimeType().startsWith("video"));
        return bean;
    }
}
