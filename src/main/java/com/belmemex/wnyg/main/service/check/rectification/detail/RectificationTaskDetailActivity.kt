/*
 * Shows one rectification task, loaded by the id in the launching intent, and lets the user act on
 * it: rectify it with feedback and photos or videos, send it back, reassign it to a staff member,
 * or turn it into a work order. Each emission of the view model's taskDetail rebuilds both picture
 * grids and calls updateButtons to pick which blocks are visible; the process-mode picker calls
 * updateButtons again later. Each action ends in a view model request. The activity observes the
 * four result LiveData values and a bus event, and on any of them dismisses the stored dialog,
 * posts a refresh event and finishes. Local media is compressed before upload: images with Luban,
 * and videos on background threads at half size and half bitrate.
 */
package com.belmemex.wnyg.main.service.check.rectification.detail

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import workorder.pic.WorkOrderPicAdapter
import app.ui.base.activity.BindingActivity
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.chooseuse.WorkOrderChooseUserActivity
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.pelmeza.basecore.ext.textString
import com.pelmeza.basecore.ext.isShowing
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.CacheDirUtils.getFileExtension
import com.pelmeza.basecore.util.isVideoFile
import com.pelmeza.basecore.widget.LoadingDialog
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.RectificationTaskDetailBinding
import com.belmemex.wnyg.entity.datasource.TaskDealTypeEnum
import com.belmemex.wnyg.entity.request.ReturnTaskSubmitBody
import com.belmemex.wnyg.entity.scope.TaskPic
import com.belmemex.wnyg.extension.setCompoundDrawables
import com.belmemex.wnyg.main.service.check.dialog.ChooseCommunityDialog
import com.belmemex.wnyg.main.service.check.dialog.InputDialog
import com.belmemex.wnyg.main.service.check.rectification.RectificationViewModel
import com.belmemex.wnyg.main.service.check.task.detail.ImageSelectAdapter
import com.belmemex.wnyg.main.service.check.track.TaskTrackDialog
import com.belmemex.wnyg.widget.dialog.ItemPickerDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * 检查整改的详情页
 */
