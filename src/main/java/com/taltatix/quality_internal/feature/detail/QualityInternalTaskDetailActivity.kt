/*
 * Shows one quality-inspection task form, lets the user record a result for each standard,
 * correction remarks, result photos and a final score, and then saves it to a local cache or
 * submits it. launch passes a serialized parameter through the intent. initView reads it and
 * decides whether editing is allowed, initData fills the view model's taskDetail from the cache or
 * from that parameter, and the taskDetail observer calls bindTaskDetail to fill the views. The
 * process adapter callback, the score watcher, photo removal and the remark dialog set
 * dataChanged, which drives the exit prompt and the save on the app-background event.
 * submitCorrect validates the form, fills the shared correctParam and asks for a responsible
 * person when any standard failed; it posts when a network is present and saves locally otherwise.
 */
package com.taltatix.quality_internal.feature.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import workorder.pic.WorkOrderPicAdapter
import app.ui.base.activity.BindingActivity
import app.ui.helper.showDialog
import app.ui.helper.showToastMessage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.utils.SpannableStringUtil
import com.taltatix.baseui.widget.dialog.ConfirmDialog
import com.taltatix.quality_internal.QualityInternalColorRes
import com.taltatix.quality_internal.QualityInternalLayoutRes
import com.taltatix.quality_internal.ViewResIds
import com.taltatix.quality_internal.binding.SearchFormBindingBase
import com.taltatix.quality_internal.config.ScoreFormatter
import com.taltatix.quality_internal.entity.QualityInternalTaskEditPointLocalParam
import com.taltatix.quality_internal.entity.request.QualityInternalGenerateCorrectParam
import com.taltatix.quality_internal.entity.request.QualityInternalTaskStandardResultParam
import com.taltatix.quality_internal.entity.response.QualityInternalProcessesBean
import com.taltatix.quality_internal.entity.response.QualityInternalTaskLineFormBean
import com.taltatix.quality_internal.entity.response.QualityInternalTaskStandardBean
import com.taltatix.quality_internal.feature.detail.adapter.NameValueAdapter
import com.taltatix.quality_internal.feature.detail.adapter.ProcessAdapter
import com.taltatix.quality_internal.feature.detail.dialog.FormLineDialog
import com.taltatix.quality_internal.feature.detail.dialog.PhotoConfirmDialog
import com.taltatix.quality_internal.feature.detail.dialog.RemarkInputDialog
import com.taltatix.quality_internal.feature.detail.dialog.WorkOrderCorrectDialog
import com.taltatix.quality_internal.feature.detail.fragment.TaskLineFormFragment
import com.taltatix.quality_internal.feature.detail.preview.PicturePreviewAdapter
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.entity.YMDHMSBean
import com.pelmeza.basecore.ext.textOf
import com.pelmeza.basecore.util.StringFormatter
import com.pelmeza.basecore.util.network.NetworkType
import com.pelmeza.basecore.util.network.NetworkUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.math.RoundingMode

class QualityInternalTaskDetailActivity : BindingActivity<SearchFormBindingBase>(), View.OnClickListener {

    companion object Launcher {
        /**
         * The parameter is stored under "key_bean", the same key initView reads back with
         * getSerializableExtra.
         */
        fun launch(act: Activity, fromBean: QualityInternalTaskEditPointLocalParam) {
            val intent = Intent(act, QualityInternalTaskDetailActivity::class.java)
            intent.putExtra("key_bean", fromBean)
            act.startActivity(intent)
        }
    }


    /**
     * Null when the activity was started without the "key_bean" extra; then canEdit becomes false
     * and loadTaskDetail returns without setting any task.
     */
    private var editPointParam: QualityInternalTaskEditPointLocalParam? = null
    private val detailViewModel by viewModel<QualityInternalTaskDetailViewModel>()

