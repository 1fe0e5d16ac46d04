/*
 * Lets the user mark a company fee-collection task with an arrears reason: one category, one or
 * more reasons and a typed description. start() passes the task bean as the "key_bean" extra.
 * initView reads it back and wires two three-column label grids and a character counter. initData
 * shows the task header and asks the shared view model for categories, and subscribe feeds the
 * category and reason lists back into the adapters. Picking a category stores its value in the
 * view model's markReasonParam and reloads the reasons. Submitting validates that param, and a
 * successful call posts a change event and closes the screen.
 */
package com.belmemex.wnyg.main.service.feecollection.company.mark

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.utils.EditTextUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.FeeCollectionCompanyMarkReasonParam
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskDetailBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.extension.setRoundedBackground as setRoundBgColor
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityFeeCollectionCompanyMarkReasonBinding
import com.belmemex.wnyg.main.service.feecollection.company.follow.FeeCollectionCompanyAddViewModel
import com.belmemex.wnyg.main.service.feecollection.company.report.adapter.FeeCollectionLabelAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 对公待缴费标记 缴费原因
 */
class FeeCollectionCompanyMarkReasonActivity :
    BindingActivity<ActivityFeeCollectionCompanyMarkReasonBinding>(), View.OnClickListener {
    /**
     * Only btn_submit is acted on; any other view id falls through with no effect.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_submit -> submit()
        }
    }

    //欠款原因类型列表适配器
    private lateinit var mFeeTypeAdapter: FeeCollectionLabelAdapter

    //欠款原因列表适配器
    private lateinit var mFeeReasonAdapter: FeeCollectionLabelAdapter

    companion object {
        /**
         * The bean goes in under "key_bean", the same key initView reads back with
         * getSerializableExtra.
         */
        fun start(
            act: Activity,
            taskBean: FeeCollectionCompanyTaskDetailBean,
        ) {
            val intent = Intent(act,FeeCollectionCompanyMarkReasonActivity::class.java)
            intent.putExtra("key_bean",taskBean)
            act.startActivity(intent)
        }
    }


    /**
     * Null when the extra is missing; initData then skips the header, and submit writes a null
     * taskId.
     */
    private var taskDetail: FeeCollectionCompanyTaskDetailBean? = null

    // 延迟获取ViewModel
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            clazz = FeeCollectionCompanyAddViewModel::class,
            parameters=null,
            qualifier = null
        )
    }

    private val feeCollectionViewModel: FeeCollectionCompanyAddViewModel by viewModelLazy

    override val viewModel: FeeCollectionCompanyAddViewModel get() = feeCollectionViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_fee_collection_company_mark_reason
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initView() {
        intent?.apply {

            // The cast targets a nullable type, so a missing extra yields null instead of
            // throwing.
            taskDetail =
                getSerializableExtra("key_bean") as FeeCollectionCompanyTaskDetailBean?
        }

        mDataBind.apply {

            //欠款原因类型列表
            mRvFeeType.layoutManager = GridLayoutManager(
                this@FeeCollectionCompanyMarkReasonActivity,
                3
            )
            mFeeTypeAdapter = FeeCollectionLabelAdapter()
            // Category choice is single-select. Tapping the already-checked item returns early and
            // avoids a redundant reload. Otherwise every item is cleared, the tapped one is
            // checked, and that category's reasons are fetched.
            mFeeTypeAdapter.setOnItemClickListener { _, _, position ->
                val nameAndValue = mFeeTypeAdapter.data[position]
                if (nameAndValue.checkState) return@setOnItemClickListener

                // 选中要单选
                mFeeTypeAdapter.data.forEach { item ->
                    item.checkState = false
                }
                // 选中当前
                mFeeTypeAdapter.data[position].checkState = true
                mFeeTypeAdapter.notifyDataSetChanged()

                // 保存选中值
                feeCollectionViewModel.markReasonParam.value?.reasonCategoryId = nameAndValue.value
                val categoryId = nameAndValue.value

                // 通知重新请求新数据
                feeCollectionViewModel.loadReasonList(categoryId)
            }
            mRvFeeType.adapter = mFeeTypeAdapter

            //欠款原因列表
            mRvFeeReason.layoutManager = GridLayoutManager(
                this@FeeCollectionCompanyMarkReasonActivity,
                3
            )
            mFeeReasonAdapter = FeeCollectionLabelAdapter()
            // Reasons are multi-select: each tap flips only that item and refreshes only its row.
            mFeeReasonAdapter.setOnItemClickListener { _, _, position ->
                mFeeReasonAdapter.data[position].checkState =
                    !mFeeReasonAdapter.data[position].checkState
                mFeeReasonAdapter.notifyItemChanged(position)
            }
            mRvFeeReason.adapter = mFeeReasonAdapter

            // 输入字数统计
            mEtInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // 更新输入
                    var sss = s.toString()
                    // Counts characters of the whole text. For example, 37 typed characters show
                    // "37/500".
                    mDataBind.mTvInputCount.text =
                        "${sss.length}/500"
                }
            })
        }
    }

    private fun submit() {
        val param: FeeCollectionCompanyMarkReasonParam? =
            feeCollectionViewModel.markReasonParam.value
        // The view model's param object is filled in place before validation, so a rejected
        // attempt still leaves taskId, description and reasonIds written to it.
        param?.apply {
            taskId = (taskDetail?.taskId)

            // 欠款描述
            reasonDescribe =
                EditTextUtils.getInputText(mDataBind.mEtInput)

            // 当前选中的欠款原因
            val reasonIds = mFeeReasonAdapter.data.filter { item ->
                item.checkState
            }.map { item -> item.value }
            this.reasonIds =
                reasonIds

            // Checks run in the order category, reasons, description. The first empty one shows a
            // toast and stops the submit.
            if (TextUtils.isEmpty(param.reasonCategoryId)) {
                ToastUtils.showToast("请选择欠款类型")
                return
            }
            if (param.reasonIds.isNullOrEmpty()) {
                ToastUtils.showToast("请选择欠款原因")
                return
            }
            if (TextUtils.isEmpty(param.reasonDescribe)) {
                ToastUtils.showToast("请填写具体欠款原因")
                return
            }
            // 提交
            feeCollectionViewModel.submitMarkReason(param) {
                ToastUtils.showToast("提交成功")
                LiveEventBus.get("channel_fee_collection_company_task_change", String::class.java).post("")
                finish()
            }
        }
    }

    override fun initData() {
        super.initData()

        // The header is filled only when a task bean was passed. The category request below is
        // issued either way.
        taskDetail?.apply {
            mDataBind.mTaskLevelInfo.mLLTaskStatusRootView.setRoundBgColor(
                getTaskLevelBgColor(this@FeeCollectionCompanyMarkReasonActivity),
                4.0f
            )
            mDataBind.mTaskLevelInfo.mTvTaskName.text =
                taskName
            mDataBind.mTaskLevelInfo.mTvLevelName.text =
                levelName
        }

        // 开始拉取数据
        feeCollectionViewModel.loadReasonCategoryList()
    }

    override fun subscribe() {
        super.subscribe()

        // 欠款原因类型
        feeCollectionViewModel.reasonCategoryList.observe(this, {
            // Each category becomes a name/value label, and a null categoryId becomes an empty
            // value.
            mFeeTypeAdapter
                .setList(it?.map { item ->
                    NameAndValueBean(
                        item.categoryName,
                        item.categoryId ?: ""
                    )
                })
        })

        // 欠款原因
        feeCollectionViewModel.reasonList.observe(this, {
            // Fresh label beans are built from each response, so check states chosen under a
            // previous category are not carried over. A null reasonId becomes an empty value.
            mFeeReasonAdapter.setList(it?.map { item ->
                NameAndValueBean(
                    item.reasonName,
                    item.reasonId ?: ""
                )
            })
        })
    }

}
