/*
 * Manages a list of picked image paths that ends in a "default" sentinel, which shows the
 * add-photo slot. Tapping an image checks the camera, storage and audio permissions, asking
 * through a confirm dialog when they are missing, then opens PictureSelector preloaded with
 * earlier local picks. PickResultCallback converts the result to KQLocalPicBean and stores it in
 * selectedBeans. It then rewrites data and drops the sentinel once the list is full. Deleting
 * removes the path from both data and selectedBeans and restores the sentinel, so the two stay in
 * step.
 */
package com.belmemex.wnyg.widget.picker

import android.Manifest
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltatix.baseui.utils.checkPermissionList
import com.taltatix.baseui.utils.requestChooseLocalPicAndCameraPermission
import com.pelmeza.basecore.NiceImageView
import com.pelmeza.basecore.bean.KQLocalPicBean
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.UriUtils
import com.pelmeza.basecore.util.device.DeviceUtils
import com.pelmeza.basecore.widget.ImageEngineFactory
import com.pelmeza.basecore.widget.picture.CameraInterceptor
import com.pelmeza.basecore.widget.picture.PermissionDeniedHandler
import com.pelmeza.basecore.widget.picture.PictureCompressEngine
import com.pelmeza.basecore.widget.picture.VideoThumbnailEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.belmemex.wnyg.R
import com.belmemex.wnyg.extension.loadAnyImage
import app.ui.helper.showConfirmDialog
import com.chad.library.adapter.base.BaseQuickAdapter

