/*
 * Shows correct-audit records in a height-capped list and opens the audit detail screen for the
 * tapped record. bindView builds the adapter from a copy of auditList and registers the dialog
 * itself as item click listener, so onItemClick reads the tapped record from that adapter's data.
 */
package com.taltatix.quality.feature.line.audit

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.dialog.BaseDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.baseui.widget.MaxHeightRecyclerView
import com.taltatix.quality.R
import com.taltatix.quality.entity.response.QualityCorrectAuditListBean
import com.taltatix.quality.feature.correct.detail.QualityCorrectAuditDetailActivity

class CorrectAuditDialog(val auditList: List<QualityCorrectAuditListBean>?) : BaseDialog(),
    OnItemClickListener {
    override fun getLayoutRes(): Int = R.layout.quality_dialog_choose_correct_task_list
    private lateinit var mTaskAdapter: CorrectAuditAdapter

    override fun bindView(v: View) {
        // A null or empty list closes the dialog at once and leaves mTaskAdapter uninitialized,
        // which is fine because no rows exist to click.
        if (auditList.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        val dialogTaskRv: MaxHeightRecyclerView = v.findViewById(R.id.mRecyclerView)
        dialogTaskRv.layoutManager = LinearLayoutManager(requireContext())
        // Caps the list at half the screen height, for example 960 px on a 1920 px tall screen.
        dialogTaskRv.setMaxHeight(ScreenUtil.screenHeight / 2)
        mTaskAdapter = CorrectAuditAdapter(auditList.toMutableList())
        mTaskAdapter.setOnItemClickListener(this)
        dialogTaskRv.adapter = mTaskAdapter
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = mTaskAdapter.data[position]
        // A record without taskItemId opens nothing, but the dialog still closes below.
        item.taskItemId?.let {
            QualityCorrectAuditDetailActivity.launch(requireActivity(),it)
        }
        dismissAllowingStateLoss()
    }


}
