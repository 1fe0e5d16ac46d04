/*
 * Holds a video's duration and source frame size with JPEG thumbnail bytes; extractVideoThumbnail
 * passes milliseconds and the frame's, not the thumbnail's, dimensions.
 */
package com.pelmeza.im_uikit.message;

public class VideoThumbnailInfo {
    private byte[] thumbnail;
    private int width;
    private int height;
    private long duration;

    public VideoThumbnailInfo(int width, int height, long duration, byte[] thumbnail) {
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.thumbnail = thumbnail;
    }

    public long getDuration() {
        return this.duration;
    }

    public byte[] getThumbnail() {
        return this.thumbnail;
    }
}
