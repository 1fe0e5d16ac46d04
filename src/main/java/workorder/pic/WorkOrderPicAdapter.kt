/*
 * Drives a RecyclerView grid of work-order photos and videos, where a sentinel entry whose url is
 * "default" renders as the add cell and every other entry is a local or remote picture. Tapping
 * the sentinel goes through pickPicture, which checks permissions and then either opens a
 * shoot-or-pick dialog or goes straight to the camera. Camera shots are copied, compressed and fed
 * back, and gallery picks come back from the picture selector. Every add path, setPics included,
 * ends in updatePics, which keeps remote items, replaces local items with the list it is given and
 * drops the sentinel once the grid is full. The data list is shared mutable state: the counters
 * and filtered views are recomputed from it on each read, and convert wires the preview and delete
 * taps that mutate it.
 */
package workorder.pic

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.baseui.utils.checkPermissionList
import com.taltatix.baseui.utils.requestVideoRecordPermission
import com.taltatix.baseui.widget.dialog.SelectDialog
import com.pelmeza.basecore.bean.KQLocalPicBean
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.pelmeza.basecore.ext.ImagePreviewExt
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.FileExtensions
import com.pelmeza.basecore.util.ImageCompressor
import com.pelmeza.basecore.util.UriPathResolver
import com.pelmeza.basecore.util.device.DeviceUtils
import com.pelmeza.basecore.widget.PictureImageEngine
import com.pelmeza.basecore.widget.picture.CameraInterceptor
import com.pelmeza.basecore.widget.picture.PermissionDeniedHandler
import com.pelmeza.basecore.widget.picture.PictureCompressEngine
import com.pelmeza.basecore.widget.picture.VideoThumbnailEngine
import com.pelmeza.baseui.DrawableIds
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.baseui.binding.AvatarGridBaseBinding
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.xiaojinzi.component.bean.ActivityResult
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult
import app.ui.helper.loadImage
import app.ui.helper.showToastMessage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import java.util.Random

/**
 * Takes maxCount as the number of real items allowed; with showAddButton on, init adds the
 * sentinel and bumps the stored count by one so it includes the sentinel slot. keepLocalFiles
 * chooses between the dialog flow and the camera-only flow in pickPicture and, when false, lets
 * deletion remove local files. qualityCamera picks the camera screen, replaceMode and appendToEnd
 * steer how updatePics places new items, and itemWidth and imageWidth are dp sizes.
 */
