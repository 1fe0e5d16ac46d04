/*
 * Shows one inspection point of a quality task, with arrival photos in a list header and check
 * lines below, and lets the user save it locally or submit correction results. initView reads the
 * launch parameter from the intent, and initData then either binds the point carried in that
 * parameter or asks the view model for it, so initView must run before initData. subscribe wires
 * view model results and event-bus channels back into the screen, and a post on the point-refresh
 * channel always closes it. Edits mark the screen dirty; saving writes the whole point to the view
 * model's cache, and submitting builds one request body per item that still has no correction
 * number. Whenever the point's arriveAt is empty, the request also carries an arrival parameter
 * built from the locally recorded arrival time and files.
 */
package com.taltatix.quality.feature.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import workorder.pic.WorkOrderPicAdapter
import app.ui.base.activity.BindingActivity
import app.ui.helper.showDialog
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.utils.SpannableStringUtil
import com.taltatix.baseui.utils.requestLocationInActivity
import com.taltatix.baseui.widget.dialog.ConfirmDialog
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.QualityColors
import com.taltatix.quality.QualityIds
import com.taltatix.quality.SecondResIds
import com.taltatix.quality.binding.ListPageBinding
import com.taltatix.quality.binding.TitleRecyclerBinding
import com.taltatix.quality.entity.QualityTaskEditPointLocalParam
import com.taltatix.quality.entity.request.QualityCreateCorrectTaskBody
import com.taltatix.quality.entity.request.QualityTaskArriveParam
import com.taltatix.quality.entity.response.QualityTaskLineItemBean
import com.taltatix.quality.entity.response.QualityTaskPointBeanV2
import com.taltatix.quality.feature.confirm.CorrectUserDialog
import com.taltatix.quality.feature.confirm.v2.QualityConfirmCorrectInfoV2Activity
import com.taltatix.quality.feature.detail.line.QualityLineAdapter
import com.taltatix.quality.feature.detail.line.StandardAdapter
import com.taltatix.quality.feature.line.QualityTaskContentViewModel
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.entity.YMDHMSBean
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.pelmeza.basecore.util.BeanCopyUtils
import com.pelmeza.basecore.util.DateFormatUtils
import com.pelmeza.basecore.util.SoftInputUtils
import com.pelmeza.basecore.util.YMDHMS
import com.pelmeza.basecore.util.getCurrentTime
import com.pelmeza.basecore.util.CacheDirUtils.getMediaType
import com.pelmeza.basecore.util.network.NetworkType
import com.pelmeza.basecore.util.network.NetworkUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 质检任务详情页
 * 用于展示和编辑质检任务的详细信息，包括到场照片、检查项结果等
 */
