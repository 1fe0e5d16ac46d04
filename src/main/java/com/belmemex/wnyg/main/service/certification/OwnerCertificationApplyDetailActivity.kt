/*
 * Shows one owner-certification application, fetched by id, and lets the user pass or reject it.
 * The launcher puts the id in the intent, initView reads it, initData asks the view model for the
 * detail, and subscribe observes the detail and audit-result LiveData. Each detail emission
 * rebinds every field, masks the owner name and phone, and switches between the audit-info group
 * and the pass/reject buttons. Confirming a review dialog sends the audit request. When the result
 * arrives, the dialog is closed, a change event is posted on the bus and the detail is fetched
 * again.
 */
package com.belmemex.wnyg.main.service.certification

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.pelmeza.basecore.ext.setBackgroundColorWithRadius
import com.pelmeza.basecore.ext.setStatusBarColor
import com.pelmeza.basecore.util.CacheDirUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.OwnerCertificationApplyDetailBinding
import com.belmemex.wnyg.entity.request.AuditOwnerVerifyApplyBody
import com.belmemex.wnyg.entity.response.OwnerCertificationApplyBean
import com.belmemex.wnyg.extension.maskMiddleDigits
import com.belmemex.wnyg.extension.maskNameChars
import com.belmemex.wnyg.main.service.certification.dialog.ReviewDialog

