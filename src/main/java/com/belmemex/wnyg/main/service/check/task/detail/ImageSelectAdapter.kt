/*
 * Backs a grid of image cards whose items are strings: remote URLs starting with "http", local
 * file paths, and an optional "default" placeholder that serves as the add tile. Tapping the
 * placeholder checks camera, storage and audio permissions, asking through a confirm dialog if any
 * is missing, then opens the PictureSelector gallery limited to the slots that remote images leave
 * free. Picks become KQLocalPicBean entries kept in selectedPics, so reopening the gallery
 * pre-checks them, and their paths are merged into data behind the remote URLs. Deleting a card
 * removes its string and its matching bean and restores the placeholder, and each change redraws
 * the whole list.
 */
package com.belmemex.wnyg.main.service.check.task.detail

import android.Manifest
import android.annotation.SuppressLint
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.baseui.utils.checkPermissionList
import com.taltatix.baseui.utils.requestVideoRecordPermission
import com.pelmeza.basecore.bean.KQLocalPicBean
import com.pelmeza.basecore.ext.ImagePreviewExt
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.UriPathResolver
import com.pelmeza.basecore.util.device.DeviceUtils
import com.pelmeza.basecore.widget.PictureImageEngine
import com.pelmeza.basecore.widget.picture.CameraInterceptor
import com.pelmeza.basecore.widget.picture.PictureCompressEngine
import com.pelmeza.basecore.widget.picture.PermissionDeniedHandler
import com.pelmeza.basecore.widget.picture.VideoThumbnailEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.ImageCardBinding
import com.belmemex.wnyg.extension.loadAnyImage
import app.ui.helper.showConfirmDialog
import app.ui.helper.showToastMessage

/**
 * items is the list the adapter renders, and it is changed in place; when showCamera is true, the
 * maxCount property also counts the placeholder tile.
 */
