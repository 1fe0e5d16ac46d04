/*
 * Turns failed quality-check items into correction tasks, each with an assignee and a deadline.
 * initView reads the intent extras, builds the adapter and sets the line's staff as the default
 * assignee. initData then numbers every passed-in item and shows only the failed ones; it uses the
 * adapter created in initView, so initView must run first. Assignees picked in CorrectUserDialog
 * or CorrectionConfirmDialog are written into the adapter rows, and updateCorrectViews switches
 * between a single-assignee summary and per-row editing. Submitting sends one body per item to the
 * view model, whose success signal posts a refresh event and closes the screen.
 */
package com.taltatix.quality.feature.confirm

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.activity.BindingActivity
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.quality.R
import com.taltatix.quality.binding.DetailPageBinding
import com.taltatix.quality.entity.request.QualityCreateCorrectTaskBody
import com.taltatix.quality.entity.request.QualityTaskArriveParam
import com.taltatix.quality.entity.response.QualityTaskLineBean
import com.taltatix.quality.entity.response.QualityTaskStandardItemBean
import com.taltatix.quality.feature.confirm.correction.CorrectionConfirmDialog
import com.taltatix.quality.feature.detail.QualityTaskDetailViewModel
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.entity.YMDHMSBean
import com.xiaojinzi.component.anno.RouterAnno
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 确认整改任务
 */
