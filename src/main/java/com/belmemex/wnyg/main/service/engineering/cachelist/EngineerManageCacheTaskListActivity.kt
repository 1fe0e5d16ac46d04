/*
 * Lists cached inspection or maintenance task records that are waiting for upload, and lets the
 * user tick, open, delete and upload them. The cache view model fills the adapter on each resume
 * or pull-to-refresh, with every row pre-ticked. Submitting checks the first ticked row's detail
 * and uploads it through the edit view model. Each success callback removes that row and recurses
 * until no ticked row is left. LiveData from the edit view model can restart this chain after a
 * network check or a resubmit request, and a bus event reports the uploads when the screen pauses.
 */
package com.belmemex.wnyg.main.service.engineering.cachelist

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.util.CacheDirUtils as FileUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity2
import app.ui.mvvm.BaseViewModel
import app.ui.mvvm.ErrorState as LoadFailedState
import com.belmemex.wnyg.db.entity.EngineerManageTaskBean
import com.belmemex.wnyg.entity.request.InspectionAddTaskRecordBody
import com.belmemex.wnyg.entity.request.InspectionTaskFloorItem
import com.belmemex.wnyg.entity.response.InspectionTaskRecordDetailBean
import com.belmemex.wnyg.ext.ToastUtils
import app.ui.helper.showConfirmDialog
import com.belmemex.wnyg.main.service.common.navigator.ActivityNavigator
import com.belmemex.wnyg.main.service.engineering.equipment.EquipmentListViewModel
import com.belmemex.wnyg.main.service.engineering.inspection.edit.EditInspectionTaskDetailActivity
import com.belmemex.wnyg.main.service.engineering.inspection.edit.InspectionEditViewModel
import com.belmemex.wnyg.main.service.engineering.maintenance.MaintenanceDetailActivity
import com.belmemex.wnyg.widget.CommTitleLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @description 缓存任务列表
 */