@RouterAnno(path = "QualityTaskDetailActivity")
class QualityTaskDetailActivity : BindingActivity<TitleRecyclerBinding>(), View.OnClickListener,
        StandardAdapter.StandardItemListener {

    /**
     * Read from the "key_bean" extra in initView. When it is null, initData loads nothing, and
     * every id passed to the view model falls back to an empty string.
     */
    private var localParam: QualityTaskEditPointLocalParam? = null
    /**
     * The point being edited. It is replaced by detail results and mutated in place by the arrival
     * and correction code, and this same object is what the local cache receives.
     */
    private var pointBean: QualityTaskPointBeanV2? = null

    /**
     * Replaced by bindPointData, so other code must always read it through this field and never
     * keep an earlier instance.
     */
    private lateinit var mTaskItemAdapter: QualityLineAdapter
    /**
     * Stays null until bindPointData calls setupPhotoList, so hasPhotos returns false and no photo
     * paths are saved before a point is bound.
     */
    private var photoAdapter: WorkOrderPicAdapter? = null
    private lateinit var mTopBaseInfoBinding: ListPageBinding

    /**
     * Set by onItemUpdated. Cleared by saveTaskLocally only when pointBean is non-null, and also
     * cleared by the refresh channel just before finishing.
     */
    private var hasUnsavedChanges: Boolean = false
    private var isEditable: Boolean = true
    private var exitConfirmed: Boolean = false

    private val taskViewModel: QualityTaskDetailViewModel by viewModel()
    private val lineViewModel: QualityTaskContentViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()

    companion object Starter {
        // The parameter is stored under "key_bean", the same key initView reads back with
        // getSerializableExtra.
        fun start(act: Activity, param: QualityTaskEditPointLocalParam) {
            val intent = Intent(act, QualityTaskDetailActivity::class.java)
            intent.putExtra("key_bean", param)
            act.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = LayoutIds.activityQualityTaskDetail

    override val viewModel: QualityTaskDetailViewModel
        get() = taskViewModel

    override fun initData() {
        super.initData()
        // 请求定位权限
        requestLocationInActivity(this, "为了确定当前巡检位置，需要定位权限，是否允许？") {
            LogUtils.d("获取到定位权限")
        }
        // Binds the carried point directly only when userCache is false and a point is present; in
        // every other case it fetches the point detail, passing empty strings for missing ids.
        localParam?.let { param ->
            if (!param.userCache && param.targetPointBean != null) {
                pointBean = param.targetPointBean
                bindPointData()
            } else {
                taskViewModel.getPointDetail(param.taskId ?: "", param.address ?: "", param.taskPointId ?: "")
            }
        }
    }

    override fun initView() {
        // Assigned before createTaskItemAdapter below, because that method reads projectId and
        // isFj from it.
        localParam = intent?.getSerializableExtra("key_bean") as QualityTaskEditPointLocalParam?

        mDataBind.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@QualityTaskDetailActivity)
            // This adapter and its header are only a first instance; bindPointData builds and
            // installs fresh ones once point data arrives.
            mTaskItemAdapter = createTaskItemAdapter()
            this@QualityTaskDetailActivity.dividerBuilder()
                .size(1, 0)
                .colorRes(QualityColors.divider)
                .build()
                .addTo(this)
            adapter = mTaskItemAdapter
        }

        // 监听软键盘弹出/收起，显示/隐藏底部按钮
        SoftInputUtils.attach(this).setListener(object : SoftInputUtils.Listener {
            // Opening the keyboard hides the bottom bar at once, while closing it shows the bar
            // again after a 150 ms delay.
            override fun onSoftInputOpened() = setViewVisibleDelayed(mDataBind.mLLBottom, false)
            override fun onSoftInputClosed() = setViewVisibleDelayed(mDataBind.mLLBottom, true)
        })

        reportEventWithParams(
            "quality_task_detail_visit",
            hashMapOf(
                "id" to (localParam?.taskId ?: "")
            )
        )
    }

    override fun subscribe() {
        super.subscribe()

        // A null result falls back to the point carried in the launch parameter; if that is
        // missing too, only a toast is shown and nothing is bound.
        taskViewModel.pointDetailLiveData.observe(this) { result ->
            if (result != null) {
                pointBean = result
                bindPointData()
            } else {
                pointBean = localParam?.targetPointBean
                if (pointBean == null) {
                    showToastMessage("数据错误，请退出重试")
                } else {
                    bindPointData()
                }
            }
        }

        // Fires after the arrival cache is written, and posts this point's taskPointId (or an
        // empty string) so that other screens can react.
        taskViewModel.pointBeanLiveData.observe(this) {
            exitConfirmed = true
            LiveEventBus.get("channel_quality_arrive_cache_success", String::class.java)
                .post(pointBean?.taskPointId ?: "")
        }

        // When arrival fails with a non-null value, the current photo paths are written to the
        // arrival cache again.
        taskViewModel.arriveFailedLiveData.observe(this) {
            if (it != null) {
                savePhotoPaths()
            }
        }

        // Posting on the refresh channel also reaches the observer below, so a successful submit
        // closes this screen.
        taskViewModel.submitSuccessLiveData.observe(this) {
            showToastMessage("提交成功")
            LiveEventBus.get("channel_quality_point_refresh", String::class.java).post("")
        }

        // Any post closes the screen. Because hasUnsavedChanges is cleared first, no exit dialog
        // can appear for this finish.
        LiveEventBus.get("channel_quality_point_refresh", Any::class.java).observe(this) {
            exitConfirmed = true
            hasUnsavedChanges = false
            finish()
        }

        // When the app goes to the background with unsaved edits, the point is saved to the cache
        // without a toast.
        LiveEventBus.get("channel_app_background", Any::class.java).observe(this) {
            if (shouldShowExitDialog()) {
                saveTaskLocally(false)
            }
        }
    }

    /**
     * 处理返回事件 - 如果有未保存修改则提示用户保存
     */
    override fun onBackPressed() {
        // Back is intercepted only when the screen has unsaved edits; otherwise it behaves as
        // normal.
        if (shouldShowExitDialog()) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 检查项变更 - 标记为未保存，并根据是否有未整改的不合格项切换提交/下一步按钮
     */
    override fun onItemUpdated(lineIndex: Int) {
        // Any item change marks the point dirty. If at least one failing item still lacks a
        // correction, Next Step replaces Submit.
        hasUnsavedChanges = true
        val hasUnqualified = mTaskItemAdapter.hasUncorrectedFailure()
        mDataBind.mTvSubmit.isVisible = !hasUnqualified
        mDataBind.mTvNextStep.isVisible = hasUnqualified
    }

    /**
     * 选择整改人和整改期限后提交该检查项的整改
     */
    override fun onItemAction(
        lineIndex: Int,
        itemIndex: Int,
        childAdapter: StandardAdapter
    ) {
        // The dialog is pre-filled with the item's current correction user and deadline, so
        // reopening it shows the earlier choice.
        CorrectUserDialog(
            projectId = localParam?.projectId ?: "",
            originalUser = childAdapter.data[itemIndex].correctUser,
            originalDateLimit = childAdapter.data[itemIndex].correctLimitDate,
            listener = object : CorrectUserDialog.OnCorrectConfirmListener {
                override fun onCorrectConfirm(correctUser: WorkOrderHandle, limitDate: YMDHMSBean) {
                    // Written to the item before the arrival check below, so the chosen values
                    // stay on the item even when the method returns early.
                    childAdapter.data[itemIndex].correctUser = correctUser
                    childAdapter.data[itemIndex].correctLimitDate = limitDate
                    pointBean?.let { pointBean ->
                        if (!pointBean.hasArrive()) {
                            showToastMessage("请拍摄到场照片")
                            return
                        }
                        // 未到场时附带到场参数
                        val createArriveParam: QualityTaskArriveParam? = if (pointBean.arriveAt
                                .isNullOrEmpty()
                        ) {
                            createArriveParam()
                        } else {
                            null
                        }

                        val bean = QualityCreateCorrectTaskBody().apply {
                            correctBy = childAdapter.data[itemIndex].correctUser?.staffId
                            correctName = childAdapter.data[itemIndex].correctUser?.staffName
                            correctPhone = childAdapter.data[itemIndex].correctUser?.staffPhone
                            correctRequired = childAdapter.data[itemIndex].correctRequired
                            endAt =
                                childAdapter.data[itemIndex].correctLimitDate?.getFullDateTime()
                            taskItemId = childAdapter.data[itemIndex].taskItemId
                            // Marks this item as a failing result that carries a correction,
                            // unlike submitCorrectTasks, which sends true.
                            result = false
                            localPicList = childAdapter.data[itemIndex].localPicList

                            // isFj 为 true 时回传得分
                            if (localParam?.isFj == true) {
                                winScore = childAdapter.data[itemIndex].winScore
                            }
                            questionLineValue = childAdapter.data[itemIndex].lineValue
                            questionLineName = childAdapter.data[itemIndex].lineName
                        }

                        // isNetworkAvailable shows the offline dialog when it fails, and then the
                        // point is only cached.
                        if (isNetworkAvailable()) {
                            taskViewModel.qualityCreateCorrectTask(localParam?.taskId ?: "", arrayListOf(bean), createArriveParam,true) {
                                // Setting arriveAt here stops later submissions from attaching the
                                // arrival parameter again.
                                this@QualityTaskDetailActivity.pointBean?.arriveAt =
                                    DateFormatUtils.formatNow("yyyy-MM-dd HH:mm:ss")
                                // 设置整改单号
                                childAdapter.data[itemIndex].correctTaskNo = it?.correctTaskNo ?: "1"
                                photoAdapter?.exitEditMode()
                                // Recomputes the button states, and the save that follows clears
                                // the dirty flag that this call just set.
                                onItemUpdated(lineIndex)
                                childAdapter.notifyItemChanged(itemIndex)
                                saveTaskLocally(false)
                                showToastMessage("提交成功")
                                // When the response reports the point finished, the refresh post
                                // closes this screen.
                                if (it?.finished == true) {
                                    LiveEventBus.get("channel_quality_point_refresh", String::class.java).post("")
                                }
                            }
                        } else {
                            saveTaskLocally(false)
                        }
                    }
                }
            }
        ).show(supportFragmentManager)
    }

    override fun onClick(v: View) {
        when (v.id) {
            QualityIds.mTvSave -> saveTaskLocally(isShowHint = true)
            QualityIds.mTvSubmit -> submitCorrectTasks()
            QualityIds.mTvNextStep -> goToCorrectInfoConfirm()
            QualityIds.mTvSaveArrive -> savePhotoPaths()
        }
    }

    /**
     * 跳转到整改信息确认页
     */
    private fun goToCorrectInfoConfirm() {
        // Arrival photos are checked first and every item's fields second; each failure shows a
        // toast and stops.
        if (!hasPhotos(true)) return
        val checkParams = checkAllParams()
        if (!checkParams.first) {
            showToastMessage(checkParams.second)
            return
        }

        // 1. 收集尚未生成整改单的检查项
        val updatePointBean = QualityTaskPointBeanV2().apply {
            pointBean?.let { point ->
                BeanCopyUtils.copy(point, this)
                lineItemVos = null
                val allCheckItems = arrayListOf<QualityTaskLineItemBean>()
                point.lineItemVos?.forEach {
                    val checkTypes = it.standardItemVos?.filterTo(ArrayList()) {
                            bean -> TextUtils.isEmpty(bean.correctTaskNo)
                    }

                    if (checkTypes.isNullOrEmpty()) return@forEach
                    val updateBean = QualityTaskLineItemBean()
                    BeanCopyUtils.copy(it, updateBean)
                    updateBean.standardItemVos = checkTypes
                    allCheckItems.add(updateBean)
                }
                lineItemVos = allCheckItems
                isFj = localParam?.isFj ?: false
            }
        }

        // Built here, before the local save, so it uses the locally recorded arrival time and
        // files.
        val arriveParam = if (TextUtils.isEmpty(pointBean?.arriveAt)) {
            createArriveParam()
        } else null

        // 2. 保存到本地
        saveTaskLocally(false)

        // 3. 跳转到提交页
        if (isNetworkAvailable()) {
            // Opens the confirm page only with a network connection. When offline, the point has
            // already been cached just above and the offline dialog is shown instead.
            QualityConfirmCorrectInfoV2Activity.start(
                this,
                localParam?.projectId?:"",
                localParam?.taskId ?: "",
                updatePointBean,
                arriveParam
            )
        }
    }

    /**
     * 提交整改任务
     */
    private fun submitCorrectTasks() {
        // Uses the same photo and field checks as goToCorrectInfoConfirm, in the same order.
        if (!hasPhotos(true)) return
        val checkParams = checkAllParams()
        if (!checkParams.first) {
            showToastMessage(checkParams.second)
            return
        }

        // Does nothing when the taskId is null.
        localParam?.taskId?.let { taskId ->
            pointBean?.let { pointBean ->
                if (!pointBean.hasArrive()) {
                    showToastMessage("请拍摄到场照片")
                    return
                }
                // 未到场时附带到场参数
                val createArriveParam: QualityTaskArriveParam? = if (pointBean.arriveAt
                        .isNullOrEmpty()
                ) {
                    createArriveParam()
                } else {
                    null
                }
                val list = arrayListOf<QualityCreateCorrectTaskBody>()
                // Every item across all lines that has no correction number becomes a body with
                // result true. Its score is copied only when isFj is set, and items that already
                // have a number are skipped.
                pointBean.lineItemVos?.map { it.standardItemVos }?.forEach {
                    val beanList = it?.filter {
                        entity -> TextUtils.isEmpty(entity.correctTaskNo)
                    }?.map {
                        QualityCreateCorrectTaskBody().apply {
                            result = true
                            taskItemId = it.taskItemId

                            // isFj 为 true 时回传得分
                            if (localParam?.isFj == true) {
                                winScore = it.winScore
                            }
                        }
                    } ?: arrayListOf()
                    list.addAll(beanList)
                }
                // When offline the point is only cached; when the request succeeds,
                // submitSuccessLiveData reports it.
                if (isNetworkAvailable()) {
                    taskViewModel.qualityCreateCorrectTask(taskId, list, createArriveParam, false)
                } else {
                    saveTaskLocally(false)
                }
            }
        }
    }

    /**
     * 显示退出确认对话框
     */
    private fun showExitDialog() {
        // The first callback leaves without saving. The second saves first and then leaves, but
        // does nothing at all when taskId is null.
        ConfirmDialog(
            {
                super.onBackPressed()
            },
            {
                localParam?.taskId?.let {
                    saveTaskLocally(true)
                    super.onBackPressed()
                }
            }
        ).show(supportFragmentManager)
    }

    /**
     * 是否显示退出确认对话框
     * @return true 如果可编辑且有未保存的修改
     */
    private fun shouldShowExitDialog(): Boolean {
        // Checked both on back press and when the app goes to the background.
        return isEditable && hasUnsavedChanges
    }

    override fun onScoreChanged(score: Int) {

    }

    /**
     * 保存到场照片
     */
    private fun saveArrivePhoto(photos: String) {
        // The arrival time is set only once, so later photo changes keep the time of the first
        // save.
        if (TextUtils.isEmpty(pointBean?.arriveAtLocalTime)) {
            pointBean?.arriveAtLocalTime = getCurrentTime(YMDHMS)
        }
        // The photo paths are stored as one comma-joined string, and createArriveParam later
        // passes it on as localFile.
        pointBean?.arriveLocalFile = photos
        pointBean?.let {
            taskViewModel.saveArriveCache(
                localParam?.taskId ?: "",
                localParam?.address ?: "",
                it
            )
        }
    }

    /**
     * 保存任务到本地
     */
    private fun saveTaskLocally(isShowHint: Boolean) {
        // When pointBean is null, nothing is cached, the dirty flag stays set and no toast is
        // shown.
        pointBean?.let { pointBean ->
            taskViewModel.savePointDataCache(
                localParam?.taskId ?: "",
                localParam?.address ?: "",
                pointBean
            )
            hasUnsavedChanges = false
            if (isShowHint) {
                showToastMessage("保存成功")
            }
        }
    }

    /**
     * 创建检查项适配器
     */
    private fun createTaskItemAdapter(): QualityLineAdapter {
        // Each call also inflates a new header and replaces mTopBaseInfoBinding, so header fields
        // have to be set after calling this method.
        val adapter = QualityLineAdapter(
            this,
            this,
            viewModel = commonViewModel,
            projectId = localParam?.projectId ?: "",
            showScore = localParam?.isFj ?: false
        )
        mTopBaseInfoBinding = ListPageBinding.inflate(layoutInflater, null, false)
        adapter.addHeaderView(mTopBaseInfoBinding.root)
        val builder = SpannableStringUtil.create(this)
            .setText("到场说明：").setTextColor(QualityColors.arriveLabel)
            .setText("请根据现场实景，提供1~9张现场照片，证明所在位置为到场位置")
            .setTextColor(QualityColors.arriveDesc)
            .build()
        mTopBaseInfoBinding.secondText.text = builder
        return adapter
    }

    /**
     * 可见性设置（延迟）
     */
    private fun setViewVisibleDelayed(view: View, isVisible: Boolean) {
        if (!isVisible) {
            view.visibility = View.GONE
            return
        }
        Handler().postDelayed({ view.visibility = View.VISIBLE }, 150)
    }

    /**
     * 检查照片是否存在
     */
    private fun hasPhotos(isShowHint: Boolean): Boolean {
        if (photoAdapter?.realUrls.isNullOrEmpty()) {
            if (isShowHint) {
                showToastMessage("请根据现场实景，提供1~9张现场照片，证明所在位置为到场位置")
            }
            return false
        }
        return true
    }

    /**
     * 检查所有参数
     */
    private fun checkAllParams(): Pair<Boolean, String> {
        // Returns the first failing item's result, passing each item its line index. It returns
        // (true, "") only when every item passes.
        mTaskItemAdapter.data.forEachIndexed { lineIndex, lineItem ->
            lineItem.standardItemVos?.forEach { standardItem ->
                val checkResult = standardItem.checkParams(lineIndex)
                if (!checkResult.first) return checkResult
            }
        }
        return Pair(true, "")
    }

    /**
     * 保存照片路径
     */
    private fun savePhotoPaths() {
        val urls = photoAdapter?.realUrls ?: emptyList()
        saveArrivePhoto(urls.joinToString(","))
    }

    /**
     * 创建到场参数
     */
    private fun createArriveParam(): QualityTaskArriveParam {
        // arriveAt starts as the current time, but whenever pointBean exists it is overwritten by
        // arriveAtLocalTime, even when that value is null.
        return QualityTaskArriveParam().apply {
            this.pointGroupId = localParam?.pointGroupId
            this.taskPointId = pointBean?.taskPointId
            this.arriveAt = getCurrentTime(YMDHMS)
            pointBean?.let {
                this.arriveAt = it.arriveAtLocalTime
                this.localFile = it.arriveLocalFile
            }
        }
    }

    /**
     * 绑定点位数据
     */
    private fun bindPointData() {
        // Copies isFj and the yes/no option labels onto the point before binding. Labels missing
        // from the parameter fall back to fixed defaults.
        pointBean?.isFj=localParam?.isFj ?: false
        pointBean?.lineItemVos?.forEach {
            //补充是和否的选项
            it.standardItemVos?.forEach{
                it.optionYes = localParam?.optionYes ?: "符合"
                it.optionNo = localParam?.optionNo ?: "不符合"
            }
        }
        val bean = pointBean ?: return
        // A fresh adapter and header are built each time a point is bound, which is why the header
        // fields are set after this call.
        mTaskItemAdapter = createTaskItemAdapter()

        // 基本信息绑定
        mTopBaseInfoBinding.fifthText.text = bean.pointName
        mTopBaseInfoBinding.firstText.text = bean.pointAddress
        mTopBaseInfoBinding.mTvInspectionFlag.isVisible = bean.hasInspection()

        // 到场照片
        val enableEdit = TextUtils.equals(localParam?.taskStatus, "2") && !bean.hasInspection()
        setupPhotoList(enableEdit)
        val photoLocalPaths = bean.arriveFile
        photoAdapter?.retainOnlyDefault()
        // The point's arrival files are inserted at position 0, and each one's media type is
        // derived from its path.
        photoAdapter?.addData(0, photoLocalPaths.map { WorkOrderPicVideoData(it, getMediaType(it)) })
        scrollPhotosToEnd()

        mDataBind.recyclerView.adapter = mTaskItemAdapter
        mTaskItemAdapter.canEdit = enableEdit
        mTaskItemAdapter.editable = bean.hasInspection()
        mTaskItemAdapter.checkType = localParam?.taskStatus
        // Check lines are expanded only once at least one arrival photo exists; onPicsChanged
        // keeps this in step.
        mTaskItemAdapter.setExpandAll(hasPhotos(false))
        mTaskItemAdapter.setList(bean.lineItemVos)

        // 显示按钮
        if (bean.hasInspection() || !enableEdit) {
            mDataBind.mLLOperatorLayout.visibility = View.GONE
        } else {
            mDataBind.mLLOperatorLayout.visibility = View.VISIBLE
            if (mTaskItemAdapter.hasUncorrectedFailure()) {
                mDataBind.mTvNextStep.visibility = View.VISIBLE
                mDataBind.mTvSubmit.visibility = View.GONE
            } else {
                mDataBind.mTvNextStep.visibility = View.GONE
                mDataBind.mTvSubmit.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 设置照片列表
     */
    private fun setupPhotoList(enableEdit: Boolean) {
        mTopBaseInfoBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val addPicRes = ContextCompat.getDrawable(context, SecondResIds.firstResId)
            addPicRes?.setTint(ContextCompat.getColor(context, QualityColors.addPicTint))

            // Photos can be edited only when enableEdit holds and arriveAt is still empty, so an
            // arrival that has already been sent cannot have its photos changed.
            photoAdapter = WorkOrderPicAdapter(
                this@QualityTaskDetailActivity,
                arrayListOf(),
                9,
                0,
                enableEdit && TextUtils.isEmpty(pointBean?.arriveAt),
                75, 65,
                keepLocalFiles = false,
                takePicViewVisible = true,
                placeholderDrawable = addPicRes,
                defaultText = "拍照",
                previewOnClick = true
            )
            adapter = photoAdapter
        }

        photoAdapter?.picItemChangeListener = object : WorkOrderPicAdapter.OnPicItemChangeListener {
            override fun onPicRemoved(url: String) {}
            override fun onAddClick() {}
            // Each photo change is written straight to the arrival cache and refreshes whether the
            // check lines are expanded.
            override fun onPicsChanged() {
                savePhotoPaths()
                mTaskItemAdapter.setExpandAll(hasPhotos(false))
                scrollPhotosToEnd()
            }
        }
    }

    /**
     * 滚动到照片列表末尾
     */
    private fun scrollPhotosToEnd() {
        // Counts every entry in the adapter's data and scrolls only when there are more than two.
        val count = photoAdapter?.data?.size ?: 0
        if (count > 2) {
            mTopBaseInfoBinding.recyclerView.scrollToPosition(count - 1)
        }
    }

    /**
     * 检查网络
     */
    @SuppressLint("MissingPermission")
    private fun isNetworkAvailable(): Boolean {
        // Only NETWORK_NO counts as offline, and in that case the offline dialog is shown before
        // returning false.
        if (NetworkUtils.getNetworkType(this) == NetworkType.NETWORK_NO) {
            showOfflineDialog()
            return false
        }
        return true
    }

    /**
     * 显示离线提示
     */
    private fun showOfflineDialog() {
        showDialog(
            this,
            "无可用网络，已将巡检内容保存至缓存中，请稍后再试",
            "知道了",
            "", true, {}, {}
        )
    }
}
