/*
 * Shows the inspection point's failed standard items, grouped by line, so the user can assign a
 * correction handler and a deadline, then submits them as correction tasks. Launcher passes the
 * ids and beans as extras. initView reads them and sets up the adapter, and initData fills it with
 * only the failed items. Three dialog paths set the handler at list, line or item level. Each one
 * keeps the global fields and the per-line fields in step with the items below them. On submit,
 * every failed item is checked and sent together with the passed items, and the activity closes
 * when the view model reports success.
 */
package com.taltatix.quality.feature.confirm.v2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.QualityIds
import com.taltatix.quality.binding.TitleListBinding
import com.taltatix.quality.entity.request.QualityCreateCorrectTaskBody
import com.taltatix.quality.entity.request.QualityTaskArriveParam
import com.taltatix.quality.entity.response.QualityTaskLineItemBean
import com.taltatix.quality.entity.response.QualityTaskPointBeanV2
import com.taltatix.quality.entity.response.QualityTaskStandardItemBean
import com.taltatix.quality.feature.confirm.CorrectUserDialog
import com.taltatix.quality.feature.detail.QualityTaskDetailViewModel
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.entity.YMDHMSBean
import com.pelmeza.basecore.util.BeanCopyUtils
import app.ui.base.activity.BindingActivity
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

class QualityConfirmCorrectInfoV2Activity : BindingActivity<TitleListBinding>(), View.OnClickListener {

    /**
     * The extra keys here must match those read back in initView. A null bean is simply not put,
     * so initView reads null for it.
     */
    companion object Launcher {
        fun start(
            act: Activity,
            projectId: String,
            taskId: String,
            pointBean: QualityTaskPointBeanV2?,
            arriveParam: QualityTaskArriveParam?
        ) {
            val intent =
                Intent(act, QualityConfirmCorrectInfoV2Activity::class.java).apply {
                    putExtra("KEY_PROJECT_ID", projectId)
                    putExtra("key_id", taskId)
                    pointBean?.let { putExtra("KEY_POINT_BEAN", it) }
                    arriveParam?.let { putExtra("key_bean", it) }
                }
            act.startActivity(intent)
        }
    }

    private val viewModelLazy: QualityTaskDetailViewModel by viewModel()


    private var projectId: String? = null

    private var taskId: String? = null

    private var pointBean: QualityTaskPointBeanV2? = null

    private var arriveParam: QualityTaskArriveParam? = null


    /**
     * Assigned in initView. initData and every dialog and submit path index into its data, so
     * initView must run first.
     */
    private lateinit var mAdapter: LineItemAdapter

    /** Applies one handler and deadline to every line and every standard item. */
    private fun showCorrectDialog() {
        // The dialog opens pre-filled with the current global choice, or empty when none is set. A
        // null projectId is passed as an empty string.
        val dialog =
                CorrectUserDialog(projectId ?: "", correctUser, correctLimitDate,
                        object : CorrectUserDialog.OnCorrectConfirmListener {
                            @SuppressLint("NotifyDataSetChanged")
                            override fun onCorrectConfirm(user: WorkOrderHandle, date: YMDHMSBean) {
                                correctUser = user
                                correctLimitDate = date

                                // This overwrites any earlier per-line or per-item choices. A line
                                // set to staff A becomes B when B is confirmed here.
                                mAdapter.data.forEach { lineItem ->
                                    lineItem.correctUser = user
                                    lineItem.correctLimitDate = date
                                    lineItem.standardItemVos?.forEach {
                                        it.correctUser = user
                                        it.correctLimitDate = date
                                    }
                                }
                                // Every row may have changed, so the whole list is redrawn.
                                mAdapter.notifyDataSetChanged()
                            }
                        })

        dialog.show(supportFragmentManager)
    }

