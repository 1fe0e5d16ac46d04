/*
 * Runs the screen where an inspection task record is filled in or viewed: a list of floors with
 * their task items, plus a header of base info and a footer holding the defect entry, problem type
 * and standard documents. After the task detail loads, onTaskDetailLoaded calls bindTopInfo, which
 * fills the header, adapter and footer from mViewModel.taskDetail; the defect list then loads and
 * bindDefectTags fills the tag row. Adapter callbacks change items in place, and attachments are
 * split, compressed and uploaded through mViewModel.uploadTaskItem. Observers in subscribe write
 * ticket and network-check results back into the same taskDetail model. onSubmit and those
 * observers go through submitRecord, which validates the model and sends one
 * InspectionAddTaskRecordBody.
 */
package com.belmemex.wnyg.main.service.engineering.inspection.edit

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.utils.MediaUtils
import com.pelmeza.basecore.widget.LoadingDialog
import com.belmemex.wnyg.R
import com.belmemex.wnyg.binding.ActivityEditInspectionTaskDetailBinding
import com.belmemex.wnyg.binding.LayoutOtherInspectionBinding
import com.belmemex.wnyg.binding.LayoutTopBaseInfoBinding
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.belmemex.wnyg.entity.request.InspectionAddTaskRecordBody
import com.belmemex.wnyg.entity.request.InspectionTaskItem
import com.belmemex.wnyg.entity.response.InspectionTaskDocBean
import com.belmemex.wnyg.entity.response.InspectionTaskRecordDetailBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.engineering.inspection.edit.adapter.InspectionAdapter
import com.belmemex.wnyg.main.service.engineering.inspection.edit.adapter.InspectionItemListener
import com.belmemex.wnyg.main.service.equipment.adapter.DefectTagAdapter
import com.belmemex.wnyg.main.service.common.navigator.ActivityNavigator
import com.belmemex.wnyg.main.service.engineermanage.util.FileSplitter
import com.pelmeza.basecore.util.device.DurationFormatter
import com.belmemex.wnyg.main.service.workorder.line.ChooseWorkOrderLineActivity
import com.belmemex.wnyg.utils.KeyboardHelper
import com.belmemex.wnyg.widget.ScrollControlLinearLayoutManger

import java.io.File

import top.zibin.luban.Luban

