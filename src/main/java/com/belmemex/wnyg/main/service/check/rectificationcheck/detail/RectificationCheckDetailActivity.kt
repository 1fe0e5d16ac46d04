/*
 * Shows one rectification task's detail and lets the user pass, reject or terminate it. The task
 * id arrives as the "key_id" extra, and initData asks the shared view model to load that task. The
 * taskDetail observer then fills the texts, two image grids and the sections that depend on the
 * task's status. When the user confirms a pass, reject or terminate dialog, the dialog builds a
 * ReturnTaskSubmitBody from that id and records itself in currentDialog. The matching result
 * LiveData then calls dismissDialogAndFinish, which closes the dialog, posts a refresh event and
 * ends the activity.
 */
package com.belmemex.wnyg.main.service.check.rectificationcheck.detail

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.activity.BindingActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.pelmeza.basecore.ext.isShowing
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.RectificationTaskDetailBinding2
import com.belmemex.wnyg.entity.request.ReturnTaskSubmitBody
import com.belmemex.wnyg.extension.setCompoundDrawables
import com.belmemex.wnyg.main.service.check.dialog.InputDialog
import com.belmemex.wnyg.main.service.check.dialog.ScoreAdjustDialog
import com.belmemex.wnyg.main.service.check.track.TaskTrackDialog
import com.belmemex.wnyg.main.service.check.rectificationcheck.RectificationCheckSharedViewModel
import com.belmemex.wnyg.main.service.check.task.detail.ImageSelectAdapter
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Implements View.OnClickListener itself, so every registered view, including the title bar's
 * right text, is handled by the single when on view id in onClick.
 */