    /**
     * position comes from the adapter's child click. The line's current handler and deadline
     * pre-fill the dialog.
     */
    private fun showLineItemCorrectDialog(position: Int) {
        val item = mAdapter.data[position]
        val dialog =
                CorrectUserDialog(
                        projectId ?: "",
                        item.correctUser,
                        item.correctLimitDate,
                        object : CorrectUserDialog.OnCorrectConfirmListener {
                            @SuppressLint("NotifyDataSetChanged")
                            override fun onCorrectConfirm(user: WorkOrderHandle, date: YMDHMSBean) {
                                // A different handler than the global one clears the global choice
                                if (!TextUtils.equals(correctUser?.staffId, user.staffId)) {
                                    correctUser = null
                                    correctLimitDate = null
                                }

                                // The line and all its items take the new choice, so the
                                // line-level value stays true of its children.
                                item.correctUser = user
                                item.correctLimitDate = date

                                item.standardItemVos?.forEach {
                                    it.correctUser = user
                                    it.correctLimitDate = date
                                }
                                mAdapter.notifyItemChanged(position)
                            }
                        })

        dialog.show(supportFragmentManager)
    }

    /**
     * An out-of-range position or subPosition throws at data[position] or get(subPosition). That
     * exception is caught and logged, and no dialog opens.
     */
    private fun showStandardItemCorrectDialog(position: Int, subPosition: Int) {
        try {
            val item = mAdapter.data[position]
            val subItem = item.standardItemVos?.get(subPosition)

            val dialog =
                    CorrectUserDialog(
                            projectId ?: "",
                            subItem?.correctUser,
                            subItem?.correctLimitDate,
                            object : CorrectUserDialog.OnCorrectConfirmListener {
                                @SuppressLint("NotifyDataSetChanged")
                                override fun onCorrectConfirm(user: WorkOrderHandle, date: YMDHMSBean) {
                                    // Staff ids are compared. If the global choice was A and this
                                    // item gets B, the global choice is cleared because the list
                                    // is no longer uniform.
                                    if (!TextUtils.equals(correctUser?.staffId, user.staffId)) {
                                        correctUser = null
                                        correctLimitDate = null
                                    }

                                    // The same rule applies one level down. The line keeps its
                                    // handler only if this item's new handler has the same
                                    // staffId.
                                    if (!TextUtils.equals(item.correctUser?.staffId, user.staffId)) {
                                        item.correctUser = null
                                        item.correctLimitDate = null
                                    }

                                    subItem?.correctUser = user
                                    subItem?.correctLimitDate = date
                                    // Only this child row is refreshed. Its parent line's header
                                    // may still show a value that was just cleared.
                                    mAdapter.notifyChildItemChanged(position, subPosition)
                                }
                            })

            dialog.show(supportFragmentManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun getDetailViewModel(): QualityTaskDetailViewModel = viewModelLazy

    /**
     * Returns the same Koin-provided instance as getDetailViewModel.
     */
    override val viewModel: QualityTaskDetailViewModel
        get() = getDetailViewModel()

    /**
     * Each line keeps only the items whose result is exactly false. A line with results true,
     * false and null keeps one item, and a line with no false result is dropped.
     */
    override fun initData() {
        super.initData()

        pointBean?.let { pointBeanV2 ->
            val lineDataList: MutableList<QualityTaskLineItemBean> = ArrayList()
            pointBeanV2.lineItemVos?.forEach { lineItem ->
                // Only the failed standard items need a correction
                val standardItems = lineItem.standardItemVos?.filter { standard ->
                    standard.result == false
                }

                if (!standardItems.isNullOrEmpty()){
                    val needRectifiedLine = QualityTaskLineItemBean()
                    // The filtered list is set on a new bean, not on lineItem. So pointBean's
                    // lines keep their full item lists, which submitCorrectTask reads again for
                    // the passed items.
                    BeanCopyUtils.copyProperties(lineItem, needRectifiedLine)
                    needRectifiedLine.standardItemVos = ArrayList(standardItems)
                    lineDataList.add(needRectifiedLine)
                }
            }
            mAdapter.setList(lineDataList)
        }
    }

    /**
     * This is the list-wide handler and deadline. Null means no single choice covers every item.
     */
    var correctUser: WorkOrderHandle? = null
    var correctLimitDate: YMDHMSBean? = null

    override fun initView() {
        projectId = intent?.getStringExtra("KEY_PROJECT_ID")
        taskId = intent?.getStringExtra("key_id")

        // The cast is to a nullable type, so a missing extra gives null instead of throwing.
        arriveParam = intent?.getSerializableExtra("key_bean") as QualityTaskArriveParam?
        pointBean = intent?.getSerializableExtra("KEY_POINT_BEAN") as QualityTaskPointBeanV2?

        mDataBind.run {
            titleLayout.getTvRight().setSafeClickListener(View.OnClickListener { showCorrectDialog() })
            recyclerList.layoutManager = LinearLayoutManager(this@QualityConfirmCorrectInfoV2Activity)
            // The lambda handles clicks on a standard item inside a line and opens the item-level
            // dialog.
            mAdapter = LineItemAdapter(this@QualityConfirmCorrectInfoV2Activity) { position, subPosition ->
                showStandardItemCorrectDialog(position, subPosition)
            }

            recyclerList.adapter = mAdapter

            // A child click on a line row opens the line-level dialog. The clicked view is not
            // inspected.
            mAdapter.setOnItemChildClickListener { _, view, position ->
                showLineItemCorrectDialog(position)
            }
        }

        // A null taskId is reported as an empty id.
        reportEventWithParams("quality_task_confirm_correct_task_visit", hashMapOf("id" to (taskId ?: "")))
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_quality_confirm_correct_info_v2
    }


    override fun onClick(v: View) {
        when (v.id) {
            // Only the submit id is handled. Other views routed here are ignored.
            QualityIds.submit -> submitCorrectTask()
        }
    }


    override fun subscribe() {
        super.subscribe()

        getDetailViewModel().run {
            // On success the refresh channel is posted so that its listeners can reload, and then
            // this screen finishes.
            submitSuccessLiveData.observe(this@QualityConfirmCorrectInfoV2Activity) {
                showToastMessage("提交成功")
                reportEventWithParams("quality_task_confirm_correct_task_post", hashMapOf("id" to (taskId ?: "")))
                LiveEventBus.get("channel_quality_point_refresh", String::class.java).post("")
                finish()
            }
        }
    }

    /**
     * The handler, deadline, pictures and requirement come from each item, because the dialogs
     * store them there.
     */
    private fun submitCorrectTask() {
        val correctTasks = arrayListOf<QualityCreateCorrectTaskBody>()

        adapter@ for (lineItem in mAdapter.data) {
            lineItem.standardItemVos?.forEach {
                val task = QualityCreateCorrectTaskBody()
                task.run {
                    localPicList = it.localPicList
                    correctBy = it.correctUser?.staffId
                    correctName = it.correctUser?.staffName
                    correctPhone = it.correctUser?.staffPhone
                    correctRequired = it.correctRequired
                    // false marks a body as a correction task. The passed items added below use
                    // true.
                    result = false
                    endAt = it.correctLimitDate?.getFullDateTime()
                    taskItemId = it.taskItemId
                    winScore = it.winScore
                    questionLineName = it.lineName
                    questionLineValue = it.lineValue
                }

                correctTasks.add(task)
            }
        }

        // checkParams gets the index, presumably so the message can name the entry. The first
        // failure shows its message and returns, so nothing is submitted. Validation runs before
        // the passed bodies are added, so those bodies are never checked.
        correctTasks.forEachIndexed { index, qualityCreateCorrectTaskBody ->
            val verifyResult = qualityCreateCorrectTaskBody.checkParams(index)
            if (!verifyResult.first) {
                showToastMessage(verifyResult.second)
                return
            }
        }

        // Items that passed are submitted as well, without a correction
        val positiveItems = arrayListOf<QualityTaskStandardItemBean>()
        // These are pointBean's unfiltered lines. Items with a null result are sent neither as
        // failed nor as passed.
        pointBean?.lineItemVos?.forEach { line ->
            line.standardItemVos?.filter { it.result == true }?.let {
                if (it.isNotEmpty()) {
                    positiveItems.addAll(it)
                }
            }
        }
        positiveItems.forEach { positiveItem ->
            val positiveTask = QualityCreateCorrectTaskBody()
            positiveTask.run {
                result = true
                taskItemId = positiveItem.taskItemId
                winScore = positiveItem.winScore
            }
            correctTasks.add(positiveTask)
        }

        // When taskId is null, the method returns here and no request is made.
        getDetailViewModel().qualityCreateCorrectTask(
            taskId ?: return, correctTasks, arriveParam,
                false
        )
    }

}
