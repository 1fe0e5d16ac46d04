/*
 * Image message payload built from a local file path. When the path is non-empty, construction
 * reads the file's pixel size into imageWidth and imageHeight through ImageUtils. getThumbnail
 * builds a Bitmap lazily and caches it, preferring stored encoded bytes over decoding the file.
 */
package com.pelmeza.im_uikit.message.content

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.text.TextUtils
import com.pelmeza.im_uikit.util.ImageUtils
import java.io.File

class ImageMessageContent(private val imagePath: String) : MediaMessageContent(imagePath) {
    var imageWidth = 0.0
    var imageHeight = 0.0
    private var thumbnail: Bitmap? = null
    private var thumbnailBytes: ByteArray? = null

    init {
        if (!TextUtils.isEmpty(localPath)) {
            // Index 0 is taken as width and index 1 as height; both stay 0.0 for an empty path.
            val size = ImageUtils.getFileImageSize(File(localPath))
            imageWidth = size[0].toDouble()
            imageHeight = size[1].toDouble()
        }
    }

    fun getThumbnail(): Bitmap? {
        // Cached bitmap wins, so later calls skip decoding entirely.
        if (thumbnail != null) {
            return thumbnail
        }
        if (thumbnailBytes != null) {
            thumbnail =
                BitmapFactory.decodeByteArray(thumbnailBytes, 0, thumbnailBytes!!.size)
        } else if (!TextUtils.isEmpty(localPath)) {
            val localBmp = BitmapFactory.decodeFile(localPath)
            // Center-crops and scales the full decode to a 200x200 square.
            thumbnail = ThumbnailUtils.extractThumbnail(localBmp, 200, 200)
        }
        return thumbnail
    }

    override fun toString(): String {
        return "KImageMessageContent(imagePath='$imagePath', imageWidth=$imageWidth, imageHeight=$imageHeight, localPath=$localPath, remoteUrl=$url)"
    }


}
