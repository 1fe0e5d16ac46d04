/*
 * Shows one correction-audit record and lets its assigned auditor pass or reject it. initView
 * reads the key id from the intent and wires three lists and the title-right button, and initData
 * asks the view model to load the detail. That view model's LiveData then drives renderDetail,
 * which fills the labels, the two picture grids and the section visibility. Pass and reject both
 * go through the shared ReviewDialog field and take the orderId from the loaded detail. Whichever
 * result arrives dismisses the dialog, broadcasts a list refresh on the event bus, shows a toast
 * and finishes the page.
 */
package com.taltatix.quality_internal.feature.correct.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.taltatix.baseui.widget.dialog.ReviewDialog
import com.taltatix.quality_internal.QualityInternalColorRes
import com.taltatix.quality_internal.QualityInternalLayoutRes
import com.taltatix.quality_internal.ViewResIds
import com.taltatix.quality_internal.binding.ListPageBinding
import com.taltatix.quality_internal.entity.request.QualityInternalCorrectAuditParam
import com.taltatix.quality_internal.entity.response.QualityInternalCorrectAuditListBean
import com.taltatix.quality_internal.feature.correct.audit.CorrectAuditAdapter
import com.taltatix.quality_internal.feature.correct.audit.CorrectAuditListViewModel
import com.taltatix.quality_internal.feature.correct.track.CorrectTrackDialog
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.pelmeza.basecore.util.CacheDirUtils
import com.xiaojinzi.component.anno.RouterAnno
import app.ui.base.activity.BindingActivity
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import workorder.pic.WorkOrderPicAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Callers that open this page through the router must still supply the "key_id" extra, because
 * initView reads only that key.
 */