import workorder.pic.WorkOrderPicAdapter
import app.ui.base.activity.BindingActivity
import app.ui.helper.showToastMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "OwnerCertificationApplyDetailActivity")
class OwnerCertificationApplyDetailActivity : BindingActivity<OwnerCertificationApplyDetailBinding>(),
    View.OnClickListener {

    companion object Launcher {
        /**
         * The "key_id" extra written here must match the key that initView reads.
         */
        fun start(act: Activity, id: String) {
            val intent = Intent(act, OwnerCertificationApplyDetailActivity::class.java)
            intent.putExtra("key_id", id)
            act.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_owner_certification_apply_detail

    override val viewModel: OwnerCertificationApplyListViewModel get() = mViewModel

    private val mViewModel by viewModel<OwnerCertificationApplyListViewModel>()

    private var auditDialog: ReviewDialog? = null

    /**
     * Assigned in initView and read by getPageData and both audit bodies, so initView must run
     * before any of them.
     */
    private lateinit var mId: String

    override fun initStatusBar() {
        setStatusBarColor(R.color.transparent, titleBarView = findViewById<View>(R.id.titleBar)).init()
    }

    override fun initView() {
        // A null intent or a missing extra falls back to an empty string, so the lateinit field is
        // always set; the detail request then goes out with an empty id.
        mId = intent?.getStringExtra("key_id") ?: ""

        reportEventWithParams(
            "md_house_verify_house_apply_detail",
            hashMapOf<String, Any>("id" to mId)
        )
    }

    override fun initData() {
        super.initData()
        getPageData()
    }

    override fun subscribe() {
        super.subscribe()

        mViewModel.detailLiveData.observe(this, Observer {
            onDetailChanged(it)
        })
        mViewModel.verifySuccess.observe(this, Observer {
            onAuditStateChanged(it)
        })
    }

    @SuppressLint("SetTextI18n")
    private fun bindDetail() {
        // Binds from the LiveData's current value, not from the payload handed to onDetailChanged;
        // if that value is null, nothing on screen changes.
        mViewModel.detailLiveData.value?.apply {

            mDataBind.mTvProjectName.text = this.projectName
            mDataBind.mTvCommunityName.text = this.communityName
            mDataBind.mTvHouseName.text = this.houseFullName
            mDataBind.mTvHouseSerialNumber.text = this.serialNumber
            mDataBind.mTvOwnerName.text = this.ownerName.maskNameChars()
            // A null owner phone becomes an empty string before masking, so the text view never
            // receives null.
            mDataBind.mTvOwnerPhone.text = (this.ownerPhone ?: "").maskMiddleDigits()
            mDataBind.mTvOwnerType.text = this.relationType?.name
            mDataBind.mTvOwnerType.setBackgroundColorWithRadius(
                ContextCompat.getColor(
                    this@OwnerCertificationApplyDetailActivity,
                    this.getUserTypeBgColor()
                ), 4f
            )

            mDataBind.mTvApplyUserName.text = this.applicantName
            mDataBind.mTvApplyUserPhone.text = this.applicantPhone
            mDataBind.mTvApplyDate.text = this.createdAt
            mDataBind.mTvApplyStatus.text = this.applyStatusShow()
            mDataBind.mTvApplyRemark.text = this.remark
            mDataBind.mTvAuditRemark.text = this.auditRemark

            // isForDeal picks the mode: when true, only the pass/reject row shows; when false,
            // only the audit info shows. The two are always opposite.
            mDataBind.mAuditInfoGroup.isVisible = !this.isForDeal()
            mDataBind.mLLOperator.isVisible = this.isForDeal()

            // 图片显示
            val pics = this.images?.map {
                // Each image string becomes one grid entry, and CacheDirUtils.isVideo decides
                // whether it is treated as a video or a picture.
                WorkOrderPicVideoData(
                    it,
                    CacheDirUtils.isVideo(it)
                )
            }
            // A null image list and an empty one are handled the same way: the grid is hidden.
            if (!pics.isNullOrEmpty()) {
                mDataBind.mRvPic.isVisible = true
                mDataBind.mRvPic.layoutManager = GridLayoutManager(this@OwnerCertificationApplyDetailActivity, 3)
                // A new adapter is built on every bind, so reloading after an audit replaces the
                // earlier images instead of appending to them; deleting items is turned off.
                mPicAdapter = WorkOrderPicAdapter(this@OwnerCertificationApplyDetailActivity, pics.toMutableList(), 99, 1, false, 75, 65, showDeleteButton = false)
                mDataBind.mRvPic.adapter = mPicAdapter
            } else {
                mDataBind.mRvPic.isVisible = false
            }
        }
    }

    /**
     * Only assigned in bindDetail when there is at least one image.
     */
    private lateinit var mPicAdapter: WorkOrderPicAdapter

    private fun getPageData() {
        mViewModel.getVerifyDetail(mId)
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvApplyUserPhone -> {
                val phone = mViewModel.detailLiveData.value?.applicantPhone
                // TextUtils.isEmpty is true for both null and "", so the !! below only ever sees a
                // non-empty number.
                if (!TextUtils.isEmpty(phone)) {
                    CallPhoneDialog.newInstance(phone!!).show(supportFragmentManager, "CallPhoneDialog")
                }
            }

            R.id.mTvOwnerPhone -> {
                // Dials the unmasked number from the view-model data, even though the text view
                // shows the masked form.
                val phone = mViewModel.detailLiveData.value?.ownerPhone
                if (!TextUtils.isEmpty(phone)) {
                    CallPhoneDialog.newInstance(phone!!).show(supportFragmentManager, "CallPhoneDialog")
                }
            }

            R.id.mTvReject -> {
                // Reject sends false along with a one-element id list and the remark typed in the
                // dialog; the dialog is kept in a field so onAuditStateChanged can close it.
                auditDialog = ReviewDialog(false, object : ReviewDialog.OnAuditConfirmListener {
                    override fun onConfirm(remark: String) {
                        mViewModel.mdAuditHouseVerifyHouseApply(AuditOwnerVerifyApplyBody(mutableListOf(mId), false, remark))
                    }
                })
                auditDialog?.show(supportFragmentManager)
            }

            R.id.mTvPass -> {
                // Same as reject, but with the approval flag set to true.
                auditDialog = ReviewDialog(true, object : ReviewDialog.OnAuditConfirmListener {
                    override fun onConfirm(remark: String) {
                        mViewModel.mdAuditHouseVerifyHouseApply(AuditOwnerVerifyApplyBody(mutableListOf(mId), true, remark))
                    }
                })
                auditDialog?.show(supportFragmentManager)
            }
        }
    }

    private fun onDetailChanged(payload: OwnerCertificationApplyBean) {
        bindDetail()
    }

    private fun onAuditStateChanged(isSuccess: Boolean?) {
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws if the result
        // arrives after the activity state has been saved.
        auditDialog?.dismissAllowingStateLoss()
        showToastMessage(getString(R.string.audit_success))

        // 通知其他页面该认证申请已变更
        LiveEventBus.get("channel_owner_verify_item_change", String::class.java).post("")
        // Fetching again triggers a new detail emission, which rebinds the status, remarks and
        // button visibility from fresh data.
        getPageData()
    }
}
