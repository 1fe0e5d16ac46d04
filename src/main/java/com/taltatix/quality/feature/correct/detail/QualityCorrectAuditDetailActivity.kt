/*
 * Shows one quality correction task and lets the user call the people on it, open its track, and
 * pass or reject it. initView reads the task id from the "key_id" extra and sets up rows and two
 * picture grids. getPageData asks the view model to load the detail only when that id is set, and
 * initView is the only place that sets it. subscribe rebinds the page whenever detailBean changes.
 * The pass and reject dialogs share mOperateDialog, and each result observer dismisses it, tells
 * the list channel to refresh, shows a toast and finishes the activity.
 */
package com.taltatix.quality.feature.correct.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.utils.AppStringUtils
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.taltatix.quality.R
import com.taltatix.quality.audit.AuditDialog
import com.taltatix.quality.binding.DetailContentBinding
import com.taltatix.quality.entity.request.QualityCorrectTaskOperateParam
import com.taltatix.quality.entity.response.QualityCorrectAuditListBean
import com.taltatix.quality.feature.correct.audit.QualityCorrectAuditListViewModel
import com.taltatix.quality.feature.correct.track.CorrectTrackFragment
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.pelmeza.basecore.ext.setDrawables
import com.pelmeza.basecore.ext.textOf
import com.pelmeza.basecore.util.CacheDirUtils
import com.xiaojinzi.component.anno.RouterAnno
import workorder.pic.WorkOrderPicAdapter
import app.ui.base.activity.BindingActivity
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registers this screen with the router under this path, so it can be opened by path as well as
 * through launch.
 */
