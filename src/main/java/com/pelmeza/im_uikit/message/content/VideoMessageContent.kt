/*
 * Video message payload built from a local path. When the path is non-empty, construction asks
 * ImageUtils for the video's info, storing its duration and encoded thumbnail bytes. getThumbnail
 * lazily decodes and caches a Bitmap, falling back to frame extraction from the file when no bytes
 * exist.
 */
package com.pelmeza.im_uikit.message.content

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.text.TextUtils
import com.pelmeza.im_uikit.util.ImageUtils

class VideoMessageContent(private val videoPath: String = "", private var duration: Long = 0L) :
    MediaMessageContent(videoPath) {

    private var thumbnail: Bitmap? = null
    private var thumbnailBytes: ByteArray? = null

    init {
        if (!TextUtils.isEmpty(localPath)) {
            val info = ImageUtils.extractVideoThumbnail(localPath)
            // Replaces the constructor's duration, which survives only when the path is empty.
            duration = info.duration
            thumbnailBytes = info.thumbnail
        }
    }

    fun getThumbnail(): Bitmap? {
        if (thumbnail != null) {
            return thumbnail
        }
        if (thumbnailBytes != null) {
            thumbnail =
                BitmapFactory.decodeByteArray(thumbnailBytes, 0, thumbnailBytes!!.size)
        } else if (!TextUtils.isEmpty(localPath)) {
            thumbnail = ThumbnailUtils.createVideoThumbnail(
                localPath,
                MediaStore.Images.Thumbnails.MICRO_KIND
            )
            // Scales the micro-kind frame to 320x240; OPTIONS_RECYCLE_INPUT recycles that
            // intermediate frame.
            thumbnail = ThumbnailUtils.extractThumbnail(thumbnail, 320, 240, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
        }
        return thumbnail
    }

    override fun toString(): String {
        return "KVideoMessageContent(videoPath='$videoPath', duration=$duration, localPath=${localPath}, remoteUrl=$url)"
    }
}
