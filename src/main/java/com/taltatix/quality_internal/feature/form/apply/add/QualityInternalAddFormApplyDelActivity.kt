/*
 * Screen for filing a delete request for one form. It reads a serialized local param from the
 * intent, loads that form's detail through the form list view model and shows it as a single
 * adapter row. The user picks communities and types a reason. Picked community values are written
 * straight into the apply view model's applyBody. submitForm then fills the remaining fields,
 * validates them and calls addFormApply. When submitSuccess turns true, the screen posts on a
 * refresh channel and finishes. initData reads localParam, which only initView sets.
 */
package com.taltatix.quality_internal.feature.form.apply.add

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.widget.dialog.SelectDialog2
import com.taltatix.quality_internal.QualityInternalColorRes
import com.taltatix.quality_internal.QualityInternalLayoutRes
import com.taltatix.quality_internal.ViewResIds
import com.taltatix.quality_internal.binding.RowsBindingBase
import com.taltatix.quality_internal.entity.QualityInternalFormApplyLocalParam
import com.taltatix.quality_internal.entity.response.QualityInternalFormListBean
import com.taltatix.quality_internal.feature.form.QualityInternalFormListViewModel
import com.taltatix.quality_internal.feature.form.apply.QualityInternalFormApplyViewModel
import com.taltatix.quality_internal.feature.form.list.FormListAdapter
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.ext.colorOf
import com.pelmeza.basecore.ext.textValue
import com.pelmeza.basecore.util.StringFormatter
import app.ui.base.activity.BindingActivity
import app.ui.helper.showToastMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class QualityInternalAddFormApplyDelActivity : BindingActivity<RowsBindingBase>(),
    View.OnClickListener {
    /**
     * Stays null when the "key_bean" extra is absent. Every use is null-safe, so a missing extra
     * means no detail load and no community picker. A submit then stops at the empty-project
     * check.
     */
    private var localParam: QualityInternalFormApplyLocalParam? = null
    private val formApplyViewModel by viewModel<QualityInternalFormApplyViewModel>()
    private val formViewModel by viewModel<QualityInternalFormListViewModel>()

    private lateinit var mFormInfoAdapter: FormListAdapter

    companion object Launcher {

        /**
         * 启动方法
         */
        fun start(act: Activity, param: QualityInternalFormApplyLocalParam) {
            val intent = Intent(act, QualityInternalAddFormApplyDelActivity::class.java)
            // This key must match the one initView reads back.
            intent.putExtra("key_bean", param)
            act.startActivity(intent)
        }
    }

    /**
     * The base class is bound to the form list view model. The apply view model's loading state is
     * wired separately in initView.
     */
    override val viewModel
        get() = formViewModel

    override fun getLayoutId() = QualityInternalLayoutRes.ACTIVITY_ADD_FORM_APPLY_DEL

    override fun initData() {
        super.initData()
        mDataBind.rowTwo.setRightText(Settings.Account.staffName)
        localParam?.fromId?.let {
            formViewModel.loadFormDetail(it)
        }
    }

    override fun initView() {
        localParam = intent?.getSerializableExtra("key_bean") as QualityInternalFormApplyLocalParam?
        initViewModelLoading(formApplyViewModel)
        mDataBind.itemList.apply {
            layoutManager = LinearLayoutManager(this@QualityInternalAddFormApplyDelActivity)
            mFormInfoAdapter = FormListAdapter(true)
            adapter = mFormInfoAdapter
        }
        // Row three is display-only text. The type actually sent is the literal applyType set in
        // submitForm.
        mDataBind.rowThree.setRightText("申请删除")
        mDataBind.rowThree.getRightTextView().setTextColor(colorOf(this, QualityInternalColorRes.TEXT_COLOR_RIGHT))
    }

    override fun subscribe() {
        super.subscribe()
        formViewModel.formDetail.observe(this) {
            onFormInfoChanged(it)
        }
        formApplyViewModel.submitSuccess.observe(this) {
            onSubmitResult(it)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            ViewResIds.viewIdSubmit -> {
                //提交申请
                submitForm()
            }

            ViewResIds.viewIdCommunity -> {
                //组团
                localParam?.communityList?.let {
                    showCommunityPicker(it)
                }
            }

            else -> {}
        }

    }

    private fun showCommunityPicker(list: List<NameAndValueBean>?) {
        // A null or empty list returns without opening any dialog.
        if (list.isNullOrEmpty()) return
        // Restores check marks from the values already stored in applyBody, so reopening the
        // picker shows the earlier choice. This sets checkState on the beans held by localParam
        // itself.
        list.forEach {
            it.checkState = formApplyViewModel.applyBody.value?.nonCommunityIds?.contains(
                it.value
            ) == true
        }
        // the dialog works on its own copy of the list
        val showList = list.toMutableList()
        val dialog =
            SelectDialog2(showList, false, "搜索组团", object : SelectDialog2.OnDismissListener {
                override fun onDismiss() {
                    // The selection is read back from checkState when the dialog is dismissed. For
                    // example, checking beans named A and B shows "A、B" in row four and stores
                    // both values. Clearing every box empties the row and sets nonCommunityIds to
                    // null, which submitForm then rejects.
                    val selectList = showList.filter {
                        it.checkState
                    }
                    if (selectList.isEmpty()) {
                        mDataBind.rowFour.setRightText("")
                        formApplyViewModel.applyBody.value?.nonCommunityIds = null
                    } else {
                        mDataBind.rowFour.setRightText(StringFormatter.joinList(selectList.map {
                            it.name ?: ""
                        }, "、"))
                        formApplyViewModel.applyBody.value?.nonCommunityIds =
                            selectList.map { it.value }.toMutableList()
                    }
                }
            }, "")
        dialog.show(supportFragmentManager)
    }

    //提交申请
    private fun submitForm() {
        val param = formApplyViewModel.applyBody.value
        // A null applyBody does nothing. Otherwise the fields are filled on the shared instance
        // before any check, so they stay set even when validation fails.
        param?.let {
            //补全参数
            param.formId = localParam?.fromId
            param.applyType = "1"
            param.applyReason = mDataBind.mEtReason.textValue()

            param.nonProjectId = localParam?.projectId
            // isEmpty treats both null and "" as empty. The checks run in order: project, then
            // communities, then reason. The first failure toasts and returns before any request is
            // sent.
            if (TextUtils.isEmpty(param.nonProjectId)) {
                showToastMessage("参数错误，项目id为空")
                return
            }
            if (param.nonCommunityIds.isNullOrEmpty()) {
                showToastMessage("请选择组团")
                return
            }
            if (TextUtils.isEmpty(param.applyReason)) {
                showToastMessage("请填写原因")
                return
            }
            formApplyViewModel.addFormApply(param)
        }
    }

    /**
     * A null detail is ignored. projectName and communityList are set before setList, so the
     * single row binds with them.
     */
    private fun onFormInfoChanged(formInfo: QualityInternalFormListBean?) {
        formInfo?.let {
            mFormInfoAdapter.projectName = localParam?.projectName
            mFormInfoAdapter.communityList = localParam?.communityList
            mFormInfoAdapter.setList(mutableListOf(formInfo))
        }
    }

    /**
     * Only true acts here. Failures are already toasted by the view model, and null or false
     * leaves the screen open for another try.
     */
    private fun onSubmitResult(it: Boolean?) {
        if (it == true) {
            showToastMessage("提交成功")
            // Posts an empty string on this channel so that screens listening on the same key can
            // refresh their form list before this one closes.
            LiveEventBus.get("CHANNEL_QUALITY_INTERNAL_REFRESH_FORM_LIST", String::class.java)
                .post("")
            finish()
        }
    }
}