class EngineerManageCacheTaskListActivity : BaseActivity2(), OnItemChildClickListener,
    OnItemLongClickListener, View.OnClickListener, OnItemClickListener {

    private val mTaskViewModel: EngineerManageCacheTaskListViewModel by viewModel()
    /**
     * A missing or non-String "type" extra falls back to "1", which isInspectionMode treats as
     * inspection; any other value means maintenance.
     */
    private val mTaskType : String by lazy { intent?.extras?.get("type") as? String ?: "1" }
    /**
     * Set by every successful upload and cleared once notifySubmitSuccessIfNeeded posts, so each
     * pause after one or more uploads posts a single event.
     */
    private var readyToSubmitLiveData = false
    /**
     * Owns upload, cache saving and deletion, and the network result check; subscribe observes its
     * LiveData to drive the submit chain.
     */
    private val mInspectionEditViewModel: InspectionEditViewModel by viewModel()
    private lateinit var refreshLayout : SmartRefreshLayout
    private lateinit var recyclerview: RecyclerView
    private lateinit var mAdapter : EngineerManageCacheTaskListAdapter



    /**
     * Used here only to record the new record id on the equipment after an upload.
     */
    private val mEquipmentViewModel:EquipmentListViewModel by viewModel()

    companion object{
        // Puts the task type under the "type" key that mTaskType reads back.
        fun start(act:Activity,mTaskType:String) {
            val intent = Intent(act, EngineerManageCacheTaskListActivity::class.java)
            intent.putExtra("type",mTaskType)
            act.startActivity(intent)
        }
    }

    override val viewModel get() = mTaskViewModel

    override fun initView() {
        refreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout.setEnableRefresh(true)
        // Only pull-to-refresh reloads the list; there is no paging.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            refreshLayout.finishRefresh()
            reqList()
        }

        recyclerview = findViewById(R.id.recyclerview)
        recyclerview.layoutManager = LinearLayoutManager(this)
        //设置适配器
        mAdapter = EngineerManageCacheTaskListAdapter()
        recyclerview.adapter = mAdapter
        mAdapter.setOnItemChildClickListener(this)
        mAdapter.setOnItemLongClickListener(this)
        mAdapter.setOnItemClickListener(this)
        val titleLayout = findViewById<CommTitleLayout>(R.id.title_lay)
        if(isInspectionMode()){
            titleLayout.setTitle("巡检结果待提交设备列表")
        }else{
            titleLayout.setTitle("维保结果待提交设备列表")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_engineer_manage_cache_task_list
    }

    /**
     * Replaces the base handling: only an error state is acted on, and it just hides the loading
     * dialog so a failed upload does not leave it open.
     */
    override fun initViewModelLoading(viewModel: BaseViewModel?) {
        viewModel?.mStateLiveData?.observe(this, Observer {
            when (it) {
                is LoadFailedState -> {
                    hideLoading()
                }
                else -> {}
            }
        })
    }

    override fun initData() {
        super.initData()
        //底部提交任务隐藏加载中pop
        initViewModelLoading(mInspectionEditViewModel)
    }
    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_submit -> {
                // needCheck=true makes an empty selection show a toast; the second true is passed
                // on to checkSubmitResult and to the upload body.
                runSubmitCheckedTasks(true, true)
            }
        }
    }

    override fun onPause() {
        // Runs before super.onPause, so the event also fires when a detail screen is opened from
        // this list.
        notifySubmitSuccessIfNeeded()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, including the first, and onCacheListLoaded then ticks every row
        // again, so manual unticking does not survive leaving the screen.
        reqList()

    }

    /**
     * 有任务提交过时，离开页面通知提交成功
     */
    private fun notifySubmitSuccessIfNeeded() {
        if (readyToSubmitLiveData) {
            // The payload is an empty string; receivers only get the signal.
            LiveEventBus.get("channel_engineer_manage_inspection_task_submit_success", String::class.java).post("")
            readyToSubmitLiveData = false
        }
    }

    /**********************************************巡检缓存设备列表开始**********************************************/
    private fun reqList() {
        mTaskViewModel.loadCacheTaskList(mTaskType)
    }

    /**
     * "1" is inspection; the titles and the validation toasts depend on this.
     */
    fun isInspectionMode() = TextUtils.equals(mTaskType, "1")

    /**
     * 更新UI
     */
    override fun subscribe() {
        super.subscribe()
        // Each observer below only forwards to a handler, which keeps the submit flow in methods
        // that can call each other.
        mTaskViewModel.cacheTaskList.observe(this, Observer {
            onCacheListLoaded(it)
        })

        mInspectionEditViewModel.submitFinishedLiveData.observe(this, Observer {
            onLoadingFinished(it)
        })
        mInspectionEditViewModel.ticketLiveData.observe(this, Observer {
            reportPatrolTicketEvent(it)
        })

        mInspectionEditViewModel.resubmitLiveData.observe(this, Observer {
            onReloadRequested(it)
        })

        mInspectionEditViewModel.checkResultFloorListLiveData.observe(this, Observer {
            onTaskListLoaded(it)
        })

    }

    /**
     * 缓存任务列表加载完成，默认全部选中
     */
    private fun onCacheListLoaded(list: List<EngineerManageTaskBean>?) {
        // Ticks every row before display; a null list is passed to setList as null.
        list?.forEach { it.checkState = true }
        mAdapter.setList(list)
        if (list.isNullOrEmpty()) {
            // The empty view is set only for a null or empty result.
            mAdapter.setEmptyView(R.layout.empty_view)
        }
    }

    /**
     * Handles the floor items returned by the check. It copies result and value into the first
     * ticked row's detail wherever floorItemId matches, saves that detail as a completed cache
     * record, then restarts submission without a second network calculation.
     */
    private fun onTaskListLoaded(it: List<InspectionTaskFloorItem>?) {
        hideLoading()
        it?.let { list ->
            val checkedTaskDetail =
                mAdapter.data.firstOrNull { it.checkState }?.taskDetailBean
            //需要用到校验结果的任务 状态 不要丢失
            list.forEach { task ->
                task.taskItemList?.forEach { saveTask ->
                    checkedTaskDetail?.taskFloorList?.forEach { detail ->
                        detail.taskItemList?.forEach { detailTask ->
                            if (TextUtils.equals(saveTask.floorItemId, detailTask.floorItemId)) {
                                // resultCheckByNetFlag takes the same result value, which marks
                                // the item as already checked.
                                detailTask.result = saveTask.result
                                detailTask.resultCheckByNetFlag = saveTask.result
                                detailTask.value = saveTask.value
                            }
                        }
                    }
                }
            }
            //当前选中的任务详情
            checkedTaskDetail?.apply {
                // Reassigns the same detail object, found by the same first-ticked lookup.
                mAdapter.data.firstOrNull { it.checkState }?.apply {
                    this.taskDetailBean = checkedTaskDetail
                }
            }

            //保存校验结果
            val currentCheckBean = mAdapter.data.firstOrNull { it.checkState }
            val recordId = checkedTaskDetail?.recordId?:""
            // completed=true is passed so the cache entry is saved as finished before the
            // re-upload below.
            saveTaskRecord(recordId, checkedTaskDetail, currentCheckBean, true)
            //保存后提交该任务
            runSubmitCheckedTasks(needCheck = false, needCalculateResultFromNet = false)

        }
    }

    private fun onLoadingFinished(it: Boolean?) {
        // The Boolean value is ignored; any finish just closes the loading dialog.
        hideLoading()
    }

    private fun reportPatrolTicketEvent(it: String?) {
        // Uses the first checked item in the list; tracked only when the ticket is not
        // empty.
        val currentCheckBean = mAdapter.data.firstOrNull { it.checkState }
        // The analytics event carries the task id, or an empty string when it is null.
        if (currentCheckBean != null && !TextUtils.isEmpty(it)) {
            AnalyticsTracker.trackEvent(
                "patrol_task_item_ticket", mapOf("task_id" to (currentCheckBean.taskId ?: ""))
            )
        }
    }

    private fun onReloadRequested(it: Boolean?) {
        // Any non-null value, true or false, restarts submission.
        if (it != null) {
            runSubmitCheckedTasks(false, false)
        }
    }

    /**
     * Uploads ticked rows one at a time: the first one now, the rest through the success callback.
     * With rows A, B and C ticked, A is uploaded and removed, the callback recurses to B and then
     * C, and the next call finds none and hides loading because needCheck is false.
     */
    private fun runSubmitCheckedTasks(needCheck: Boolean, needCalculateResultFromNet: Boolean) {
        //从列表中找出选中的任务
        val checkedTasks = mAdapter.data.filter { it.checkState }
        if (checkedTasks.isEmpty()) {
            if (needCheck) {
                ToastUtils.show("请选择要提交的任务")
            } else {
                hideLoading()
            }
            return
        }
        //获取选中的任务巡检详情
        val currentCheckBean = checkedTasks.first()
        val detail = currentCheckBean.taskDetailBean
        // Returns a pair: first is pass or fail, and second.errorMsg is shown on failure; a null
        // detail gives a null result and skips this check.
        val checkResult = detail?.checkSubmitResult(needCalculateResultFromNet)
        if (checkResult != null && !checkResult.first) {
            if(isInspectionMode()){
                ToastUtils.show("请巡检：" + checkResult.second.errorMsg)
            }else{
                ToastUtils.show("请维保：" + checkResult.second.errorMsg)
            }
            return
        }
        // Reached only when the detail is null, since a non-null checkResult requires a detail.
        if (detail == null) {
            hideLoading()
            return
        }
        // Shown again on each link of the chain; hidden on the empty-selection exit, on an error
        // state, or when the check finishes.
        showLoading()
        detail?.let {
            val body = InspectionAddTaskRecordBody.newTaskSubmitBody(
                currentCheckBean.taskId, it, currentCheckBean.equipmentId,
                currentCheckBean.recordId
            )
            // The detail is published to the edit view model before submitTaskRecord is called.
            mInspectionEditViewModel.taskDetailLiveData.value = it
            body.needCalculateResultFromNet = needCalculateResultFromNet
            mInspectionEditViewModel.submitTaskRecord(body, currentCheckBean) { taskBean ->
                onTaskSubmitted(taskBean)
                // Later links use the network calculation (true), unlike the restarts from
                // onTaskListLoaded and onReloadRequested.
                runSubmitCheckedTasks(needCheck = false, needCalculateResultFromNet = true)
            }
        }

    }


    /**
     * Runs after a successful upload. It opens an edit session for the record, deletes local files
     * and the cached task, updates the equipment's record, saves the record cache, and removes the
     * row so the next recursion skips it.
     */
    private fun onTaskSubmitted(it: EngineerManageTaskBean?) {
        readyToSubmitLiveData = true
        it?.apply {
            startEditSession(taskId, recordId ?: "", equipmentId, equipmentName)
            val taskRecordDetailBean = this.taskDetailBean
            // Files are deleted before the list is cleared; clearing first would lose the paths.
            FileUtils.deleteFiles(mInspectionEditViewModel.localFileList)
            // 清空本地的
            mInspectionEditViewModel.localFileList.clear()
            taskRecordDetailBean?.delLocalFile()
            mInspectionEditViewModel.deleteTaskCache(true, taskId, equipmentId)
            mEquipmentViewModel.updateEquipmentTaskRecord(taskId, equipmentId, recordId ?: "")

            saveTaskRecord(recordId ?: "", taskRecordDetailBean, this)
            // The row is found by taskId and equipmentId; it stays at -1 when the row is already
            // gone, and removeAdapterItem then does nothing.
            var adapterIndex = -1
            for ((index, task) in mAdapter.data.withIndex()) {
                if (TextUtils.equals(this.taskId, task.taskId) &&
                    TextUtils.equals(this.equipmentId, task.equipmentId)) {
                    adapterIndex = index
                    break
                }
            }
            removeAdapterItem(adapterIndex)
        }

    }


    /**
     * Negative indexes are ignored; the empty view is shown after the last row is removed.
     */
    private fun removeAdapterItem(index: Int) {
        if (index >= 0) {
            mAdapter.removeAt(index)
            if (mAdapter.data.isEmpty()) {
                mAdapter.setEmptyView(R.layout.empty_view)
            }
        }
    }

    /**
     * completed defaults to false; only onTaskListLoaded passes true. A null currentCheckBean
     * saves nothing.
     */
    private fun saveTaskRecord(
        recordId: String,
        taskDetail: InspectionTaskRecordDetailBean?,
        currentCheckBean: EngineerManageTaskBean?,
        completed: Boolean = false
    ) {
        currentCheckBean?.apply {
            mInspectionEditViewModel.saveTaskRecordCache(
                taskId, taskDetail, equipmentId,
                equipmentName ?: "", taskDetail?.taskStatus, recordId, planCategory, completed
            )
        }
    }


    /**********************************************巡检缓存设备列表结束**********************************************/

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the detail icon is handled; the row's isInspectionTask flag picks the screen, not
        // mTaskType.
        val bean = mAdapter.data[position]
        when (view.id) {
            R.id.iv_detail -> {
                if(bean.isInspectionTask){
                    ActivityNavigator.start(this, EditInspectionTaskDetailActivity::class.java,bean.taskId,bean.equipmentId)
                }else{
                    ActivityNavigator.start(this, MaintenanceDetailActivity::class.java,bean.taskId,bean.equipmentId)
                }
            }
        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val bean = mAdapter.data[position]
        // The position is the one captured at long-press time and is reused when the dialog is
        // confirmed.
        showConfirmDialog(this, "确认删除该缓存？") {
            //删除缓存
            mInspectionEditViewModel.deleteTaskCache(true, bean.taskId, bean.equipmentId)
            removeAdapterItem(position)
        }
        // Returning true consumes the long press, so no item click follows.
        return true
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 点击条目切换选中状态
        mAdapter.data[position].checkState  = !mAdapter.data[position].checkState
        // Payload 1 asks for a partial rebind of the row.
        mAdapter.notifyItemChanged(position,1)

    }

    /**
     * 当前编辑的记录信息
     */
    private fun startEditSession(
        taskId: String?,
        recordId: String,
        equipmentId: String?,
        equipmentName: String?,
    ) {
        // Same arguments as given, plus true as the last flag; called for each uploaded task.
        mInspectionEditViewModel.initTaskRecord(taskId,recordId,equipmentId,equipmentName,true)
    }

}