class ImageSelectAdapter(
    val activity: FragmentActivity,
    items: MutableList<String>,
    maxCount: Int,
    private val showCamera: Boolean
) : BaseQuickAdapter<String, BaseDataBindingHolder<ImageCardBinding>>(
    R.layout.image_card, items
) {

    /***
     * 最大选择的图片数量，包含远程图片数量
     */
    var maxCount = maxCount + 0
        /**
         * init raises this by one when showCamera is true, so it includes the placeholder slot;
         * for example, a limit of 9 becomes 10.
         */
        private set

    /**
     * This is set true at the end of init and is not cleared anywhere here; it gates the add tile
     * and whether delete icons show.
     */
    private var clickable = false

    init {
        // Inside init, maxCount is the constructor parameter. The placeholder is added only while
        // there is room: 3 of 9 items gives 4 entries, while 9 of 9 adds none, but the property
        // still rises to 10.
        if (showCamera) {
            if (items.size < maxCount) {
                items.add("default")
            }
            this.maxCount += 1
        }

        // Registers both views for the library's child click events, although convert also sets
        // direct click listeners on them.
        addChildClickViewIds(R.id.ivAvatar, R.id.ivCover)
        clickable = true
    }

    /***
     * 获取远程图片
     */
    private val remoteItems: List<String>
        get() {
            // Remote images take selection slots, so the gallery limit shrinks by this count.
            return data.filter { !TextUtils.isEmpty(it) && it.startsWith("http") }
        }

    /**
     * Holds the last set of gallery picks. It is null until the first result, trimmed by
     * deletions, and passed back as preselected data.
     */
    private var selectedPics: ArrayList<KQLocalPicBean>? = null

    /***
     * 获取非默认图片数据
     */
    fun getNonDefaultItems(): List<String> = data.filter { !TextUtils.equals(it, "default") }

    /***
     * 最大可选择数量
     */
    private val maxSelectable: Int
        get() = if (showCamera) maxCount - 1 else maxCount

    @SuppressLint("NotifyDataSetChanged")
    private fun openPictureSelector(position: Int) {
        // For example, a limit of 9 with 3 remote URLs leaves 6 for the gallery; when the result
        // is 0, a toast is shown instead of opening the gallery.
        val remainSelectable = maxSelectable - remoteItems.size
        if (remainSelectable == 0) {
            showToastMessage("\u6700\u591a\u9009\u62e9${maxSelectable}\u5f20\u56fe\u7247")
            return
        }

        // Earlier picks whose files still exist are turned back into LocalMedia so the gallery
        // opens with them already checked; picks whose files are gone are skipped.
        val oldData = ArrayList<LocalMedia>()
        selectedPics.takeIf { !it.isNullOrEmpty() }?.let {
            it.filter { localPic -> CacheDirUtils.isFileExists(localPic.localPicPath) }
                .forEach { old ->
                    oldData.add(KQLocalPicBean.transToLocalMedia(old))
                }
        }

        // Opens the image gallery with the camera tile shown, video counts set to zero and a
        // selection size limit of 50 MB per file.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(PictureImageEngine.create())
            .setMaxSelectNum(remainSelectable)//最大图片选择数量
            .setMaxVideoSelectNum(0)//视频最大数量
            .setRecordVideoMaxSecond(15)//录制时长
            .setFilterVideoMaxSecond(15)//筛选时长
            .isDisplayCamera(true)
            .setVideoThumbnailListener(VideoThumbnailEngine(CacheDirUtils.getCacheDirPath(activity)))
            .setCameraInterceptListener(CameraInterceptor(false))
            .setCompressEngine(PictureCompressEngine())//压缩配置
            .isWithSelectVideoImage(false) //是否选视频和图片
            .setPermissionDeniedListener(PermissionDeniedHandler())
            .setSelectMaxFileSize(50 * 1024 * 1024L)
            .setSelectorUIStyle(PictureSelectorStyle())
            .setImageEngine(PictureImageEngine.create())
            .setSelectedData(oldData)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A null or empty result leaves both data and selectedPics unchanged.
                    result.takeIf { !it.isNullOrEmpty() }?.let { medias ->
                        val newLocalPics = ArrayList<KQLocalPicBean>()

                        medias.forEachIndexed { _, localMedia ->
                            val transLocalMediaToKQLocalPic = KQLocalPicBean.transLocalMediaToKQLocalPic(localMedia)
                            //系统版本为10时，将content uri转为真实路径
                            if (localMedia.availablePath.startsWith("content://")
                                && DeviceUtils.getSystemVersion() == "10"
                            ) {
                                // Applies only when the device reports system version "10" and the
                                // path is a content URI; if resolution returns null, the path from
                                // the bean conversion is kept.
                                val uriRealPath = UriPathResolver().getRealPath(
                                    activity, Uri.parse(
                                        localMedia.availablePath
                                    )
                                )
                                if (uriRealPath != null) {
                                    transLocalMediaToKQLocalPic.localPicPath = uriRealPath
                                }
                            }

                            newLocalPics.add(transLocalMediaToKQLocalPic)
                        }

                        // The new result replaces the old set rather than adding to it, because
                        // the old picks were passed in as preselected.
                        selectedPics = newLocalPics

                        if (newLocalPics.size > 0) {
                            val list = newLocalPics.map { it.localPicPath }

                            // When the placeholder is present, every other entry is cleared and
                            // the list is rebuilt as remote URLs, then new local paths, then the
                            // placeholder; earlier local paths that were not picked again drop
                            // out.
                            if (data.indexOf("default") != -1) {
                                val remotePics = ArrayList<String>()
                                data.forEach { picUri ->
                                    if (!TextUtils.equals(
                                            picUri,
                                            "default"
                                        ) && picUri.startsWith("http")
                                    ) {
                                        //远程图片
                                        remotePics.add(picUri)
                                    }
                                }
                                data.removeAll { !TextUtils.equals(it, "default") }

                                data.addAll(0, list)
                                data.addAll(0, remotePics)
                            } else {
                                // Without a placeholder, only the first pick is written over the
                                // tapped position.
                                data[position] = newLocalPics[0].localPicPath
                            }

                            // Example with showCamera and a limit of 9 (maxCount 10): 3 remote
                            // URLs plus 6 local paths plus the placeholder make 10 entries, which
                            // is above 9, so the placeholder is removed and exactly 9 images show.
                            if (data.size > maxCount - 1) {
                                data.remove("default")
                            }

                            notifyDataSetChanged()
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseDataBindingHolder<ImageCardBinding>, item: String) {
        // Binding is skipped when the holder carries no data binding.
        val binding = holder.dataBinding ?: return

        // The placeholder shows the add layout and tags the avatar view, while real items show the
        // image container instead.
        if (TextUtils.equals("default", item)) {
            binding.ivAvatar.tag = "default"
            binding.llContent.visibility = View.VISIBLE
            binding.flContainer.visibility = View.GONE
            binding.llContent.setOnClickListener {
                onTakePicClick(item, it)
            }
        } else {
            binding.llContent.visibility = View.GONE
            binding.flContainer.visibility = View.VISIBLE
            loadAnyImage(activity, item, binding.ivAvatar)

            // The delete icon appears only when the camera placeholder is enabled and the adapter
            // is clickable.
            binding.ivCover.visibility = if (showCamera && clickable) View.VISIBLE else View.GONE

            binding.ivAvatar.setOnClickListener {
                onPreviewClick(holder, it)
            }
            binding.ivCover.setOnClickListener {
                onDeleteClick(item, it)
            }
        }
    }

    private fun onTakePicClick(item: String, view: View) {
        if (!clickable) return

        // This is the placeholder's index, used by the result branch that overwrites a position.
        val index = data.indexOf(item)

        val permissionList =
            listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            )

        // When a permission is missing, the gallery opens only after the dialog is confirmed, from
        // the permission request's callback.
        val hasPermission = checkPermissionList(activity, permissionList)
        if (hasPermission) {
            openPictureSelector(index)
        } else {
            showConfirmDialog(
                activity,
                "\u4e0a\u4f20\u89c6\u9891/\u56fe\u7247\uff0c\u53ef\u4f7f\u7528\u76f8\u673a\u62cd\u7167/\u89c6\u9891\uff0c\u6216\u4ece\u76f8\u518c\u4e2d\u9009\u62e9\uff0c\u9700\u8981\u76f8\u673a\u6743\u9650\u3001\u9ea6\u514b\u98ce\u6743\u9650\u3001\u8bfb\u53d6\u5b58\u50a8\u5361\u6743\u9650\uff0c\u8bf7\u5141\u8bb8\uff1f"
            ) {
                requestVideoRecordPermission(activity) {
                    openPictureSelector(index)
                }
            }
        }
    }

    private fun onPreviewClick(holder: BaseDataBindingHolder<ImageCardBinding>, view: View) {
        // Previews use the list without the placeholder, at the card's layout position; this class
        // always puts the placeholder last, so image positions line up.
        ImagePreviewExt.previewImages(activity, getNonDefaultItems(), holder.layoutPosition)
    }

    private fun onDeleteClick(item: String, view: View) {
        // indexOf finds the first equal string, so when paths are duplicated, the first copy is
        // removed.
        val indexOf = data.indexOf(item)
        data.removeAt(indexOf)

        // Also drops the matching bean, so the next gallery opening no longer preselects it.
        selectedPics?.removeAll { TextUtils.equals(it.localPicPath, item) }

        // Freeing a slot appends the placeholder again if it was removed on reaching the limit.
        if (!data.contains("default")) {
            data.add("default")
        }
        notifyDataSetChanged()
    }
}