    /**
     * Starts true but is replaced in initView by editPointParam.canEdit(), or by false when no
     * parameter arrived. It gates the editable panels, the adapters' edit modes, remark clicks and
     * every unsaved-change check.
     */
    private var canEdit = true

    /**
     * 标记用户是否改动过检查结果、整改要求、结果分值或结果照片，
     * 用于退出时的保存提示以及切到后台时的自动保存。
     */
    private var dataChanged = false

    /**
     * Read-only forms never count as changed, so for them back press does not prompt and the
     * background event does not save.
     */
    private fun hasUnsavedChanges(): Boolean {
        return canEdit && dataChanged
    }

    private lateinit var processAdapter: ProcessAdapter
    private lateinit var remarkItemAdapter: NameValueAdapter
    private lateinit var resultPicAdapter: PicturePreviewAdapter
    /**
     * Shared across submit attempts. calcRateScore writes scoreRate into it as a side effect, and
     * checkCorrectAndProceed clears the correction fields when no standard failed, so values from
     * an earlier attempt do not carry over.
     */
    val correctParam = QualityInternalGenerateCorrectParam()

    override fun getLayoutId(): Int {
        return QualityInternalLayoutRes.activityTaskDetail
    }

    /**
     * Editable forms prefer the cached copy through loadTaskDetail, while read-only forms show the
     * bean passed in the intent directly. Either value reaches bindTaskDetail through the
     * taskDetail observer set up in subscribe. Both branches read canEdit and editPointParam,
     * which initView fills.
     */
    override fun initData() {
        super.initData()
        if (canEdit) {
            loadTaskDetail()
        } else {
            detailViewModel.taskDetail.value = editPointParam?.formBean
        }
    }

