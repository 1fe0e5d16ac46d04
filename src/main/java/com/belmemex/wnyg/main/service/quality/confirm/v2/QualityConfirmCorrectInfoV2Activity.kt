/*
 * Lists only the failed standard items of one quality-check point, grouped under copies of their
 * line items, and lets the user assign a rectifier and deadline to everything at once, to one line
 * item, or to one standard item. It then submits rectification tasks for the failures together
 * with pass entries for the passed items. initView reads the extras written by start and builds
 * the adapter. initData fills the adapter from pointBean, so it needs initView to have run first.
 * Dialog callbacks write their choices into the adapter's beans and into two fields that remember
 * the last bulk choice; subscribe reacts to a successful submit by broadcasting a refresh and
 * closing.
 */
package com.belmemex.wnyg.main.service.quality.confirm.v2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.utils.BeanCopyUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.binding.QualityConfirmBinding
import com.belmemex.wnyg.entity.request.QualityCreateCorrectTaskBody
import com.belmemex.wnyg.entity.request.QualityTaskArriveParam
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.belmemex.wnyg.entity.response.QualityTaskLineItemBean
import com.taltatix.quality.entity.response.QualityTaskPointBeanV2
import com.belmemex.wnyg.entity.response.QualityTaskStandardItemBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.extension.setDebouncedClickListener as click
import com.taltatix.quality.feature.confirm.CorrectUserDialog
import com.belmemex.wnyg.main.service.quality.detail.QualityDetailViewModel
import com.belmemex.wnyg.widget.picker.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Description: 质检点确认整改信息
 */
class QualityConfirmCorrectInfoV2Activity : BaseActivity<QualityConfirmBinding>(), View.OnClickListener {

    /**
     * Provides submitCorrectTasks and confirmSuccess, and is handed to the base class through
     * getViewModel.
     */
    private val viewModel: QualityDetailViewModel by viewModel()

    // 项目id
    private var projectId: String? = null

    // 任务id
    private var taskId: String? = null

    // 质检点 bean
    private var pointBean: QualityTaskPointBeanV2? = null

    // 到达参数
    private var arriveParam: QualityTaskArriveParam? = null

    /**
     * Created in initView; any use before that throws UninitializedPropertyAccessException. Its
     * data holds only line items that have at least one failed standard item.
     */
    private lateinit var mAdapter: CorrectItemAdapter

    // 记录最后一次选择的整改人员信息
    var correctUser: WorkOrderHandle? = null

    // 记录最后一次选择的整改截止时间
    var correctLimitDate: DateTime? = null

    /**
     * 选择整改人员
     */
    private fun showCorrectDialog() {
        // Preselects the last bulk choice; a missing projectId is passed as an empty string.
        val dialog = CorrectUserDialog(
            projectId.orEmpty(),
            correctUser, correctLimitDate,
            object : CorrectUserDialog.CorrectUserConfirmListener {
                @SuppressLint("NotifyDataSetChanged")
                override fun onConfirm(user: WorkOrderHandle, date: DateTime) {
                    // 记录最后一次选择的整改人员信息
                    correctUser = user
                    correctLimitDate = date
                    // 统一设置整改信息
                    mAdapter.data.forEach { lineItem ->
                        lineItem.correctUser = user
                        lineItem.correctLimitDate = date
                        lineItem.standardItemVos?.forEach { standardItem ->
                            standardItem.correctUser = user
                            standardItem.correctLimitDate = date
                        }
                    }
                    // Every row may have changed, so the whole list is redrawn.
                    mAdapter.notifyDataSetChanged()
                }
            }
        )
        dialog.show(supportFragmentManager)
    }

    /**
     * 单个记项，选择整改人员
     */
    private fun showLineItemCorrectDialog(position: Int) {
        // The position comes straight from the adapter's item click and indexes its data.
        val lineItem = mAdapter.data[position]
        val dialog = CorrectUserDialog(
            projectId.orEmpty(),
            lineItem.correctUser, lineItem.correctLimitDate,
            object : CorrectUserDialog.CorrectUserConfirmListener {
                @SuppressLint("NotifyDataSetChanged")
                override fun onConfirm(user: WorkOrderHandle, date: DateTime) {
                    // A different staffId means the bulk choice no longer applies to every row, so
                    // it is forgotten and the bulk dialog opens empty. Example: bulk picked staff
                    // A, then this line picks B, so correctUser becomes null. Picking A again with
                    // another date keeps the memory. Two null staffIds compare as equal.
                    if (!TextUtils.equals(correctUser?.staffId, user.staffId)) {
                        // 清除最后一次选择的整改信息
                        correctUser = null
                        correctLimitDate = null
                    }
                    lineItem.correctUser = user
                    lineItem.correctLimitDate = date
                    lineItem.standardItemVos?.forEach { standardItem ->
                        standardItem.correctUser = user
                        standardItem.correctLimitDate = date
                    }
                    // Only this line's row is redrawn, since only it and its own standard items
                    // changed.
                    mAdapter.notifyItemChanged(position)
                }
            }
        )
        dialog.show(supportFragmentManager)
    }

