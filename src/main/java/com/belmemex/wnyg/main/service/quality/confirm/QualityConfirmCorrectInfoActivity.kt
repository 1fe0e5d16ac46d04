/*
 * Turns a quality task's failed check items into correction tasks: it receives all standard items
 * through the intent, lists only those whose result is false, and lets the user give them a
 * responsible person and a deadline, either for all rows at once or row by row. initData writes
 * into the lateinit mCorrectItemAdapter, so initView, which creates the adapter, must run first.
 * Each assignment change updates the items the adapter holds, reloads its list and switches
 * between the single-user and multi-user layouts. On submit, the listed items are sent as failed
 * and every other item as passed through QualityDetailViewModel, whose result in subscribe closes
 * the screen.
 */
package com.belmemex.wnyg.main.service.quality.confirm

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.binding.ActivityQualityConfirmCorrectInfoBinding
import com.belmemex.wnyg.entity.request.QualityCreateCorrectTaskBody
import com.belmemex.wnyg.entity.request.QualityTaskArriveParam
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.belmemex.wnyg.entity.response.QualityTaskLineBean
import com.belmemex.wnyg.entity.response.QualityTaskStandardItemBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.ext.setOnSingleClickListener
import com.belmemex.wnyg.main.service.quality.confirm.dialog.BatchCorrectDialog
import com.belmemex.wnyg.main.service.quality.detail.QualityDetailViewModel
import com.belmemex.wnyg.widget.date.DateTime
import f.e.a.c.a.l_2
import f.e.a.c.a.o.b_2
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 质量任务-确认整改信息
 */
