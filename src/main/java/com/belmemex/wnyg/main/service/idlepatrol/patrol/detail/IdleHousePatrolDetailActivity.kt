/*
 * Shows one idle-house patrol task, picked by the task id and house id in the intent, and rebuilds
 * the whole screen each time IdlePatrolViewModel emits taskDetail. The flat list of task points is
 * grouped by areaId into area beans for IdleTaskItemAreaAdapter, and the result photos go into
 * PicVideoAdapter. Adding areas or points (results from IdleAddAreaPointActivity) and deleting
 * them (through IdleAreaPointViewModel) change the adapter data in place without reloading.
 * Submit, skip and switch house send requests whose results come back through LiveData observers.
 * mTaskItemAdapter and mPicAdapter are lateinit and are first set by renderTaskDetail, so any
 * handler that touches them needs a detail to have been rendered.
 */
package com.belmemex.wnyg.main.service.idlepatrol.patrol.detail

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.ext.immersionBar as immersionStatusBar
import com.pelmeza.basecore.ext.textString
import com.pelmeza.basecore.analytics.AnalyticsTracker as StatisticsUtils
import com.pelmeza.basecore.util.CacheDirUtils as FileTypeUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import com.belmemex.wnyg.base.activity.BaseVmActivity as BaseVMActivity
import com.belmemex.wnyg.binding.ActivityIdleHousePatrolBinding
import com.belmemex.wnyg.entity.datasource.WorkOrderPicVideoData
import com.belmemex.wnyg.entity.request.IdleAddAreaAndPointsBody
import com.belmemex.wnyg.entity.request.IdleDelAreaParam
import com.belmemex.wnyg.entity.request.IdleTaskSubmitBody
import com.belmemex.wnyg.entity.response.IdleTaskItemAreaBean
import com.belmemex.wnyg.entity.response.IdleTaskPointBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.ext.WXAppletChannel
import com.belmemex.wnyg.extension.setDebouncedClickListener as onClick
import com.belmemex.wnyg.extension.setCompoundDrawables as setTextDrawables
import com.belmemex.wnyg.main.service.check.dialog.CheckSelectDialog
import com.belmemex.wnyg.main.service.common.PicVideoAdapter
import com.belmemex.wnyg.main.service.idlepatrol.patrol.point.IdleAddAreaPointActivity
import com.belmemex.wnyg.main.service.idlepatrol.patrol.point.IdleAreaPointViewModel
import com.belmemex.wnyg.main.service.idlepatrol.patrol.viewmodel.IdlePatrolViewModel
import com.belmemex.wnyg.utils.KeyboardHelper
import com.belmemex.wnyg.widget.dialog.CommonConfirmDialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 闲置房间巡检
 */