    override fun initView() {
        editPointParam = intent?.getSerializableExtra("key_bean") as QualityInternalTaskEditPointLocalParam?
        canEdit = editPointParam?.canEdit() ?: false
        detailViewModel.taskFormId = editPointParam?.planType

        mDataBind.apply {
            thirdPanel.isVisible = canEdit  // 保存和提交结果
            editText.isEnabled = canEdit
            firstPanel.isVisible = canEdit  // 整改要求
            labelFive.isVisible = !canEdit  // 整改要求
            // The score panel depends on the plan type, not on canEdit, so a read-only form can
            // still show its score.
            fifthPanel.isVisible = ScoreFormatter.isActiveStatus(editPointParam?.planType) // 结果分值
        }

        // The line-form fragment is placed with replace, so a fragment already in the container is
        // swapped out rather than stacked.
        val taskLineFormFragment = TaskLineFormFragment()
        supportFragmentManager.beginTransaction().replace(ViewResIds.taskLineFormContainer, taskLineFormFragment).commit()

        // 检查项点
        mDataBind.listOne.apply {
            layoutManager = LinearLayoutManager(this@QualityInternalTaskDetailActivity)
            // The adapter reports the process index, the standard index, the unselected flag and
            // whether the change came from the parent process. updateResultItem uses them to
            // restore or collapse the list, keep the remark list in step and recompute the score.
            processAdapter = ProcessAdapter(canEdit) { index1, index2, isUnSelected, automatic ->
              updateResultItem(index1, index2, isUnSelected, automatic)
            }
            adapter = processAdapter
        }

        // 备注
        mDataBind.listThree.apply {
            layoutManager = LinearLayoutManager(this@QualityInternalTaskDetailActivity)
            remarkItemAdapter = NameValueAdapter()
            // Clicking a remark opens the input dialog with its position, so the edit replaces
            // that entry in place; read-only forms ignore clicks.
            remarkItemAdapter.setOnItemClickListener { _, _, position ->
                if (!canEdit) {
                    return@setOnItemClickListener
                }
                val nameAndValueBean: NameAndValueBean = remarkItemAdapter.data[position]
                showRemarkInput(position, nameAndValueBean)
            }
            adapter = remarkItemAdapter
        }

        // 结果照片
        mDataBind.listTwo.apply {
            layoutManager = GridLayoutManager(this@QualityInternalTaskDetailActivity, 4)
            // Photo grid of four columns holding at most nine pictures; canEdit decides whether
            // pictures can be added or removed.
            resultPicAdapter = PicturePreviewAdapter(
                this@QualityInternalTaskDetailActivity,
                arrayListOf(),
                maxItemCount = 9,
                mSpanCount = 1,
                canEdit
            )
            adapter = resultPicAdapter
        }
        mDataBind.editText.run {
            // Restricts the score input to one decimal place before the watcher is attached.
            StringFormatter.limitDecimal(this, 1)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Runs for programmatic setText too. A non-empty value equal to the stored
                // winScore is not counted as a change, so bindTaskDetail restoring the saved score
                // does not cause an exit prompt. A recomputed score written by updateResultItem
                // does count when it differs. The rate label is refreshed on every change, and an
                // empty field shows 0.
                override fun afterTextChanged(s: Editable?) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        if (!TextUtils.equals(s.toString(), detailViewModel.taskDetail.value?.winScore)) {
                            dataChanged = true
                        }
                    }
                    val rateScoreStr = calcRateScore(s.toString())
                    mDataBind.labelFour.text = rateScoreStr
                }
            })
        }
        // Shows the floating labelTwo once the scroll offset passes the height of secondPanel and
        // hides it when scrolled back. The visibility checks stop the animation from restarting on
        // every scroll event.
        mDataBind.scrollContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val firstViewHeight = mDataBind.secondPanel.height
            if (scrollY > firstViewHeight) {
                if (mDataBind.labelTwo.visibility != View.VISIBLE) {
                    mDataBind.labelTwo.visibility = View.VISIBLE
                    mDataBind.labelTwo.animation = AnimationUtils.makeInAnimation(this, false)
                }

            } else {
                if (mDataBind.labelTwo.visibility == View.VISIBLE) {
                    mDataBind.labelTwo.visibility = View.GONE
                    mDataBind.labelTwo.animation = AnimationUtils.makeOutAnimation(this, true)
                }
            }
        })
    }


    /**
     * Only an editable form with changes gets the save-or-leave dialog; otherwise the activity
     * closes at once.
     */
    override fun onBackPressed() {
        if (hasUnsavedChanges()) {
            showExitConfirm()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reacts to a result change from the process adapter. It marks the form changed and adjusts
     * which processes are shown when the first process is the "existence" check. It then adds or
     * removes the remark entry for the affected standard and rewrites the score field and rate
     * from the standards now marked passed.
     */
    @SuppressLint("SetTextI18n")
    private fun updateResultItem(
        index1: Int,
        index2: Int,
        isUnSelected: Boolean?,
        parentProcess: Boolean
    ) {
        dataChanged = true
        // Only the first process is checked for being the "existence" process that controls
        // whether the remaining processes appear.
        if (index1 == 0) {
            val firstItem: QualityInternalProcessesBean = processAdapter.data[0]
            if (TextUtils.equals(firstItem.processValue, "existence")) {
                detailViewModel.taskDetail.value?.let { task ->
                    if (parentProcess) {
                        // When a parent-process change arrives with isUnSelected == false, every
                        // process from the task is restored, undoing an earlier collapse.
                        if (isUnSelected == false) {
                            val defaultProcess: List<QualityInternalProcessesBean>? = task.processes
                            processAdapter.setList(defaultProcess ?: arrayListOf())
                        }
                    } else {
                        // An existence process with a null standard list counts as all failed.
                        // When every standard failed, only the first process stays visible and the
                        // score and rate are forced to "0". The recalculation below then also
                        // yields 0, since no shown standard passed.
                        val allFailed = processAdapter.data[0].taskStandardVos?.all { it.result == false } ?: true
                        if (allFailed) {
                            val defaultProcess: List<QualityInternalProcessesBean>? = task.processes
                            if (!defaultProcess.isNullOrEmpty()) {
                                processAdapter.setList(listOf(defaultProcess.first()))
                            }
                            correctParam.scoreRate = "0"
                            correctParam.winScore = "0"
                            mDataBind.editText.setText("0")
                            mDataBind.labelFour.setText("0")
                        }
                    }
                }
            }
        }
        // Read after any setList above, so index1 and index2 address the list as it now stands.
        val result = processAdapter.data[index1].taskStandardVos?.get(index2)

        if (parentProcess) {
            try {
                // A parent-process change with isUnSelected == false drops the remark entry whose
                // args1 matches this standard's id. When no entry matches, indexOfFirst gives -1
                // and the list is untouched.
                if (isUnSelected == false) {
                    val position = remarkItemAdapter.data.indexOfFirst { nameAndValueBean ->
                        TextUtils.equals(nameAndValueBean.args1, result?.taskStandardId)
                    }
                    if (position >= 0) {
                        remarkItemAdapter.removeAt(position)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (result != null) {
            try {
                val position = remarkItemAdapter.data.indexOfFirst { nameAndValueBean ->
                    TextUtils.equals(nameAndValueBean.args1, result.taskStandardId)
                }
                // Each standard gets at most one remark entry, keyed by taskStandardId in args1.
                // When the entry already exists, no new entry is added and the score is still
                // recalculated below.
                if (position < 0) {
                    // A new entry shows the standard name with its extendDemand as the default
                    // remark text, or an empty value when extendDemand is null.
                    val extendDemand = result.extendDemand ?: ""
                    val nameAndValueBean = NameAndValueBean(result.standardName, extendDemand)
                    nameAndValueBean.args1 = result.taskStandardId
                    remarkItemAdapter.addData(nameAndValueBean)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // 重新计算结果分值
        var finalScore = BigDecimal("0")
        // Sums the score of every standard marked passed across all shown processes, and a null
        // score counts as 0. For example, passed standards scored "2.5" and "3" give 5.5, written
        // to the field as "5.5".
        processAdapter.data.forEach { process ->
            val standards = process.taskStandardVos ?: return@forEach
            standards.forEach { standard ->
                if (standard.result == true) {
                    val scoreStr = standard.score ?: "0"
                    val scoreBig = BigDecimal(scoreStr)
                    finalScore = finalScore.add(scoreBig)
                }
            }
        }
        finalScore.setScale(2, RoundingMode.HALF_UP)
        // This setText also fires the score watcher, which sets dataChanged when the text differs
        // from the stored winScore and refreshes the rate label.
        mDataBind.editText.setText("$finalScore")

        // 占比
        val totalScore: String = detailViewModel.taskDetail.value?.totalScore ?: "0"
        // With a total of "10" and a sum of 5.5, calcRateScore gives "55.00". When the total is
        // not positive this step is skipped, and the label keeps what the watcher computed.
        if (totalScore.toFloat() > 0) {
            val rateScoreStr = calcRateScore(finalScore.toString())
            mDataBind.labelFour.text = rateScoreStr
        }
    }


    override val viewModel: QualityInternalTaskDetailViewModel
        get() = detailViewModel

    override fun subscribe() {
        super.subscribe()

        // Every assignment to taskDetail, whether from the cache or the intent bean, rebinds the
        // whole screen; null values are ignored.
        detailViewModel.taskDetail.observe(this) { data ->
            if (data != null) {
                bindTaskDetail(data)
            }
        }

        // A successful submission deletes the local cache copy, tells other screens through the
        // event bus to refresh, and closes this screen.
        detailViewModel.submitResult.observe(this) {
            refreshTaskDetail()
            LiveEventBus.get("CHANNEL_QUALITY_INTERNAL_REFRESH_TASK_DETAIL", String::class.java).post("")
            finish()
        }

        // 切到后台保存
        LiveEventBus.get("channel_app_background", Any::class.java).observe(this, Observer {
            // Moving the app to the background saves unsaved edits silently, without the success
            // toast.
            if (hasUnsavedChanges()) {
                saveTask()
            }
        })
    }

    /**
     * Position -1 appends a new entry built from the dialog's text. Any other position must be a
     * valid index and is edited in place and redrawn. Entries appended with -1 have no args1 set.
     */
    private fun showRemarkInput(position: Int, nameAndValueBean: NameAndValueBean) {
        val dialog = RemarkInputDialog(nameAndValueBean) { resultStr: String ->
            dataChanged = true
            if (position == -1) {
                remarkItemAdapter.addData(NameAndValueBean(nameAndValueBean.name, resultStr))
            } else {
                remarkItemAdapter.data[position].value = resultStr
                remarkItemAdapter.notifyItemChanged(position)
            }
        }
        dialog.show(supportFragmentManager)
    }

    /** 无网络提示弹窗 */
    private fun showNoNetworkDialog() {
        // Shown by checkNetwork when offline; submitCorrect then saves to the cache, as the
        // message tells the user.
        showDialog(
            context = this,
            content = "无可用网络，已将检查内容保存至缓存中，请稍后再试",
            confirmText = "知道了",
            cancelText = "",
            cancelable = true,
            confirmAction = { }
        ) { }
    }

    /** 退出前未保存提示，保存后退出 / 直接退出的选择。 */
    private fun showExitConfirm() {
        // Cancel leaves without saving. Confirm saves with the toast and then leaves, but does
        // nothing when no task is loaded.
        val dialog = ConfirmDialog(
            cancelListener = { super.onBackPressed() },
            confirmListener = {
                detailViewModel.taskDetail.value?.let {
                    saveTask(true)
                    super.onBackPressed()
                }
            }
        )
        dialog.show(supportFragmentManager)
    }

    /**
     * Validates the form and fills correctParam before sending. Checks run in this order: every
     * standard has a result; the existence process exists and has standards; a photo is present if
     * any of its standards passed; and, for active plan types, a score is entered and not above
     * the total. A missing existence process returns silently, and every other failed check shows
     * a toast and stops.
     */
    private fun submitCorrect() {
        detailViewModel.taskDetail.value?.let { task ->
            if (!checkAllResultsFilled()) return@let
            // Unlike updateResultItem, this looks for the existence process anywhere in the list,
            // not only at index 0.
            val firstItem: QualityInternalProcessesBean? = processAdapter.data.firstOrNull { it.processValue == "existence" }
            // 结果照片
            val resultPicUrls = resultPicAdapter.realUrls
            val taskStandards = firstItem?.taskStandardVos
            if (taskStandards.isNullOrEmpty()) {
                return
            } else {
                firstItem?.taskStandardVos?.forEach {
                    if (it.result == true) {
                        if (resultPicUrls.isEmpty()) {
                            showToastMessage("请上传结果照片")
                            return
                        }
                    }
                }
            }
            correctParam.localPicList = resultPicUrls
            val data = remarkItemAdapter.data
            if (data.isNotEmpty()) {
                // Correction requirements are the remark values joined by newlines, with the free
                // remark field appended on its own line. For remarks "A" and "B" and free text "C"
                // the result is "A\nB\nC". An empty remark list with an empty free remark leaves
                // correctRequired null.
                correctParam.correctRequired =
                    StringFormatter.joinList(data.map { it.value }, "\n")
            } else {
                correctParam.correctRequired = null
            }
            val remark = textOf(mDataBind.searchInput)
            if (!TextUtils.isEmpty(remark)) {
                if (TextUtils.isEmpty(correctParam.correctRequired)) {
                    correctParam.correctRequired = remark
                } else {
                    correctParam.correctRequired = "${correctParam.correctRequired}\n${textOf(mDataBind.searchInput)}"
                }
            }
            /** 结果*/
            val results = mutableListOf<QualityInternalTaskStandardResultParam>()
            // Adds one result entry per standard in every shown process; a null id is sent as an
            // empty string.
            processAdapter.data.forEach { process ->
                process.taskStandardVos?.forEach { standard ->

                    val additionParam = QualityInternalTaskStandardResultParam().apply {
                        result = standard.result
                        taskStandardId = standard.taskStandardId ?: ""
                    }
                    results.add(additionParam)
                }
            }
            correctParam.standardsResults = results
            // 最终得分
            val editWinScore = textOf(mDataBind.editText)
            val totalScore = task.totalScore ?: "0"
            if (ScoreFormatter.isActiveStatus(editPointParam?.planType)) {
                if (TextUtils.isEmpty(editWinScore)) {
                    showToastMessage("请输入最终得分")
                    return
                }
                // Compared as floats, so "10.0" against a total of "10" passes.
                if ((editWinScore ?: "0").toFloat() > totalScore.toFloat()) {
                    showToastMessage("结果分值不能大于总分值")
                    return
                }
            }

            correctParam.winScore = editWinScore
            // The rate is refreshed only for a non-empty score and a positive total; otherwise
            // correctParam keeps whatever scoreRate was set earlier.
            if (!TextUtils.isEmpty(editWinScore) && !TextUtils.isEmpty(totalScore) && totalScore.toFloat() > 0) {
                correctParam.scoreRate = calcRateScore(editWinScore ?: "0")
            }
            correctParam.taskFormId = (task.taskFormId)
            // When any standard failed, submission continues only after the correction dialog is
            // confirmed. Offline, checkNetwork shows its dialog and the form is saved to the cache
            // without the success toast.
            checkCorrectAndProceed(results) {
                if (checkNetwork()) {
                    /** 提交网络 */
                    detailViewModel.postCorrectTaskList(correctParam)
                } else {
                    /** 保存本地 */
                    saveTask(false)
                }
            }
        }
    }


    /**
     * 检测是否存在整改项，存在时先选择整改人和截止时间
     */
    private fun checkCorrectAndProceed(
        results: List<QualityInternalTaskStandardResultParam>,
        proceed: () -> Unit
    ) {
        // A standard with result false needs correction, which marks the whole submission as
        // having correction items.
        val isExistsCorrect = results.any { it.result == false }
        if (isExistsCorrect) {
            correctParam.existsCorrect = true
            val projectId = editPointParam?.projectId ?: ""
            // An empty project id only shows a toast; the person dialog still opens with the empty
            // id.
            if (TextUtils.isEmpty(projectId)) {
                showToastMessage("数据错误，项目id为空")
            }
            // proceed is called only from onConfirm, after the chosen person's id, name and phone
            // and the deadline are copied into correctParam.
            val dialog = WorkOrderCorrectDialog(projectId, object : WorkOrderCorrectDialog.ConfirmListener {
                override fun onConfirm(dutyUserInfo: WorkOrderHandle, correctTime: YMDHMSBean) {
                    correctParam.correctBy = (dutyUserInfo.staffId)
                    correctParam.correctName = (dutyUserInfo.staffName)
                    correctParam.correctPhone = (dutyUserInfo.staffPhone)
                    correctParam.endAt = correctTime.getFullDateTime()
                    proceed()
                }
            })
            dialog.show(supportFragmentManager)

        } else {
            // Clears any person and deadline left from an earlier attempt that had failed
            // standards.
            correctParam.existsCorrect = false
            correctParam.correctBy = null
            correctParam.correctName = null
            correctParam.correctPhone = null
            correctParam.endAt = null
            proceed()
        }
    }

    @SuppressLint("MissingPermission")
    private fun checkNetwork(): Boolean {
        // Any type other than NETWORK_NO counts as online; when offline, the no-network dialog is
        // shown before returning false.
        val netState = NetworkUtils.getNetworkType(this)
        if (netState == NetworkType.NETWORK_NO) {
            showNoNetworkDialog()
            return false
        }
        return true
    }


    /**
     * Stops at the first standard in list order whose result is null, so the toast names only that
     * process and standard.
     */
    private fun checkAllResultsFilled(): Boolean {
        processAdapter.data.forEachIndexed { index, processBean ->
            processBean.taskStandardVos?.forEach { standard ->
                // 如果任何检查项点未填写结果，显示错误信息并返回 false。
                if (standard.result == null) {
                    showToastMessage("请完成${processBean.processName}下${standard.standardName}")
                    return false
                }
            }
        }
        // 所有检查项点都已填写，返回 true。
        return true
    }

    /** 按总分值计算得分率（百分比，两位小数），结果分值超过总分值时为 100 */
    private fun calcRateScore(winScore: String): String {
        // An empty score yields "0" without touching correctParam.scoreRate.
        if (TextUtils.isEmpty(winScore)) {
            return "0"
        }
        val totalScore = detailViewModel.taskDetail.value?.totalScore ?: "0"
        // A score above the total returns "100", also without updating correctParam.scoreRate. A
        // total of "0" with any positive score lands here.
        if (winScore.toFloat() > totalScore.toFloat()) {
            return "100"
        }
        // Divides at 20 decimal places before scaling to 2, so rounding happens once at the end: 1
        // over 3 gives 0.333…, times 100 is 33.33. A zero score over a zero total throws on
        // division, which is caught and gives "0".
        return try {
            val rateScore = BigDecimal(winScore)
                .divide(BigDecimal(totalScore), 20, RoundingMode.HALF_UP)
                .multiply(BigDecimal("100"))
                .setScale(2, RoundingMode.HALF_UP)
                .toString()
            // Side effect: each successful computation, including watcher calls while typing,
            // overwrites the rate that submitCorrect will send.
            correctParam.scoreRate = rateScore
            rateScore
        } catch (e: Exception) {
            e.printStackTrace()
            correctParam.scoreRate = "0"
            "0"
        }
    }

    // 删除本地缓存
    private fun refreshTaskDetail() {
        // Called after a successful submission, so loadTaskDetail no longer finds a cached copy of
        // the submitted form.
        val detail = detailViewModel.taskDetail.value
        if (detail != null) {
            detailViewModel.delTaskCache(detail.taskFormId)
        }
    }

    private fun loadTaskDetail() {
        // Without a form bean or form id, taskDetail is never set and the screen stays unbound.
        val formBean = editPointParam?.formBean ?: return
        val formId = formBean.taskFormId ?: return
        // A cached copy, which holds the local edits written by saveTask, wins over the intent
        // bean; the intent bean is used only when no cache exists.
        detailViewModel.getTaskDetailCache(formId) { detail ->
            if (detail == null) {
                detailViewModel.taskDetail.value = editPointParam?.formBean
            } else {
                detailViewModel.taskDetail.value = detail
            }
        }
    }

    /**
     * Fills every view from a task bean, whether it came from the cache or the intent, and decides
     * which processes the process list shows.
     */
    @SuppressLint("SetTextI18n")
    private fun bindTaskDetail(data: QualityInternalTaskLineFormBean) {
        mDataBind.apply {
            // The header is the form name and the line name separated by " | ", each in its own
            // color; null names become empty text.
            val spb = SpannableStringUtil.create(this@QualityInternalTaskDetailActivity).apply {
                setText(data.formName ?: "")
                setTextColor(QualityInternalColorRes.formNameColor)
                setText(" | ${data.lineName ?: ""}")
                setTextColor(QualityInternalColorRes.lineNameColor)
            }
            labelOne.text = spb.build()
            labelEight.isVisible = data.hasInspection()
            labelFive.text = data.correctRequired ?: "暂无"
            searchInput.setText(data.localRemark)

            // 结果照片
            resultPicAdapter.setPics(
                data.getResultPicList()
            )
            // Only photo removal counts as a change here; adding photos does not set dataChanged
            // in this listener.
            resultPicAdapter.picItemChangeListener = object : WorkOrderPicAdapter.OnPicItemChangeListener {
                override fun onAddClick() {}
                override fun onPicRemoved(url: String) {
                    dataChanged = true
                }

                override fun onPicsChanged() {}
            }
            // In read-only mode the photo panel and its divider are hidden when the task has no
            // result photos.
            if (!canEdit) {
                fourthPanel.isVisible = data.getResultPicList().isNotEmpty()
                divider.isVisible = fourthPanel.isVisible
            }

            /** 分值 */
            editText.setText(data.winScore)
            /** 整改要求 */
            remarkItemAdapter.setList(data.localCorrectRequireList ?: arrayListOf())
            // The process list is filled only when the first process is the existence check. If
            // its first standard's result is false, only that first process is shown, mirroring
            // the collapse in updateResultItem. A null or true result shows every process.
            val defaultProcess: List<QualityInternalProcessesBean>? = data.processes
            if (!defaultProcess.isNullOrEmpty()) {
                val firstElement: QualityInternalProcessesBean? = data.processes?.get(0)
                if (TextUtils.equals(firstElement?.processValue, "existence")) {
                    detailViewModel.taskDetail.value?.let { task ->
                        val firstElement: List<QualityInternalTaskStandardBean>? = firstElement?.taskStandardVos

                        if (!firstElement.isNullOrEmpty()) {
                            if (firstElement[0].result != null && firstElement[0].result != true) {
                                val defaultProcess: List<QualityInternalProcessesBean>? = task.processes
                                if (!defaultProcess.isNullOrEmpty()) {
                                    processAdapter.setList(listOf(defaultProcess.first()))
                                }
                            } else {
                                val defaultTaskStandards: List<QualityInternalProcessesBean>? = task.processes
                                processAdapter.setList(defaultTaskStandards ?: arrayListOf())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Save keeps the user on screen and shows the success toast; submit runs the full validation
     * in submitCorrect.
     */
    override fun onClick(v: View) {
        when (v.id) {
            ViewResIds.formLineButton -> {
                detailViewModel.taskDetail.value?.let { task ->
                    val dialog = FormLineDialog(task.formName ?: "", task.lineName ?: "")
                    dialog.show(supportFragmentManager)
                }
            }

            ViewResIds.photoConfirmButton -> {
                val dialog = PhotoConfirmDialog(false) { }
                dialog.show(supportFragmentManager)
            }

            ViewResIds.saveButton -> {
                saveTask(true)
            }

            ViewResIds.submitButton -> {
                submitCorrect()
            }
        }
    }

    /**
     * Copies the current screen state into the taskDetail bean and writes it to the cache, and
     * does nothing when no task is loaded. dataChanged is cleared at the start, before the cache
     * callback runs.
     */
    private fun saveTask(isShowToast: Boolean = false) {
        detailViewModel.taskDetail.value?.let {
            dataChanged = false

            it.localCorrectRequireList = remarkItemAdapter.data
            it.localRemark = textOf(mDataBind.searchInput)
            it.localPicList = resultPicAdapter.realUrls.toMutableList()
            it.winScore = textOf(mDataBind.editText)
            // The rate is copied from the label text, so it matches what the user sees rather than
            // correctParam.scoreRate.
            it.scoreRate = textOf(mDataBind.labelFour)
            it.processes = detailViewModel.taskDetail.value?.processes

            // The toast appears in the save callback only when requested; background and offline
            // saves pass false.
            detailViewModel.saveTaskCache(it) {
                if (isShowToast) showToastMessage("保存成功")
            }

        }
    }
}
