/*
 * Carries one work-order picture or video as a Serializable item and converts it to and from
 * KQLocalPicBean. Both converters copy the id, thumbnail path, every path field and the mime type;
 * they differ only in how url and realPath are chosen, so a round trip keeps a video's realPath in
 * url.
 */
package com.pelmeza.basecore.entity.response

import com.pelmeza.basecore.bean.KQLocalPicBean
import java.io.Serializable

class WorkOrderPicVideoData(url: String, isVideo: Boolean = false) : Serializable {
    companion object {
        fun transLocalPic2WorkOrderPic(bean: KQLocalPicBean): WorkOrderPicVideoData {
            val data =
                WorkOrderPicVideoData(bean.localPicPath ?: "", bean.isVideo)
            data.id = bean.id
            if (bean.isVideo) {
                data.url =
                    bean.realPath ?: ""
            } else {
                data.url = bean.localPicPath ?: ""
                // content:// 地址改用真实路径
                if (data.url.contains("content://")) {
                    data.url = bean.realPath ?: ""
                }
            }
            data.videoThumbnailPath = bean.videoThumbnailPath
            data.path = bean.path
            data.realPath = bean.realPath
            data.originalPath = bean.originalPath
            data.compressPath = bean.compressPath
            data.sandboxPath = bean.sandboxPath
            data.mimeType = bean.mimeType
            return data
        }

        fun transWorkOrderPic2LocalPic(bean: WorkOrderPicVideoData): KQLocalPicBean {
            val bean2 = KQLocalPicBean(bean.url)
            bean2.id = bean.id
            bean2.setVideo(bean.isVideo)
            // Reverses that choice: the local bean is built from url, and a video takes its
            // realPath back from url, while an image copies realPath directly.
            if (bean.isVideo) {
                bean2.realPath = bean.url
            }
            bean2.videoThumbnailPath = bean.videoThumbnailPath
            bean2.path = bean.path
            if (!bean.isVideo) bean2.realPath = bean.realPath
            bean2.originalPath = bean.originalPath
            bean2.compressPath = bean.compressPath
            bean2.sandboxPath = bean.sandboxPath
            bean2.mimeType = bean.mimeType
            return bean2
        }
    }

    /**
     * Stays 0 until a converter copies the id from KQLocalPicBean.
     */
    var id: Long = 0

    var url: String = url

    var isVideo: Boolean = isVideo

    /**
     * 视频缩略图地址
     */
    var videoThumbnailPath: String? = ""

    /**
     * 文件源地址
     */
    var path: String? = ""

    /**
     * 文件真实地址
     */
    var realPath: String? = ""

    /**
     * 原图路径
     */
    var originalPath: String? = ""

    /**
     * 压缩后路径
     */
    var compressPath: String? = ""

    /**
     * 沙盒路径
     */
    var sandboxPath: String? = ""
    var mimeType: String? = ""
}