@RouterAnno(path = "IdleHousePatrolDetailActivity")
class IdleHousePatrolDetailActivity :
    BaseVMActivity<ActivityIdleHousePatrolBinding>(), View.OnClickListener, OnItemChildClickListener,
    IdleTaskItemAreaAdapter.OnPointClickListener {

    /**
     * 任务ID
     */
    private var taskId: String? = null
    /**
     * 房源ID
     */
    private var houseId: String? = null

    /**
     * 巡检项适配器
     */
    private lateinit var mTaskItemAdapter: IdleTaskItemAreaAdapter

    /**
     * 结果照片适配器
     */
    private lateinit var mPicAdapter: PicVideoAdapter

    /**
     * 巡检ViewModel
     */
    private val patrolViewModel: IdlePatrolViewModel by viewModel()
    /**
     * Handles deleting areas and points; initView wires its loading state, while the base class
     * only receives patrolViewModel through the viewModel override.
     */
    private val pointViewModel: IdleAreaPointViewModel by viewModel()

    override fun getLayoutId() = R.layout.activity_idle_house_patrol

    override val viewModel: IdlePatrolViewModel get() = patrolViewModel

    override fun initView() {
        initViewModelLoading(pointViewModel)

        // start writes both extras under these keys; if either is missing, loadTaskDetail returns
        // without sending a request.
        taskId = intent?.getStringExtra("key_id")
        houseId = intent?.getStringExtra("key_house_id")


        //键盘显示事件
        KeyboardHelper.with(this).setListener(object : KeyboardHelper.Listener {

            override fun onKeyboardShow() {
                // For editable tasks only, the operator bar is hidden while the keyboard is up;
                // for read-only tasks its visibility stays as renderTaskDetail set it.
                if (patrolViewModel.taskDetail.value?.canEdit() == true) {
                    setViewVisibleDelayed(mDataBind.mOperatorLayout, false)
                }
            }

            override fun onKeyboardHide() {
                if (patrolViewModel.taskDetail.value?.canEdit() == true) {
                    setViewVisibleDelayed(mDataBind.mOperatorLayout, true)
                }
            }
        })

        // A missing task id is sent to analytics as an empty string.
        StatisticsUtils.onEvent("idle_patrol_task_visit", kotlin.collections.mapOf("task_id" to (taskId ?: "")))
        mDataBind.apply {
            mTvSubmit.onClick(this@IdleHousePatrolDetailActivity)
            mTvSkipTask.onClick(this@IdleHousePatrolDetailActivity)
        }
    }

    override fun initData() {
        super.initData()
        loadTaskDetail()
    }

    override fun initStatusBar() {
        immersionStatusBar(com.huawei.hms.scankit.R.color.transparent).statusBarDarkFont(true).init()
    }

    override fun subscribe() {
        super.subscribe()

        // Each emission re-renders the whole screen and recreates both adapters, so local adds and
        // deletes are replaced by the server's data.
        patrolViewModel.taskDetail.observe(this) {
            renderTaskDetail()
        }

        patrolViewModel.skipResult.observe(this) {
            // After a skip, the detail is reloaded to show the skipped state, and other screens
            // are told through the refresh channel to reload their task lists.
            loadTaskDetail()

            //列表需要刷新
            LiveEventBus.get("channel_idle_refresh_task_list", String::class.java).post("")
        }
        patrolViewModel.submitResult.observe(this) {
            // Only true closes the screen; false or null leaves it open with nothing shown.
            if (it == true) {
                StatisticsUtils.onEvent("idle_patrol_task_post", kotlin.collections.mapOf("task_id" to (taskId ?: "")))
                ToastUtils.show("提交成功")
                LiveEventBus.get("channel_idle_refresh_task_list", String::class.java).post("")
                finish()
            }
        }

        pointViewModel.deletePointResult.observe(this) {
            val pointId = it

            // The emitted value is compared with each point's taskItemId; within an area
            // pointIndex ends on the last match, and ok limits removal and the toast to the first
            // matching area. Example: areas A[p1,p2], B[p3] with p2 emitted removes index 1 from A
            // and calls notifyItemChanged(0).
            var ok = false
            mTaskItemAdapter.data.forEachIndexed { areaIndex, bean ->

                var pointIndex = -1
                bean.taskItemVos?.forEachIndexed { index, p ->
                    if (TextUtils.equals(p.taskItemId, pointId)) {
                        pointIndex = index
                    }
                }
                if (!ok && pointIndex >= 0) {
                    bean.taskItemVos?.removeAt(pointIndex)

                    ok = true
                    ToastUtils.show("删除成功")

                    mTaskItemAdapter.notifyItemChanged(areaIndex)
                }
            }
        }
        pointViewModel.deleteAreaResult.observe(this) {
            val areaId = it

            var ok = false
            // Iterates over a copy because removeAt changes the adapter's list; ok stops after the
            // first match, so the removed index is still valid.
            mTaskItemAdapter.data.toList().forEachIndexed { index, bean ->
                if (!ok && TextUtils.equals(areaId, bean.areaId)) {
                    mTaskItemAdapter.removeAt(index)

                    ok = true
                }
            }
        }

        patrolViewModel.shareResult.observe(this) {
        }
        // Fires when a house list requested from onClick arrives, and opens the selector with it.
        patrolViewModel.houseList.observe(this) {
            showHouseSelector()
        }
    }

    private fun loadTaskDetail() {
        // Both ids are required; each elvis return exits loadTaskDetail without a request.
        patrolViewModel.requestTaskDetail(taskId ?: return, houseId ?: return)
    }

    private fun renderTaskDetail() {
        val detail = patrolViewModel.taskDetail.value ?: return

        mDataBind.run {
            // Missed tasks get no dropdown arrow, which matches onClick refusing to switch houses
            // for them.
            if (detail.isMiss()) {
                mTvSwitchHouse.setCompoundDrawables(null, null, null, null)
            } else {
                mTvSwitchHouse.setTextDrawables(null, null, R.drawable.ic_arrow_down, null)
            }

            mTvHouseName.text = detail.houseName
            mTvStandardContent.text = detail.standardContent

            mTaskRecyclerView.run {
                layoutManager = LinearLayoutManager(this@IdleHousePatrolDetailActivity)
                // The editable flag is fixed when the adapter is built, so a new adapter is built
                // on every render.
                mTaskItemAdapter =
                    IdleTaskItemAreaAdapter(this@IdleHousePatrolDetailActivity, detail.canEdit(), this@IdleHousePatrolDetailActivity)
                adapter = mTaskItemAdapter
                mTaskItemAdapter.setOnItemChildClickListener(this@IdleHousePatrolDetailActivity)
            }
            detail.taskItemVos?.run {
                val areas = mutableListOf<IdleTaskItemAreaBean>()

                // mutableMapOf keeps insertion order, so areas appear in the order of their first
                // point, and a null areaId falls into the "" bucket. Example: points a1(X), b1(Y),
                // a2(X) become areas X[a1,a2] and Y[b1].
                val map = mutableMapOf<String, MutableList<IdleTaskPointBean>>()
                forEach { point ->
                    val areaId = point.areaId ?: ""
                    var list = map[areaId]
                    if (list == null) {
                        list = mutableListOf()
                        map[areaId] = list
                    }
                    list.add(point)
                }

                map.keys.forEach {
                    val list = map[it]
                    val item = IdleTaskItemAreaBean().apply {
                        areaId = it
                        if (!list.isNullOrEmpty()) {
                            // The area's name and new-added flag are taken from its first point.
                            areaNewAddFlag = list[0].areaNewAddFlag
                            areaName = list[0].areaName
                        }
                        // Gives each area its own mutable list, which the delete observer and
                        // onActivityResult later change in place.
                        taskItemVos = list?.toMutableList()
                    }
                    areas.add(item)
                }
                mTaskItemAdapter.setList(areas)
            }

            // The remark fills both the input and the read-only text; the visibility rules below
            // show only one of them.
            mEtPatrolResult.setText(detail.remark)
            mTvPatrolRemark.text = detail.remark

            mPicRecyclerView.run {
                // Four-column grid. Existing files become entries marked as video by isVideo on
                // their url; new ones may only come from the camera and may not be videos.
                layoutManager = GridLayoutManager(this@IdleHousePatrolDetailActivity, 4)
                mPicAdapter = PicVideoAdapter(this@IdleHousePatrolDetailActivity,
                    mutableListOf<WorkOrderPicVideoData>().apply {
                        detail.files?.forEach {
                            add(WorkOrderPicVideoData(it.url ?: "", FileTypeUtils.isVideo(it.url)))
                        }
                    }, 9, 0, canDelete = detail.canEdit(), canSelectVideo = false, onlyCamera = true
                )
                adapter = mPicAdapter

            }

            // The read-only remark shows only when the task can't be edited and the remark isn't
            // empty.
            mTvPatrolRemark.isVisible = !detail.canEdit() && !TextUtils.isEmpty(detail.remark)
            mEtPatrolResult.isVisible = detail.canEdit()
            mPicAdapter.setEditable(detail.canEdit())
            mTvAddNewArea.isVisible = detail.canEdit()
            mShareLayout.isVisible = detail.hasPatrol()
            mLLPatrolResult.isVisible = !detail.isMiss()

            // Once patrolled, the operator bar is hidden and the share layout is shown.
            if (detail.hasPatrol()) {
                //已完成
                mOperatorLayout.isVisible = false
            } else {
                //可点击
                mOperatorLayout.isVisible = true
                mLLSkip.isVisible = !detail.isSkip()
                mTvSubmit.run {
                    // Submit is enabled only for editable tasks; the missed and skipped branches
                    // below then change its text and hide skip.
                    isEnabled = detail.canEdit()
                    text = "保存并提交"
                }

                if (detail.isMiss()) { //漏检状态
                    mLLSkip.isVisible = false
                    mTvSubmit.run {
                        text = "已漏检"
                    }
                }
                if (detail.isSkip()) { //跳过状态
                    mLLSkip.isVisible = false
                    mTvSubmit.run {
                        text = "已跳过"
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Request code 2: onActivityResult appends the returned area as a new area.
            R.id.mTvAddNewArea -> {
                val bean = IdleAddAreaAndPointsBody()
                bean.taskId = taskId
                bean.houseId = houseId
                IdleAddAreaPointActivity.start(this, bean, 2)

                StatisticsUtils.onEvent("idle_patrol_add_area_point", kotlin.collections.mapOf("task_id" to (taskId ?: "")))
            }
            R.id.mTvShare -> {
                shareResult()
            }
            R.id.mTvSubmit -> { //提交
                submitPatrol()
            }
            R.id.mTvSwitchHouse -> { //房间列表
                // Does nothing until a detail has been loaded.
                val detail = patrolViewModel.taskDetail.value ?: return
                if (detail.isMiss()) { //漏检不能切换
                    return
                }

                // A cached list is reused; otherwise it is requested with the detail's taskId, and
                // the houseList observer opens the selector once the list arrives.
                if (patrolViewModel.houseList.value != null) {
                    showHouseSelector()
                } else {
                    patrolViewModel.requestHouseList(patrolViewModel.taskDetail.value?.taskId ?: "")
                }
            }
            R.id.mTvSkipTask -> { //跳过
                showSkipConfirm()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the area list; the two child buttons delete the area or add points to
        // it (request code 3).
        val bean = mTaskItemAdapter.data[position]
        when (view.id) {
            R.id.mTvDelete -> { //删除区域
                confirmDeleteArea(bean.areaId ?: "")
            }
            R.id.mTvAddPoint -> { //添加位置
                val item = IdleAddAreaAndPointsBody()
                item.taskId = taskId
                item.houseId = houseId
                item.areaId = bean.areaId
                item.areaName = bean.areaName

                IdleAddAreaPointActivity.start(this, item, 3)

                StatisticsUtils.onEvent("idle_patrol_add_area_point", kotlin.collections.mapOf("task_id" to (taskId ?: "")))
            }
        }
    }

    override fun onPointClick(position: Int, type: Int, view: View) {
        // position is the area index and type is the point's index inside that area's taskItemVos.
        val bean = mTaskItemAdapter.data[position]
        val item = bean.taskItemVos?.get(type)
        when (view.id) {
            R.id.mTvDelete -> {
                // Deleting the only point of a newly added area deletes the whole area, so no
                // empty new area is left. Example: a new area with 1 point goes to
                // confirmDeleteArea; with 2 points it goes to confirmDeletePoint.
                if ((bean.areaNewAddFlag == true) && ((bean.taskItemVos?.size ?: 0) == 1)) {
                    confirmDeleteArea(bean.areaId ?: "")
                } else {
                    confirmDeletePoint(item?.pointId ?: "", item?.taskItemId ?: "")
                }
            }
            R.id.mTvDeletePoint -> {
                // Same rule as mTvDelete, for the other delete button in the point row.
                if ((bean.areaNewAddFlag == true) && ((bean.taskItemVos?.size ?: 0) == 1)) {
                    confirmDeleteArea(bean.areaId ?: "")
                } else {
                    confirmDeletePoint(item?.pointId ?: "", item?.taskItemId ?: "")
                }
            }
        }
    }

    /**
     * 删除区域
     */
    private fun confirmDeleteArea(areaId: String) {
        // Deletion runs only from the confirm callback; the result comes back through the
        // deleteAreaResult observer.
        CommonConfirmDialog(
            "", "后续巡检将无法看到已删除的巡检位置，请谨慎删除！",
            "删除", R.mipmap.ic_dialog_delete, R.color.color_FF6363, R.color.color_666666,
            callback = {
                deleteArea(areaId)
            }
        ).show(supportFragmentManager)
    }

    private fun deleteArea(areaId: String) {
        // The area is identified together with the current task and house ids.
        pointViewModel.deleteArea(
            IdleDelAreaParam().apply {
                this.areaId = areaId
                this.taskId = this@IdleHousePatrolDetailActivity.taskId
                this.houseId = this@IdleHousePatrolDetailActivity.houseId
            }
        )
    }

    /**
     * 删除点位
     */
    private fun confirmDeletePoint(pointId: String, taskItemId: String) {
        CommonConfirmDialog(
            "", "后续巡检将无法看到已删除的巡检位置，请谨慎删除！",
            "删除", R.mipmap.ic_dialog_delete, R.color.color_FF6363, R.color.color_666666,
            callback = {
                deletePoint(pointId, taskItemId)
            }
        ).show(supportFragmentManager)
    }

    private fun deletePoint(pointId: String, taskItemId: String) {
        // The deletePointResult observer removes the point whose taskItemId equals the emitted
        // value.
        pointViewModel.deletePoint(pointId, taskItemId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled: code 1 switches house, 2 appends a new area, 3 appends points
        // to an existing area.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    val houseId = data?.getStringExtra("key_id")
                    // An empty or unchanged house id leaves the screen as it is.
                    if (TextUtils.isEmpty(houseId)) {
                        return
                    }
                    if (TextUtils.equals(houseId, this.houseId)) {
                        return //无需重新加载
                    }

                    this.houseId = houseId
                    loadTaskDetail()
                }
                2 -> {
                    if (data?.hasExtra("key_bean") == true) {
                        val bean = data.getSerializableExtra("key_bean") as IdleAddAreaAndPointsBody
                        // The area is built locally from the returned body; each returned point
                        // becomes a custom point flagged new at both area and point level, and it
                        // is appended without reloading from the server.
                        bean.isNewAdd = true

                        val areaBean = IdleTaskItemAreaBean().apply {
                            areaId = bean.areaId
                            areaName = bean.areaName
                            areaNewAddFlag = true
                            taskItemVos = bean.points?.run {
                                map {
                                    IdleTaskPointBean.newCustomPoint(bean, it).apply {
                                        areaNewAddFlag = true
                                        pointNewAddFlag = true
                                    }
                                }.toMutableList()
                            }
                        }
                        mTaskItemAdapter.addData(areaBean)
                    }
                }
                3 -> {
                    if (data?.hasExtra("key_bean") == true) {
                        // Returned points are appended to every area whose areaId matches. A null
                        // list is created first. The new points get areaNewAddFlag false, while
                        // the area's own flag is left as it was.
                        val bean = data.getSerializableExtra("key_bean") as IdleAddAreaAndPointsBody

                        val areaId = bean.areaId
                        bean.isNewAdd = false

                        mTaskItemAdapter.data.forEachIndexed { index, areaItem ->
                            if (TextUtils.equals(areaId, areaItem.areaId)) {
                                if (mTaskItemAdapter.data[index].taskItemVos == null) {
                                    mTaskItemAdapter.data[index].taskItemVos = mutableListOf()
                                }

                                mTaskItemAdapter.data[index].taskItemVos?.addAll(
                                    bean.points?.run {
                                        map {
                                            IdleTaskPointBean.newCustomPoint(bean, it)
                                                .apply {
                                                    pointNewAddFlag = true
                                                    areaNewAddFlag = false
                                                }
                                        }
                                    } ?: mutableListOf()
                                )

                                mTaskItemAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 房间选择器
     */
    private fun showHouseSelector() {
        // A missing or empty list means no dialog is shown.
        val houses = patrolViewModel.houseList.value?.takeIf {
            it.isNotEmpty()
        } ?: return

        val list = houses.map { house ->
            NameAndValueBean(
                house.houseName,
                house.houseId ?: ""
            ).apply {
                // The current house starts checked; the dialog's check state is read back in
                // onDismiss.
                checkState = TextUtils.equals(this@IdleHousePatrolDetailActivity.houseId, house.houseId)
                housePatrolStatus = house.status
            }
        }
        CheckSelectDialog(
            list.toMutableList(),
            true,
            "请输入房间名称",
            object : CheckSelectDialog.Listener {
                override fun onDismiss() {
                    // The first checked entry wins; returning from onDismiss when it is the
                    // current house avoids a reload, otherwise houseId is replaced and the detail
                    // is fetched again.
                    list.find { it.checkState }?.let {
                        if (TextUtils.equals(it.value, houseId)) {
                            return
                        }
                        houseId = it.value

                        loadTaskDetail()
                    }
                }
            }
        ).show(supportFragmentManager)
    }

    private fun setViewVisibleDelayed(target: View, visible: Boolean) {
        // Hiding happens at once; showing waits 150 ms on a Handler tied to the current thread's
        // looper.
        if (!visible) {
            target.visibility = View.GONE
        } else {
            Handler().postDelayed({
                target.visibility = View.VISIBLE
            }, 150)
        }
    }

    /**
     * 提交巡检
     */
    private fun submitPatrol() {
        // Gathers the points of all areas in display order so each index passed to checkSubmit
        // matches the visible order.
        val points = mutableListOf<IdleTaskPointBean>().apply {
            mTaskItemAdapter.data.forEach {
                (it as? IdleTaskItemAreaBean)?.taskItemVos?.forEach {
                    add(it)
                }
            }
        }
        points.forEachIndexed { index, bean ->
            bean.checkSubmit(index).takeIf {
                !it.first
            }?.let {
                ToastUtils.show(it.second)
                return
            }
        }
        // At least one local picture is required before submitting.
        mPicAdapter.getLocalPicList().takeIf {
            it.isNotEmpty()
        } ?: kotlin.run {
            ToastUtils.show("请至少上传一张本次巡检结果照片")
            return
        }
        // Without a taskId nothing is submitted; the body takes houseId, the typed remark, the
        // pictures and the collected points.
        taskId?.run {
            patrolViewModel.submitPatrol(this,
                IdleTaskSubmitBody().apply {
                    houseId = this@IdleHousePatrolDetailActivity.houseId
                    remark = mDataBind.mEtPatrolResult.textString()
                    localPicList = mPicAdapter.getLocalPicList()
                    taskPointList = points
                }
            )
        }
    }

    private fun showSkipConfirm() {
        // Skipping happens only after confirmation and only when both ids are set; return@run just
        // leaves the inner run.
        CommonConfirmDialog(
            "",
            "请确认该房间状态已调整为非空置状态，否则无法跳过巡检！",
            "确定跳过", callback = {
                taskId?.run {
                    houseId?.run {
                        patrolViewModel.skipPatrol(this@IdleHousePatrolDetailActivity.taskId ?: return@run, this@IdleHousePatrolDetailActivity.houseId ?: return@run)
                    }
                }
            },
            colorOk = R.color.main_color
        ).show(supportFragmentManager)
    }


    companion object {
        /**
         * Writes the two extras that initView reads back.
         */
        fun start(act: Activity, taskId: String, houseId: String) {
            val intent = Intent(act, IdleHousePatrolDetailActivity::class.java)
            intent.putExtra("key_id", taskId)
            intent.putExtra("key_house_id", houseId)
            act.startActivity(intent)
        }
    }

    private fun shareResult() {
        patrolViewModel.taskDetail.value?.run {
            // The share image is the first file's url, or an empty string when there are no files.
            val image = files?.takeIf { it.isNotEmpty() }?.get(0)?.url

            this@IdleHousePatrolDetailActivity.taskId?.let { taskId ->
                this@IdleHousePatrolDetailActivity.houseId?.let { houseId ->
                    WXAppletChannel.shareMiniProgram(this@IdleHousePatrolDetailActivity, "pages/subpackage/mine-sub/pages/idle-house/index?taskId=$taskId&houseId=$houseId", "房屋巡检结果 - 定期巡检空置房间，用心守护房产安全。", image ?: "", "http://open.qq.com") {}

                    //已分享过则不再记录
                    if (share == true) {
                        return
                    }

                    patrolViewModel.recordShare(taskId, houseId)
                }
            }
        }
    }
}
