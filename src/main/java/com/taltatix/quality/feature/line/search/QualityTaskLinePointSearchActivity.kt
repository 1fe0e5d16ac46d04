/*
 * Searches the points of one task locally. The task bean arrives in the launch intent, and each
 * query filters every address group's points by name or address. The matching groups are shown
 * with the first one expanded. Tapping a group toggles it through a payload update. Tapping a
 * point copies the task and point fields into a QualityTaskEditPointLocalParam, opens
 * QualityTaskDetailActivity and closes this screen. SearchViewModel loads nothing, so all results
 * come from the bean.
 */
package com.taltatix.quality.feature.line.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import app.ui.base.activity.SearchActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.taltatix.quality.entity.QualityTaskEditPointLocalParam
import com.taltatix.quality.entity.response.QualityTaskItemAddressGroupBean
import com.taltatix.quality.entity.response.QualityTaskListBean
import com.taltatix.quality.entity.response.QualityTaskPointBeanV2
import com.taltatix.quality.feature.detail.QualityTaskDetailActivity
import com.taltatix.quality.feature.line.adapter.AddressGroupAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class QualityTaskLinePointSearchActivity : SearchActivity<QualityTaskItemAddressGroupBean>() , OnItemClickListener  {

    companion object{

        fun start(act: Activity, searchView: View, detailBean: QualityTaskListBean) {
            val starter = Intent(act, QualityTaskLinePointSearchActivity::class.java)
            val bundle = Bundle()
            // The bean is passed as a binder under "key_bean", the same key initView uses to read
            // it back.
            bundle.putBinder("key_bean", detailBean)
            starter.putExtras(bundle)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(act, searchView, "search")
            act.startActivity(starter, options.toBundle())
        }

    }

    /**
     * 列表适配器
     */
    private lateinit var listAdapter: AddressGroupAdapter
    /**
     * Stays null if the extra is missing or the cast fails, and searches and point taps then do
     * nothing.
     */
    private var taskListBean: QualityTaskListBean? = null

    /**
     * 3.向框架声明ViewModel
     */
    override val viewModel: SearchViewModel by viewModel()

    /**
     * 视图组件初始化
     */
    override fun initAdapter(): BaseQuickAdapter<QualityTaskItemAddressGroupBean, *> {
        listAdapter = AddressGroupAdapter(object : AddressGroupAdapter.PointClickListener {
            override fun onPointClick(addressGroupBean: QualityTaskItemAddressGroupBean, pointItem: QualityTaskPointBeanV2) {
                taskListBean?.let {
                    QualityTaskDetailActivity.start(this@QualityTaskLinePointSearchActivity, QualityTaskEditPointLocalParam().apply {
                        taskId = it.taskId
                        projectId = it.projectId
                        address = addressGroupBean.address
                        taskPointId = pointItem.taskPointId
                        taskStatus = it.taskStatus
                        pointGroupId = pointItem.pointGroupId
                        optionYes = it.optionYes
                        optionNo = it.optionNo
                        isFj = it.isFj
                        targetPointBean = pointItem
                        // userCache is forced off when the task is not in progress or the point
                        // already has an inspection. Otherwise the param keeps its default.
                        if (!it.isTaskIng || pointItem.hasInspection()) {
                            userCache = false
                        }
                    })
                    // The search screen is finished after the detail is launched, so it is not
                    // left on the back stack.
                    finish()

                }
            }
        })
        listAdapter.setOnItemClickListener(this)
        return listAdapter
    }

    override fun getPageData() {
        val searchStr = mViewModel.search ?: ""
        if(TextUtils.isEmpty(searchStr)){//输入内容为空时，不拉取数据
            return
        }
        taskListBean?.apply {
            // When the bean has no groups, setList is never called and the list keeps whatever it
            // showed before.
            if(taskItemList.isNullOrEmpty().not()){
                val resultList = ArrayList<QualityTaskItemAddressGroupBean>()
                // Matching is a case-sensitive substring test on name or address, and a null field
                // counts as no match. For the query "gate", a group with points "North gate" and
                // "Lobby" yields a group holding only "North gate". A group with no match is left
                // out.
                taskItemList?.forEach { rawBean->
                    val filterList = rawBean.taskPoints?.filter { point->
                        (point.pointName?.contains(searchStr) == true) or (point.pointAddress?.contains(searchStr) == true)
                    }
                    if(filterList.isNullOrEmpty().not()){
                        // A new group bean is built, so the filtered points never replace
                        // taskPoints on the bean that was passed in.
                        val bean = QualityTaskItemAddressGroupBean().apply {
                            address = rawBean.address
                            taskPoints = filterList
                        }
                        resultList.add(bean)
                    }
                }
                //默认打开第一个
                resultList.forEachIndexed { index, bean ->
                    if(index == 0){
                        bean.isOpen = true
                    }
                }

                // An empty result clears earlier results and shows the empty view.
                listAdapter.setList(resultList)
                if(resultList.isEmpty()){
                    listAdapter.setEmptyView(getEmptyView())
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        try {
            taskListBean = intent?.extras?.getBinder("key_bean") as QualityTaskListBean?
        }catch (e: Exception) {
            e.printStackTrace()
        }
        // Pull-to-refresh and load-more are turned off because results are filtered locally rather
        // than paged.
        mRefreshLayout.setEnableRefresh(false)
        mRefreshLayout.setEnableLoadMore(false)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.data[position]
        item.isOpen = item.isOpen.not()
        // Payload 1 makes AddressGroupAdapter update only visibility and arrow rotation, so the
        // nested point list is not rebuilt.
        mAdapter.notifyItemChanged(position, 1)
    }

}