class PicturePickAdapter(
    val act: FragmentActivity,
    data: MutableList<String>,
    var maxSelectNum: Int
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_picture_pick, data) {

    /**
     * After init adds 1, this equals the constructor's maxSelectNum; for example, 9 becomes 10 and
     * the picker limit is back to 9.
     */
    private val maxSelectCount
        get() = maxSelectNum - 1

    init {
        // one extra slot for the "default" add-picture item
        this.maxSelectNum = maxSelectNum + 1
        data.add("default")
        addChildClickViewIds(R.id.iv_image, R.id.iv_delete)
    }

    /**
     * Null until the first result arrives; afterwards it holds the beans from the latest pick
     * minus any deleted paths.
     */
    private var selectedBeans: ArrayList<KQLocalPicBean>? = null

    private fun openPicker(index: Int) {
        val selectedList = selectedBeans
        val result = ArrayList<LocalMedia>()
        if (!selectedList.isNullOrEmpty()) {
            // Only beans with local file paths are preselected in the picker; the callback later
            // removes exactly these paths from data.
            selectedList.filter {
                CacheDirUtils.isLocalFile(it.localPicPath)
            }.forEach {
                result += KQLocalPicBean.transToLocalMedia(it)
            }
        }

        val picSelectionModel = PictureSelector.create(act)
            .openGallery(SelectMimeType.ofImage())
        picSelectionModel.setImageEngine(ImageEngineFactory.create())
        picSelectionModel.setMaxSelectNum(maxSelectCount)
            .setMaxVideoSelectNum(0)
            .setRecordVideoMaxSecond(15)
            .setFilterVideoMaxSecond(15)
            .isDisplayCamera(true)
            .setVideoThumbnailListener(VideoThumbnailEngine(CacheDirUtils.getCacheDirPath(act)))
            .setCameraInterceptListener(CameraInterceptor(false))
            .setCompressEngine(PictureCompressEngine())
            .isWithSelectVideoImage(false)
            .setPermissionDeniedListener(PermissionDeniedHandler())
            .setSelectMaxFileSize(52428800)
            .setSelectorUIStyle(PictureSelectorStyle())
            .setImageEngine(ImageEngineFactory.create())
            .setSelectedData(result)
            .forResult(PickResultCallback(act, this, index))
    }


    private fun onImageClick(item: String, view: View) {
        // Uses indexOf at click time rather than the bound position, so the first matching entry
        // wins if a path appears twice.
        val position = data.indexOf(item)
        val permissions = listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        )
        // The picker opens directly only when all three permissions are already granted.
        if (checkPermissionList(act, permissions)) {
            openPicker(position)
        } else {
            showConfirmDialog(act, "上传图片，可使用相机拍照，或从相册中选择，需要相机权限、读取存储卡权限，请允许？") {
                requestChooseLocalPicAndCameraPermission(act, PermissionRequestAction(this, position))
            }
        }
    }

    /**
     * A function object that reopens the picker at the tapped index; as a nested class it can
     * reach the private openPicker.
     */
    class PermissionRequestAction constructor(val adapter: PicturePickAdapter, val index: Int) : () -> Unit {
        override fun invoke() {
            adapter.openPicker(index)
        }

    }

    /**
     * True for every entry except the "default" sentinel, so the sentinel is never removed as a
     * previous pick.
     */
    private object NotDefaultFilter : (String) -> Boolean {
        override fun invoke(p1: String): Boolean {
            return !TextUtils.equals(p1, "default")
        }

    }

    /**
     * Position is the slot tapped when the picker opened; it is used only when the list has no
     * sentinel.
     */
    class PickResultCallback constructor(private val activity: FragmentActivity, val adapter: PicturePickAdapter, val position: Int) :
        OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // On an empty or null result, data and selectedBeans stay untouched, the same as on
            // cancel.
            if (result.isNullOrEmpty()) {
                return
            }

            val beanList = ArrayList<KQLocalPicBean>()
            result.forEach {
                val picBean = KQLocalPicBean.transLocalMediaToKQLocalPic(it)
                val path = it.availablePath
                if (path.startsWith("content://")) {
                    // Content URIs are resolved to a file path only when the system version string
                    // equals "10"; if resolution returns null, the path from the converted bean is
                    // kept.
                    if (TextUtils.equals(DeviceUtils.getSystemVersion(), "10")) {
                        val newPath = UriUtils().getPath(activity, Uri.parse(it.availablePath))
                        if (newPath != null) {
                            picBean.localPicPath = newPath
                        }
                    }
                }
                beanList.add(picBean)
            }
            // Read before selectedBeans is replaced, because these are the paths that were seeded
            // into the picker and are about to be swapped out.
            val previousPaths = adapter.selectedBeans
                ?.filter { CacheDirUtils.isLocalFile(it.localPicPath) }
                ?.map { it.localPicPath }
                .orEmpty()
            adapter.selectedBeans = beanList

            if (beanList.size <= 0) {
                return;
            }
            val localPaths = beanList.map { it.localPicPath }
            val index = adapter.data.indexOf("default")
            // While the sentinel is present, the entries seeded into the picker are removed and the
            // picks are inserted in front of the sentinel. When the list is full, only the
            // tapped slot is replaced, using the first newly added pick.
            if (index != -1) {
                // Example: with data [a, b, default], seeded [a, b] and picks [a, c], removal
                // leaves [default], and the insert at the sentinel's new index gives [a, c,
                // default].
                adapter.data.removeAll { NotDefaultFilter(it) && previousPaths.contains(it) }
                adapter.data.addAll(adapter.data.indexOf("default"), localPaths)
            } else {
                // Example: with a limit of 3, data [a, b, c], a tap on b and picks [a, c, d], d is
                // the first new path, so data becomes [a, d, c]. Other new picks are not added.
                adapter.data[position] = localPaths.firstOrNull { !previousPaths.contains(it) }
                    ?: beanList[0].localPicPath
            }
            // maxSelectNum - 1 is the caller's limit; data.size counts the sentinel. So with a
            // limit of 3, [a, b, c, default] is size 4, and the sentinel is removed.
            if (adapter.data.size > adapter.maxSelectNum - 1) {
                adapter.data.remove("default")
            }
            adapter.notifyDataSetChanged()
        }

        override fun onCancel() {

        }

    }

    private fun onDeleteClick(item: String, view: View) {
        val index = data.indexOf(item)
        data.removeAt(index)

        // Dropping the bean too keeps the deleted path out of the picker's preselection next time.
        selectedBeans?.removeAll { TextUtils.equals(it.localPicPath, item) }

        // The sentinel is appended after the remaining paths, so the add slot returns once there
        // is room again.
        if (!data.contains("default")) {
            data.add("default")
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<NiceImageView>(R.id.iv_image)
        val deleteImageView = holder.getView<ImageView>(R.id.iv_delete)
        // The sentinel shows the add-photo drawable and hides delete; real paths load as images
        // with delete visible.
        if (TextUtils.equals("default", item)) {
            imageView.tag = "default"
            loadAnyImage(
                act,
                ContextCompat.getDrawable(act, R.drawable.ic_add_photo),
                imageView,
                R.drawable.ic_add_photo
            )
            holder.setVisible(R.id.iv_delete, false)
        } else {
            if (!TextUtils.isEmpty(item)) {
                loadAnyImage(act, item, imageView, R.drawable.ic_add_photo)
                holder.setVisible(R.id.iv_delete, true)
            } else {
                holder.setVisible(R.id.iv_delete, false)
            }
        }

        // The listeners capture the item string, not the position, so the handlers look up the
        // current index when clicked.
        imageView.setOnClickListener {
            onImageClick(item, it)
        }
        deleteImageView.setOnClickListener {
            onDeleteClick(item, it)
        }

    }
}
