/*
 * Lists the follow-up records of one fee-collection task. initView reads the task bean from the
 * "key_bean" extra, passes its task id to the view model and mounts FollowRecordFragment in
 * fl_container. initData fills the header with the task's name, level name and level background
 * colour.
 */
package com.belmemex.wnyg.main.service.feecollection.company.follow.record

import android.app.Activity
import android.content.Intent
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.ActivityFeeCollectionCompanyHistoryTaskBinding
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskDetailBean
import com.belmemex.wnyg.ext.ViewExtKt2
import com.belmemex.wnyg.main.service.feecollection.company.follow.FeeCollectionCompanyAddViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeeCollectionCompanyFollowListActivity :
    BindingActivity<ActivityFeeCollectionCompanyHistoryTaskBinding>() {

    private val mViewModel: FeeCollectionCompanyAddViewModel by viewModel()
    private var taskDetail: FeeCollectionCompanyTaskDetailBean? = null

    companion object {
        fun start(act: Activity, taskBean: FeeCollectionCompanyTaskDetailBean) {
            val intent = Intent(act, FeeCollectionCompanyFollowListActivity::class.java)
            intent.putExtra("key_bean", taskBean)
            act.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        // Without a bean the header keeps its layout defaults, yet the fragment is still mounted
        // and the task id is set to null.
        taskDetail?.let { bean ->
            ViewExtKt2.setShapeBackground(mDataBind.mTaskLevelInfo.mLLTaskStatusRootView, bean.getTaskLevelBgColor(this), 4F)
            mDataBind.mTaskLevelInfo.tvTaskName.text = bean.taskName
            mDataBind.mTaskLevelInfo.tvLevel.text = bean.levelName
        }
    }

    override fun initView() {
        taskDetail = intent?.getSerializableExtra("key_bean") as FeeCollectionCompanyTaskDetailBean?

        mViewModel.setTaskId(taskDetail?.taskId)

        mDataBind.titleBar.setTitle("跟进记录")
        // FollowRecordFragment gets no arguments here, and the task id reaches the view model
        // through the setTaskId call just above.
        val fragment = FollowRecordFragment()
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commit()
    }

    override val viewModel: FeeCollectionCompanyAddViewModel get() {
        return mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fee_collection_company_history_task
    }
}