class EditInspectionTaskDetailActivity :
    ActivityNavigator<ActivityEditInspectionTaskDetailBinding>(), View.OnClickListener {

    /**
     * Lazily reads the full display height in pixels from the system Resources, not the window's
     * height. It is computed once and is only used as the scroll threshold for the to-top button.
     */
    private val contentHeight by lazy {
        Resources.getSystem().displayMetrics.heightPixels
    }

    /**
     * Running sum of every vertical scroll delta since the last reset, so scrolling up subtracts.
     * It is set back to 0 only by the to-top button in onClick.
     */
    private var nowHeight = 0
    private lateinit var mAdapter: InspectionAdapter
    /**
     * Both positions are set together by the adapter's onChooseQuestionType and cleared together
     * by the footer's problem-type chooser. onActivityResult routes the chosen value to a task
     * item only when both are non-null; otherwise the value goes to the footer defect.
     */
    private var tempFloorPosition: Int? = null
    private var tempTaskPosition: Int? = null
    private lateinit var mTopBaseInfoBinding: LayoutTopBaseInfoBinding
    private lateinit var mOtherBinding: LayoutOtherInspectionBinding
    /**
     * Rebuilt on every bindDefectTags call; the previous instance is dropped.
     */
    private var defectTagAdapter: DefectTagAdapter? = null
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity. Only
     * setViewVisible posts to it, so clearing all of its callbacks affects nothing else.
     */
    private val operatorHandler = Handler()

    /**
     * Hides at once but shows only after a delay. Because a hide cancels any pending show, a show
     * followed quickly by a hide leaves the view gone.
     */
    private fun setViewVisible(view: View, isVisible: Boolean) {
        if (!isVisible) {
            // Passing null removes every pending callback on this handler. Example: if the
            // keyboard hides and then reopens within 150 ms, the queued show is dropped and the
            // bar stays hidden.
            operatorHandler.removeCallbacksAndMessages(null)
            view.visibility = View.GONE
        } else {
            // The 150 ms delay keeps the bar from reappearing before the keyboard has finished
            // closing.
            operatorHandler.postDelayed({
                view.visibility = View.VISIBLE
            }, 150)
        }
    }

    private fun updateToTopVisibility() {
        // The button appears once the list has been scrolled further than one screen height.
        // Example: with a 2000 px display, a total scroll of 2100 px shows it, and scrolling back
        // up 200 px (sum 1900) hides it again.
        val targetShow = nowHeight > contentHeight()
        val view = mDataBind.mIvToTop
        view.visibility = if (targetShow) View.VISIBLE else View.GONE
    }

    override fun getLayoutId() = R.layout.activity_edit_inspection_task_detail

    /**
     * The header and footer bindings are lateinit, and getDocRecyclerView reads mOtherBinding.
     * They are therefore inflated before super.initView(); reading either one earlier would throw
     * UninitializedPropertyAccessException.
     */
    override fun initView() {
        setInspectionType("1")
        // Inflated with no parent because each root is later handed to the adapter as a header or
        // footer view.
        mOtherBinding = LayoutOtherInspectionBinding.inflate(layoutInflater, null, false)
        mTopBaseInfoBinding = LayoutTopBaseInfoBinding.inflate(layoutInflater, null, false)
        super.initView()
        // Each scroll step adds its dy to nowHeight. Positive dy means scrolling down, negative
        // means up.
        mDataBind.rvEngineManageInspection.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                nowHeight += dy
                updateToTopVisibility()
            }

        })
        // In watch mode the operator bar is left alone; otherwise it hides while the soft keyboard
        // is open and returns after it closes.
        KeyboardHelper.with(this)
            .setListener(object : KeyboardHelper.Listener {
                override fun onKeyboardShow() {
                    if (!isWatch) {
                        setViewVisible(mDataBind.mLLOperator, false)
                    }
                }

                override fun onKeyboardHide() {
                    if (!isWatch) {
                        setViewVisible(mDataBind.mLLOperator, true)
                    }
                }
            })
        mDataBind.rvEngineManageInspection.run {
            layoutManager = ScrollControlLinearLayoutManger(this@EditInspectionTaskDetailActivity, true)
            mAdapter = InspectionAdapter(
                this@EditInspectionTaskDetailActivity,
                false,
                null,
                listener = object : InspectionItemListener {
                    // Every user change to an item goes through showLoadingState, which only calls
                    // setEditing(true).
                    override fun onDataChanged() {
                        showLoadingState()
                    }

                    override fun onScan(scanView: View, position: Int) {

                    }

                    // Only the attachments of the one item passed in are processed and uploaded.
                    override fun onUploadItem(item: InspectionTaskItem) {
                        handleItemAttachments(item)
                    }

                    // The floor and item indices are kept until the chooser returns its result in
                    // onActivityResult.
                    override fun onChooseQuestionType(parentPosition: Int, childPosition: Int) {
                        tempFloorPosition = parentPosition
                        tempTaskPosition = childPosition
                        openWorkOrderLineChooser()
                    }
                })
            // With one header view, data index i sits at adapter position i + 1. submitRecord
            // relies on this offset when it scrolls to a floor.
            mAdapter.addHeaderView(mTopBaseInfoBinding.root)
            mAdapter.addFooterView(mOtherBinding.root)
            adapter = mAdapter
        }
        // Runs during initView, so any canEdit value read by these listeners at setup time is the
        // value before the task detail has loaded.
        initOtherListeners()
    }

    /**
     * With needCalculate true (from onSubmit), the body asks the server to calculate results. The
     * netCheckResult and needSubmit observers call it with false. If taskDetail is still null,
     * nothing happens.
     */
    private fun submitRecord(needCalculate: Boolean) {
        // A record can only be submitted after an equipment has been chosen, meaning
        // taskRecordDetailBean is set.
        if (taskRecordDetailBean == null) {
            ToastUtils.showToast(getString(R.string.check_errar_tip_please_choose_equipment))
            return
        }
        mViewModel.taskDetail.value?.let { model ->
            val resultPair = model.checkSubmitResult(needCalculate)
            // On a validation failure, the error text is shown and, where possible, the list is
            // opened and scrolled to the floor that failed. The record is not sent.
            if (!resultPair.first) {
                val errorRecord = resultPair.second
                ToastUtils.showToast(errorRecord.errorMsg)
                // A null position becomes -1 so that the check below skips scrolling. Both the
                // floor and the item position must be known before any scroll happens.
                val validFloorPosition = errorRecord.floorPosition ?: -1
                val validItemPosition = errorRecord.taskItemPosition ?: -1
                if (validFloorPosition >= 0 && validItemPosition >= 0) {
                    try {
                        // If this throws, the catch below leaves the user with just the toast.
                        val floorItem = mAdapter.data[validFloorPosition]
                        if (!floorItem.isOpen) {
                            //打开这个楼层
                            floorItem.isOpen = true
                            // Position + 1 accounts for the header view. The payload 1 makes this
                            // a partial change, so the adapter can rebind only part of the row.
                            mAdapter.notifyItemChanged(validFloorPosition + 1, 1)
                            // The scroll is posted 300 ms later instead of running in the same
                            // pass as the expand notification.
                            Handler().postDelayed({
                                mDataBind.rvEngineManageInspection.scrollToPosition(validFloorPosition + 1)
                            }, 300)
                        } else {
                            //直接滑动
                            mDataBind.rvEngineManageInspection.scrollToPosition(validFloorPosition + 1)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Returns without locking submission, so the user can correct the item and submit
                // again.
                return
            }
            // Submission is locked and editing is cleared before the request is sent, so a second
            // tap cannot send the record twice.
            setSubmitLocked(true)
            setEditing(false)
            // Ids come from the activity and the chosen equipment. Floors, defect and overall
            // result come from the taskDetail model that the adapter and footer have been editing.
            val inspectionAddBody = InspectionAddTaskRecordBody()
            inspectionAddBody.taskId = taskId
            inspectionAddBody.recordId = taskRecordDetailBean?.recordId
            inspectionAddBody.equipmentId = taskRecordDetailBean?.equipmentId
            inspectionAddBody.taskFloorList = model.taskFloorList
            inspectionAddBody.defectParam = model.defectVo
            // The defect parameter carries the same equipmentId as the record.
            inspectionAddBody.defectParam?.equipmentId = taskRecordDetailBean?.equipmentId
            inspectionAddBody.result = model.isTaskNormal()
            // Carries through the needCalculate flag this call received: true from onSubmit, false
            // from the observers.
            inspectionAddBody.needCalculateResultFromNet = needCalculate
            mViewModel.addTaskRecord(inspectionAddBody, null)
        }
    }

    /**
     * Does nothing until an equipment is chosen. The item's locaFile paths are split into local
     * and online groups. Local images are compressed with Luban and local videos are handled by
     * one runnable thread each. When there is nothing local, the item is uploaded at once.
     */
    private fun handleItemAttachments(item: InspectionTaskItem) {
        taskRecordDetailBean?.let { bean ->
            val localPathList = FileSplitter.filterPaths(item.locaFile, false)
            val onlineFileList = FileSplitter.filterPaths(item.locaFile, true)
            // With no local paths there is nothing to compress, so the item is uploaded with its
            // paths unchanged.
            if (localPathList.isEmpty()) {
                mViewModel.uploadTaskItem(bean.equipmentId, item)
            } else {
                if (localPathList.isEmpty()) {
                    item.locaFile =
                        onlineFileList.map { it }.plus(mutableListOf<File>().map { it.absolutePath })
                            .toMutableList()
                    localPathList.forEach { path ->
                        MediaUtils.releaseFile(path)
                    }
                    mViewModel.uploadTaskItem(bean.equipmentId, item)
                } else {
                    //本地文件分为视频和其他文件
                    val videoList = localPathList.filter { path ->
                        MediaUtils.isVideo(path)
                    }
                    // localCheckedList holds every local path that MediaUtils.isVideo rejects.
                    // Together with videoList it covers all of localPathList.
                    val localCheckedList = localPathList.filter { path ->
                        !MediaUtils.isVideo(path)
                    }
                    // From here the local paths include at least one video. The branches that run
                    // are video-only (threads) or images plus videos (Luban first, with the video
                    // list passed to the callback).
                    if (videoList.isNotEmpty()) {
                        if (localCheckedList.isEmpty()) {
                            //仅有视频
                            if (videoList.isEmpty()) {
                                item.locaFile = onlineFileList.map { it }
                                    .plus(mutableListOf<File>().map { it.absolutePath })
                                    .toMutableList()
                                localPathList.forEach { path ->
                                    MediaUtils.releaseFile(path)
                                }
                                mViewModel.uploadTaskItem(bean.equipmentId, item)
                            } else if (MediaUtils.isVideo(videoList[0])) {
                                // Video-only case: a single LoadingDialog and a single
                                // videoFileList are shared by all the runnables started below.
                                val videoFileList = mutableListOf<File>()
                                val loadingView = LoadingDialog(this)
                                loadingView.show()
                                // One Thread is started per video, and all of them run at the same
                                // time. In this branch the method neither uploads nor dismisses
                                // the dialog; each runnable receives the dialog, the item, the
                                // bean and the full lists instead.
                                videoList.forEach { path ->
                                    val compressVideoRunnable =
                                        VideoCompressUploadRunnableAlt(
                                            path,
                                            this,
                                            loadingView,
                                            videoFileList,
                                            videoList,
                                            onlineFileList,
                                            item,
                                            localPathList,
                                            this,
                                            bean
                                        )
                                    Thread(compressVideoRunnable).start()
                                }
                            } else {
                                val videoFileList =
                                    videoList.map { path -> File(path) }
                                item.locaFile = onlineFileList.map { it }
                                    .plus(videoFileList.map { it.absolutePath })
                                    .toMutableList()
                                localPathList.forEach { path ->
                                    MediaUtils.releaseFile(path)
                                }
                                mViewModel.uploadTaskItem(bean.equipmentId, item)
                            }
                        } else if (localCheckedList.isEmpty()) {
                            val localFileList = mutableListOf<File>()
                            if (videoList.isEmpty()) {
                                val files = mutableListOf<File>().apply {
                                    addAll(localFileList)
                                    addAll(mutableListOf<File>())
                                }
                                item.locaFile = onlineFileList.map { it }
                                    .plus(files.map { it.absolutePath })
                                    .toMutableList()
                                localPathList.forEach { path ->
                                    MediaUtils.releaseFile(path)
                                }
                                mViewModel.uploadTaskItem(bean.equipmentId, item)
                            } else if (MediaUtils.isVideo(videoList[0])) {
                                val videoFileList = mutableListOf<File>()
                                val loadingView = LoadingDialog(this)
                                loadingView.show()
                                videoList.forEach { path ->
                                    val compressVideoRunnable =
                                        VideoCompressUploadWithPhotosRunnableAlt(
                                            path,
                                            this,
                                            loadingView,
                                            videoFileList,
                                            videoList,
                                            localFileList,
                                            onlineFileList,
                                            item,
                                            localPathList,
                                            this,
                                            bean
                                        )
                                    Thread(compressVideoRunnable).start()
                                }
                            } else {
                                val videoFileList =
                                    videoList.map { path -> File(path) }
                                item.locaFile = onlineFileList.map { it }
                                    .plus(mutableListOf<File>().apply {
                                        addAll(localFileList)
                                        addAll(videoFileList)
                                    }.map { it.absolutePath })
                                    .toMutableList()
                                localPathList.forEach { path ->
                                    MediaUtils.releaseFile(path)
                                }
                                mViewModel.uploadTaskItem(bean.equipmentId, item)
                            }
                        } else if (!MediaUtils.isVideo(localCheckedList[0])) {
                            //含图片 压缩后提交
                            val compressedFileList = mutableListOf<File>()
                            // Only non-empty paths that point to an existing regular file are
                            // passed to compression; any others are dropped without notice.
                            val compressPictures = localCheckedList.filter { path ->
                                !TextUtils.isEmpty(path) && File(path).isFile && File(path).exists()
                            }
                            // If no image survives the filter, a toast is shown, nothing is
                            // uploaded and any videos are not processed.
                            if (compressPictures.isEmpty()) {
                                ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                            } else {
                                // Luban's ignoreBy(300) leaves images of 300 KB or less
                                // uncompressed. Output goes to MediaUtils.getCompressDir.
                                // CompressResultCallback also receives videoList, so the videos
                                // are handled after the images have been compressed.
                                Luban.with(this).ignoreBy(300).load(compressPictures)
                                    .setTargetDir(MediaUtils.getCompressDir(this).absolutePath)
                                    .setCompressListener(CompressResultCallback(
                                        compressedFileList,
                                        compressPictures,
                                        this,
                                        videoList,
                                        onlineFileList,
                                        item,
                                        localPathList,
                                        this,
                                        bean
                                    ))
                                    .launch()
                            }
                        } else if (localCheckedList.isNotEmpty()) {
                            if (!MediaUtils.isVideo(localCheckedList[0])) {
                                val localFileList =
                                    localCheckedList.map { path -> File(path) }
                                if (videoList.isEmpty()) {
                                    val files = mutableListOf<File>().apply {
                                        addAll(localFileList)
                                        addAll(mutableListOf<File>())
                                    }
                                    item.locaFile = onlineFileList.map { it }
                                        .plus(files.map { it.absolutePath })
                                        .toMutableList()
                                    localPathList.forEach { path ->
                                        MediaUtils.releaseFile(path)
                                    }
                                    mViewModel.uploadTaskItem(bean.equipmentId, item)
                                } else if (MediaUtils.isVideo(videoList[0])) {
                                    val videoFileList = mutableListOf<File>()
                                    val loadingView = LoadingDialog(this)
                                    loadingView.show()
                                    videoList.forEach { path ->
                                        val compressVideoRunnable =
                                            VideoCompressUploadWithPhotosRunnableSecond(
                                                path,
                                                this,
                                                loadingView,
                                                videoFileList,
                                                videoList,
                                                localFileList,
                                                onlineFileList,
                                                item,
                                                localPathList,
                                                this,
                                                bean
                                            )
                                        Thread(compressVideoRunnable).start()
                                    }
                                } else {
                                    val videoFileList =
                                        videoList.map { path -> File(path) }
                                    item.locaFile = onlineFileList.map { it }
                                        .plus(mutableListOf<File>().apply {
                                            addAll(localFileList)
                                            addAll(videoFileList)
                                        }.map { it.absolutePath })
                                        .toMutableList()
                                    localPathList.forEach { path ->
                                        MediaUtils.releaseFile(path)
                                    }
                                    mViewModel.uploadTaskItem(bean.equipmentId, item)
                                }
                            } else {
                                val videoFileList = mutableListOf<File>()
                                val loadingView = LoadingDialog(this)
                                loadingView.show()
                                localCheckedList.forEach { path ->
                                    val compressVideoRunnable =
                                        MixedVideoCompressUploadRunnable(
                                            path,
                                            this,
                                            loadingView,
                                            videoFileList,
                                            localCheckedList,
                                            this,
                                            videoList,
                                            onlineFileList,
                                            item,
                                            localPathList,
                                            this,
                                            bean
                                        )
                                    Thread(compressVideoRunnable).start()
                                }
                            }
                        } else {
                            val localFileList = mutableListOf<File>()
                            if (videoList.isEmpty()) {
                                val files = mutableListOf<File>().apply {
                                    addAll(localFileList)
                                    addAll(mutableListOf<File>())
                                }
                                item.locaFile = onlineFileList.map { it }
                                    .plus(files.map { it.absolutePath })
                                    .toMutableList()
                                localPathList.forEach { path ->
                                    MediaUtils.releaseFile(path)
                                }
                                mViewModel.uploadTaskItem(bean.equipmentId, item)
                            } else if (MediaUtils.isVideo(videoList[0])) {
                                val videoFileList = mutableListOf<File>()
                                val loadingView = LoadingDialog(this)
                                loadingView.show()
                                videoList.forEach { path ->
                                    val compressVideoRunnable =
                                        VideoCompressUploadWithPhotosRunnable(
                                            path,
                                            this,
                                            loadingView,
                                            videoFileList,
                                            videoList,
                                            localFileList,
                                            onlineFileList,
                                            item,
                                            localPathList,
                                            this,
                                            bean
                                        )
                                    Thread(compressVideoRunnable).start()
                                }
                            } else {
                                val videoFileList =
                                    videoList.map { path -> File(path) }
                                item.locaFile = onlineFileList.map { it }
                                    .plus(mutableListOf<File>().apply {
                                        addAll(localFileList)
                                        addAll(videoFileList)
                                    }.map { it.absolutePath })
                                    .toMutableList()
                                localPathList.forEach { path ->
                                    MediaUtils.releaseFile(path)
                                }
                                mViewModel.uploadTaskItem(bean.equipmentId, item)
                            }
                        }
                    } else if (localCheckedList.isEmpty()) {
                        //无视频
                        item.locaFile = onlineFileList.map { it }
                            .plus(mutableListOf<File>().map { it.absolutePath })
                            .toMutableList()
                        localPathList.forEach { path ->
                            MediaUtils.releaseFile(path)
                        }
                        mViewModel.uploadTaskItem(bean.equipmentId, item)
                    } else if (!MediaUtils.isVideo(localCheckedList[0])) {
                        //全是图片 压缩后提交
                        val compressedFileList = mutableListOf<File>()
                        // Image-only case: the same existence filter as the mixed case, applied to
                        // every local path.
                        val compressPictures = localCheckedList.filter { path ->
                            !TextUtils.isEmpty(path) && File(path).isFile && File(path).exists()
                        }
                        if (compressPictures.isEmpty()) {
                            ToastUtils.showToast("压缩图片失败，请检查图片是否有效")
                        } else {
                            // VideoCompressCallback receives no video list here; it gets only the
                            // compressed images, the online paths, the item and the bean.
                            Luban.with(this).ignoreBy(300).load(compressPictures)
                                .setTargetDir(MediaUtils.getCompressDir(this).absolutePath)
                                .setCompressListener(
                                    VideoCompressCallback(
                                        compressedFileList,
                                        compressPictures,
                                        onlineFileList,
                                        item,
                                        localPathList,
                                        this,
                                        bean
                                    )
                                )
                                .launch()

                        }
                    } else if (localCheckedList.isEmpty()) {
                        item.locaFile = onlineFileList.map { it }
                            .plus(mutableListOf<File>().map { it.absolutePath })
                            .toMutableList()
                        localPathList.forEach { path ->
                            MediaUtils.releaseFile(path)
                        }
                        mViewModel.uploadTaskItem(bean.equipmentId, item)
                    } else if (MediaUtils.isVideo(localCheckedList[0])) {
                        val mutableList = mutableListOf<File>()
                        val loadingView = LoadingDialog(this)
                        loadingView.show()
                        localCheckedList.forEach { path ->
                            val compressVideoRunnable =
                                VideoCompressUploadRunnable(
                                    path,
                                    this,
                                    loadingView,
                                    mutableList,
                                    localCheckedList,
                                    onlineFileList,
                                    item,
                                    localPathList,
                                    this,
                                    bean
                                )
                            Thread(compressVideoRunnable).start()
                        }
                    } else {
                        val files =
                            localCheckedList.map { path -> File(path) }
                        item.locaFile = onlineFileList.map { it }
                            .plus(files.map { it.absolutePath })
                            .toMutableList()
                        localPathList.forEach { path ->
                            MediaUtils.releaseFile(path)
                        }
                        mViewModel.uploadTaskItem(bean.equipmentId, item)
                    }
                }
            }
        }
    }

    /**
     * Returns the lazily computed display height.
     */
    private fun contentHeight(): Int {
        return contentHeight
    }

    /**
     * It only marks the screen as being edited through setEditing(true). Adapter changes, ticket
     * events, text changes, tag clicks and chooser results all call it.
     */
    private fun showLoadingState() {
        setEditing(true)
    }


    /**
     * Handles only the chooser started by openWorkOrderLineChooser: result OK, request code 2, and
     * a "key_bean" extra. Any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 2 && data != null) {
            if (data.hasExtra("key_bean")) {
                showLoadingState()
                val bean =
                    data.getSerializableExtra("key_bean") as NameAndValueBean?
                bean?.let {
                    // Both temporary positions set means the result is for one task item;
                    // otherwise it is for the footer defect's problem type.
                    if (tempFloorPosition != null && tempTaskPosition != null) {
                        mViewModel.taskDetail.value?.let { model ->
                            try {
                                if (tempFloorPosition != null && tempTaskPosition != null) {
                                    // Both indices go into model.taskFloorList. An index out of
                                    // range throws, is caught and printed, and no item changes.
                                    val floorTaskItem =
                                        model.taskFloorList?.get(tempFloorPosition!!)
                                    val itemsDetail =
                                        floorTaskItem?.taskItemList?.get(tempTaskPosition!!)
                                    itemsDetail?.let { detail ->
                                        detail.questionTypeId = it.value
                                        detail.questionTypeName = it.name
                                        // Only the single edited item is redrawn, using the same
                                        // floor and item indices.
                                        mAdapter.refreshTaskItem(
                                            tempFloorPosition!!,
                                            tempTaskPosition!!
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        // Footer case: the label shows the name, and the defect stores the value
                        // as questionId and the name as questionName.
                        mOtherBinding.tvEngineManageProblemType.text = bean.name
                        mViewModel.taskDetail.value?.defectVo?.questionId = bean.value
                        mViewModel.taskDetail.value?.defectVo?.questionName = bean.name
                    }

                }
            }
        }
    }

    /**
     * Does nothing before taskDetail loads. Otherwise it opens ChooseWorkOrderLineActivity with
     * the task's standardTypeValue and request code 2, which onActivityResult checks for.
     */
    private fun openWorkOrderLineChooser() {
        mViewModel.taskDetail.value?.run {
            startActivityForResult(
                ChooseWorkOrderLineActivity.createIntent(this@EditInspectionTaskDetailActivity, 8, this.standardTypeValue, null, null, null, false),
                2
            )
        }

    }

    /**
     * Every observer is bound to this activity's lifecycle. Each one edits taskDetail in place and
     * refreshes only the rows it changed.
     */
    override fun subscribe() {
        super.subscribe()
        // Every new defect list rebuilds the tag row and the tip text.
        defectViewModel.defectList.observe(this) {
            bindDefectTags()
        }
        // A non-empty ticket order id refreshes the matching task items. An empty or null id is
        // ignored.
        mViewModel.ticketOrderId.observe(this, { orderId ->
            if (!TextUtils.isEmpty(orderId)) {
                // A null taskId is sent as an empty string so the event always has a task_id
                // entry.
                AnalyticsTracker.track("patrol_task_item_ticket", mapOf("task_id" to (taskId ?: "")))
                showLoadingState()
                mViewModel.taskDetail.value?.let { detail ->
                    detail.taskFloorList?.forEachIndexed { index, inspectionTaskFloorItem ->
                        run breaking@{
                            // return@breaking leaves only the inner loop for the current floor.
                            // The outer loop goes on, so at most one item per floor is refreshed.
                            inspectionTaskFloorItem.taskItemList?.forEachIndexed { inside, record ->
                                if (TextUtils.equals(orderId, record.ticketOrderId)) {
                                    mAdapter.refreshTaskItem(index, inside)
                                    return@breaking
                                }
                            }
                        }
                    }
                }
            }
        })
        // Any non-null emission submits without asking for a network calculation.
        mViewModel.needSubmit.observe(this) {
            if (it != null) {
                submitRecord(false)
            }
        }
        // Raised when a ticket has been added elsewhere. The Pair carries the floor item id first
        // and the ticket order id second.
        LiveEventBus.get(
            "channel_engineer_manage_add_ticket_success",
            Pair::class.java
        ).observe(this)
        {
            // Both values are cast to String, so a payload of any other type throws
            // ClassCastException here.
            val floorId = it.first as String
            val orderId = it.second as String
            showLoadingState()
            mViewModel.taskDetail.value?.let { detail ->
                detail.taskFloorList?.forEachIndexed { index, inspectionTaskFloorItem ->
                    run breaking@{
                        inspectionTaskFloorItem.taskItemList?.forEachIndexed { inside, record ->
                            if (TextUtils.equals(floorId, record.floorItemId)) {
                                record.isTicket = true
                                record.ticketOrderId = orderId
                                if (record.locaFile?.isNotEmpty() == true) {
                                    // Local attachments are cleared once the item has been turned
                                    // into a ticket.
                                    record.locaFile?.clear()
                                }
                                mAdapter.refreshTaskItem(index, inside)
                                // Submission is unlocked and editing cleared right after
                                // showLoadingState set editing to true, so a ticket event leaves
                                // the screen as not editing.
                                setSubmitLocked(false)
                                setEditing(false)
                                return@breaking
                            }
                        }
                    }
                }
            }

        }
        // The loading indicator is always hidden. A null result stops there. A non-null result is
        // merged into the model and then submitted.
        mViewModel.netCheckResult.observe(this, {
            hideLoading()
            it?.let {
                // Each returned item is compared with every local item by floorItemId, with no
                // early exit, so every match is updated. The work is the number of returned items
                // times the number of local items.
                it.forEach { l ->
                    l.taskItemList?.forEach { aiRecord ->
                        mViewModel.taskDetail.value?.let { detail ->
                            detail.taskFloorList?.forEachIndexed { index, inspectionTaskFloorItem ->
                                inspectionTaskFloorItem.taskItemList?.forEachIndexed { inside, record ->
                                    if (TextUtils.equals(
                                            aiRecord.floorItemId,
                                            record.floorItemId
                                        )
                                    ) {
                                        // The network result is stored both as the item's result
                                        // and in resultCheckByNetFlag; the value is copied as
                                        // well.
                                        record.result = aiRecord.result
                                        record.resultCheckByNetFlag =
                                            aiRecord.result
                                        record.value = aiRecord.value
                                        mAdapter.refreshTaskItemResult(index, inside, -3)
                                    }
                                }
                            }
                        }

                    }
                }
                // Submits with false so that this second pass does not ask the server to calculate
                // again.
                setSubmitLocked(true)
                setEditing(false)
                submitRecord(false)
            }
        })
    }

    /**
     * Runs after the base class has handled the change. The adapter gets taskRecordDetailBean's
     * equipmentId, not a field of the bean argument, and only when the bean is non-null.
     */
    override fun onEquipmentChanged(bean: EngineerManageEquipmentBean?) {
        super.onEquipmentChanged(bean)
        bean?.let {
            mAdapter.setEquipmentId(taskRecordDetailBean?.equipmentId)
        }

    }

    /**
     * The header, adapter and footer are bound before the defect list is requested. bindDefectTags
     * therefore runs once now and again when the list arrives.
     */
    override fun onTaskDetailLoaded() {
        mViewModel.taskDetail.value?.let {
            bindTopInfo()
            defectViewModel.loadDefectList()
            setEditing(false)
        }

    }

    /**
     * Does nothing when the defect list is null or empty, so an existing tag row stays as it was.
     */
    private fun bindDefectTags() {
        val list = defectViewModel.defectList.value
        if (!list.isNullOrEmpty()) {
            // A null defect name becomes an empty tag label.
            val defectTagList = list.map { it.name ?: "" }.toList()
            defectTagAdapter =
                DefectTagAdapter(this, defectTagList)
            defectTagAdapter?.setEditable(canEdit)
            mOtherBinding.idFlowLength.adapter = defectTagAdapter
            var result = ""
            // Builds one "name：remark" line per defect, separated by newlines. Example: defects A
            // (remark r1) and B (no remark) give "A：r1\nB：".
            list.forEachIndexed { index, quickEquipment ->
                result += "${if (index != 0) "\n" else ""}${quickEquipment.name ?: ""}：${quickEquipment.remark ?: ""}"
            }
            mOtherBinding.tipText.text = result
            mOtherBinding.tvEngineManageDefectRemarkTip.text = result
            // apply returns the defect itself, so the elvis branch runs only when taskDetail or
            // its defectVo is null, and then the selection is cleared.
            mViewModel.taskDetail.value?.defectVo?.apply {
                if (!TextUtils.isEmpty(defectValue)) {
                    val index = list.indexOfFirst {
                        TextUtils.equals(defectValue, it.value)
                    }
                    // indexOfFirst returns -1 when defectValue matches no entry, in which case the
                    // selection is left as it was.
                    if (index >= 0 && index <= list.size) {
                        mOtherBinding.idFlowLength.adapter?.setSelectedList(index)
                    }
                }
            } ?: kotlin.run {
                mOtherBinding.idFlowLength.adapter?.setSelectedList(null)
            }
        }
    }

    /**
     * Rebuilds the whole screen from taskDetail. It does nothing if taskDetail is null.
     */
    private fun bindTopInfo() {
        mViewModel.taskDetail.value?.let { details ->
            details.taskFloorList?.forEachIndexed { index, treeInspectionItem ->
                treeInspectionItem.isOpen = false
                taskRecordDetailBean?.let {
                    if (index == 0) {
                        treeInspectionItem.isOpen = true
                    }
                }
            }
            mDataBind.titleBar.setTitle(details.planName ?: "")
            mTopBaseInfoBinding.run {
                tvEngineManageDetailName.text = details.standardName
                // An empty checkRecordId shows the task info block; otherwise the record info
                // block is shown and the other is hidden.
                if (TextUtils.isEmpty(checkRecordId)) {
                    mLLInspectionTaskInfo.visibility = View.VISIBLE
                    mLLRecordInfo.visibility = View.GONE
                    // The inspection date row is hidden for one-time tasks.
                    mLLInspectionDate.visibility =
                        if (!details.isOneTimeTask()) View.VISIBLE else View.GONE
                    tvEngineManageInspectionTaskTime.setRightText(details.getInspectionDate())
                    tvEngineManageInspectionTaskPeople.setRightText(details.getInspectionTime())
                    tvEngineManageInspectionStandard.setRightText(details.standardRemark)
                } else {
                    mLLRecordInfo.visibility = View.VISIBLE
                    mLLInspectionTaskInfo.visibility = View.GONE
                    tvEngineManageCheckTaskName.setRightText(details.projectName)
                    tvEngineManageCheckBuilding.setRightText(details.communityName)
                    tvEngineManageCheckPeople.setRightText(details.getMainDealUser())
                    // A null manHour is formatted as 0 minutes, followed by the weight text.
                    tvEngineManageCheckTaskScore.setRightText("${DurationFormatter.formatMinutes(details.manHour ?: 0)} 权重 ${details.getWeightShow()}")
                    tvEngineManageCheckTaskLastTime.setRightText(details.updatedAt)
                }
            }
            // Watch and editable flags are given to the adapter before setList, so rows are bound
            // with the current mode.
            mAdapter.setWatch(isWatch)
            mAdapter.setEditable(canEdit)
            mAdapter.setList(details.taskFloorList)
            mOtherBinding.edtEngineManageDefectDetail.setEditEnable(canEdit)
            mOtherBinding.idFlowLength.isEnabled = canEdit
            mOtherBinding.idFlowLength.isFocusable = canEdit
            // A missing defect is created here so that the later defectVo?. writes from the
            // footer, the chooser and the tag row have an object to update.
            if (details.defectVo == null) {
                details.defectVo = InspectionTaskRecordDetailBean.DefectVo()
            }
            details.defectVo?.run {
                mOtherBinding.mLLContainerEdit.visibility =
                    if (!isWatch) View.VISIBLE else View.GONE
                mOtherBinding.mLLContainerShow.visibility =
                    if (isWatch) View.VISIBLE else View.GONE
                mOtherBinding.tvEngineManageProblemType.text = questionName
                // This setText triggers the watcher from initOtherListeners. Because the text
                // equals the stored remark, it does not call showLoadingState.
                mOtherBinding.edtEngineManageDefectDetail.getInputView().setText(remark)
                // The display-only label falls back to a fixed text when no problem type is set,
                // while the editable label shows the raw questionName.
                mOtherBinding.tvEngineManageProblemTypeLeft.text = questionName ?: "无"
                mOtherBinding.mTvQuestionDesc.visibility =
                    if (!TextUtils.isEmpty(remark)) View.VISIBLE else View.GONE
                mOtherBinding.mTvQuestionDesc.text =
                    remark
                mOtherBinding.tvEngineManageDefectEntryName.text = defectNameShow()
            }
            bindDefectTags()
            //标准文档
            val standardFiles = details.standardFiles
            // Each standard file becomes a doc entry, with null names and urls replaced by empty
            // strings. The docs section is hidden when the list is null or empty.
            if (!standardFiles.isNullOrEmpty()) {
                mOtherBinding.mLLDoc.visibility = View.VISIBLE
                docAdapter.setList(
                    standardFiles.map { file ->
                        InspectionTaskDocBean(
                            file.fileName ?: "",
                            file.url ?: ""
                        )
                    }
                )
            } else {
                mOtherBinding.mLLDoc.visibility = View.GONE
            }

            // Called last, after the header, adapter, footer and docs have all been bound.
            afterBindDetail()

        }
    }

    override val viewModel get() = mViewModel


    /**
     * The base class handles its clicks first; only the to-top button is handled here.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.mIvToTop -> {
                // Resetting nowHeight keeps the scroll sum in step with the jump to position 0, so
                // the button stays hidden until the user scrolls more than one screen again.
                nowHeight = 0
                mDataBind.mIvToTop.visibility = View.GONE
                mDataBind.rvEngineManageInspection.scrollToPosition(0)
            }

        }
    }

    /**
     * Binds the footer controls. Every change writes directly into taskDetail.defectVo, and most
     * changes also call showLoadingState.
     */
    private fun initOtherListeners() {
        mOtherBinding.run {
            auEngineManageInspectionDefectEntryShow.setOnClickListener {
                // The defect panel cannot be opened until an equipment is chosen.
                if (taskRecordDetailBean == null) {
                    ToastUtils.showToast("请先选择设备")
                    return@setOnClickListener
                }
                mLLContainer.run {
                    // Toggles the panel based on its current visibility.
                    val target = visibility != View.VISIBLE
                    toggleOtherContainer(target)
                }
            }
            mIvClose.setOnClickListener {
                //收起隐患条目
                toggleOtherContainer(false)
            }
            tvEngineManageProblemTypeChoose.setOnClickListener {
                if (!canEdit) {
                    return@setOnClickListener
                }
                mViewModel.taskDetail.value?.let {
                    // Clearing both positions routes the chooser result to the footer defect
                    // instead of a task item.
                    tempFloorPosition = null
                    tempTaskPosition = null
                    openWorkOrderLineChooser()
                }

            }
            // canEdit is read once, when the listeners are set. bindTopInfo sets the enabled state
            // again after the detail loads.
            edtEngineManageDefectDetail.isEnabled = canEdit
            edtEngineManageDefectDetail.getInputView().addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mViewModel.taskDetail.value?.let {
                        val remark = it.defectVo?.remark
                        // A change is flagged only when a non-empty remark was already stored and
                        // the new text differs. Typing into an empty remark does not call
                        // showLoadingState.
                        if (!TextUtils.isEmpty(remark) && !TextUtils.equals(s, remark)) {
                            showLoadingState()
                        }
                        // The stored remark is trimmed, while the text in the field itself is left
                        // as typed.
                        it.defectVo?.remark = s.toString().trim()
                    }
                }

            })
            idFlowLength.isEnabled = canEdit
            // Only one defect tag can be selected at a time.
            idFlowLength.setMaxSelectCount(1)
            idFlowLength.setOnTagClickListener { _, position, _ ->
                showLoadingState()
                // Whether to store or clear the defect depends on whether selectedList is empty,
                // not on the clicked position.
                val isEmptyIndex = idFlowLength.selectedList.isNullOrEmpty()
                if (!isEmptyIndex) {
                    defectViewModel.defectList.value?.let {
                        // The clicked position indexes defectList directly, which relies on the
                        // tags being built in the same order as that list.
                        val target = it[position]
                        mViewModel.taskDetail.value?.defectVo?.defectName = target.name
                        mViewModel.taskDetail.value?.defectVo?.defectValue = target.value
                    }
                } else {
                    //空
                    mViewModel.taskDetail.value?.defectVo?.defectName = null
                    mViewModel.taskDetail.value?.defectVo?.defectValue = null
                }
                // Returns false from the tag click listener.
                false
            }

        }

    }

    /**
     * The close icon and the arrow rotation, 180 for open and 0 for closed, follow the panel's
     * visibility.
     */
    private fun toggleOtherContainer(isShow: Boolean) {
        mOtherBinding.mLLContainer.run {
            if (isShow) {
                visibility = View.VISIBLE
                mOtherBinding.mIvClose.visibility = View.VISIBLE
                mOtherBinding.ivDefect.rotation = 180f
            } else {
                visibility = View.GONE
                mOtherBinding.mIvClose.visibility = View.GONE
                mOtherBinding.ivDefect.rotation = 0f
            }
        }
    }

    /**
     * Returns the footer's document list; mOtherBinding must already be inflated when this is
     * called.
     */
    override fun getDocRecyclerView(): RecyclerView {
        return mOtherBinding.mRvDoc
    }

    /**
     * A user submit asks the server to calculate results; the netCheckResult observer then submits
     * again with false.
     */
    override fun onSubmit() {
        submitRecord(true)
    }
}
