package com.belmemex.wnyg.entity.datasource

import com.pelmeza.basecore.bean.KQLocalPicBean
import java.io.Serializable

class WorkOrderPicVideoData constructor(var url: String, var isVideo: Boolean = false) :
    Serializable {
    var id: Long = 0
    var videoThumbnailPath: String? = ""

    var path: String? = ""
    var realPath: String? = ""
    var originalPath: String? = ""
    var compressPath: String? = ""
    var sandboxPath: String? = ""
    var mimeType: String? = ""

    companion object {
        fun transLocalPic2WorkOrderPic(bean: KQLocalPicBean): WorkOrderPicVideoData {
            val data =
                WorkOrderPicVideoData(url = bean.localPicPath ?: "", isVideo = bean.isVideo)
            data.id = bean.id
            if (bean.isVideo) {
                // For a video, url takes realPath, which is where the video's real address is
                // kept; a null becomes empty text.
                data.url = bean.realPath ?: ""
            } else {
                data.url = bean.localPicPath ?: ""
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
            val kqLocalPicBean = KQLocalPicBean(bean.url)
            kqLocalPicBean.id = bean.id
            kqLocalPicBean.isVideo = bean.isVideo
            if (bean.isVideo) {
                // 视频的真实地址,在realPath字段存着
                kqLocalPicBean.realPath = bean.url
            }
            kqLocalPicBean.videoThumbnailPath = bean.videoThumbnailPath

            kqLocalPicBean.path = bean.path
            // For a video, realPath was already set from url above and must not be overwritten
            // here; pictures copy realPath directly.
            if (!bean.isVideo) kqLocalPicBean.realPath = bean.realPath
            kqLocalPicBean.originalPath = bean.originalPath
            kqLocalPicBean.compressPath = bean.compressPath
            kqLocalPicBean.sandboxPath = bean.sandboxPath
            kqLocalPicBean.mimeType = bean.mimeType
            return kqLocalPicBean
        }
    }

}