class RectificationCheckDetailActivity : BindingActivity<RectificationTaskDetailBinding2>(),
    View.OnClickListener {

    /**
     * Resolved through Koin's getViewModel on first access. NONE mode adds no synchronization, so
     * this relies on the first access not racing across threads.
     */
    private val viewModelLazy: RectificationCheckSharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = RectificationCheckSharedViewModel::class)
    }
    /**
     * Reads the "key_id" extra that start puts in. A missing extra or a non-String value yields
     * "", so taskItemId is never null.
     */
    private val taskItemIdLazy = lazy { intent?.extras?.get("key_id") as? String ?: "" }

    /**
     * Every read goes through the lazy, so the intent extras are parsed only once.
     */
    private val taskItemId: String get() = taskItemIdLazy.value

    /** 当前弹窗，用于关闭 */
    private var currentDialog: DialogFragment? = null

    /**
     * Callers should use start rather than building the Intent by hand, so the extra key matches
     * what taskItemIdLazy reads.
     */
    companion object Launcher {
        fun start(activity: Activity, taskItemId: String) {
            activity.startActivity(
                Intent(activity, RectificationCheckDetailActivity::class.java)
                    .putExtra("key_id", taskItemId)
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_rectification_check_detail
    /**
     * Returns the same lazily created instance on every call.
     */
    override val viewModel: RectificationCheckSharedViewModel get() = viewModelLazy

    /**
     * Both adapters start with empty lists; the taskDetail observer replaces them with new
     * adapters built from the loaded task.
     */
    private var pictureUrls = ArrayList<String>()
    private var checkPicAdapter = ImageSelectAdapter(this, ArrayList(), 9, false)
    private var correctedPicAdapter = ImageSelectAdapter(this, pictureUrls, 9, false)

    /**
     * The record and phone buttons are found by id, and the code, score, extra and price texts use
     * setSafeClickListener; all of them pass this activity as the listener.
     */
    override fun initView() {
        findViewById<View>(R.id.recordBtn).setOnClickListener(this)
        findViewById<View>(R.id.phoneBtn).setOnClickListener(this)

        mDataBind.apply {
            codeText.setSafeClickListener(this@RectificationCheckDetailActivity)
            scoreText.setSafeClickListener(this@RectificationCheckDetailActivity)
            extraText.setSafeClickListener(this@RectificationCheckDetailActivity)
            priceText.setSafeClickListener(this@RectificationCheckDetailActivity)

            // Colors the title bar's right text and routes its clicks to onClick as well.
            titleLayout.getTvRight().setTextColor(
                ContextCompat.getColor(this@RectificationCheckDetailActivity, R.color.colorC)
            )
            titleLayout.getTvRight().setOnClickListener(this@RectificationCheckDetailActivity)
        }
    }

    /**
     * Only starts the load; the result arrives through taskDetail in subscribe. When the extra was
     * missing, the id passed on is "".
     */
    override fun initData() {
        val id = taskItemId
        if (id != null) {
            viewModel.getTaskDetail(id)
        }
    }

    override fun subscribe() {
        // Runs on every taskDetail emission and rebuilds the whole screen from that task.
        viewModel.taskDetail.observe(this) { task ->
            mDataBind.apply {
                // The reason text opens the order page only when orderId is non-empty. The ?: ""
                // only satisfies the nullable type.
                reasonText.setSafeClickListener {
                    if (!TextUtils.isEmpty(task.orderId)) {
                        Router.withApi(RouterApi::class.java).goTicketOrderDetailPage(
                            this@RectificationCheckDetailActivity, task.orderId ?: ""
                        )
                    }
                }
                countText.setCompoundDrawables(task.operationIcon())
                setTaskDetail(task)
                // Fills addressText with a formatted resource string that holds originalScore.
                addressText.text =
                    getString(R.string.rectification_task_sid_and_init_score, task.originalScore)

                // Each grid has four columns and a spacing divider from the recyclerviewdivider
                // builder.
                imageList.layoutManager = GridLayoutManager(this@RectificationCheckDetailActivity, 4)
                val pictureSelector = this@RectificationCheckDetailActivity.dividerBuilder()
                    .size(10, 1)
                    .asSpace()
                    .build()
                pictureSelector.addTo(imageList)
                // Keeps only pictures with a non-empty url and maps them to url strings; a null
                // list gives an empty grid. For example, pictures with urls "a", "" and null give
                // ["a"].
                val imagesUrl = task.checkPictures
                    ?.filter { !TextUtils.isEmpty(it.pictureUrl) }
                    ?.toMutableList()
                    ?.map { it.pictureUrl ?: "" }
                    ?: ArrayList<String>()
                // Replaces the adapter created at construction, so the grid shows exactly this
                // task's check pictures.
                checkPicAdapter = ImageSelectAdapter(
                    this@RectificationCheckDetailActivity, imagesUrl.toMutableList(), 9, false
                )
                imageList.setAdapter(checkPicAdapter)

                recordList.layoutManager = GridLayoutManager(this@RectificationCheckDetailActivity, 4)
                val correctedPictureSelector = this@RectificationCheckDetailActivity.dividerBuilder()
                    .size(10, 1)
                    .asSpace()
                    .build()
                correctedPictureSelector.addTo(recordList)
                // Applies the same filtering to correctedPictures for the second grid.
                val correctedUrl = task.correctedPictures
                    ?.filter { !TextUtils.isEmpty(it.pictureUrl) }
                    ?.toMutableList()
                    ?.map { it.pictureUrl ?: "" }
                    ?: ArrayList<String>()
                correctedPicAdapter = ImageSelectAdapter(
                    this@RectificationCheckDetailActivity, correctedUrl.toMutableList(), 9, false
                )
                recordList.setAdapter(correctedPicAdapter)
                // Hides both sections first; the when below then sets them according to
                // correctedStatus.
                infoLayout.visibility = View.GONE
                extraText.visibility = View.GONE
                // "0" shows only extraText, and "1" or "2" show only infoLayout. Any other value,
                // null included, hides both and makes priceText visible; this is the only place
                // priceText visibility is set.
                when (task.correctedStatus) {
                    "0" -> {
                        infoLayout.visibility = View.GONE
                        extraText.visibility = View.VISIBLE
                    }
                    "1" -> {
                        infoLayout.visibility = View.VISIBLE
                        extraText.visibility = View.GONE
                    }
                    "2" -> {
                        infoLayout.visibility = View.VISIBLE
                        extraText.visibility = View.GONE
                    }
                    else -> {
                        infoLayout.visibility = View.GONE
                        extraText.visibility = View.GONE
                        priceText.visibility = View.VISIBLE
                    }
                }
            }
        }
        // All three result streams end through dismissDialogAndFinish. Only a pass also shows a
        // success toast first.
        viewModel.rejectResult.observe(this) {
            dismissDialogAndFinish()
        }
        viewModel.passResult.observe(this) {
            showToastMessage(getString(R.string.rectification_task_pass_check_success))
            dismissDialogAndFinish()
        }
        viewModel.terminateResult.observe(this) {
            dismissDialogAndFinish()
        }
    }

    /**
     * Dispatches by view id; ids with no branch are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvOperatorPass -> {
                showPassDialog()
            }
            R.id.mTvOperatorReject -> {
                showRejectDialog()
            }
            R.id.mTvTermination -> {
                showTerminateDialog()
            }
            // Behaves the same as the back key.
            R.id.tv_reject -> {
                onBackPressed()
            }
            R.id.recordBtn -> {
                // Opens the track dialog for the current task id.
                val taskItemId = taskItemId
                if (taskItemId != null) {
                    TaskTrackDialog(taskItemId)
                        .show(supportFragmentManager, "TaskTrackDialogFragment")
                }
            }
            R.id.phoneBtn -> {
                // Uses the last loaded task. Before the first load, or when the task has no phone
                // number, the tap does nothing.
                val task = viewModel.taskDetail.value
                if (task != null && !TextUtils.isEmpty(task.operationPhone)) {
                    CallPhoneDialog.newInstance(task.operationPhone)
                        .show(supportFragmentManager, "CallPhoneDialog")
                }
            }

        }
    }

    /**
     * Does nothing until a task has loaded. When showRectificationCheckRejectLayout() is true, the
     * score-adjusting dialog opens, seeded with score and originalScore; otherwise a plain remark
     * dialog opens.
     */
    private fun showPassDialog() {
        viewModel.taskDetail.value?.let {
            if (it.showRectificationCheckRejectLayout()) {
                val title = getString(R.string.string_pass)
                val scoreTip = getString(R.string.rectification_pass_tip)
                val adjustedScore = it.score
                val initialScore = it.originalScore
                val dialog = ScoreAdjustDialog(
                    title, scoreTip, adjustedScore, initialScore,
                    object : ScoreAdjustDialog.ScoreListener {
                        override fun onConfirm(
                            inputContent: String,
                            adjustedScore: String,
                            dialog: ScoreAdjustDialog
                        ) {
                            // Stored before the request, so dismissDialogAndFinish can close this
                            // dialog when passResult fires.
                            currentDialog = dialog  // 设置当前弹窗
                            viewModel.passTaskCorrect(ReturnTaskSubmitBody().apply {
                                // Because taskItemId is a non-null String, the let block always
                                // runs and sets id, score and remark together.
                                this@RectificationCheckDetailActivity.taskItemId?.let { id ->
                                    this.taskItemId = id
                                    this.score = adjustedScore
                                    this.remark = inputContent
                                }
                            })
                        }
                    })
                dialog.show(this.supportFragmentManager)
            } else {
                val title = getString(R.string.task_please_input_remark)
                val cancelText = getString(R.string.string_cancel)
                val confirmText = getString(R.string.submit_immediate)
                val listener = object : InputDialog.InputListener {
                    override fun onConfirm(inputContent: String, dialog: InputDialog) {
                        currentDialog = dialog  // 设置当前弹窗
                        viewModel.passTaskCorrect(ReturnTaskSubmitBody().apply {
                            // An empty remark is left unset rather than sent as an empty string.
                            if (!TextUtils.isEmpty(inputContent)) {
                                remark = inputContent
                            }
                            this@RectificationCheckDetailActivity.taskItemId?.let { id ->
                                taskItemId = id
                            }
                        })
                    }
                }
                val dialog = InputDialog(
                    "审核",
                    "",
                    title,
                    cancelText,
                    confirmText,
                    listener
                )
                dialog.show(this.supportFragmentManager)
            }
        }
    }

    /**
     * Unlike pass and terminate, reject does not need a loaded task before the dialog opens.
     */
    private fun showRejectDialog() {
        val title = getString(R.string.reject)
        val hint = getString(R.string.check_please_input_reject_reason)
        val cancelText = getString(R.string.string_cancel)
        val confirmText = getString(R.string.submit_immediate)
        val listener = object : InputDialog.InputListener {
            override fun onConfirm(inputContent: String, dialog: InputDialog) {
                // An empty reason shows the hint as a toast and returns without recording the
                // dialog or sending a request.
                if (TextUtils.isEmpty(inputContent)) {
                    showToastMessage(getString(R.string.check_please_input_reject_reason))
                    return
                }
                currentDialog = dialog  // 设置当前弹窗
                viewModel.rejectTaskCorrect(ReturnTaskSubmitBody().apply {
                    this@RectificationCheckDetailActivity.taskItemId?.let { id ->
                        this.taskItemId = id
                        this.remark = inputContent
                    }
                })
            }
        }
        val dialog = InputDialog(title, "", hint, cancelText, confirmText, listener)
        dialog.show(supportFragmentManager)
    }

    /**
     * Does nothing until a task has loaded. It always uses the score dialog, seeded the same way
     * as the score-adjusting pass path; the confirmed score and remark go to terminateTaskCorrect.
     */
    private fun showTerminateDialog() {
        viewModel.taskDetail.value?.let {
            val dialogTitle = getString(R.string.rectification_termination_task)
            val scoreTip = getString(R.string.rectification_termination_tip)
            val finalScore = it.score
            val initialScore = it.originalScore
            val listener = object : ScoreAdjustDialog.ScoreListener {
                override fun onConfirm(
                    inputContent: String,
                    adjustedScore: String,
                    dialog: ScoreAdjustDialog
                ) {
                    currentDialog = dialog  // 设置当前弹窗
                    viewModel.terminateTaskCorrect(ReturnTaskSubmitBody().apply {
                        this@RectificationCheckDetailActivity.taskItemId?.let { id ->
                            this.taskItemId = id
                            this.score = adjustedScore
                            this.remark = inputContent
                        }
                    })
                }
            }
            val dialog = ScoreAdjustDialog(dialogTitle, scoreTip, finalScore, initialScore, listener)
            dialog.show(supportFragmentManager)
        }
    }

    /** 关闭当前持有的弹窗后继续执行关闭 Activity 操作 */
    private fun dismissDialogAndFinish() {
        // Only a dialog that is currently showing is dismissed and then cleared.
        // dismissAllowingStateLoss lets the dismiss go ahead even after the activity state has
        // been saved.
        if (currentDialog.isShowing()) {
            currentDialog?.dismissAllowingStateLoss()
            currentDialog = null
        }
        // 发送整改检查刷新事件
        LiveEventBus.get("channel_refresh_rectification_check", String::class.java)
            .post("")

        // Runs after the event is posted, whether or not a dialog was held.
        finish()
    }
}
