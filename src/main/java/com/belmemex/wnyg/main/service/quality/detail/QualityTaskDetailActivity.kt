/*
 * Shows one quality-inspection task point and lets the user record arrival photos, judge each
 * standard item, save locally, continue to a confirmation screen, or create correction tasks.
 * initView reads the launch parameter and builds the first adapters, initData binds a point passed
 * in that parameter or asks the view model for one, and the taskPointDetail observer binds the
 * loaded result. taskPoint is the state that every bind, save and submit path reads. hasChanges
 * tracks unsaved item edits and decides whether back presses and app-background events save or
 * prompt. Without a network, submit paths keep the data locally and show a tip dialog instead of
 * calling the server.
 */
package com.belmemex.wnyg.main.service.quality.detail

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.r
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.utils.BeanCopyUtils
import com.belmemex.wnyg.utils.DateUtils
import com.pelmeza.basecore.utils.MediaUtils
import com.pelmeza.basecore.utils.network.NetworkType
import com.pelmeza.basecore.utils.network.NetworkUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.databinding.QualityTaskDetailBinding
import com.belmemex.wnyg.entity.datasource.WorkOrderPicVideoData
import com.belmemex.wnyg.entity.local.QualityTaskEditPointLocalParam
import com.belmemex.wnyg.entity.request.QualityCreateCorrectTaskBody
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.belmemex.wnyg.entity.response.QualityTaskLineItemBean
import com.taltatix.quality.entity.response.QualityTaskPointBeanV2
import com.belmemex.wnyg.entity.response.QualityTaskStandardItemBean
import com.belmemex.wnyg.ext.showTipDialog
import com.belmemex.wnyg.ext.toast
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.main.service.rental.bargain.PicAdapter
import com.belmemex.wnyg.main.service.operator.dialog.OperatorConfirmDialog
import com.taltatix.quality.feature.confirm.CorrectUserDialog
import com.belmemex.wnyg.main.service.quality.confirm.v2.QualityConfirmCorrectInfoV2Activity
import com.taltatix.quality.feature.confirm.v2.StandardItemAdapter
import com.belmemex.wnyg.main.service.quality.detail.adapter.TaskItemAdapter
import com.belmemex.wnyg.main.service.quality.line.LineViewModel
import com.belmemex.wnyg.utils.KeyboardHelper
import com.belmemex.wnyg.utils.PermissionUtils
import com.belmemex.wnyg.utils.SpanTextBuilder
import com.belmemex.wnyg.utils.TimeUtils
import com.belmemex.wnyg.widget.picker.DateTime
import f.i.a.f_2
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The route path lets the router open this screen. start() in the companion opens it directly with
 * an Intent.
 */