open class WorkOrderPicAdapter(
    val activity: FragmentActivity, data: MutableList<WorkOrderPicVideoData>, maxCount: Int,
    private val maxVideoSelectNum: Int,
    val showAddButton: Boolean = true,
    val itemWidth: Int = 75,
    val imageWidth: Int = 65,
    val placeholderRes: Int = DrawableIds.addPicture,
    private val keepLocalFiles: Boolean = true,
    private val showDeleteButton: Boolean = showAddButton,
    val takePicViewVisible: Boolean = false,
    val selectVideoWithImage: Boolean = false,
    val compactLayout: Boolean = false,
    private val previewOnClick: Boolean = true,
    private val replaceMode: Boolean = true,
    private val placeholderDrawable: Drawable? = null,
    private val defaultText: String? = "照片",
    private val qualityCamera: Boolean? = true,
    private val appendToEnd: Boolean = false,
    private val showDefaultPic: Boolean = false,
) : BaseQuickAdapter<WorkOrderPicVideoData, BaseDataBindingHolder<AvatarGridBaseBinding>>(
    LayoutIds.itemPicVideo, data
) {

    /**
     * Mutable copy of the limit: init adds one when showAddButton is set, so a constructor value
     * of 9 is held here as 10 afterwards.
     */
    private var maxCount = maxCount

    /**
     * The single sentinel instance; code finds and removes it with contains, indexOf and remove,
     * while the filters below match any item whose url is "default".
     */
    private val defaultItem = WorkOrderPicVideoData("default", false)

    /**
     * Passed to the quality camera screen as the canEditPic extra; null counts as false there.
     */
    var canEditPic: Boolean? = false

    /**
     * onAddClick fires on every sentinel tap, even outside edit mode; onPicsChanged follows every
     * updatePics call and every deletion; onPicRemoved follows a deletion with the removed url.
     */
    interface OnPicItemChangeListener {
        fun onAddClick()
        fun onPicsChanged()
        fun onPicRemoved(url: String)
    }

    var picItemChangeListener: OnPicItemChangeListener? = null

    /**
     * Every entry except sentinels, in list order; like the properties below it is recomputed from
     * data on each read, so it always reflects the latest mutation.
     */
    val realItems: List<WorkOrderPicVideoData>
        get() = data.filter { it.url != "default" }

    val realUrls: List<String>
        get() = realItems.map { it.url }

    /**
     * Local entries converted for the picker's preselection: urls that are non-empty and do not
     * start with http.
     */
    private val localPicBeans: List<KQLocalPicBean>
        get() =
            realItems.filter { it.url.isNotEmpty() && !it.url.startsWith("http") }
                .map { WorkOrderPicVideoData.transWorkOrderPic2LocalPic(it) }

    /**
     * Unlike localPicBeans this keeps entries with an empty url; callers prepend these to new
     * picks because updatePics discards every non-sentinel entry before rebuilding.
     */
    private val localItems: List<WorkOrderPicVideoData>
        get() =
            data.filter { it.url != "default" && !it.url.startsWith("http") }

    /**
     * Entries whose url starts with http; a blank url never counts as remote.
     */
    private val remoteItems: List<WorkOrderPicVideoData>
        get() =
            data.filter { it.url.isNotBlank() && it.url.startsWith("http") }

    /**
     * 是否处于可编辑模式，修改后刷新列表。
     */

    var editMode: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Real items allowed, undoing the +1 from init: constructor maxCount 9 with showAddButton
     * gives a stored 10 and a result of 9.
     */
    private val maxSelectCount get() = if (showAddButton) maxCount - 1 else maxCount

    init {
        if (showAddButton) {
            // The sentinel is added only when the given list is below the limit, so a list that
            // starts full shows no add cell.
            if (this.data.size < this.maxCount) this.data.add(defaultItem)
            this.maxCount += 1
        }
    }

    /** 计算当前是否可继续选择以及是否需要带视频选择 */
    private fun computeAddState(): Pair<Boolean, Boolean> {
        // Returns (canAdd, withVideo). With maxVideoSelectNum 1 and only the sentinel present the
        // result is (true, true); once one photo exists it is (true, false), since video is
        // offered only while no real item exists; any video already present gives (false, false)
        // plus a toast.
        val hasVideoSelectPermission = maxVideoSelectNum > 0
        var canAdd = true
        var withVideo = hasVideoSelectPermission
        // An empty data list skips every check, leaving adding allowed and video allowed whenever
        // maxVideoSelectNum is positive.
        if (data.isNotEmpty()) {
            if (realUrls.size == maxCount) {
                canAdd = false
                withVideo = false
            } else if (data.firstOrNull { it.isVideo } != null) {
                canAdd = false
                withVideo = false
                showToastMessage("最多上传一个视频")
            } else if (realUrls.isNotEmpty()) {
                withVideo = false
            }
        }
        return canAdd to withVideo
    }

    /** 更新列表：替换当前项、追加或重新排列 */
    @SuppressLint("NotifyDataSetChanged")
    private fun updatePics(position: Int, pics: ArrayList<KQLocalPicBean>) {
        // The sentinel is restored first so the rebuild below keeps it; a full list may have
        // removed it earlier.
        if (showAddButton && !data.contains(defaultItem)) data.add(defaultItem)
        // An empty pics list changes nothing but the listener below is still notified.
        if (pics.size > 0) {
            val workOrderPicVideoData: List<WorkOrderPicVideoData> =
                pics.map { WorkOrderPicVideoData.transLocalPic2WorkOrderPic(it) }
            val defaultIndex = data.indexOf(defaultItem)
            // Remote entries are captured before the list is cleared so they survive the rebuild.
            val remoteItems = data.filter { it.url != "default" && it.url.startsWith("http") }
            // The entry at position is replaced only when the placeholder is absent (the list was
            // full) and replaceMode is on. Only the last file given is used; an out-of-range
            // position such as -1 appends it instead.
            if (defaultIndex == -1 && replaceMode && realItems.size >= maxSelectCount) {
                if (position >= 0 && data.size > position) {
                    data[position] =
                        WorkOrderPicVideoData.transLocalPic2WorkOrderPic(pics.last())
                } else {
                    data.add(WorkOrderPicVideoData.transLocalPic2WorkOrderPic(pics.last()))
                }
            } else {
                // Clearing all non-sentinel entries means pics must carry every local item to
                // keep; the callers in this class prepend localItems for that reason.
                data.removeAll { it.url != "default" }
                // With only the sentinel left, appending gives [sentinel, new locals, remotes],
                // while the else branch inserts at 0 twice, giving [remotes, new locals,
                // sentinel].
                if (appendToEnd) {
                    data.addAll(workOrderPicVideoData)
                    data.addAll(remoteItems)
                } else {
                    data.addAll(0, workOrderPicVideoData)
                    data.addAll(0, remoteItems)
                }
            }
            //如果图片超过最大数量，将移除默认数据，隐藏添加按钮
            if (data.size > maxCount - 1) {
                // Example: constructor limit 3 with showAddButton stores 4; three real items plus
                // the sentinel make size 4, which exceeds 3, so the sentinel goes and the add cell
                // disappears.
                data.remove(defaultItem)
            }
            notifyDataSetChanged()
        }
        picItemChangeListener?.onPicsChanged()
    }

    private fun setSquareSize(view: View, width: Int) {
        // Views without layout params get a fresh square set; existing params are reused so only
        // width and height change.
        val layoutParams = view.layoutParams ?: ViewGroup.LayoutParams(width, width)
        layoutParams.width = width
        layoutParams.height = width
        view.layoutParams = layoutParams
    }

    /**
     * Opens one of two camera screens through the router and turns the result into a local item.
     * qualityCamera true selects the quality screen, which also receives canEditPic; otherwise the
     * generic camera screen is used. Both handlers copy photos into the cache dir, delete the
     * camera file and compress the copy, while videos are used as returned. The new file is
     * appended to the current local items and handed to updatePics with the tapped position.
     */
    private fun launchCamera(position: Int, takeVideo: Boolean) {
        if (qualityCamera == true) {
            val b = canEditPic == true
            // A random code from 0 to 999; the callback ignores results whose code differs or that
            // are not RESULT_OK.
            val requestCode = Random().nextInt(1000)
            Router.with(activity)
                .host("quality")
                .path("QualityTakePicActivity")
                .requestCode(requestCode)
                .putBoolean("type", takeVideo)
                .putBoolean("canEditPic", b)
                .forwardForResult(object : BiCallback<ActivityResult> {
                    override fun onSuccess(
                        result: RouterResult,
                        activityResult: ActivityResult
                    ) {
                        if (activityResult.resultCode != Activity.RESULT_OK || activityResult.requestCode != requestCode) return

                        activityResult.data?.let { data: Intent ->
                            val isVideo = data.getBooleanExtra("isVideo", false)
                            // Videos come back under camera_video and photos under camera_photo,
                            // chosen by the isVideo extra.
                            var takePath: String? = if (isVideo) {
                                data.getStringExtra("camera_video")
                            } else {
                                //事件相机返回的图片是没有压缩的
                                data.getStringExtra("camera_photo")
                            }
                            //拍摄的是图片，则复制到内部缓存目录
                            if (!isVideo) {
                                // The copy is named temp_ plus the current millis and keeps the
                                // source extension; a failed copy shows a toast and drops the
                                // shot.
                                val desFile =
                                    File(
                                        CacheDirUtils.getCacheDir(activity),
                                        "temp_${System.currentTimeMillis()}.${CacheDirUtils.getFileExtension(takePath)}"
                                    )
                                val desPath = desFile.absolutePath
                                if (!CacheDirUtils.copyFile(
                                        takePath,
                                        desPath
                                    )
                                ) {
                                    ToastUtils.showShort("拍摄图片异常，请重试")
                                    return
                                }
                                //删除相机源文件
                                CacheDirUtils.deleteFile(takePath)
                                takePath = desPath
                            }
                            // Photo paths were replaced by the copy, so only a video path can
                            // still be null here, and null adds nothing.
                            takePath?.let {
                                //拍摄视频则不压缩
                                if (!isVideo) {
                                    ImageCompressor.compress(activity, it, object : ImageCompressor.OnCompressListener {
                                        override fun onCompress(success: Boolean, file: File?, oriPath: String) {
                                            // The compressed file is used only when the engine
                                            // reports success and the file exists; otherwise the
                                            // uncompressed copy in oriPath is kept.
                                            val compressed =
                                                success && file != null && CacheDirUtils.isFileExists(file.absolutePath)
                                            val path = if (compressed) file?.absolutePath ?: "" else oriPath
                                            //压缩成功则删除压缩前的图片
                                            if (compressed && !TextUtils.equals(path, oriPath)) {
                                                CacheDirUtils.deleteFile(oriPath)
                                            }
                                            val fromFile = KQLocalPicBean(path)
                                            fromFile.isVideo = isVideo
                                            fromFile.realPath = path
                                            val toAdd: ArrayList<KQLocalPicBean> = arrayListOf(fromFile)
                                            // Existing local items go first and the new shot last,
                                            // because updatePics replaces all local entries with
                                            // this list.
                                            val pics: ArrayList<KQLocalPicBean> = arrayListOf()
                                            pics.addAll(localItems.map { item -> WorkOrderPicVideoData.transWorkOrderPic2LocalPic(item) })
                                            pics.addAll(toAdd)
                                            updatePics(position, pics)
                                        }
                                    })
                                } else {
                                    // Videos skip copying and compression and point straight at
                                    // the camera's file.
                                    val fromFile = KQLocalPicBean(it)
                                    fromFile.isVideo = isVideo
                                    fromFile.realPath = it
                                    val toAdd: ArrayList<KQLocalPicBean> = arrayListOf(fromFile)
                                    val pics: ArrayList<KQLocalPicBean> = arrayListOf()
                                    pics.addAll(localItems.map { WorkOrderPicVideoData.transWorkOrderPic2LocalPic(it) })
                                    pics.addAll(toAdd)
                                    updatePics(position, pics)
                                }
                            }
                        }
                    }

                    override fun onError(errorResult: RouterErrorResult) {
                        // Routing errors are only printed and the list is left unchanged; a cancel
                        // does nothing at all.
                        errorResult.error.printStackTrace()
                    }

                    override fun onCancel(originalRequest: RouterRequest) {
                    }
                })
        } else {
            // Same flow as the quality branch, routed to the generic camera screen and without the
            // canEditPic extra.
            val requestCode = Random().nextInt(1000)
            Router.with(activity)
                .host("uikit")
                .path("CameraViewActivity")
                .requestCode(requestCode)
                .putBoolean("type", takeVideo)
                .forwardForResult(object : BiCallback<ActivityResult> {
                    override fun onSuccess(
                        result: RouterResult,
                        activityResult: ActivityResult
                    ) {
                        if (activityResult.resultCode != Activity.RESULT_OK || activityResult.requestCode != requestCode) return

                        activityResult.data?.let { data: Intent ->
                            val isVideo = data.getBooleanExtra("isVideo", false)
                            var takePath: String? = if (isVideo) {
                                data.getStringExtra("camera_video")
                            } else {
                                //事件相机返回的图片是没有压缩的
                                data.getStringExtra("camera_photo")
                            }
                            //拍摄的是图片，则复制到内部缓存目录
                            if (!isVideo) {
                                val desFile =
                                    File(
                                        CacheDirUtils.getCacheDir(activity),
                                        "temp_${System.currentTimeMillis()}.${CacheDirUtils.getFileExtension(takePath)}"
                                    )
                                val desPath = desFile.absolutePath
                                if (!CacheDirUtils.copyFile(
                                        takePath,
                                        desPath
                                    )
                                ) {
                                    ToastUtils.showShort("拍摄图片异常，请重试")
                                    return
                                }
                                //删除相机源文件
                                CacheDirUtils.deleteFile(takePath)
                                takePath = desPath
                            }
                            takePath?.let {
                                //拍摄视频则不压缩
                                if (!isVideo) {
                                    ImageCompressor.compress(activity, it, object : ImageCompressor.OnCompressListener {
                                        override fun onCompress(success: Boolean, file: File?, oriPath: String) {
                                            val compressed =
                                                success && file != null && CacheDirUtils.isFileExists(file.absolutePath)
                                            val path = if (compressed) file?.absolutePath ?: "" else oriPath
                                            //压缩成功则删除压缩前的图片
                                            if (compressed && !TextUtils.equals(path, oriPath)) {
                                                CacheDirUtils.deleteFile(oriPath)
                                            }
                                            val fromFile = KQLocalPicBean(path)
                                            fromFile.isVideo = isVideo
                                            fromFile.realPath = path
                                            val toAdd: ArrayList<KQLocalPicBean> = arrayListOf(fromFile)
                                            val pics: ArrayList<KQLocalPicBean> = arrayListOf()
                                            pics.addAll(localItems.map { item -> WorkOrderPicVideoData.transWorkOrderPic2LocalPic(item) })
                                            pics.addAll(toAdd)
                                            // As above, updatePics rebuilds the local part of the
                                            // list from the current locals plus this shot.
                                            updatePics(position, pics)
                                        }
                                    })
                                } else {
                                    val fromFile = KQLocalPicBean(it)
                                    fromFile.isVideo = isVideo
                                    fromFile.realPath = it
                                    val toAdd: ArrayList<KQLocalPicBean> = arrayListOf(fromFile)
                                    val pics: ArrayList<KQLocalPicBean> = arrayListOf()
                                    pics.addAll(localItems.map { WorkOrderPicVideoData.transWorkOrderPic2LocalPic(it) })
                                    pics.addAll(toAdd)
                                    updatePics(position, pics)
                                }
                            }
                        }
                    }

                    override fun onError(errorResult: RouterErrorResult) {
                        errorResult.error.printStackTrace()
                    }

                    override fun onCancel(originalRequest: RouterRequest) {
                    }
                })
        }
    }

    /** 展示拍摄/从本地选择弹框 */
    private fun showPickDialog(position: Int, count: Int, items: List<KQLocalPicBean>?) {
        // Option value "1" launches the camera and "2" opens the gallery, matched in onSelect.
        val list: List<NameAndValueBean> = listOf(
            NameAndValueBean("拍摄", "1"),
            NameAndValueBean("从本地选择", "2")
        )
        val selectListener: SelectDialog.SelectListener =
            object : SelectDialog.SelectListener {
                override fun onSelect(user: NameAndValueBean) {
                    // The state is read when the user picks, not when the dialog opened, so list
                    // changes in between are seen.
                    val addState = computeAddState()
                    if (user.value == "1") {
                        // The camera runs only while adding is allowed; the gallery branch uses
                        // only the video flag from this state.
                        if (addState.first) launchCamera(position, addState.second)
                    } else {
                        // Shadows the field: zero when video is not allowed, which also switches
                        // the gallery to images only.
                        val maxVideoSelectNum =
                            if (addState.second) maxVideoSelectNum else 0
                        val dialogActivity = activity
                        val withVideo = maxVideoSelectNum > 0
                        // 已选的本地文件作为选择器的默认选中项
                        val selectedMedia = ArrayList<LocalMedia>()
                        // Existing local files are preselected, so the selector's result holds
                        // every local item the user keeps, matching how updatePics replaces locals
                        // wholesale.
                        if (!items.isNullOrEmpty()) {
                            selectedMedia.addAll(
                                items.filter { CacheDirUtils.isLocalFile(it.localPicPath) }
                                    .map { KQLocalPicBean.transToLocalMedia(it) }
                            )
                        }
                        val selector = PictureSelector.create(dialogActivity)
                        val model: PictureSelectionModel
                        if (!withVideo) {
                            model = selector.openGallery(SelectMimeType.ofImage())
                            model.setImageEngine(PictureImageEngine.getInstance())
                        } else {
                            model = selector.openGallery(SelectMimeType.ofAll())
                            model.setImageEngine(PictureImageEngine.getInstance())
                        }
                        // count caps total picks including the preselected items; pickPicture
                        // computes it as the allowed count minus remote items.
                        model.setMaxSelectNum(count)
                            .setMaxVideoSelectNum(maxVideoSelectNum)
                            .setRecordVideoMaxSecond(15)
                            .setFilterVideoMaxSecond(15)
                            .isDisplayCamera(true)
                            .setVideoThumbnailListener(
                                VideoThumbnailEngine(CacheDirUtils.getVideoThumbnailDir(dialogActivity))
                            )
                            .setCameraInterceptListener(CameraInterceptor(withVideo))
                            .setCompressEngine(PictureCompressEngine())
                            .isWithSelectVideoImage(selectVideoWithImage)
                            .setPermissionDeniedListener(PermissionDeniedHandler())
                            .setSelectMaxFileSize(52428800L)
                            .setSelectorUIStyle(PictureSelectorStyle())
                            .setImageEngine(PictureImageEngine.getInstance())
                            .setSelectedData(selectedMedia)
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    // A null or empty result leaves the list untouched and sends
                                    // no callback.
                                    if (result == null || result.isEmpty()) return
                                    val picMutableList = mutableListOf<KQLocalPicBean>()
                                    with(result) {
                                        forEach {
                                            val kQLocalPicBean =
                                                KQLocalPicBean.transLocalMediaToKQLocalPic(it)
                                            val localPicPath = it.availablePath
                                            if (localPicPath.startsWith("content://") && TextUtils.equals(
                                                    DeviceUtils.getSystemVersion(),
                                                    "10"
                                                )
                                            ) {
                                                val realPath =
                                                    UriPathResolver().getRealPath(dialogActivity, Uri.parse(it.availablePath))
                                                if (realPath != null) {
                                                    kQLocalPicBean.localPicPath = realPath
                                                }
                                            }
                                            picMutableList.add(kQLocalPicBean)
                                        }
                                    }
                                    // The tapped position goes along but is used only in the
                                    // replace branch of updatePics.
                                    updatePics(position, picMutableList as ArrayList<KQLocalPicBean>)
                                }

                                override fun onCancel() {
                                }
                            })
                    }
                }
            }
        SelectDialog(
            list,
            selectListener,
            false
        ).show(activity.supportFragmentManager)
    }

    open fun pickPicture(item: WorkOrderPicVideoData) {
        //位置
        val position = data.indexOf(item)

        // With keepLocalFiles the user chooses between camera and gallery; without it only the
        // camera is offered, and only after computeAddState allows adding.
        if (keepLocalFiles) {
            val permissions: List<String> =
                listOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                )
            // Slots left for local items: maxSelectCount 9 with 3 remote items gives 6, and 0
            // stops here with a toast.
            val count = maxSelectCount - remoteItems.size
            if (count == 0) {
                showToastMessage("最多选择" + maxSelectCount + "张图片")
                return
            }
            // Captured now so the preselection reflects the list at tap time, even if granting
            // permissions takes a while.
            val items = localPicBeans
            // Missing permissions are requested first and the dialog opens from the grant
            // callback; otherwise it opens at once.
            if (!checkPermissionList(
                    this@WorkOrderPicAdapter.activity,
                    permissions
                )
            ) {
                requestVideoRecordPermission(activity) {
                    showPickDialog(position, count, items)
                }
            } else {
                showPickDialog(position, count, items)
            }
        } else {
            val addState = computeAddState()
            // Adding is refused silently here; computeAddState itself shows a toast when a video
            // is present.
            if (!addState.first) return
            val permissions: List<String> =
                listOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                )
            if (!checkPermissionList(
                    this@WorkOrderPicAdapter.activity,
                    permissions
                )
            ) {
                requestVideoRecordPermission(activity) {
                    launchCamera(position, addState.second)
                }
            } else {
                launchCamera(position, addState.second)
            }
        }
    }

    /**
     * Removes every non-sentinel entry without refreshing; the caller must notify or follow up
     * with setPics.
     */
    fun resetToDefaultOnly() {
        data.removeAll { it.url != "default" }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPics(list: List<String>) {
        // An empty list clears all items, keeps or restores the sentinel and refreshes.
        if (list.isEmpty()) {
            resetToDefaultOnly()
            if (showAddButton && !data.contains(defaultItem)) data.add(defaultItem)
            notifyDataSetChanged()
            return
        }
        val pics: ArrayList<KQLocalPicBean> =
            ArrayList()
        // Current locals are carried over because updatePics replaces locals wholesale while
        // keeping remotes itself; two new paths with one existing local and appendToEnd off yield
        // the remotes, three locals and then the sentinel, unless the limit removes it.
        pics.addAll(localItems.map { WorkOrderPicVideoData.transWorkOrderPic2LocalPic(it) })
        for (path: String in list) {
            // The video flag is derived from the path through CacheDirUtils.isVideo, not given by
            // the caller.
            val isVideo: Boolean = CacheDirUtils.isVideo(path)
            val kQLocalPicBean = KQLocalPicBean(path).also { it.isVideo = isVideo }
            kQLocalPicBean.realPath = path
            pics.add(kQLocalPicBean)
        }
        // Position 0 matters only in the replace branch of updatePics, where entry 0 is
        // overwritten with the last path.
        updatePics(0, pics)
    }

    fun exitEditMode() {
        // The sentinel is removed before editMode is set, since the setter's refresh must see the
        // list without it.
        data.remove(defaultItem)
        editMode = false
    }

    /**
     * Same removal as resetToDefaultOnly, also without a refresh.
     */
    fun retainOnlyDefault() {
        data.removeAll { it.url != "default" }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(
        holder: BaseDataBindingHolder<AvatarGridBaseBinding>,
        item: WorkOrderPicVideoData,
    ) {
        // Cells without a data binding are left unbound.
        val dataBinding = holder.dataBinding ?: return
        // The compact layout uses a different delete icon id, so visibility and click wiring
        // follow compactLayout.
        val deleteIconView = holder.getView<View>(
            if (compactLayout) ResourceIds.deleteIconCompact else ResourceIds.deleteIcon
        )

        deleteIconView.isVisible = showDeleteButton && editMode
        dataBinding.mIvVideoFlag.isVisible = item.isVideo

        // Sizes are dp converted to px; the frame and the take-picture view use itemWidth and the
        // images imageWidth, so with 75 and 65 each image sits inside a slightly larger frame.
        setSquareSize(dataBinding.mFlPic, SizeUtils.dp2px(itemWidth.toFloat()))
        if (showDefaultPic) {
            setSquareSize(dataBinding.mIvDefaultPic, SizeUtils.dp2px(imageWidth.toFloat()))
        }
        setSquareSize(dataBinding.img, SizeUtils.dp2px(imageWidth.toFloat()))
        setSquareSize(dataBinding.mLLTakePicView, SizeUtils.dp2px(itemWidth.toFloat()))

        // Matching is by url rather than identity, so any item with url "default" renders as the
        // add cell.
        if (TextUtils.equals("default", item.url)) {
            dataBinding.mIvDefaultPic.setImageResource(placeholderRes)
            dataBinding.img.tag = "default"
            dataBinding.mFlPic.isGone = true

            // Exactly one of the two add views shows: the plain one by default, the labelled one
            // when takePicViewVisible is set.
            dataBinding.mLLTakePic.isVisible = !takePicViewVisible
            dataBinding.mLLTakePicView.isVisible = takePicViewVisible
            if (takePicViewVisible) {
                if (placeholderDrawable != null) {
                    dataBinding.avatarSecond.setImageDrawable(placeholderDrawable)
                }
                // An empty or null defaultText hides the label; the text is cleared as well so a
                // reused cell keeps no old text.
                if (!TextUtils.isEmpty(defaultText)) {
                    dataBinding.mTvDefaultPicView.text = defaultText
                    dataBinding.mTvDefaultPicView.isVisible = true
                } else {
                    dataBinding.mTvDefaultPicView.text = ""
                    dataBinding.mTvDefaultPicView.isVisible = false
                }
            }

            dataBinding.mLLTakePic.setOnClickListener {
                // Outside edit mode the tap only notifies the listener.
                if (editMode) this.pickPicture(item)
                picItemChangeListener?.onAddClick()
            }

            dataBinding.mLLTakePicView.setOnClickListener {
                if (editMode) this.pickPicture(item)
                picItemChangeListener?.onAddClick()
            }
        } else {
            // Holders are reused, so views shown by the add branch must be hidden again here.
            dataBinding.mLLTakePic.isGone = true
            dataBinding.mLLTakePicView.isGone = true
            dataBinding.mFlPic.isVisible = true

            if (!TextUtils.isEmpty(item.url)) {
                if (item.url.startsWith("http")) {
                    // Remote videos get the cover drawable first, replaced once the thumbnail
                    // loads into the same view.
                    if (FileExtensions.isVideoFile(item.url)) {
                        dataBinding.img.setImageResource(DrawableIds.videoCover)
                        FileExtensions.loadVideoThumbnail(
                            item.url,
                            dataBinding.img
                        )
                    } else {
                        loadImage(activity, item.url, dataBinding.img)
                    }
                } else if (item.isVideo) {
                    loadImage(activity, item.url, dataBinding.img)
                } else {
                    loadImage(activity, item.url, dataBinding.img)
                }
                deleteIconView.isVisible = showDeleteButton && editMode
            } else {
                deleteIconView.isVisible = false
            }
            deleteIconView.isVisible = showAddButton && editMode
            // When the two flags differ showDeleteButton wins, so the icon ends up visible just
            // when showDeleteButton and editMode are both true.
            if (showDeleteButton != showAddButton) {
                deleteIconView.isVisible = showDeleteButton && editMode
            }
            // The item's index among the real items is used as the index into realUrls.
            dataBinding.img.setOnClickListener {
                // With previewOnClick off, image taps do nothing.
                if (!previewOnClick) {
                    return@setOnClickListener
                }
                ImagePreviewExt.previewImages(
                    this@WorkOrderPicAdapter.activity,
                    realUrls as ArrayList<String>,
                    realItems.indexOf(item)
                )
            }
            deleteIconView.setOnClickListener {
                if (!editMode) return@setOnClickListener
                // Looked up at tap time since earlier deletions shift indices; an item already
                // gone is not removed again, yet file deletion and callbacks still run.
                val itemIndex = data.indexOf(item)
                if (itemIndex >= 0) {
                    data.removeAt(itemIndex)
                }
                // Local files are deleted from disk only when keepLocalFiles is off.
                if (!keepLocalFiles && CacheDirUtils.isLocalFile(item.url)) {
                    CacheDirUtils.deleteFile(item.url)
                }
                // Deleting from a full grid brings the add cell back.
                if (showAddButton && !data.contains(defaultItem)) data.add(defaultItem)
                notifyDataSetChanged()
                // onPicsChanged is sent before onPicRemoved.
                picItemChangeListener?.onPicsChanged()
                picItemChangeListener?.onPicRemoved(item.url)
            }
        }
    }
}