    /**
     * 单个标准项，选择整改人员
     */
    private fun showStandardItemCorrectDialog(lineItemPosition: Int, standardItemPosition: Int) {
        // An out-of-range index from the adapter callback throws here; it is caught and printed,
        // and no dialog is shown.
        try {
            val lineItem = mAdapter.data[lineItemPosition]
            // If the line has no standard item list, standardItem is null, the dialog opens with
            // nothing preselected, and the assignments below do nothing.
            val standardItem = lineItem.standardItemVos?.get(standardItemPosition)
            val dialog = CorrectUserDialog(
                projectId.orEmpty(),
                standardItem?.correctUser, standardItem?.correctLimitDate,
                object : CorrectUserDialog.CorrectUserConfirmListener {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onConfirm(user: WorkOrderHandle, date: DateTime) {
                        if (!TextUtils.equals(correctUser?.staffId, user.staffId)) {
                            // 清除最后一次选择的整改信息
                            correctUser = null
                            correctLimitDate = null
                        }
                        // The line-level assignment is meant to cover all of its items, so it is
                        // cleared once one item gets a different person. The same person with a
                        // new date keeps it.
                        if (!TextUtils.equals(lineItem.correctUser?.staffId, user.staffId)) {
                            // 清除记项的整改信息
                            lineItem.correctUser = null
                            lineItem.correctLimitDate = null
                        }
                        standardItem?.correctUser = user
                        standardItem?.correctLimitDate = date
                        // Redraws just the one standard item rather than the whole line.
                        mAdapter.refreshStandardItem(lineItemPosition, standardItemPosition)
                    }
                }
            )
            dialog.show(supportFragmentManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 提交：不合格项的整改信息，同时提交合格项
     */
    private fun submitCorrectTasks() {
        // 不合格项的整改任务
        val tasks = arrayListOf<QualityCreateCorrectTaskBody>().apply {
            // Each line's standard items become tasks with result false, and a line without a list
            // contributes none. Example: lines with 2 and 1 failed items yield 3 tasks, in adapter
            // order.
            val correctTasks = mAdapter.data.map { lineItem ->
                val correctStandardTasks = lineItem.standardItemVos?.map { standardItem ->
                    QualityCreateCorrectTaskBody().apply {
                        localPicList = standardItem.localPicList
                        correctBy = standardItem.correctUser?.staffId
                        correctName = standardItem.correctUser?.staffName
                        correctPhone = standardItem.correctUser?.staffPhone
                        correctRequired = standardItem.correctRequired
                        result = false
                        endAt = standardItem.correctLimitDate?.format()
                        taskItemId = standardItem.taskItemId
                        winScore = standardItem.winScore
                        questionLineName = standardItem.lineName
                        questionLineValue = standardItem.lineValue
                    }
                } ?: arrayListOf()
                return@map correctStandardTasks
            }
            correctTasks.forEach { tasks ->
                addAll(tasks)
            }
        }

        // 校验整改信息是否完善
        tasks.forEachIndexed { index, task ->
            val checkResult = task.checkParams(index)
            // The first incomplete task shows its message and ends the method, so nothing at all
            // is submitted.
            if (!checkResult.first) {
                ToastUtils.show(checkResult.second)
                return
            }
        }

        // 所有合格项
        val passedStandardTasks = arrayListOf<QualityTaskStandardItemBean>().apply {
            // Passed items are read from the original pointBean, because the adapter holds only
            // failed ones. Lines without a list or with no passed items are dropped by mapNotNull.
            pointBean?.lineItemVos?.mapNotNull {
                it.standardItemVos?.filter { standardItem ->
                    // 只需要 result = true 的标准项
                    standardItem.result == true
                }.takeIf { standardItems ->
                    !standardItems.isNullOrEmpty()
                }
            }?.forEach { standardItems ->
                addAll(standardItems)
            }
        }

        // 合并所有整改项和合格项
        val allTasks = arrayListOf<QualityCreateCorrectTaskBody>().apply {
            // Failed tasks go first; passed items follow and carry only result, taskItemId and
            // winScore.
            addAll(tasks)
            // 合格项
            addAll(passedStandardTasks.map {
                QualityCreateCorrectTaskBody().apply {
                    result = true
                    taskItemId = it.taskItemId
                    winScore = it.winScore
                }
            })
        }

        // 批量提交整改任务
        taskId?.let {
            // With a null taskId nothing is sent and no message is shown.
            viewModel.submitCorrectTasks(it, allTasks, arriveParam, false)
        }
    }

    override fun initView() {
        // The extra keys must match those written in start.
        projectId = intent?.getStringExtra("KEY_PROJECT_ID")
        taskId = intent?.getStringExtra("key_id")
        // The extra is absent when start received null, and the nullable cast then yields null.
        arriveParam = intent?.getSerializableExtra("key_bean") as QualityTaskArriveParam?
        pointBean =
            intent?.getSerializableExtra("KEY_POINT_BEAN") as QualityTaskPointBeanV2?
        binding.titleBar.tvRight.click {
            // 选择整改人员
            showCorrectDialog()
        }
        binding.apply {
            // The adapter callback handles taps on a single standard item, while the item click
            // listener below handles taps on a whole line.
            recyclerView.layoutManager = LinearLayoutManager(this@QualityConfirmCorrectInfoV2Activity)
            mAdapter = CorrectItemAdapter(this@QualityConfirmCorrectInfoV2Activity) { itemPosition, standardItemPosition ->
                // 单个标准项，选择整改人员
                showStandardItemCorrectDialog(itemPosition, standardItemPosition)
            }
            recyclerView.adapter = mAdapter
            mAdapter.setOnItemClickListener { _, view, position ->
                // 单个记项，选择整改人员
                showLineItemCorrectDialog(position)
            }
        }
        // Records the visit with the task id, or an empty string when it is missing.
        AnalyticsTracker.track("quality_task_confirm_correct_task_visit", mapOf("id" to taskId.orEmpty()))
    }

    override fun initData() {
        super.initData()
        // With no pointBean the list stays empty and submitting sends only an empty task list.
        pointBean?.let {
            // 不合格项
            val failedStandardTasks = arrayListOf<QualityTaskLineItemBean>()
            // Line items with no list, or with no failed items, are left out.
            it.lineItemVos?.forEach { lineItem ->
                val standardItems = lineItem.standardItemVos?.filter {
                    // 只要不合格项
                    it.result == false
                }
                if (!standardItems.isNullOrEmpty()) {
                    // A new line bean receives the copied fields, but its list is replaced by the
                    // filtered one. The standard item objects in that list are the same instances
                    // as in pointBean, so dialog assignments also land on pointBean's items.
                    val lineBean = QualityTaskLineItemBean().also { newLine ->
                        BeanCopyUtils.copy(lineItem, newLine)
                        newLine.standardItemVos = standardItems
                    }
                    failedStandardTasks.add(lineBean)
                }
            }
            mAdapter.setList(failedStandardTasks)
        }
    }

    override fun onClick(v: View) {
        // Only the submit button is handled; other ids are ignored.
        when (v.id) {
            R.id.btnSubmit -> {
                // 提交整改信息
                submitCorrectTasks()
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_quality_confirm

    override fun getViewModel(): QualityDetailViewModel {
        return viewModel
    }

    override fun subscribe() {
        super.subscribe()
        // On success it confirms with a toast, records the submit, and posts an empty string on
        // the point-refresh channel so other listeners reload. It then closes the screen.
        viewModel.confirmSuccess().observe(this) {
            ToastUtils.show("提交成功")
            AnalyticsTracker.track(
                "quality_task_confirm_correct_task_post",
                mapOf("id" to taskId.orEmpty())
            )
            LiveEventBus.get("channel_quality_point_refresh", String::class.java).post("")
            finish()
        }
    }

    companion object {
        fun start(act: Activity,
                  projectId: String,
                  taskId: String,
                  pointBean: QualityTaskPointBeanV2?,
                  arriveParam: QualityTaskArriveParam?,) {
            // Null beans are not put into the intent, so initView reads them back as null.
            val intent = Intent(act, QualityConfirmCorrectInfoV2Activity::class.java).apply {
                putExtra("KEY_PROJECT_ID", projectId)
                putExtra("key_id", taskId)
                if (pointBean != null) {
                    putExtra("KEY_POINT_BEAN", pointBean)
                }
                if (arriveParam != null) {
                    putExtra("key_bean", arriveParam)
                }
            }
            act.startActivity(intent)
        }
    }
}
