package com.pelmeza.basecore.bean;

import java.io.Serializable;

/**
 * A picture or video the user picked or took, with the paths the picker gives for it.
 */
public class KQLocalPicBean implements Serializable {
    private long id;
    private String localPicPath;
    private boolean isVideo;
    private String videoThumbnailPath = "";
    private String path = "";
    private String realPath = "";
    private String originalPath = "";
    private String compressPath = "";
    private String sandboxPath = "";
    private String mimeType = "";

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
}