@RouterAnno(path = "QualityConfirmCorrectInfoActivity")
class QualityConfirmCorrectInfoActivity :
    BaseActivity<ActivityQualityConfirmCorrectInfoBinding>(),
    View.OnClickListener,
    b_2 {

    companion object

    /**
     * Project id passed to both dialogs (empty string when absent); taskId is required for
     * submission and is also the id sent with both analytics events.
     */
    private var projectId: String? = null
    private var taskId: String? = null
    /**
     * Every standard item from the intent, passed and failed; the adapter shows only the failed
     * ones, and at submit this list supplies the passed entries.
     */
    private var itemList: ArrayList<QualityTaskStandardItemBean>? = null
    private var arriveParam: QualityTaskArriveParam? = null
    private var lineBean: QualityTaskLineBean? = null

    /**
     * Also returned from getViewModel, so the base class and this screen share one instance.
     */
    private val detailViewModel: QualityDetailViewModel by viewModel()

    private lateinit var mCorrectItemAdapter: CorrectItemAdapter

    override fun initData() {
        super.initData()
        // A missing extra or a failed cast leaves itemList null, and the list stays empty.
        if (intent != null && intent.hasExtra("key_item_list")) {
            try {
                val serializableExtra = intent.getSerializableExtra("key_item_list")
                itemList = serializableExtra as ArrayList<QualityTaskStandardItemBean>
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Records each item's original index so the per-user regrouping in W can put rows back in
        // their original order. For example, items A,B,C get positions 0,1,2.
        if (itemList != null && !itemList!!.isEmpty()) {
            for ((index, item) in itemList!!.withIndex()) {
                item.itemPosition = index
            }
            // 只展示不合格项
            val needCorrectItems = itemList?.filter { item ->
                item.result == false
            }
            // Only the failed subset reaches the adapter. If itemList holds 5 items and 2 failed,
            // 2 rows are shown.
            mCorrectItemAdapter.u0(needCorrectItems)
        }
    }

    override fun initView() {
        projectId = intent?.getStringExtra("KEY_PROJECT_ID")
        taskId = intent?.getStringExtra("key_id")
        arriveParam = intent?.getSerializableExtra("key_bean") as QualityTaskArriveParam?
        lineBean = intent?.getSerializableExtra("KEY_LINE_BEAN") as QualityTaskLineBean?
        mDataBind.run {
            // The single-user panel stays hidden until a user is applied to all rows or the layout
            // is switched back to single-user mode.
            mLayoutCorrectUserInfo.mClCorrectUser.visibility = View.GONE
            mLayoutCorrectUserInfo.mClCorrectUser.setBackgroundDrawable(null)
            mLayoutCorrectUserInfo.mClCorrectUser.setOnSingleClickListener {
                showCorrectUserDialog()
            }
            // 整改信息列表
            mRecyclerView.layoutManager = LinearLayoutManager(this@QualityConfirmCorrectInfoActivity)
            mCorrectItemAdapter = CorrectItemAdapter(this@QualityConfirmCorrectInfoActivity)
            mRecyclerView.adapter = mCorrectItemAdapter
            // Registers this activity with the adapter through x0; W below reacts to the row views
            // named there.
            mCorrectItemAdapter.x0(this@QualityConfirmCorrectInfoActivity)
            // 默认整改人员取线路负责人
            lineBean?.let {
                mCorrectItemAdapter.setCorrectUser(
                    WorkOrderHandle(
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
                )
            }
            // Counts a visit to this screen, using an empty id when taskId is missing.
            AnalyticsTracker.onEvent(
                "quality_task_confirm_correct_task_visit",
                mapOf("id" to (taskId ?: ""))
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        when (v.id) {
            // Sets one user and deadline for every row (see applyCorrectUserToAll).
            R.id.mLLChooseCorrectUser -> {
                // 选择整改人员
                showCorrectUserDialog()
            }

            // Both batch buttons open the same dialog with the current rows and the adapter-level
            // user and deadline. The confirmed list replaces the rows, and the layout mode is then
            // recomputed from the new rows.
            R.id.mLLAddMultiCorrectUser, R.id.mLLAddMultiCorrectUserStyle1 -> {
                // 批量编辑
                val itemListInfo = mCorrectItemAdapter.data
                BatchCorrectDialog(
                    projectId ?: "",
                    itemListInfo,
                    mCorrectItemAdapter.getCorrectUser(),
                    mCorrectItemAdapter.getCorrectLimitDate(),
                    object : BatchCorrectDialog.OnConfirmListener {
                        override fun onConfirm(list: List<QualityTaskStandardItemBean>) {
                            mCorrectItemAdapter.u0(list)
                            updateMultiUserLayout(hasDifferentCorrectUsers())
                        }
                    }
                ).show(this@QualityConfirmCorrectInfoActivity.supportFragmentManager)
            }

            // Validation and request building happen in submitCorrectTask. Nothing is sent from
            // here directly.
            R.id.mTvSubmit -> {
                // 提交
                submitCorrectTask()
            }

            else -> {
            }
        }
    }

    /**
     * Handles taps on a row's user or deadline view at position; other view ids do nothing.
     */
    override fun W(adapter: l_2<*, *>, view: View, position: Int) {
        val item = mCorrectItemAdapter.data[position]
        when (view.id) {
            R.id.mItemCorrectUser,
            R.id.mItemCorrectLimitDate -> {
                // A row without its own user or deadline opens the dialog on the adapter-level
                // values.
                val correctUser = item.correctUser ?: mCorrectItemAdapter.getCorrectUser()
                val correctLimitDate = item.correctLimitDate ?: mCorrectItemAdapter.getCorrectLimitDate()
                CorrectUserDialog(
                    projectId ?: "",
                    correctUser,
                    correctLimitDate,
                    object : CorrectUserDialog.CorrectUserConfirmListener {
                        @SuppressLint("NotifyDataSetChanged")
                        override fun onConfirm(
                            user: WorkOrderHandle,
                            date: DateTime
                        ) {
                            // Read once before the loop, because the loop also overwrites the
                            // tapped row, and later rows must still be compared with the original
                            // staff id.
                            val originCorrectUser = mCorrectItemAdapter.data[position].correctUser
                            mCorrectItemAdapter.data.forEachIndexed { index: Int, item: QualityTaskStandardItemBean ->
                                // 当前及之后与原整改人相同的项一并修改
                                if (index >= position && TextUtils.equals(item.correctUser?.staffId, originCorrectUser?.staffId)) {
                                    item.correctUser = user
                                    item.correctLimitDate = date
                                }
                            }
                            // 相同的责任人之间按itemPosition排序
                            val groupByUserId = mCorrectItemAdapter.data.groupBy {
                                it.correctUser?.staffId
                            }
                            val resultList = ArrayList<QualityTaskStandardItemBean>()
                            for (userId in groupByUserId.keys) {
                                val userItems = groupByUserId[userId] ?: ArrayList()
                                resultList.addAll(userItems.sortedBy { it.itemPosition })
                            }
                            mCorrectItemAdapter.u0(resultList)
                            // In the example above, C and B differ, so the screen switches to
                            // multi-user mode.
                            updateMultiUserLayout(hasDifferentCorrectUsers())
                        }
                    }
                ).show(supportFragmentManager)

            }
        }
    }

    /**
     * 根据是否多整改人更新布局
     */
    private fun updateMultiUserLayout(isMultiCorrectUser: Boolean) {
        mDataBind.run {
            if (isMultiCorrectUser) {
                mLLSingleCorrectLayout.visibility = View.GONE
                // The batch-edit entry is shown only when there are at least two rows, since one
                // row cannot have different users.
                mLLAddMultiCorrectUserStyle1.visibility = if (mCorrectItemAdapter.data?.size ?: 0 > 1) View.VISIBLE else View.GONE
                mLayoutCorrectUserInfo.mClCorrectUser.visibility = View.GONE
                mCorrectItemAdapter.setMultiCorrectUser(true)
            } else {
                mLLSingleCorrectLayout.visibility = View.VISIBLE
                mLLAddMultiCorrectUserStyle1.visibility = View.GONE
                mLayoutCorrectUserInfo.mClCorrectUser.visibility = View.VISIBLE
                mCorrectItemAdapter.setMultiCorrectUser(false)
                // In single-user mode every row shares the same user, so the first row's name and
                // deadline stand for all of them.
                if (mCorrectItemAdapter.data?.isNotEmpty() == true) {
                    val item = mCorrectItemAdapter.data?.get(0)
                    mLayoutCorrectUserInfo.mTvCorrectUser.rightText = item?.correctUser?.staffName
                    mLayoutCorrectUserInfo.mTvCorrectLimitDate.rightText = item?.correctLimitDate?.format()
                }
            }
        }
    }

    /**
     * Compares each row with the one before it. Any two rows with different staff ids force some
     * adjacent pair to differ, so this detects a mixed list in any order. Zero or one row gives
     * false.
     */
    private fun hasDifferentCorrectUsers(): Boolean {
        var hasDifferentCorrectUserId = false
        mCorrectItemAdapter.data?.forEachIndexed { index, fromItem ->
            index.takeIf { it > 0 }?.apply {
                val lastItem = mCorrectItemAdapter.data?.get(index - 1)
                if (!TextUtils.equals(lastItem?.correctUser?.staffId, fromItem?.correctUser?.staffId)) {
                    hasDifferentCorrectUserId = true
                }
            }
        }
        return hasDifferentCorrectUserId
    }

    /**
     * 批量设置一致整改人员
     */
    private fun applyCorrectUserToAll(
        correctUserInfo: WorkOrderHandle,
        correctLimitDateInfo: DateTime
    ) {
        // Writes to the adapter-level defaults and to every row, so later row dialogs and the
        // submit checks see the same user and deadline.
        mDataBind.run {
            mLLChooseCorrectUser.visibility = View.GONE
            mLayoutCorrectUserInfo.mClCorrectUser.visibility = View.VISIBLE
            mDivideView.visibility = View.VISIBLE
            // The multi-user entry is shown only when there is more than one row.
            mLLAddMultiCorrectUser.visibility = if (mCorrectItemAdapter.data?.size ?: 0 > 1) View.VISIBLE else View.GONE
            mLayoutCorrectUserInfo.mTvCorrectUser.rightText = correctUserInfo.staffNameAndPhone
            mLayoutCorrectUserInfo.mTvCorrectLimitDate.rightText = correctLimitDateInfo.format()
            mCorrectItemAdapter.setCorrectUser(correctUserInfo)
            mCorrectItemAdapter.setCorrectLimitDate(correctLimitDateInfo)
            mCorrectItemAdapter.data?.forEach {
                it.correctUser = correctUserInfo
                it.correctLimitDate = correctLimitDateInfo
            }
        }
    }

    /**
     * 选择整改人员
     */
    private fun showCorrectUserDialog() {
        CorrectUserDialog(
            projectId ?: "",
            mCorrectItemAdapter.getCorrectUser(),
            mCorrectItemAdapter.getCorrectLimitDate(),
            object : CorrectUserDialog.CorrectUserConfirmListener {
                override fun onConfirm(
                    user: WorkOrderHandle,
                    date: DateTime
                ) {
                    applyCorrectUserToAll(user, date)
                }
            }
        ).show(supportFragmentManager)
    }

    /**
     * 提交整改任务
     */
    private fun submitCorrectTask() {
        // These checks use only the adapter-level values; each row's own values are checked
        // afterwards by checkParams.
        if (mCorrectItemAdapter.getCorrectUser() == null) {
            ToastUtils.showToast("请选择整改人员")
            return
        }
        if (mCorrectItemAdapter.getCorrectLimitDate() == null) {
            ToastUtils.showToast("请选择整改期限")
            return
        }
        // Each displayed row becomes a failed entry carrying its own user, requirement, deadline
        // text and local pictures.
        val itemListInfo = mutableListOf<QualityCreateCorrectTaskBody>()
        mCorrectItemAdapter.data?.forEach { item ->
            val createTaskParam = QualityCreateCorrectTaskBody()
            createTaskParam.localPicList = item.localPicList
            createTaskParam.correctBy = item.correctUser?.staffId
            createTaskParam.correctName = item.correctUser?.staffName
            createTaskParam.correctPhone = item.correctUser?.staffPhone
            createTaskParam.correctRequired = item.correctRequired
            createTaskParam.result = false
            createTaskParam.endAt = item.correctLimitDate?.format()
            createTaskParam.taskItemId = item.taskItemId
            itemListInfo.add(createTaskParam)
        }
        // 检测参数
        itemListInfo.forEachIndexed { index, item ->
            val checkResult = item.checkParams(index)
            if (!checkResult.first) {
                ToastUtils.showToast(checkResult.second)
                return
            }
        }
        // 未列入整改的项按合格提交
        itemList?.forEach { cItem ->
            val isContains = itemListInfo.any { item ->
                TextUtils.equals(item.taskItemId, cItem.taskItemId ?: "")
            }
            if (!isContains) {
                itemListInfo.add(
                    QualityCreateCorrectTaskBody().apply {
                        result = true
                        taskItemId = cItem.taskItemId
                    }
                )
            }
        }
        // Without a task id, the submission stops here without a message.
        val id = taskId ?: return
        detailViewModel.createCorrectTask(
            id,
            itemListInfo,
            arriveParam,
            false
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_quality_confirm_correct_info

    /**
     * The view model's create result is observed here.
     */
    override fun subscribe() {
        super.subscribe()
        // Any emitted value is treated as success: a toast is shown and the post is tracked before
        // the refresh and close.
        detailViewModel.createCorrectTaskResult.observe(this) {
            ToastUtils.showToast("提交成功")
            AnalyticsTracker.onEvent(
                "quality_task_confirm_correct_task_post",
                mapOf("id" to (taskId ?: ""))
            )
            // 刷新
            LiveEventBus.get("channel_quality_point_refresh", String::class.java).post("")
            finish()
        }
    }

    override fun getViewModel(): QualityDetailViewModel = detailViewModel
}