@RouterAnno(path = "QualityCorrectAuditDetailActivity")
class QualityCorrectAuditDetailActivity : BindingActivity<DetailContentBinding>(),
    View.OnClickListener {
    private val mViewModel by viewModel<QualityCorrectAuditListViewModel>()
    /**
     * Set only from the intent extra; while null, no detail is loaded, the track dialog does not
     * open and confirming a dialog shows the "参数错误" toast instead of sending a request.
     */
    private var taskId: String? = null
    private lateinit var mPicAdapter: WorkOrderPicAdapter
    private lateinit var mCorrectPicAdapter: WorkOrderPicAdapter
    /**
     * Holds the most recently opened pass or reject dialog so the result observers can dismiss it;
     * opening another dialog replaces the reference.
     */
    private var mOperateDialog: AuditDialog? = null


    override val viewModel: QualityCorrectAuditListViewModel
        get() = mViewModel


    override fun getLayoutId(): Int {
        return R.layout.quality_activity_quality_correct_audit_detail
    }


    override fun initData() {
        super.initData()
        getPageData()
    }


    override fun initView() {
        taskId = intent?.getStringExtra("key_id")
        with(mDataBind) {
            // The remark block gets a filled background with 4dp corners and a 0.5dp outline,
            // built in code rather than taken from a drawable resource.
            remarkText.background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(this@QualityCorrectAuditDetailActivity, R.color.remark_bg))
                cornerRadius = SizeUtils.dp2px(4f).toFloat()
                setStroke(
                    SizeUtils.dp2px(0.5f),
                    ContextCompat.getColor(this@QualityCorrectAuditDetailActivity, R.color.remark_stroke)
                )
            }
            // The right arrow marks the staff row as tappable; tapping it offers to call
            // staffPhone from onClick.
            leftRowFive.getRightTextView().compoundDrawablePadding = SizeUtils.dp2px(10f)
            leftRowFive.getRightTextView().setDrawables(rightDrawableRes = R.mipmap.ic_arrow_right)

            // Same arrow for the correction row, which calls correctPhone.
            leftRowTwo.getRightTextView().compoundDrawablePadding = SizeUtils.dp2px(10f)
            leftRowTwo.getRightTextView().setDrawables(rightDrawableRes = R.mipmap.ic_arrow_right)

            leftRowFive.setSafeClickListener(this@QualityCorrectAuditDetailActivity)
            leftRowTwo.setSafeClickListener(this@QualityCorrectAuditDetailActivity)


            findViewById<TextView>(R.id.mTvTitleRight).run {
                setTextColor(ContextCompat.getColor(this@QualityCorrectAuditDetailActivity, R.color.title_right_text))
                setSafeClickListener(this@QualityCorrectAuditDetailActivity)
            }

            // Both grids show three thumbnails per row and start with empty lists that
            // bindAuditDetail fills once the detail arrives.
            secondListView.layoutManager = GridLayoutManager(this@QualityCorrectAuditDetailActivity, 3)
            mPicAdapter =
                WorkOrderPicAdapter(this@QualityCorrectAuditDetailActivity, ArrayList(), 9, 1, false)
            secondListView.adapter = mPicAdapter

            firstListView.layoutManager = GridLayoutManager(this@QualityCorrectAuditDetailActivity, 3)
            mCorrectPicAdapter =
                WorkOrderPicAdapter(this@QualityCorrectAuditDetailActivity, ArrayList(), 9, 1, false)
            firstListView.adapter = mCorrectPicAdapter



            // Copies the task number to the clipboard
            summaryText.setSafeClickListener {
                // The field is empty until the detail is bound, so a tap before loading copies
                // nothing.
                val text = summaryText.textOf()
                if (TextUtils.isEmpty(text).not()) {
                    AppStringUtils.copy(this@QualityCorrectAuditDetailActivity, text)
                }
            }

            // Records a visit event with the task id, sending an empty string when the extra was
            // missing.
            reportEventWithParams(
                "quality_correct_task_detail_visit",
                hashMapOf<String, Any>("id" to taskId.orEmpty())
            )

        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.leftRowFive -> {
                // If the detail is not loaded yet, the receiver here is null and
                // TextUtils.isEmpty(null) is true, so no call dialog opens; the same holds for an
                // empty number.
                mViewModel.detailBean.value?.staffPhone.apply {
                    if (!TextUtils.isEmpty(this)) {
                        CallPhoneDialog.newInstance(this).show(supportFragmentManager, "CallPhoneDialog")
                    }
                }
            }
            R.id.leftRowTwo -> {
                mViewModel.detailBean.value?.correctPhone.apply {
                    if (!TextUtils.isEmpty(this)) {
                        CallPhoneDialog.newInstance(this).show(supportFragmentManager, "CallPhoneDialog")
                    }
                }
            }

            R.id.mTvTitleRight -> {
                showTaskTrackDialog()
            }

            // This id opens the dialog that calls reject, while mTvCorrectSubmit opens the one
            // that calls pass.
            R.id.mTvAuditSubmit -> {
                showAuditSubmitDialog()
            }
            R.id.mTvCorrectSubmit -> {
                showCorrectSubmitDialog()
            }
        }
    }


    override fun subscribe() {
        super.subscribe()
        with(mViewModel) {
            // Every new detail value redraws the whole page from scratch.
            detailBean.observe(this@QualityCorrectAuditDetailActivity) {
                bindAuditDetail()
            }
            passResult.observe(this@QualityCorrectAuditDetailActivity) {
                // dismissAllowingStateLoss avoids the exception a normal dismiss can throw after
                // the activity state has been saved.
                mOperateDialog?.dismissAllowingStateLoss()

                // Posts an empty string on the list channel so screens subscribed to it reload
                // their data; the pass and reject paths do exactly the same after success.
                LiveEventBus.get("channel_quality_refresh_audit_list_data", String::class.java).post("")
                showToastMessage("提交成功")
                this@QualityCorrectAuditDetailActivity.finish()
            }
            rejectResult.observe(this@QualityCorrectAuditDetailActivity) {
                mOperateDialog?.dismissAllowingStateLoss()

                LiveEventBus.get("channel_quality_refresh_audit_list_data", String::class.java).post("")
                showToastMessage("提交成功")
                this@QualityCorrectAuditDetailActivity.finish()
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun bindAuditDetail() {
        // A null value leaves the page as it is.
        mViewModel.detailBean.value?.let {
            with(mDataBind) {
                QualityCorrectAuditListBean.Companion.setStatusTextStyle(
                    this@QualityCorrectAuditDetailActivity,
                    statusText,
                    it.correctStatus,
                    it.overdue
                )
                summaryText.text = it.correctTaskNo
                leftRowFour.setRightText(it.planName)
                leftRowSeven.setRightText(it.projectName)
                leftRowOne.setRightText(it.communityName)
                leftRowThree.setRightText(it.endAt)
                leftRowSix.setRightText(it.lineName)
                leftRowFive.setRightText(it.staffName)
                leftRowTwo.setRightText(it.correctName)
                timeText.text = it.correctTaskNo

                timeText.text = it.pointName
                headerText.text = it.pointAddress
                footerText.text = it.standardItemText.toString()
                // Example: two files make the section visible and give two grid items, each with
                // its url or "" and a video flag from CacheDirUtils; null or empty files hide the
                // section and pass null to setList.
                sectionFour.visibility = if (it.files.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                mPicAdapter.setList(it.files?.map {
                    WorkOrderPicVideoData(it.url ?: "", CacheDirUtils.isVideoUrl(it.url))
                })

                // A missing requirement shows "无" instead of an empty field.
                valueText.setText(it.correctRequired ?: "无")
                amountText.setText(it.questionLineName)

                // Tasks flagged isForCorrect hide this section, and sectionThree below appears
                // only for isForAudit.
                sectionOne.visibility = if (it.isForCorrect) View.GONE else View.VISIBLE
                sectionTwo.visibility = if (it.orderFiles.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                // Null urls from getOrderFileUrlList become "" so every item still builds.
                mCorrectPicAdapter.setList(it.getOrderFileUrlList().map {
                    WorkOrderPicVideoData(it ?: "", CacheDirUtils.isVideoUrl(it))
                })
                subtitleText.setText(it.completeRemark ?: "无")
                sectionThree.visibility = if (it.isForAudit) View.VISIBLE else View.GONE


            }
        }
    }


    /**
     * Without an id no request is made and the page stays unfilled.
     */
    private fun getPageData() {
        taskId?.let {
            mViewModel.loadDetailBean(it)
        }
    }

    /**
     * On confirm, the typed remark and the orderId of the loaded detail go to reject; orderId is
     * null if the detail never loaded.
     */
    private fun showAuditSubmitDialog() {
        mOperateDialog = AuditDialog(
            false,
            object : AuditDialog.ConfirmListener {
                override fun onConfirm(remark: String) {
                    taskId?.let {
                        mViewModel.reject(
                            id = it,
                            param = QualityCorrectTaskOperateParam().also { param ->
                                param.orderId = mViewModel.detailBean.value?.orderId
                                param.remark = remark
                            })
                    } ?: showToastMessage("参数错误")
                }
            },
            200
        )
        mOperateDialog?.show(supportFragmentManager)

    }
    /**
     * Mirrors the reject dialog, but confirming sends the same kind of parameters to pass instead.
     */
    private fun showCorrectSubmitDialog() {
        mOperateDialog = AuditDialog(
            true,
            object : AuditDialog.ConfirmListener {
                override fun onConfirm(remark: String) {
                    taskId?.let {
                        mViewModel.pass(
                            id = it,
                            param = QualityCorrectTaskOperateParam().also { param ->
                                param.orderId = mViewModel.detailBean.value?.orderId
                                param.remark = remark
                            })
                    } ?: showToastMessage("参数错误")
                }
            },
            200
        )
        mOperateDialog?.show(supportFragmentManager)

    }

    /**
     * The track sheet is built with the task id and opens only when one is present.
     */
    private fun showTaskTrackDialog() {
        taskId?.let {
            CorrectTrackFragment(it).show(supportFragmentManager, "TaskTrackDialogFragment")
        }
    }

    companion object {
        /**
         * Puts the id under "key_id", the same key initView reads, so callers do not need to know
         * the extra name.
         */
        fun launch(act: Activity, id: String) {
            act.startActivity(
                Intent(act, QualityCorrectAuditDetailActivity::class.java).apply {
                    putExtra("key_id", id)
                })
        }
    }
}