@RouterAnno(path = "QualityTaskDetailActivity")
class QualityTaskDetailActivity :
    BaseActivity<QualityTaskDetailBinding>(),
    View.OnClickListener,
    StandardItemAdapter.StandardItemListener {

    // ===== ViewModel =====
    private val taskViewModel: com.belmemex.wnyg.main.service.quality.detail.QualityDetailViewModel by viewModel()

    private val lineViewModel: LineViewModel by viewModel()

    /**
     * Handed to every TaskItemAdapter instance built in initView and bindTaskPoint.
     */
    private val commonViewModel: CommonViewModel by viewModel()

    // ===== 关键状态 =====
    private lateinit var mTaskItemAdapter: TaskItemAdapter
    /**
     * The point being edited. It is null until initData binds the passed point or the
     * taskPointDetail observer delivers one, and the save and submit paths skip their work while
     * it is null.
     */
    private var taskPoint: com.belmemex.wnyg.entity.response.QualityTaskPointBeanV2? = null
    private var photoAdapter: PicAdapter? = null

    /**
     * Read from the "key_bean" extra in initView. It supplies taskId, address, projectId, isFj,
     * taskStatus and the option labels, and each use falls back to "" or false when it or the
     * field is null.
     */
    private var pointParam: com.belmemex.wnyg.entity.local.QualityTaskEditPointLocalParam? = null
    /**
     * Set by onItemChanged and cleared by saveTaskPoint and the refresh event. Together with
     * backInterceptEnabled it decides whether a back press shows the exit dialog.
     */
    private var hasChanges = false
    /**
     * Read only by shouldInterceptBack, and nothing in this class sets it to false.
     */
    private var backInterceptEnabled = true

    private var exitRequested: Boolean = false

    // ===== Companion =====
    companion object {

        /**
         * The parameter is stored under "key_bean", which is the same key initView reads with
         * getSerializableExtra, so the two keys must stay equal.
         */
        fun start(act: Activity, param: com.belmemex.wnyg.entity.local.QualityTaskEditPointLocalParam) {
            val intent = Intent(act, QualityTaskDetailActivity::class.java)
            intent.putExtra("key_bean", param)
            act.startActivity(intent)
        }
    }

    override fun getViewModel(): com.belmemex.wnyg.main.service.quality.detail.QualityDetailViewModel {
        return taskViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.quality_task_detail
    }

    /**
     * pointParam is assigned in initView. If it is still null here, nothing is bound or loaded.
     */
    override fun initData() {
        super.initData()

        // The granted callback only passes a message to r.r, and the loading below does not wait
        // for the permission result.
        PermissionUtils.requestLocationPermission(this) {
            r.r("获取到定位权限")
        }

        // A point passed in the parameter is shown at once without a request. Otherwise the result
        // arrives later through the taskPointDetail observer, with null ids sent as "".
        pointParam?.let { param ->
            if (param.targetPointBean != null) {
                taskPoint = param.targetPointBean
                bindTaskPoint()
            } else {
                taskViewModel.loadTaskPoint(
                    param.taskId ?: "",
                    param.address ?: "",
                    param.taskPointId ?: ""
                )
            }
        }
    }

    override fun initView() {
        // A missing extra gives null. An extra of another type would throw ClassCastException at
        // this cast.
        pointParam =
            intent?.getSerializableExtra("key_bean") as com.belmemex.wnyg.entity.local.QualityTaskEditPointLocalParam?

        mDataBind.apply {
            mRecyclerView.let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(this@QualityTaskDetailActivity)

                // This first adapter is replaced with a new instance on every bindTaskPoint call,
                // so any state set on it here does not survive a bind.
                mTaskItemAdapter = TaskItemAdapter(this@QualityTaskDetailActivity,
                    this@QualityTaskDetailActivity, commViewModel = commonViewModel, projectId = pointParam?.projectId ?: "", isFj = pointParam?.isFj ?: false)

                f_2.a(this@QualityTaskDetailActivity).m(1, 0).d(R.color.color_divider).b().a(recyclerView)

                recyclerView.apply {
                    adapter = mTaskItemAdapter
                }
            }

            // Builds a label in one colour followed by the instruction text in another, which asks
            // for 1 to 9 on-site photos as proof of arrival.
            val builder = SpanTextBuilder.with(this@QualityTaskDetailActivity)
                .append("到场说明：")
                .setForegroundColor(R.color.color_arrive_label)
                .append("请根据现场实景，提供1~9张现场照片，证明所在位置为到场位置")
                .setForegroundColor(R.color.color_arrive_content)
                .create()
            mTvArriveDesc.text = builder

            mDataBind.apply {

                // Hides the bottom bar while the soft keyboard is open and brings it back after
                // the keyboard closes.
                KeyboardHelper.with(this@QualityTaskDetailActivity)
                    .setListener(object : KeyboardHelper.KeyboardListener {

                        override fun onKeyboardShow() {
                            showViewDelayed(mLLBottom, false)
                        }

                        override fun onKeyboardHide() {
                            showViewDelayed(mLLBottom, true)
                        }

                    })
            }

            // Records a visit event keyed by task id, with "" when the parameter has no id.
            AnalyticsTracker.onEvent(
                "quality_task_detail_visit", mutableMapOf(
                    "id" to (pointParam?.taskId ?: "")
                )
            )
        }
    }

    /**
     * 延迟显示View
     */
    private fun showViewDelayed(view: View, visible: Boolean) {
        // Hiding happens at once, while showing waits 150 ms on a Handler bound to the current
        // thread's looper.
        if (!visible) {
            view.visibility = View.GONE
        } else {
            Handler().postDelayed({
                showView(view)
            }, 150)
        }
    }

    private fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    override fun subscribe() {
        super.subscribe()

        // A null result leaves the current binding in place and only shows a "data error, exit and
        // retry" toast.
        taskViewModel.taskPointDetail.observe(this) { taskPointV2 ->
            if (taskPointV2 != null) {
                taskPoint = taskPointV2
                bindTaskPoint()
            } else {
                toast("数据错误，请退出重试")
            }
        }

        // Tells other screens that this point's arrival data was cached, posting its taskPointId,
        // or "" when no point is bound.
        taskViewModel.arriveCacheSuccess.observe(this) { v ->
            exitRequested = true
            LiveEventBus.get(
                "channel_quality_arrive_cache_success", String::class.java
            ).post(taskPoint?.taskPointId ?: "")
        }

        // After an upload succeeds, the point's local arrival file list is set to "" and saved
        // again through saveArriveLocal.
        taskViewModel.arriveUploadSuccess.observe(this) { v ->
            if (v != null) {
                saveArriveFile("")
            }
        }

        // Posts on the same channel name that the observer below listens to, so a successful
        // submit also ends up finishing this screen.
        taskViewModel.correctSubmitSuccess.observe(this) { b ->
            toast("提交成功")
            LiveEventBus.get(
                "channel_quality_point_refresh", String::class.java
            ).post("")
        }

        // hasChanges is cleared before finish() so that no exit prompt or background save follows.
        LiveEventBus.get("channel_quality_point_refresh", Any::class.java).observe(this) { b ->
            exitRequested = true
            hasChanges = false
            finish()
        }

        // When the app goes to the background with unsaved edits, the point is saved locally
        // without a toast.
        LiveEventBus.get("channel_app_background", Any::class.java).observe(this) { b ->
            if (shouldInterceptBack()) {
                saveTaskPoint(false)
            }
        }
    }

    // ===== 列表相关 =====

    private fun bindTaskPoint() {
        // Before display, every standard item gets isFj and the yes/no labels from the parameter,
        // which default to "compliant"/"non-compliant" when the parameter gives none.
        val pointV2 = taskPoint
        pointV2?.isFj = pointParam?.isFj ?: false
        pointV2?.let {
            it.lineItemVos?.forEach { lineItemBean ->
                lineItemBean.standardItemVos?.forEach { standardItemBean ->
                    standardItemBean.optionYes = pointParam?.optionYes ?: "符合"
                    standardItemBean.optionNo = pointParam?.optionNo ?: "不符合"
                }
            }
        }
        mDataBind.apply {
            pointV2?.let { point ->
                mTvPointName.text = point.pointName
                mTvAddress.text = point.pointAddress

                mTvInspectionFlag.visibility =
                    if (point.hasInspection()) View.VISIBLE else View.GONE

                // True only when taskStatus is the string "2" and the point has no inspection. It
                // controls the camera cell, the adapter's submit flag and the operator bar.
                val lastPoint = TextUtils.equals(pointParam?.taskStatus, "2")
                        && !point.hasInspection()

                // setupPhotoList creates a fresh, empty PicAdapter each time, so the existing
                // photos are cleared and then refilled from arriveFile.
                setupPhotoList(lastPoint)

                val picList = point.arriveFile

                photoAdapter?.clearPics()
                // Each stored path is wrapped with a flag telling whether MediaUtils treats it as
                // a video.
                photoAdapter?.k(0, picList.map {
                    WorkOrderPicVideoData(
                        it,
                        MediaUtils.isVideo(it)
                    )
                })
                scrollToLastPhoto()

                // A new adapter on every bind means that flags and data from the previous binding
                // are thrown away.
                mTaskItemAdapter = TaskItemAdapter(
                    this@QualityTaskDetailActivity,
                    this@QualityTaskDetailActivity,
                    commViewModel = commonViewModel,
                    projectId = pointParam?.projectId ?: "",
                    isFj = pointParam?.isFj ?: false
                )

                mRecyclerView.adapter = mTaskItemAdapter
                mTaskItemAdapter.apply {
                    submit = lastPoint
                    last = point.hasInspection()
                    taskStatus = pointParam?.taskStatus
                    // Passing false checks for local photos without showing the warning toast.
                    hasPhotos = hasPhotos(false)
                    u0(point.lineItemVos)
                }

                // The operator bar appears only for a point with lastPoint set. "Next step" shows
                // when any item is unqualified, and "submit" shows otherwise.
                if (!point.hasInspection() && lastPoint) {
                    mLLOperatorLayout.visibility = View.VISIBLE
                    if (mTaskItemAdapter.hasUnqualifiedItem()) {
                        mTvNextStep.visibility = View.VISIBLE
                        mTvSubmit.visibility = View.GONE
                    } else {
                        mTvNextStep.visibility = View.GONE
                        mTvSubmit.visibility = View.VISIBLE
                    }
                } else {
                    mLLOperatorLayout.visibility = View.GONE
                }
            }
        }
    }

    // ===== Activity =====
    override fun onClick(v: View) {
        when (v.id) {
            R.id.saveTaskBtn -> {
                // 保存本地
                saveTaskPoint(true)
            }

            R.id.submitPointBtn -> {
                // 下一步
                submitPoint()
            }

            R.id.correctTaskBtn -> {
                // 提交
                submitCorrectTasks()
            }

            // Stores the current local photo paths on the point through savePhotoFiles.
            R.id.saveImageFilesBtn -> {
                savePhotoFiles()
            }
        }
    }

    /**
     * Jumps to the last item only when there are more than 2. For example, with 5 items it scrolls
     * to position 4.
     */
    private fun scrollToLastPhoto() {
        val size = photoAdapter?.data?.size ?: 0
        if (size > 2) {
            mDataBind.mRvArrivePic.scrollToPosition(size - 1)
        }
    }

    /**
     * Both callbacks call super.onBackPressed so the interception is skipped. The first leaves
     * without saving. The second saves with a toast and leaves, but only when the parameter has a
     * taskId, and otherwise the screen stays open.
     */
    private fun showExitDialog() {
        OperatorConfirmDialog(
            { view ->
                super.onBackPressed()
            },
            { view ->
                pointParam?.taskId?.let {

                    saveTaskPoint(true)

                    super.onBackPressed()
                }

            }).show(supportFragmentManager)
    }

    private fun shouldInterceptBack(): Boolean {
        return backInterceptEnabled && hasChanges
    }

    override fun onBackPressed() {
        if (shouldInterceptBack()) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }


    /**
     * 保存到本地
     */
    private fun saveTaskPoint(showToast: Boolean = false) {
        // hasChanges is cleared as soon as the save is handed to the view model, without waiting
        // for any result. Nothing happens when no point is bound.
        taskPoint?.let {
            taskViewModel.saveTaskPointLocal(
                pointParam?.taskId ?: "",
                pointParam?.address ?: "",
                it
            )
            hasChanges = false
            if (showToast) {
                toast("保存成功")
            }

        }
    }

    /**
     * 保存现场照片
     */
    private fun savePhotoFiles() {
        // Local paths are joined with commas, so ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg", and no
        // photos gives "".
        val fileList = photoAdapter?.getLocalPathList() ?: ArrayList<String>()
        saveArriveFile(fileList.joinToString(","))
    }

    /**
     * 保存现场照片
     */
    private fun saveArriveFile(localFiles: String) {

        // 到场时间兼容
        if (TextUtils.isEmpty(taskPoint?.arriveAtLocalTime)) {
            // The arrival time is filled only the first time, so later saves keep the first local
            // time.
            taskPoint?.arriveAtLocalTime = TimeUtils.getNowTime(TimeUtils.FORMAT_DEFAULT)
        }

        // 到场照片保存本地
        taskPoint?.let {
            it.arriveLocalFile = localFiles

            taskViewModel.saveArriveLocal(
                pointParam?.taskId ?: "",
                pointParam?.address ?: "", it
            )
        }
    }

    /**
     * 下一步
     */
    private fun submitPoint() {
        // Stops with the photo warning toast when no local photo exists.
        if (!hasPhotos()) {
            return
        }

        // The first failing standard item's message is shown and nothing is submitted.
        val params = checkParams()
        if (!params.first) {
            toast(params.second)
            return
        }

        // 组装Api数据
        val point: QualityTaskPointBeanV2 = QualityTaskPointBeanV2().apply {
            taskPoint?.let { thisPoint ->
                BeanCopyUtils.copyProperties(thisPoint, this)
                lineItemVos = null

                val items = ArrayList<QualityTaskLineItemBean>()
                val vos = thisPoint.lineItemVos

                vos?.forEach { lineBean ->
                    val standardItems = lineBean.standardItemVos
                    val selectedStandardItems: ArrayList<QualityTaskStandardItemBean>? =
                        standardItems?.let {
                            val list = ArrayList<QualityTaskStandardItemBean>()
                            it.forEach { standardItem ->
                                if (TextUtils.isEmpty(standardItem.correctTaskNo)) {
                                    list.add(standardItem)
                                }
                            }
                            list
                        }

                    if (!selectedStandardItems.isNullOrEmpty()) {
                        val selectedLine = QualityTaskLineItemBean()
                        BeanCopyUtils.copyProperties(lineBean, selectedLine)
                        selectedLine.standardItemVos = selectedStandardItems

                        items.add(selectedLine)
                    }
                }

                lineItemVos = items
                isFj = pointParam?.isFj ?: false
            }
        }

        // 是否需要完成到场操作
        val taskArriveParam = if (TextUtils.isEmpty(taskPoint?.arriveAt)) {
            buildArriveParam()
        } else {
            null
        }

        // 先存本地
        this.saveTaskPoint()

        // When there is no network, isNetworkAvailable shows the tip dialog and the next screen is
        // not opened.
        if (isNetworkAvailable()) {
            QualityConfirmCorrectInfoV2Activity.start(
                this,
                pointParam?.projectId ?: "",
                pointParam?.taskId ?: "",
                point,
                taskArriveParam
            )
        }
    }

    /**
     * 提交
     */
    private fun submitCorrectTasks() {
        // Runs the same photo and item checks as submitPoint before building any request.
        if (!hasPhotos()) {
            return
        }

        val params = checkParams()
        if (!params.first) {
            toast(params.second)
            return
        }

        // Returns silently when the task id or the point is missing.
        val taskId = pointParam?.taskId ?: return
        val point = taskPoint ?: return

        // The point must already have arrival data, or nothing is sent and a toast asks for
        // arrival photos.
        if (!point.hasArrive()) {
            toast("请拍摄到场照片")
            return
        }

        // 是否需要完成到场操作
        val taskArriveParam = if (TextUtils.isEmpty(point.arriveAt)) {
            buildArriveParam()
        } else {
            null
        }

        // 组装Api数据
        val bodyList: java.util.ArrayList<QualityCreateCorrectTaskBody> =
            java.util.ArrayList<QualityCreateCorrectTaskBody>()
        val vos = point.lineItemVos

        // Builds one body with result = true for each standard item that has no correctTaskNo yet.
        // winScore is included only for isFj tasks.
        vos?.forEach { lineBean ->

            val standardItems = lineBean.standardItemVos
            val lineBodies = ArrayList<QualityCreateCorrectTaskBody>()

            standardItems?.let {
                val list = ArrayList<QualityTaskStandardItemBean>()
                it.forEach { standardItem ->
                    if (TextUtils.isEmpty(standardItem.correctTaskNo)) {
                        list.add(standardItem)
                    }
                }
                list
            }?.forEach { selectedItem ->
                // 组建提交参数
                val body = QualityCreateCorrectTaskBody().apply {
                    result = true
                    taskItemId = selectedItem.taskItemId
                    if (pointParam?.isFj == true) {
                        winScore = selectedItem.winScore
                    }
                }
                lineBodies.add(body)
            }

            bodyList.addAll(lineBodies)
        }

        // The server outcome comes back through the correctSubmitSuccess observer. When offline,
        // the tip dialog is shown and the point is saved locally instead.
        if (isNetworkAvailable()) {
            taskViewModel.createCorrectTask(
                taskId,
                bodyList,
                taskArriveParam,
                false
            )
        } else {
            saveTaskPoint()
        }
    }

    /**
     * 校验信息
     */
    private fun checkParams(): Pair<Boolean, String> {

        // Walks the adapter's rows, casting each to a line bean, and asks every standard item to
        // check itself with its line position. The first failure is returned, and an empty list
        // passes with (true, "").
        mTaskItemAdapter.let { taskItemAdapter ->
            val items = taskItemAdapter.data
            for (pos in items.indices) {
                val lineBean = items[pos] as QualityTaskLineItemBean
                val standardItems = lineBean.standardItemVos
                standardItems?.forEach { checkBean ->
                    val resultData = checkBean.checkParams(pos)
                    if (!resultData.first) {
                        return resultData
                    }
                }
            }
        }

        return Pair(true, "")
    }

    /**
     * 到场参数
     */
    private fun buildArriveParam(): com.belmemex.wnyg.entity.request.QualityTaskArriveParam {
        // arriveAt is set to the current time first, but whenever a point is bound it is
        // overwritten by arriveAtLocalTime, even if that value is null. localFile is the
        // comma-joined path string stored by saveArriveFile.
        val qualityTaskArriveParam: com.belmemex.wnyg.entity.request.QualityTaskArriveParam =
            com.belmemex.wnyg.entity.request.QualityTaskArriveParam()

        qualityTaskArriveParam.pointGroupId = pointParam?.pointGroupId
        qualityTaskArriveParam.taskPointId = taskPoint?.taskPointId

        qualityTaskArriveParam.arriveAt = TimeUtils.getNowTime(TimeUtils.FORMAT_DEFAULT)
        taskPoint?.let {
            qualityTaskArriveParam.arriveAt = it.arriveAtLocalTime
            qualityTaskArriveParam.localFile = it.arriveLocalFile
        }

        return qualityTaskArriveParam
    }

    /**
     * Marks unsaved edits and swaps between "submit" and "next step" by whether any item is now
     * unqualified. The visibility of the operator bar is left as it is.
     */
    override fun onItemChanged(position: Int) {
        hasChanges = true
        val hasUnqualified = mTaskItemAdapter.hasUnqualifiedItem()
        mDataBind.apply {
            mTvSubmit.visibility = if (hasUnqualified) View.GONE else View.VISIBLE
            mTvNextStep.visibility = if (hasUnqualified) View.VISIBLE else View.GONE

        }
    }

    override fun onAdapterNoop(position: Int) {
        // do nothing
    }

    /**
     * Opens a dialog pre-filled with the item's current correction user and deadline, so one item
     * can be sent as a correction task on its own.
     */
    override fun onCorrectClick(
        parentPos: Int,
        childPos: Int,
        adapter: StandardItemAdapter
    ) {
        val dialog = CorrectUserDialog(
            pointParam?.projectId ?: "",
            adapter.data[childPos].correctUser,
            adapter.data[childPos].correctLimitDate,
            object : CorrectUserDialog.CorrectUserConfirmListener {
                override fun onCorrectConfirm(
                    handle: WorkOrderHandle,
                    limitDate: DateTime
                ) {
                    // The chosen user and deadline are written to the item before the arrival
                    // check, so they stay on the item even when the request below is not sent.
                    adapter.data[childPos].correctUser = handle
                    adapter.data[childPos].correctLimitDate = limitDate
                    taskPoint?.let {
                        // 是否需要完成到场操作
                        if (!it.hasArrive()) {
                            toast("请拍摄到场照片")
                            return
                        }
                        val taskArriveParam = if (TextUtils.isEmpty(it.arriveAt)) {
                            buildArriveParam()
                        } else {
                            null
                        }
                        // 组建整改参数
                        val body = QualityCreateCorrectTaskBody().apply {
                            val item = adapter.data[childPos]
                            correctBy = item.correctUser?.staffId
                            correctName = item.correctUser?.staffName
                            correctPhone = item.correctUser?.staffPhone
                            correctRequired = item.correctRequired
                            endAt = item.correctLimitDate?.format()

                            taskItemId = item.taskItemId
                            result = false
                            localPicList = item.localPicList
                            questionLineName = item.lineName
                            questionLineValue = item.lineValue

                            if (pointParam?.isFj == true) {
                                winScore = item.winScore
                            }
                        }

                        if (isNetworkAvailable()) {
                            // The trailing true and the callback are used only by this single-item
                            // path. submitCorrectTasks passes false and relies on the observer.
                            taskViewModel.createCorrectTask(pointParam?.taskId ?: "",
                                mutableListOf(body),
                                taskArriveParam,
                                true) { bean ->
                                taskPoint?.arriveAt = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")

                                // A non-empty correctTaskNo, with "1" when the response gives
                                // none, removes this item from the payloads built by submitPoint
                                // and submitCorrectTasks.
                                adapter.data[childPos].correctTaskNo =
                                    bean?.correctTaskNo ?: "1"
                                photoAdapter?.lockPics()

                                onItemChanged(parentPos)
                                adapter.notifyItemChanged(childPos)

                                this@QualityTaskDetailActivity.saveTaskPoint(false)

                                toast("提交成功")

                                // When the response marks the task finished, posting the refresh
                                // event makes the observer in subscribe close this screen.
                                if (bean?.finished == true) {
                                    LiveEventBus.get(
                                        "channel_quality_point_refresh", String::class.java
                                    ).post("")
                                }
                            }
                        } else {
                            // Offline, the edited item is only saved locally, after
                            // isNetworkAvailable has shown the tip dialog.
                            this@QualityTaskDetailActivity.saveTaskPoint(false)
                        }

                    }
                }
            })

        dialog.show(supportFragmentManager)
    }

    // ===== 现场照片 =====
    private fun setupPhotoList(lastPoint: Boolean) {
        // Builds a horizontal, camera-only photo strip with a red-tinted add icon. The rest of the
        // PicAdapter arguments are passed as they stand.
        mDataBind.mRvArrivePic.let { recyclerView ->
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)

            val addIcon =
                ContextCompat.getDrawable(recyclerView.context, R.drawable.icon_add_pic_big)
            addIcon?.setTint(ContextCompat.getColor(recyclerView.context, R.color.colorRed))

            val list: ArrayList<WorkOrderPicVideoData> = ArrayList<WorkOrderPicVideoData>()
            // The camera cell is offered only for a point with lastPoint set that has no arriveAt
            // yet, so once arrival is recorded no new photos can be taken.
            val showCamera = if (lastPoint) {
                TextUtils.isEmpty(taskPoint?.arriveAt)
            } else {
                false
            }

            photoAdapter = PicAdapter(
                (this),
                list,
                9,
                0,
                showCamera,
                75,
                65,
                showAutocomplete = false,
                onlyCamera = true,
                plusRsd = addIcon,
                plusText = "拍照",
                showArriveLottie = true
            )

            recyclerView.apply {
                adapter = photoAdapter
            }

            // Each photo change saves the local paths to the point at once, refreshes the
            // adapter's photo flag without a toast, and scrolls to the end.
            photoAdapter?.setOnPicChangeListener(object : PicAdapter.OnPicChangeListener {
                override fun onPicChanged() {

                    savePhotoFiles()
                    mTaskItemAdapter.apply {
                        hasPhotos = hasPhotos(false)
                    }

                    scrollToLastPhoto()
                }

                override fun onPicCleared() {

                }

                override fun onPicPreview(url: String) {

                }

            })

        }
    }

    /**
     * 是否已有现场照片
     */
    private fun hasPhotos(toastWarning: Boolean = true): Boolean {
        // Only local paths count, so photos loaded from the point's arriveFile during bind do not
        // satisfy this check unless the adapter also lists them as local.
        if (photoAdapter?.getLocalPathList().isNullOrEmpty()) {
            if (toastWarning) {
                toast("请根据现场实景，提供1~9张现场照片，证明所在位置为到场位置")
            }
            return false
        }
        return true
    }

    /**
     * 无网络时提示并返回false
     */
    private fun isNetworkAvailable(): Boolean {
        // Besides returning false, this shows the no-network dialog, whose text says the
        // inspection data is already cached. submitPoint saves before calling it, and
        // submitCorrectTasks and onCorrectClick save right after it fails.
        if (NetworkUtils.getNetworkType(this) == NetworkType.NETWORK_NO) {
            showNoNetworkDialog()
            return false
        }
        return true
    }

    private fun showNoNetworkDialog() {
        showTipDialog(
            this,
            "无可用网络，已将巡检内容保存至缓存中，请稍后再试", "知道了", "", {}, {})
    }

}