class RectificationTaskDetailActivity : BindingActivity<RectificationTaskDetailBinding>(),
    View.OnClickListener {
    /**
     * Staff member confirmed in the last transfer dialog. showChooseUser sends its staffId back to
     * the user picker as the preselected entry, so reopening the picker keeps the earlier choice
     * marked.
     */
    private var selectedHandle: WorkOrderHandle? = null
    /**
     * Grid of the check pictures. It is replaced with a new adapter each time taskDetail emits.
     */
    private lateinit var mPictureAdapter: ImageSelectAdapter
    /**
     * Dialog whose confirm started the pending request. The return, turn-order and audit dialogs
     * store themselves here, and finishWithRefresh dismisses it if it is still showing when a
     * result arrives.
     */
    private var submitDialog: DialogFragment? = null
    /**
     * Set when the transfer dialog is confirmed, together with selectedHandle.
     */
    private var transferDialog: DialogFragment? = null
    /**
     * Grid of corrected pictures; its realUrls are what submitRectification uploads. It is
     * lateinit and first assigned in the taskDetail observer, so updateButtons and showCheckDialog
     * can only run after the detail has loaded. updateButtons rebuilds it from the current
     * realUrls, so picks made by the user survive a switch between editable and read-only modes.
     */
    private lateinit var mRectificationPictureAdapter: WorkOrderPicAdapter
    /**
     * Read once, on first use, from the KEY_ID extra. A missing or non-String extra throws
     * IllegalArgumentException with the key name as its message. The first use is in initData, so
     * a bad intent fails as soon as the page starts.
     */
    private val taskItemId: String by lazy {
        intent?.extras?.get(KEY_ID) as? String
            ?: throw IllegalArgumentException(KEY_ID)
    }
    /**
     * Injected by Koin; the viewModel override below returns this same instance to the base class.
     */
    private val mViewModel: RectificationViewModel by viewModel()

    companion object {
        private const val KEY_ID = "key_id"

        // Puts the id under KEY_ID, which is the key that taskItemId reads back.
        fun startPage(activity: Activity, taskItemId: String) {
            val intent = Intent(activity, RectificationTaskDetailActivity::class.java)
            intent.putExtra(KEY_ID, taskItemId)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_rectification_task_detail

    /**
     * Starts loading the task; the result arrives through taskDetail, which subscribe observes.
     */
    override fun initData() {
        super.initData()
        mViewModel.getRectificationTaskDetail(taskItemId)
    }

    /**
     * Routes these views to onClick through setSafeClickListener; the right-hand title text is
     * also colored red here.
     */
    override fun initView() {
        findViewById<View>(R.id.mTvTitleRight).setSafeClickListener(this)
        findViewById<View>(R.id.mLayoutRejectPerson).setSafeClickListener(this)
        mDataBind.apply {
            tvFoot2.setSafeClickListener(this@RectificationTaskDetailActivity)
            tvSubmitTime.setSafeClickListener(this@RectificationTaskDetailActivity)
            tvNote.setSafeClickListener(this@RectificationTaskDetailActivity)
            titleBar.getTvRight().setTextColor(ContextCompat.getColor(this@RectificationTaskDetailActivity, R.color.base_ui_Red))
            titleBar.getTvRight().setSafeClickListener(this@RectificationTaskDetailActivity)
            tvAction1.setSafeClickListener(this@RectificationTaskDetailActivity)
        }
    }

    override val viewModel: RectificationViewModel
        get() = mViewModel

    /**
     * Dispatches on the clicked view's id. tvFoot2 is matched through its binding id, which Kotlin
     * allows in a when branch with a subject even though it is not a constant.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // TextUtils.isEmpty treats null as empty, so the !! below is only reached when the
            // phone number is non-null and non-empty.
            R.id.mLayoutRejectPerson -> { //打电话
                val data = mViewModel.taskDetail.value
                if (data != null && !TextUtils.isEmpty(data.operationPhone)) {
                    CallPhoneDialog.newInstance(data.operationPhone!!).show(supportFragmentManager, "CallPhoneDialog")
                }
            }
            R.id.mTvBack -> {
                onBackPressed()
            }
            R.id.mTvCheckPerson -> { //打电话
                val data = mViewModel.taskDetail.value
                if (data != null && !TextUtils.isEmpty(data.checkUserPhone)) {
                    CallPhoneDialog.newInstance(data.checkUserPhone!!).show(supportFragmentManager, "CallPhoneDialog")
                }
            }
            R.id.mTvProcessMode -> { //选择处理方式
                showProcessModeMenu()
            }
            // The footer button and mTvSubmit both submit according to the mode currently shown in
            // tvAction1.
            R.id.mTvSubmit, mDataBind.tvFoot2.id -> { //按处理方式提交
                submitByProcessMode()
            }
            R.id.mTvTitleRight -> { //跟踪记录弹框
                TaskTrackDialog(taskItemId).show(supportFragmentManager, "TaskTrackDialogFragment")
            }
            else -> {
            }
        }
    }

    //退回任务弹框
    private fun showReturnDialog() {
        // An empty reason shows a toast and returns before the dialog is stored, so the dialog
        // stays open for another try. Otherwise the dialog becomes submitDialog, so
        // finishWithRefresh can close it once returned emits.
        InputDialog(
            getString(R.string.string_send_back), "提交后，退回原因将由核查人进行复核",
            getString(R.string.check_please_input_return_reason), getString(R.string.string_cancel), getString(R.string.submit_immediate),
            object : InputDialog.InputListener {
                override fun onConfirm(inputContent: String, dialog: InputDialog) {
                    if (TextUtils.isEmpty(inputContent)) {
                        showToastMessage(getString(R.string.check_please_input_return_reason))
                        return
                    }
                    submitDialog = dialog
                    mViewModel.returnTask(ReturnTaskSubmitBody().also {
                        it.remark = inputContent
                        it.taskItemId = taskItemId
                    })
                }
            }).show(supportFragmentManager)
    }

    //处理转工单
    private fun showTurnOrderDialog() {
        // Needs the loaded detail's projectId so the dialog can list its communities; with no
        // detail or no projectId, nothing is shown.
        val projectId = mViewModel.taskDetail.value?.projectId
        if (projectId != null) {
            val dialog = ChooseCommunityDialog("转工单", "提交后，整改任务将转单至工单中心",
                getString(R.string.check_please_input_turn_reason), getString(R.string.string_cancel), getString(R.string.submit_immediate),
                object : ChooseCommunityDialog.ConfirmListener {
                    // The community is checked before the reason, so when both are empty only the
                    // community toast appears.
                    override fun onConfirm(inputContent: String, communityId: String, dialog: ChooseCommunityDialog) {
                        if (TextUtils.isEmpty(communityId)) {
                            showToastMessage("请选择所属组团")
                            return
                        }
                        if (TextUtils.isEmpty(inputContent)) {
                            showToastMessage(getString(R.string.check_please_input_turn_reason))
                            return
                        }
                        submitDialog = dialog
                        mViewModel.turnOrder(ReturnTaskSubmitBody().also {
                            it.remark = inputContent
                            it.communityId = communityId
                            it.taskItemId = taskItemId
                        })
                    }
                }, projectId)
            dialog.show(supportFragmentManager)
        }

    }

    /**
     * Every request path ends here: any of the four results, or the bus event below, closes the
     * page through finishWithRefresh.
     */
    override fun subscribe() {
        mViewModel.submitted.observe(this) {
            finishWithRefresh()
        }
        mViewModel.returned.observe(this) {
            finishWithRefresh()
        }
        mViewModel.taskTurned.observe(this) {
            finishWithRefresh()
        }
        mViewModel.orderTurned.observe(this) {
            finishWithRefresh()
        }
        // Each emission rebinds the page: it sets a new tvExtra listener, creates new adapters for
        // both grids, and runs the visibility rules below in order.
        mViewModel.taskDetail.observe(this) {
            mDataBind.apply {
                // Opens the linked ticket order only when orderId is non-empty, so tasks without
                // an order ignore the tap.
                tvExtra.setSafeClickListener { _ ->
                    if (!TextUtils.isEmpty(it.orderId)) {
                        Router.withApi(RouterApi::class.java).goTicketOrderDetailPage(this@RectificationTaskDetailActivity, it.orderId ?: "")
                    }

                }

                tvFoot1.setCompoundDrawables(it.operationIcon())
                setTaskDetail(it)
                tvStatus.text = getString(R.string.base_ui_original_score, it.originalScore)

                // Both grids use four columns and a space divider of size 10.
                rvImages.layoutManager = GridLayoutManager(this@RectificationTaskDetailActivity, 4)
                this@RectificationTaskDetailActivity.dividerBuilder()
                    .size(10, 1)
                    .asSpace()
                    .build()
                    .addTo(rvImages)
                // Check pictures with null or empty URLs are dropped, and a null list gives an
                // empty grid. The adapter takes at most 9 items.
                mPictureAdapter = ImageSelectAdapter(this@RectificationTaskDetailActivity, it.checkPictures?.filter { !it.pictureUrl.isNullOrEmpty() }?.map { it.pictureUrl ?: "" }?.toMutableList()
                    ?: mutableListOf(), 9, false)
                rvImages.adapter = mPictureAdapter

                rvRecords.layoutManager = GridLayoutManager(this@RectificationTaskDetailActivity, 4)
                this@RectificationTaskDetailActivity.dividerBuilder()
                    .size(10, 1)
                    .asSpace()
                    .build()
                    .addTo(rvRecords)
                // The corrected-picture grid is editable only when showDealLayout() is true for
                // this task.
                mRectificationPictureAdapter = createPictureAdapter(it.correctedPictures?.filter { !it.pictureUrl.isNullOrEmpty() }
                    ?.map { it.pictureUrl ?: "" }?.toMutableList() ?: mutableListOf(), enable = it.showDealLayout())
                rvRecords.adapter = mRectificationPictureAdapter

                //确定操作布局是否显示
                if (TextUtils.equals(it.handleType, TaskDealTypeEnum.DEAL_IMMEDIATE.code) && it.showDealLayout()) {
                    updateButtons(true)
                } else {
                    updateButtons(false)
                }

                //整改任务转单退回任务操作布局
                if (it.isTurnRejectTask()) {
                    updateButtons(true, false)
                }

                //整改完成查看整改内容
                if (it.isFinishState()) {
                    clImages.visibility = if (!TextUtils.isEmpty(it.correctedFeedback)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    clRemark.visibility = if (it.correctedPictures?.isNotEmpty() == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                }
            }
        }

        // A return completed elsewhere and announced on this bus channel also closes this page.
        LiveEventBus.get("channel_return_task_success", Any::class.java).observe(this) {
            finishWithRefresh()
        }
    }

    /**
     * Handles the user picker launched by showChooseUser. It acts only on RESULT_OK, request code
     * 1 and a "data" extra. The unchecked cast is wrapped in try, so an unexpected payload is only
     * printed, and only the first picked staff member is used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1 && data?.hasExtra("data") == true) {
                try {
                    val list = data.getSerializableExtra("data") as List<WorkOrderHandle>
                    if (!list.isNullOrEmpty()) {
                        showTransferDialog(list[0])
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Unlike the return dialog, this one accepts an empty reason. A null staffId is sent as an
     * empty toUserId.
     */
    private fun showTransferDialog(staff: WorkOrderHandle) {
        InputDialog(getString(R.string.string_transfer), "确认提交后，将转派给${staff.staffName}",
            "请输入转派原因", getString(R.string.string_cancel), getString(R.string.submit_immediate),
            object : InputDialog.InputListener {
                override fun onConfirm(inputContent: String, dialog: InputDialog) {
                    transferDialog = dialog
                    selectedHandle = staff
                    mViewModel.turnTask(ReturnTaskSubmitBody().also {
                        it.remark = inputContent
                        it.taskItemId = taskItemId
                        it.toUserId = staff.staffId ?: ""
                    })
                }
            }).show(supportFragmentManager)
    }

    //按选择的处理方式提交
    private fun submitByProcessMode() {
        // Matches the label shown in tvAction1 against the enum display values; a label that
        // matches none of them does nothing.
        val processMode = mDataBind.tvAction1.textString()
        if (TextUtils.isEmpty(processMode)) {
            return
        }
        when (processMode) {
            TaskDealTypeEnum.DEAL_IMMEDIATE.value -> showCheckDialog()
            TaskDealTypeEnum.DEAL_RETURN.value -> showReturnDialog()
            TaskDealTypeEnum.DEAL_TURN.value -> showChooseUser()
            TaskDealTypeEnum.DEAL_TURN_ORDER.value -> showTurnOrderDialog()
        }
    }

    /**
     * The menu always starts with rectify-now. Return is added only when the detail is loaded,
     * handleType is not immediate, and the task is not a turn-reject task; transfer and turn-order
     * always follow. For example, a normal task gets [immediate, return, transfer, turn order],
     * where index 2 is transfer, while an immediate task gets [immediate, transfer, turn order],
     * where index 1 is transfer. The tapped view's tag indexes this same list, so labels and
     * actions stay aligned.
     */
    private fun showProcessModeMenu() {
        val menuList = mutableListOf(TaskDealTypeEnum.DEAL_IMMEDIATE)
        val data = mViewModel.taskDetail.value
        if (data == null || TextUtils.equals(data.handleType, TaskDealTypeEnum.DEAL_IMMEDIATE.code) || data.isTurnRejectTask()) {
        } else {
            menuList.add(TaskDealTypeEnum.DEAL_RETURN)
        }
        menuList.add(TaskDealTypeEnum.DEAL_TURN)
        menuList.add(TaskDealTypeEnum.DEAL_TURN_ORDER)
        ItemPickerDialog(menuList.map { it.value }.toMutableList(), View.OnClickListener { view ->
            val index = view.tag as Int
            mDataBind.tvAction1.text = menuList[index].value
            // Index 0 is always rectify-now, so edit mode and the delayed scroll apply only to it.
            // Any other choice first switches the page to the read-only layout and then opens its
            // dialog.
            updateButtons(index == 0, needScroll = index == 0)
            if (menuList[index].value == TaskDealTypeEnum.DEAL_IMMEDIATE.value) {
                updateButtons(true, needScroll = index == 0)
            } else if (menuList[index].value == TaskDealTypeEnum.DEAL_RETURN.value) { //退回任务
                showReturnDialog()
            } else if (menuList[index].value == TaskDealTypeEnum.DEAL_TURN.value) {//转派任务
                showChooseUser()
            } else if (menuList[index].value == TaskDealTypeEnum.DEAL_TURN_ORDER.value) { //转工单
                // A turn-reject task switches to edit mode without the input block before the
                // turn-order dialog opens.
                if (mViewModel.taskDetail.value?.isTurnRejectTask() == true) { // 退回任务转派，需要显示出整改操作
                    updateButtons(true, false)
                }
                showTurnOrderDialog()
            }
        }).show(supportFragmentManager)
    }

    /**
     * needEdit shows or hides the submit footer. The read-only mode hides the input block and
     * shows the feedback and picture blocks only when they have content. Edit mode always shows
     * clRemark; needPlaceholder chooses between the input block with an editable grid and the
     * feedback block with a read-only grid.
     */
    private fun updateButtons(needEdit: Boolean, needPlaceholder: Boolean = true, needScroll: Boolean = false) {
        mDataBind.tvFoot2.visibility = if (needEdit) View.VISIBLE else View.GONE
        if (!needEdit) {
            mDataBind.clBasicInfo.visibility = View.GONE
            mViewModel.taskDetail.value?.apply {
                mDataBind.clImages.visibility = if (!TextUtils.isEmpty(correctedFeedback)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                mDataBind.clRemark.visibility = if (correctedPictures?.isNotEmpty() == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        } else {
            //整改操作
            mDataBind.clRemark.visibility = View.VISIBLE
            if (needPlaceholder) {
                mDataBind.clBasicInfo.visibility = View.VISIBLE
                mDataBind.clImages.visibility = View.GONE
            } else {
                mDataBind.clBasicInfo.visibility = View.GONE
                mDataBind.clImages.visibility = View.VISIBLE
            }
            // The grid is rebuilt with the current realUrls, so the files picked so far are kept
            // and only the editable state changes.
            mRectificationPictureAdapter = createPictureAdapter(mRectificationPictureAdapter.realUrls.toMutableList(), enable = needPlaceholder)
            mDataBind.rvRecords.layoutManager = GridLayoutManager(this@RectificationTaskDetailActivity, 4)
            mDataBind.rvRecords.adapter = mRectificationPictureAdapter
        }
        // The scroll is posted 100 ms later on the main looper. fullScroll(FOCUS_DOWN) moves to
        // the bottom of the content.
        if (needScroll) { //延迟滚动到底部
            Handler(Looper.getMainLooper()).postDelayed({
                scrollToTopLayout()
            }, 100)
        }
    }

    @UiThread
    private fun scrollToTopLayout() {
        mDataBind.run {
            scrollContent.fullScroll(View.FOCUS_DOWN)
        }
    }

    /**
     * Cell size in px is (screen width − 90dp) / 4, which is then converted to dp. For example, on
     * a 1080 px screen at density 3, 90dp is 270 px, (1080 − 270) / 4 = 202 px, which is about 67
     * dp. The same value is used for width and height, so the cells are square. Each URL is paired
     * with its video thumbnail path.
     */
    private fun createPictureAdapter(pictureList: MutableList<String>, enable: Boolean): WorkOrderPicAdapter {
        val width = SizeUtils.px2dp(((ScreenUtil.screenWidth - SizeUtils.dp2px(90f)) / 4).toFloat())
        val imgWidth: Int = width
        val imgHeight: Int = width
        return WorkOrderPicAdapter(this, pictureList.map { WorkOrderPicVideoData(it, CacheDirUtils.videoThumbPath(it)) }.toMutableList(), 9,
            0, enable, imgWidth, imgHeight)
    }

    //显示提交弹窗
    private fun showCheckDialog() {
        // Two preconditions come first: feedback text, then at least one corrected picture. Tasks
        // that need an audit then collect a remark in a confirmation dialog; the others submit at
        // once with an empty remark.
        if (TextUtils.isEmpty(mDataBind.checkInputReason.getInputText())) {
            showToastMessage(getString(R.string.base_ui_please_fill_in_reason))
            return
        }
        if (mRectificationPictureAdapter.realUrls.isEmpty()) {
            showToastMessage("请上传整改照片")
            return
        }
        if (mViewModel.taskDetail.value?.needAudit() == true) {
            InputDialog(getString(R.string.check), "提交后，完成结果将由审核人进行审核",
                getString(R.string.check_please_input_check_remark), getString(R.string.string_cancel), getString(R.string.submit_immediate),
                object : InputDialog.InputListener {
                    override fun onConfirm(inputContent: String, dialog: InputDialog) {
                        submitDialog = dialog
                        submitRectification(inputContent)
                    }
                }).show(supportFragmentManager)
        } else {
            submitRectification("")
        }
    }

    //提交整改
    private fun submitRectification(remark: String) {
        // Fills the view model's submitBody in place; if its value is null, nothing is submitted.
        // correctedPictures is cleared first so that a repeated attempt does not add duplicates.
        mViewModel.submitBody.value?.apply {
            taskItemId = this@RectificationTaskDetailActivity.taskItemId
            correctedRemark = remark
            correctedFeedback = mDataBind.checkInputReason.getInputText()
            this.correctedPictures.clear()
            val list = mRectificationPictureAdapter.realUrls
            if (list.isNotEmpty()) {
                val httpUrls = list.filter { it.contains("http") }
                val localUrls = list.filter { !it.contains("http") }
                correctedPictures.addAll(httpUrls.map { //把网络地址不需要压缩
                    TaskPic(it)
                })
                //压缩照片，并提交修改结果
                if (localUrls.isEmpty()) {
                    mViewModel.submitRectificationTask()
                } else {
                    val imgFiles = mutableListOf<File>()
                    val localFiles: List<File> = if (localUrls.isEmpty()) {
                        mutableListOf()
                    } else {
                        // The media type is decided from the first local path alone; when it is an
                        // image, every local path goes through the image compressor.
                        if (!isVideoFile(localUrls[0])) { //图片
                            val photoFileList = mutableListOf<File>()
                            // Blank paths and missing files are dropped. If none remain, a toast
                            // is shown and nothing is submitted.
                            val filterList = localUrls.filter {
                                !TextUtils.isEmpty(it) && File(it).isFile && File(it).exists()
                            }
                            if (filterList.isNotEmpty()) {
                                // Luban leaves files under 300 KB uncompressed and writes its
                                // output to the image cache directory. onSuccess is called once
                                // for each file.
                                top.zibin.luban.Luban.with(this@RectificationTaskDetailActivity)
                                    .ignoreBy(300)
                                    //传入要压缩的图片列表
                                    .load(filterList)
                                    //设置压缩目录
                                    .setTargetDir(CacheDirUtils.imageCacheDir(this@RectificationTaskDetailActivity).absolutePath)
                                    .setCompressListener(object : top.zibin.luban.OnCompressListener {
                                        override fun onStart() {

                                        }

                                        override fun onSuccess(index: Int, file: File?) {
                                            // A file is collected only when it is non-null;
                                            // uploadFiles runs once, when the collected count
                                            // reaches filterList.size, and a null file or a call
                                            // to onError() leaves it short.
                                            if (file != null) {
                                                photoFileList.add(file)
                                                if (photoFileList.size == filterList.size) {
                                                    // The submitted list is a copy of the collected
                                                    // files.
                                                    val photoTransList: MutableList<File> = mutableListOf()
                                                    photoTransList.addAll(photoFileList)
                                                    mViewModel.submitRectificationTask(photoTransList)
                                                }
                                            }
                                        }

                                        override fun onError(index: Int, error: Throwable?) {
                                            error?.printStackTrace()
                                            // The toast is posted to whichever activity is on top,
                                            // on its UI thread, because the callback thread is not
                                            // assumed to be the main one.
                                            ActivityUtils.getTopActivity()?.runOnUiThread {
                                                showToastMessage("压缩图片失败,请检查该图片是否有效")
                                            }

                                        }
                                    })
                                    //启动压缩
                                    .launch()
                            } else {
                                showToastMessage("压缩图片失败，请检查图片是否有效")
                            }
                            // The submission continues asynchronously in onSuccess, so the method
                            // stops here.
                            return
                        }
                        if (localUrls.isEmpty()) {
                            mutableListOf()
                        } else {
                            // This is reached only when the first local path is a video, because
                            // the image branch returns above.
                            if (isVideoFile(localUrls[0])) {
                                val videoFileList = mutableListOf<File>()
                                // The loading dialog stays up until every video has been
                                // compressed, or until the first failure.
                                val videoLoadingDialog = LoadingDialog(this@RectificationTaskDetailActivity)
                                videoLoadingDialog.show()
                                // Each video gets its own thread, and the threads run at the same
                                // time. The output name is the current milliseconds plus the
                                // index, for example "<millis>_1.mp4", so parallel outputs cannot
                                // collide.
                                localUrls.forEachIndexed { index, videoPath ->
                                    Thread {
                                        var isSuccess = false
                                        val videoFile = File(videoPath)
                                        val sourceUri = Uri.fromFile(videoFile)
                                        val fileName = "${System.currentTimeMillis()}_$index"

                                        //输出路径
                                        val stringPath =
                                            File(CacheDirUtils.videoCacheDir(this@RectificationTaskDetailActivity), "$fileName.${getFileExtension(videoPath)}").absolutePath
                                        //检索视频
                                        val mediaMetadataRetriever = MediaMetadataRetriever()
                                        try {
                                            // A missing width, height or bitrate makes the !!
                                            // throw, and the catch below handles it like any other
                                            // failure.
                                            mediaMetadataRetriever.setDataSource(this@RectificationTaskDetailActivity, sourceUri)
                                            //WIDTH
                                            val mWidth =
                                                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                                                    .toInt()
                                            //HEIGHT
                                            val mHeight =
                                                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                                                    .toInt()
                                            //bit率
                                            val mBitrate =
                                                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
                                                    .toInt()

                                            // The output halves all three values: for example,
                                            // 1920×1080 at 8,000,000 bps becomes 960×540 at
                                            // 4,000,000 bps.
                                            com.hw.videoprocessor.VideoProcessor.processor(this@RectificationTaskDetailActivity)
                                                .input(sourceUri) //输入
                                                .output(stringPath)//输出
                                                .outWidth((mWidth / 2)) //宽
                                                .outHeight((mHeight / 2)) //高
                                                .bitrate(mBitrate / 2) //码率
                                                .process()
                                            isSuccess = true
                                        } catch (e: Exception) {
                                            // A failed video is never added to the list, so the
                                            // count cannot reach localUrls.size and this attempt
                                            // submits nothing.
                                            videoLoadingDialog?.dismiss()
                                            e.printStackTrace()
                                            ActivityUtils.getTopActivity()?.runOnUiThread {
                                                showToastMessage("视频压缩失败，请重试")
                                            }
                                        } finally {
                                            // Runs whether or not compression succeeded, so the
                                            // retriever is always released.
                                            mediaMetadataRetriever.release()
                                        }

                                        if (isSuccess) {
                                            // Several threads add to the list, so the lock makes
                                            // the size check atomic; the thread that completes the
                                            // count is the one that submits.
                                            synchronized(videoFileList) {
                                                videoFileList.add(File(stringPath))
                                                if (videoFileList.size == localUrls.size) {
                                                    videoLoadingDialog?.dismiss()
                                                    val videoTransList: MutableList<File> = mutableListOf()
                                                    videoTransList.addAll(videoFileList)
                                                    mViewModel.submitRectificationTask(videoTransList)
                                                }
                                            }

                                        }

                                    }.start()
                                }
                                // The submission happens later in the worker threads, so the
                                // method stops here.
                                return
                            }
                            localUrls.map { File(it) }
                        }
                    }
                    imgFiles.addAll(localFiles)
                    mViewModel.submitRectificationTask(imgFiles)
                }
            } else {
                mViewModel.submitRectificationTask()
            }
        }
    }

    /**
     * Opens the user picker for this project, with the last transferred staff member preselected;
     * a null or empty staffId is passed as "". The picked user comes back through onActivityResult
     * with request code 1.
     */
    private fun showChooseUser() {
        val projectId = mViewModel.taskDetail.value?.projectId
        if (projectId != null) {
            val selected = arrayListOf<String>()
            selectedHandle?.apply {
                val staffId = if (TextUtils.isEmpty(staffId)) {
                    ""
                } else {
                    staffId!!
                }
                selected.add(staffId)
            }
            WorkOrderChooseUserActivity.startPage(this, true, projectId, selected, false, null, WorkOrderChooseUserActivity.DATA_TYPE_CHECK, 1)
        } else {
            // Without a loaded projectId the picker cannot be scoped, so the user is asked to
            // retry.
            showToastMessage(getString(R.string.base_ui_please_retry))
        }
    }

    private fun finishWithRefresh() {
        // dismissAllowingStateLoss lets the dialog close even if the result arrives after the
        // activity state has been saved. The reference is cleared only when the dialog was
        // showing.
        submitDialog?.apply {
            if (isShowing()) {
                dismissAllowingStateLoss()
                submitDialog = null
            }
        }
        // Observers of this channel are told to reload the rectification list before this page
        // closes.
        LiveEventBus.get("channel_refresh_rectification_task", String::class.java).post("")
        finish()
    }
}