@RouterAnno(path = "QualityInternalCorrectAuditDetailActivity")
class QualityInternalCorrectAuditDetailActivity :
    BindingActivity<ListPageBinding>(),
    View.OnClickListener,
    OnItemChildClickListener {

    /**
     * This same instance is exposed to the base class through the overridden viewModel property
     * below.
     */
    private val mViewModel: CorrectAuditListViewModel by viewModel()
    /**
     * Set once in initView. While null, nothing loads, pass and reject show an error toast, and
     * the track dialog never opens.
     */
    private var keyId: String? = null
    private lateinit var baseInfoAdapter: CorrectAuditAdapter
    private lateinit var correctPicAdapter: WorkOrderPicAdapter
    private lateinit var picAdapter: WorkOrderPicAdapter
    /**
     * Holds whichever review dialog is open so that the result observers can dismiss it. It is set
     * back to null afterwards so a finished dialog is not kept.
     */
    private var submitDialog: ReviewDialog? = null

    companion object {
        /**
         * Puts the id under "key_id", the same key initView reads back.
         */
        fun start(act: Activity, id: String) {
            Intent(act, QualityInternalCorrectAuditDetailActivity::class.java).apply {
                putExtra("key_id", id)
            }.also { act.startActivity(it) }
        }
    }

    /**
     * Observers are tied to this activity's lifecycle, so results that arrive after destruction
     * are not delivered here.
     */
    override fun subscribe() {
        super.subscribe()
        mViewModel.getAuditList().observe(this) {
            renderDetail(it)
        }
        // Posting to the refresh channel lets any list page that observes it reload, and this page
        // closes because the record has been handled.
        mViewModel.getPassResult().observe(this) {
            submitDialog?.dismissAllowingStateLoss()
            submitDialog = null
            LiveEventBus.get("CHANNEL_QUALITY_INTERNAL_REFRESH_AUDIT_LIST_DATA", String::class.java).post("")
            showToastMessage("提交成功")
            finish()
        }
        // Handled exactly like a pass result, so both outcomes leave the page in the same way.
        mViewModel.getRejectResult().observe(this) {
            submitDialog?.dismissAllowingStateLoss()
            submitDialog = null
            LiveEventBus.get("CHANNEL_QUALITY_INTERNAL_REFRESH_AUDIT_LIST_DATA", String::class.java).post("")
            showToastMessage("提交成功")
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderDetail(info: QualityInternalCorrectAuditListBean?) {
        // A null detail is ignored and whatever was rendered before stays on screen.
        info ?: return

        // The base-info list always gets a one-element list, which onItemChildClick relies on when
        // it indexes adapter data.
        mDataBind.also { binding ->
            baseInfoAdapter.setList(listOf(info))

            binding.labelFive.text = info.getStandardTextStr()

            // When files is null the section is hidden, and picAdapter receives the null result of
            // the map call below.
            binding.sectionFour.isVisible = !info.files.isNullOrEmpty()

            // Each file becomes a tile with its URL (null becomes "") and a video flag, so the
            // grid can tell pictures from videos.
            picAdapter.setList(info.files?.map {
                WorkOrderPicVideoData(
                    it.fileUrl.orEmpty(),
                    CacheDirUtils.isVideo(it.fileUrl)
                )
            })

            binding.labelTwo.text = info.correctRequired ?: "无"
            // The section is shown only when the record is not flagged isForCorrect.
            binding.sectionOne.isVisible = !info.isForCorrect

            // Visibility follows orderFiles, while the grid below is filled from
            // getOrderFileUrlList.
            binding.sectionTwo.isVisible = !info.orderFiles.isNullOrEmpty()

            correctPicAdapter.setList(info.getOrderFileUrlList().map {
                WorkOrderPicVideoData(
                    it.orEmpty(),
                    CacheDirUtils.isVideo(it)
                )
            })

            binding.labelOne.text = info.completeRemark ?: "无"
            // Only the assigned auditor sees the operation buttons
            binding.sectionThree.isVisible = info.isForAudit
                    && TextUtils.equals(info.auditBy, Settings.Account.staffId)
        }
    }

    /**
     * Does nothing until keyId has been read. Results arrive through the getAuditList observer.
     */
    private fun getPageData() {
        keyId?.let {
            mViewModel.loadTaskDetail(it)
        }
    }

    /**
     * The text the dialog returns as status is sent as the pass remark. If the detail has not
     * loaded yet, orderId stays null.
     */
    private fun showCorrectDialog() {
        submitDialog = ReviewDialog(true, object : ReviewDialog.ReviewListener {
            override fun onReview(status: String) {

                keyId?.let {
                    mViewModel.passTask(it, QualityInternalCorrectAuditParam().apply {
                        orderId = mViewModel.getAuditList().value?.orderId
                        remark = status
                    })
                } ?: kotlin.run {
                    showToastMessage("参数错误")
                }
            }

        }, 200)

        submitDialog?.show(supportFragmentManager)
    }

    /**
     * Opened by btnAudit. The returned text is sent as the reject remark, with the same orderId
     * lookup as a pass.
     */
    private fun showAuditDialog() {
        submitDialog = ReviewDialog(false, object : ReviewDialog.ReviewListener {
            override fun onReview(status: String) {

                keyId?.let {
                    mViewModel.rejectTask(it, QualityInternalCorrectAuditParam().apply {
                        orderId = mViewModel.getAuditList().value?.orderId
                        remark = status
                    })
                } ?: kotlin.run {
                    showToastMessage("参数错误")
                }
            }

        }, 200)

        submitDialog?.show(supportFragmentManager)
    }

    /**
     * The tag is fixed, so the fragment manager can find this dialog by that name.
     */
    private fun showTrackDialog() {
        keyId?.let {
            CorrectTrackDialog(it).show(
                supportFragmentManager,
                "QualityInternalTaskCorrectTrackDialogFragment"
            )
        }
    }

    override val viewModel: CorrectAuditListViewModel
        get() = mViewModel

    override fun getLayoutId(): Int = QualityInternalLayoutRes.detail_page_layout

    /**
     * getPageData needs keyId, so this only loads data when initView has already run.
     */
    override fun initData() {
        super.initData()
        getPageData()
    }

    /**
     * keyId must be read here, before any click handler or data load uses it.
     */
    override fun initView() {
        keyId = intent?.getStringExtra("key_id")

        // Child views inside the single detail row report their clicks back to this activity.
        mDataBind.listTwo.also {
            it.layoutManager = LinearLayoutManager(this)
            baseInfoAdapter = CorrectAuditAdapter(true)
            baseInfoAdapter.setOnItemChildClickListener(this)
            it.adapter = baseInfoAdapter
        }

        mDataBind.labelFour.also {
            // The background is built in code as a filled rounded rectangle: a 4dp corner radius
            // with a 0.5dp gray border.
            it.background = GradientDrawable().apply {
                setColor(
                    ContextCompat.getColor(
                        this@QualityInternalCorrectAuditDetailActivity,
                        QualityInternalColorRes.labelFour
                    )
                )
                cornerRadius = com.blankj.utilcode.util.SizeUtils.dp2px(4f).toFloat()
                setStroke(
                    com.blankj.utilcode.util.SizeUtils.dp2px(0.5f),
                    ContextCompat.getColor(
                        this@QualityInternalCorrectAuditDetailActivity,
                        QualityInternalColorRes.grayCCC
                    )
                )
            }
        }
        // The title bar's right text opens the tracking dialog through onClick.
        // setSafeClickListener is used instead of a plain click listener.
        findViewById<TextView>(ViewResIds.tvTitleRight).also {
            it.setTextColor(
                ContextCompat.getColor(
                    this,
                    QualityInternalColorRes.voiceTextColor
                )
            )
            it.setSafeClickListener(this)
        }

        mDataBind.listThree.also {
            // Three columns. This grid shows the record's own files, while listOne below shows the
            // order files.
            it.layoutManager = GridLayoutManager(this, 3)
            picAdapter = WorkOrderPicAdapter(this, ArrayList(), 9, 1, false)
            it.adapter = picAdapter
        }

        mDataBind.listOne.also {
            it.layoutManager = GridLayoutManager(this, 3)
            correctPicAdapter = WorkOrderPicAdapter(this, ArrayList(), 9, 1, false)
            it.adapter = correctPicAdapter
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            ViewResIds.tvTitleRight -> showTrackDialog()
            ViewResIds.btnAudit -> showAuditDialog()
            ViewResIds.btnCorrect -> showCorrectDialog()
        }
    }

    /**
     * position can only be 0, because renderDetail always sets a single bean.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter only ever holds the single detail bean that renderDetail puts there.
        val bean = baseInfoAdapter.data[position]

        when (view.id) {
            // The dialog opens only for a non-empty number, so the "" fallback is never shown.
            ViewResIds.callStaffPhone -> if (!TextUtils.isEmpty(bean.staffPhone)) CallPhoneDialog.newInstance(
                bean.staffPhone ?: ""
            ).show(
                supportFragmentManager, "CallPhoneDialog"
            )

            ViewResIds.callCorrectPhone -> if (!TextUtils.isEmpty(bean.correctPhone)) CallPhoneDialog.newInstance(
                bean.correctPhone ?: ""
            ).show(
                supportFragmentManager, "CallPhoneDialog"
            )
        }
    }
}
