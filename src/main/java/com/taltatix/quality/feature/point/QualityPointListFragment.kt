/*
 * Shows a paged list of quality points, filtered by an enabled state, and lets the user apply to
 * disable a point, withdraw that application, or see a rejection reason. Filters come from the
 * activity-shared view model's queryParam. Paging and submissions go through a separate
 * fragment-scoped Koin view model, which is also exposed as viewModel. Successful submissions post
 * on "channel_quality_add_point_success". refresh reloads from page one.
 */
package com.taltatix.quality.feature.point

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.fragment.ListFragment
import app.ui.helper.showConfirmDialog
import app.ui.helper.showToastMessage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.widget.dialog.InputDialog
import com.taltatix.quality.QualityIds
import com.taltatix.quality.entity.request.GetQualityPointListParam
import com.taltatix.quality.entity.response.QualityPointBean
import com.taltatix.quality.feature.point.adapter.QualityPointAdapter
import com.pelmeza.basecore.utils.BeanCopyUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class QualityPointListFragment : ListFragment<QualityPointBean>(), OnItemChildClickListener {

    private lateinit var pointAdapter: QualityPointAdapter

    private var state: String? = null

    // 创建dialog
    private var inputDialog: InputDialog? = null

    // activity级别的共享viewmodel
    private val activityViewModel: QualityPointManageViewModel by activityViewModels()
    /**
     * Same class as activityViewModel but a separate instance: the shared one only supplies
     * filters, this one loads pages and submits requests.
     */
    private val koinViewModel: QualityPointManageViewModel by viewModel()

    companion object {
        // The status is stored under "key_state". "1" filters for enabled points, any other
        // non-empty value for disabled, and null or empty applies no enabled filter.
        fun newInstance(status: String): QualityPointListFragment {
            val args = Bundle()
            args.putString("key_state", status)

            val fragment = QualityPointListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override val viewModel: QualityPointManageViewModel
        get() = koinViewModel

    override fun createAdapter(): BaseQuickAdapter<QualityPointBean, *> {
        pointAdapter = QualityPointAdapter()
        pointAdapter.setOnItemChildClickListener(this)
        return pointAdapter

    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        // Read before super.initView so state is already set when the base setup runs.
        state = arguments?.getString("key_state")
        super.initView()

    }

    override fun loadData() {
        // Without selected project ids nothing is requested and the list keeps its current
        // content.
        if (activityViewModel.queryParam.value?.projectIds.isNullOrEmpty()) {
            return
        }

        // For example, "1" gives true, "0" gives false, and null or "" gives null.
        val enable = if (!TextUtils.isEmpty(state)) TextUtils.equals(state, "1") else null
        val param = GetQualityPointListParam()
        activityViewModel.queryParam.value?.let {
            // The shared query is copied first, so setting enabled afterwards keeps this list's
            // own filter.
            BeanCopyUtils.copy(it, param)
        }
        param.enabled = enable
        koinViewModel.getPageList(pageIndex, param)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // The item is taken from the adapter's data at the clicked position.
        val item = pointAdapter.data[position]
        when (view.id) {
            QualityIds.applyDisableView -> {
                if (!TextUtils.isEmpty(item.pointId)) {
                    showInputDialog(item)
                } else {
                    showToastMessage("数据错误，点位id为空")
                }

            }

            QualityIds.cancelApplyView -> {
                showConfirmDialog(requireContext(), "确定撤销申请？", "确定") {
                    // A missing auditId is sent as an empty string.
                    koinViewModel.cancelPointDisableApply(item.auditId ?: "") {
                        showToastMessage("提交成功")
                        // 通知刷新
                        LiveEventBus.get("channel_quality_add_point_success", String::class.java).post("")
                    }
                }

            }


            QualityIds.auditStatusView -> {
                // 查看驳回原因
                if (TextUtils.equals(item.auditStatus, "3") && !TextUtils.isEmpty(item.auditRemark)) {
                    showToastMessage("驳回原因：${item.auditRemark.orEmpty()}")
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}


    private fun showInputDialog(item: QualityPointBean) {
        inputDialog = InputDialog(
            "申请禁用",
            "请输入禁用原因",
            object : InputDialog.SubmitListener {
                override fun onSubmit(inputString: String) {
                    // Empty input leaves the dialog open and asks again.
                    if (TextUtils.isEmpty(inputString)) {
                        showToastMessage("请输入禁用原因")
                        return
                    }
                    koinViewModel.applyPointDisable(
                        item.pointId ?: "",
                        inputString
                    ) {
                        showToastMessage("提交成功")

                        // The dialog closes only after the submission succeeds, and the reference
                        // is cleared so a later call creates a new dialog.
                        inputDialog?.dismissAllowingStateLoss()
                        inputDialog = null

                        LiveEventBus.get("channel_quality_add_point_success", String::class.java).post("")
                    }

                }
            })
        inputDialog?.show(childFragmentManager)
    }

    fun refresh() {
        // Resetting pageIndex makes loadData request the first page.
        pageIndex = 1
        loadData()
    }

}
