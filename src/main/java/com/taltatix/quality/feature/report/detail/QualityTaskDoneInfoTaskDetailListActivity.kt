/*
 * Shows the tasks of one staff member in a list, from a page parameter passed in the launching
 * intent. start() puts the parameter into the intent as a serializable extra. initView reads it
 * back and binds a QualityTaskAdapter to the RecyclerView. initData sets the title and asks the
 * view model to load the list for the parameter's task ids. subscribe sends each taskList value to
 * the adapter, so the adapter must already exist when the data arrives.
 */
package com.taltatix.quality.feature.report.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.binding.ListTextBinding2
import com.taltatix.quality.entity.QualityTaskDoneInfoLocalPageParam
import com.taltatix.quality.feature.list.QualityTaskAdapter
import com.taltatix.quality.feature.report.QualityTaskDoneInfoViewModel
import app.ui.base.activity.BindingActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

class QualityTaskDoneInfoTaskDetailListActivity :
    BindingActivity<ListTextBinding2>() {

    /**
     * Set only in initView. It stays null if the extra is missing, and then initData does nothing.
     */
    private var pageParam: QualityTaskDoneInfoLocalPageParam? = null

    override val viewModel: QualityTaskDoneInfoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        this.getViewModel(clazz = QualityTaskDoneInfoViewModel::class)
    }

    private lateinit var adapter: QualityTaskAdapter

    override fun getLayoutId(): Int = LayoutIds.activityTaskDetailList

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        pageParam?.let {
            // A null phone becomes an empty string, so the title never shows "null" for it.
            mDataBind.titleText.text = "巡检人："+it.staffName + " " + it.staffPhone.orEmpty()
            if (!it.taskIds.isNullOrEmpty()) {
                // Runs only for a non-empty id list. The elvis fallback only satisfies the type.
                viewModel.getQualityTaskFinishedStatisticList(it.taskIds ?: arrayListOf())
            }
        }
    }

    override fun initView() {
        pageParam = intent?.getSerializableExtra(KEY_TASK_DETAIL_BEAN) as QualityTaskDoneInfoLocalPageParam?
        mDataBind.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@QualityTaskDoneInfoTaskDetailListActivity)
            // The adapter is also kept in the field so that subscribe can update it later.
            adapter = QualityTaskAdapter(false).also {
                this@QualityTaskDoneInfoTaskDetailListActivity.adapter = it
            }
        }
    }

    override fun subscribe() {
        super.subscribe()
        viewModel.taskList.observe(this){
            // Reads the lateinit adapter, so initView must have run before the first emission
            // arrives.
            adapter.setList(it)
        }
    }

    companion object {

        private const val KEY_TASK_DETAIL_BEAN = "key_bean"

        fun start(act: Activity, param: QualityTaskDoneInfoLocalPageParam) {
            val intent = Intent(act, QualityTaskDoneInfoTaskDetailListActivity::class.java)
            intent.putExtra(KEY_TASK_DETAIL_BEAN, param)
            act.startActivity(intent)
        }
    }
}