@RouterAnno(path = "QualityConfirmCorrectInfoActivity")
class QualityConfirmCorrectInfoActivity :
    BindingActivity<DetailPageBinding>(),
    View.OnClickListener,
    OnItemChildClickListener {

    override fun getLayoutId() = R.layout.quality_activity_quality_confirm_correct_info

    private val mViewModel: QualityTaskDetailViewModel by viewModel()
    private lateinit var mCorrectItemAdapter: CorrectStandardAdapter

    private var projectId: String? = null
    private var taskId: String? = null
    private var itemList: ArrayList<QualityTaskStandardItemBean>? = null
    private var arriveParam: QualityTaskArriveParam? = null
    private var lineBean: QualityTaskLineBean? = null

    override val viewModel: QualityTaskDetailViewModel
        get() = mViewModel

    override fun initData() {
        super.initData()
        // The list is read with an unchecked cast; if reading fails, the error is only printed and
        // itemList stays null, so the adapter is never filled.
        if (intent?.hasExtra("key_item_list") == true) {
            try {
                itemList = intent?.getSerializableExtra("key_item_list") as ArrayList<QualityTaskStandardItemBean>
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (!itemList.isNullOrEmpty()) {
            // 原始列表顺序标记，供多人分组后还原展示顺序
            itemList?.forEachIndexed { index, bean -> bean.itemPosition = index }
            // Only rows whose result is exactly false are shown; true and null results are left
            // out.
            mCorrectItemAdapter.setList(itemList?.filter { it.result == false })
        }
    }

    override fun initView() {
        projectId = intent?.getStringExtra("KEY_PROJECT_ID")
        taskId = intent?.getStringExtra("key_id")
        arriveParam = intent?.getSerializableExtra("key_bean") as QualityTaskArriveParam?
        lineBean = intent?.getSerializableExtra("KEY_LINE_BEAN") as QualityTaskLineBean?
        mDataBind.leftPanel.isVisible = false
        // 去除背景
        mDataBind.leftPanel.setBackgroundDrawable(null)
        mDataBind.leftPanel.setSafeClickListener {
            // 底部显示一个人员信息 点击弹出弹窗 选择整改人员，然后下方列表全部选择上
            showCorrectUserDialog()
        }
        mDataBind.recyclerList.layoutManager = LinearLayoutManager(this)
        mCorrectItemAdapter = CorrectStandardAdapter(this)
        mDataBind.recyclerList.adapter = mCorrectItemAdapter
        mCorrectItemAdapter.setOnItemChildClickListener(this)
        // Only when a line bean was passed in: its staff becomes the fallback assignee for rows
        // without their own. staffId fills two constructor slots and staffPhone two.
        lineBean?.let {
            mCorrectItemAdapter.defaultUser = WorkOrderHandle(
                null,
                it.staffId,
                it.staffId,
                it.staffName,
                it.staffPhone,
                it.staffPhone,
                null,
                null,
                null
            )
        }

        // Analytics visit event, keyed by the task id or an empty string when it is absent.
        reportEventWithParams(
            "quality_task_confirm_correct_task_visit",
            hashMapOf("id" to (taskId ?: ""))
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.leftPanel -> {
                showCorrectUserDialog()
            }
            // Opens the multi-assignee dialog with the current rows and the defaults. On confirm,
            // the returned list replaces the adapter data and the layout is worked out again from
            // the assignees.
            R.id.firstRow, R.id.secondRow -> {
                // 多人整改后的展示
                CorrectionConfirmDialog(
                    projectId ?: "",
                    mCorrectItemAdapter.data,
                    mCorrectItemAdapter.defaultUser,
                    mCorrectItemAdapter.defaultLimitDate,
                    object :
                        CorrectionConfirmDialog.ConfirmListener {
                        override fun onConfirm(list: List<QualityTaskStandardItemBean>) {
                            mCorrectItemAdapter.setList(list)
                            updateCorrectViews(hasCorrectUserChanged())
                        }
                    }
                ).show(supportFragmentManager)
            }
            R.id.button -> {
                // 直接提交创建整改任务
                submitCorrectTasks()
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val temp = mCorrectItemAdapter
        val item = temp.data[position]
        when (view.id) {
            R.id.iv_add, R.id.iv_correct_user -> {
                // 选择人
                val correctUser = item.correctUser ?: temp.defaultUser
                val limitDate = item.correctLimitDate ?: temp.defaultLimitDate
                CorrectUserDialog(
                    projectId ?: "",
                    correctUser,
                    limitDate,
                    object : CorrectUserDialog.OnCorrectConfirmListener {
                        @SuppressLint("NotifyDataSetChanged")
                        override fun onCorrectConfirm(
                            user: WorkOrderHandle,
                            date: YMDHMSBean
                        ) {
                            // 当前整改人
                            val preHandle = temp.data[position].correctUser
                            // 这里将当前以及后面的相同的整改人 都选择为改人员
                            temp.data.forEachIndexed { index, data ->
                                if (index < position) {
                                    return@forEachIndexed
                                }
                                // TextUtils.equals treats two nulls as equal, so if the tapped row
                                // had no assignee, every later unassigned row gets the new one
                                // too. For rows [A, null, B, null], tapping index 1 changes rows 1
                                // and 3 and leaves row 0 alone.
                                if (TextUtils.equals(data.correctUser?.staffId, preHandle?.staffId)) {
                                    data.correctUser = user
                                    data.correctLimitDate = date
                                }
                            }

                            // mutableMapOf keeps insertion order, so groups come out in the order
                            // their user first appears; rows without user info form their own
                            // null-key group.
                            val map =
                                mutableMapOf<String?, ArrayList<QualityTaskStandardItemBean>>()
                            temp.data.forEach { correctBean ->
                                val key = correctBean.getCorrectUserInfo()?.userId
                                val currentDataList = map.getOrPut(key) {
                                    ArrayList()
                                }
                                currentDataList.add(correctBean)
                            }
                            // 重新排序
                            val newDataList = ArrayList<QualityTaskStandardItemBean>()
                            map.keys.forEach { key ->
                                val currentDataList = map[key] ?: ArrayList()
                                // Inside each group, rows go back to their initData order. For
                                // rows (index, user) [0 X, 1 Y, 2 X], group X is [0, 2] and group
                                // Y is [1], so the final order is 0, 2, 1.
                                newDataList.addAll(currentDataList.sortedWith(ItemPositionComparator()))
                            }
                            temp.setList(newDataList)
                            updateCorrectViews(hasCorrectUserChanged())
                        }
                    }
                ).show(supportFragmentManager)
            }
        }
    }

    override fun subscribe() {
        super.subscribe()
        // Fires after the view model reports a successful submit: a toast, an analytics post
        // event, a refresh broadcast, then the screen closes.
        mViewModel.submitSuccessLiveData.observe(this) {
            showToastMessage("提交成功")
            reportEventWithParams(
                "quality_task_confirm_correct_task_post",
                hashMapOf("id" to (taskId ?: ""))
            )
            // 刷新数据
            LiveEventBus.get(
                "channel_quality_point_refresh",
                String::class.java
            ).post("")
            finish()
        }
    }

    private fun showCorrectUserDialog() {
        CorrectUserDialog(
            projectId ?: "",
            mCorrectItemAdapter.defaultUser,
            mCorrectItemAdapter.defaultLimitDate,
            object : CorrectUserDialog.OnCorrectConfirmListener {
                override fun onCorrectConfirm(
                    user: WorkOrderHandle,
                    date: YMDHMSBean
                ) {
                    applyCorrectUserAndDate(user, date)
                }
            }
        ).show(supportFragmentManager)
    }

    /**
     * Applies one assignee and one deadline to the whole screen. The summary rows show them, and
     * the first section appears only when there is more than one row. Every existing row is
     * overwritten, which discards earlier per-row choices.
     */
    private fun applyCorrectUserAndDate(
        workOrderHandle: WorkOrderHandle,
        limitDateBean: YMDHMSBean
    ) {
        mDataBind.thirdSection.isVisible = false
        mDataBind.leftPanel.isVisible = true
        mDataBind.divider.isVisible = true
        mDataBind.firstSection.isVisible = mCorrectItemAdapter.data.size > 1
        mDataBind.secondRow.setRightText(workOrderHandle.getStaffNameAndPhone())
        mDataBind.firstRow.setRightText(limitDateBean.getFullDateTime())
        mCorrectItemAdapter.defaultUser = workOrderHandle
        mCorrectItemAdapter.defaultLimitDate = limitDateBean
        // 已有的整改人也更新
        mCorrectItemAdapter.data.forEach { bean ->
            bean.correctUser = workOrderHandle
            bean.correctLimitDate = limitDateBean
        }
    }

    /**
     * Multi-user mode hides the single summary and lets rows be edited one by one. Single-user
     * mode shows the summary filled from the first row and locks per-row editing through
     * changeable.
     */
    private fun updateCorrectViews(isMultiUser: Boolean) {
        // 是否全选只展示一个 多整改人
        if (isMultiUser) {
            mDataBind.fourthSection.isVisible = false
            mDataBind.secondSection.isVisible = mCorrectItemAdapter.data.size > 1
            mDataBind.leftPanel.isVisible = false
            mCorrectItemAdapter.changeable = true
        } else {
            mDataBind.fourthSection.isVisible = true
            mDataBind.secondSection.isVisible = false
            mDataBind.leftPanel.isVisible = true
            mCorrectItemAdapter.changeable = false
            // With no rows, the summary texts are left as they were.
            if (mCorrectItemAdapter.data.isNotEmpty()) {
                mCorrectItemAdapter.data[0].let {
                    // 展示第一个
                    mDataBind.secondRow.setRightText(it.correctUser?.staffName)
                    mDataBind.firstRow.setRightText(it.correctLimitDate?.getFullDateTime())
                }
            }
        }
    }

    private class ItemPositionComparator : Comparator<QualityTaskStandardItemBean> {
        /**
         * Sorts ascending by itemPosition, the index stamped in initData.
         */
        override fun compare(a: QualityTaskStandardItemBean, b: QualityTaskStandardItemBean): Int {
            return compareValues(a.itemPosition, b.itemPosition)
        }
    }

    /**
     * 整改人员是否不一致 (是则有多个整改人)
     */
    private fun hasCorrectUserChanged(): Boolean {
        // Compares only neighbouring rows by staffId; zero or one row gives false. For staffIds
        // [a, a, b], the check returns true at index 2.
        var isChanged = false
        mCorrectItemAdapter.data.forEachIndexed { index, correctBean ->
            if (index == 0) {
                return@forEachIndexed
            }
            if (!TextUtils.equals(
                    mCorrectItemAdapter.data[index - 1].correctUser?.staffId,
                    correctBean.correctUser?.staffId
                )
            ) {
                isChanged = true
                // Non-local return from the inline forEachIndexed, which stops at the first
                // mismatch.
                return isChanged
            }
        }
        return isChanged
    }

    private fun submitCorrectTasks() {
        // Both defaults must be set, either from the line bean or a dialog, even when every row
        // has its own assignee.
        if (mCorrectItemAdapter.defaultUser == null) {
            showToastMessage("请选择整改人员")
            return
        }

        if (mCorrectItemAdapter.defaultLimitDate == null) {
            showToastMessage("请选择整改期限")
            return
        }
        // Each visible row becomes a body marked as failed, carrying its own assignee,
        // requirement, photos and deadline.
        val correctBeans = mCorrectItemAdapter.data.map { bean ->
            QualityCreateCorrectTaskBody().apply {
                localPicList = bean.localPicList
                correctBy = bean.correctUser?.staffId
                correctName = bean.correctUser?.staffName
                correctPhone = bean.correctUser?.staffPhone
                correctRequired = bean.correctRequired
                result = false
                endAt = bean.correctLimitDate?.getFullDateTime()
                taskItemId = bean.taskItemId
            }
        }.toMutableList()

        // The first body that fails checkParams shows its message and ends the submit, so no
        // request is sent.
        correctBeans.forEachIndexed { index, bean ->
            val result = bean.checkParams(index)
            if (!result.first) {
                showToastMessage(result.second)
                return
            }
        }

        // Every original item without a body yet, such as the ones that passed, is added as a bare
        // body with result true, so the request covers the whole item list.
        this.itemList?.forEach {
            if (!correctBeans.containsTaskItem(it.taskItemId.orEmpty())) {
                correctBeans.add(
                    QualityCreateCorrectTaskBody().apply {
                        result = true
                        taskItemId = it.taskItemId
                    }
                )
            }
        }
        // Without a task id, nothing is sent and no message is shown.
        taskId?.let {
            mViewModel.qualityCreateCorrectTask(
                it,
                correctBeans,
                arriveParam,
                false
            )
        }
    }

    /**
     * Linear scan by taskItemId, so the caller's loop costs one pass over the bodies per original
     * item.
     */
    private fun List<QualityCreateCorrectTaskBody>.containsTaskItem(
        itemId: String
    ): Boolean {
        forEach {
            if (TextUtils.equals(it.taskItemId, itemId)) {
                return true
            }
        }
        return false
    }

    companion object
}
