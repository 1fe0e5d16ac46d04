/*
 * Shows the points of one quality task whose name or address contains the typed keyword, grouped
 * by address group, and opens the detail screen for a tapped point. The task bean travels as a
 * binder extra set by start() and is read back in initView; filtering and point clicks both do
 * nothing while it is null. filterTaskPoints builds new address groups holding only the matching
 * points, opens the first group, and hands the result to the adapter. Tapping a group row flips
 * its isOpen flag.
 */
package com.belmemex.wnyg.main.service.quality.line.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.app.ActivityOptionsCompat

import com.belmemex.wnyg.entity.local.QualityTaskEditPointLocalParam
import com.belmemex.wnyg.entity.response.QualityTaskItemAddressGroupBean
import com.taltatix.quality.entity.response.QualityTaskListBean
import com.taltatix.quality.entity.response.QualityTaskPointBeanV2
import app.ui.base.activity.BaseListActivity
import com.belmemex.wnyg.main.service.quality.detail.QualityTaskDetailActivity
import com.belmemex.wnyg.main.service.quality.line.point.adapter.QualityTaskLinePointAdapter

import f.e.a.c.a.l_2
import f.e.a.c.a.o.d_2

import k.c.b.a.e.a.b_2

/**
 * 描述：检查点搜索页
 */
class QualityTaskLinePointSearchActivity: BaseListActivity<QualityTaskItemAddressGroupBean>(), d_2 {

    companion object{
        /**
         * @param detailBean 包含了整个任务项和所有的地址列表
         */
        fun start(act: Activity, searchView: View, detailBean: QualityTaskListBean){
            val intent = Intent(act, QualityTaskLinePointSearchActivity::class.java)
            val bundle = Bundle()
            // putBinder takes an IBinder, so the bean is passed as a binder under "key_bean", the
            // same key initView reads.
            bundle.putBinder("key_bean", detailBean)
            intent.putExtras(bundle)
            // Pairs searchView with the shared transition name "search" for the scene transition
            // into this screen.
            val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(act, searchView, "search")
            act.startActivity(intent, activityOptions.toBundle())
        }
    }

    /**
     * Assigned in createAdapter; filterTaskPoints and the click callback both use this instance.
     */
    private lateinit var listAdapter: QualityTaskLinePointAdapter
    /**
     * 任务参数
     */
    private var taskBean: QualityTaskListBean? = null

    override fun createAdapter(): l_2<QualityTaskItemAddressGroupBean, *>{
        listAdapter = QualityTaskLinePointAdapter(object : QualityTaskLinePointAdapter.OnPointClickListener {
            override fun onPointClick(
                addressGroupBean: QualityTaskItemAddressGroupBean,
                pointItem: QualityTaskPointBeanV2
            ) {
                // With no task bean the tap is ignored and this page stays open.
                taskBean?.let { task ->
                    QualityTaskDetailActivity.start(
                        this@QualityTaskLinePointSearchActivity, QualityTaskEditPointLocalParam().apply {
                            taskId = task.taskId
                            projectId = task.projectId
                            address = addressGroupBean.address
                            taskPointId = pointItem.taskPointId
                            taskStatus = task.taskStatus
                            pointGroupId = pointItem.pointGroupId
                            optionYes = task.optionYes
                            optionNo = task.optionNo
                            isFj = task.isFj
                            // Only a task that is not in progress gets targetPointBean.
                            if (!task.isTaskIng){//非进行中的任务才传递targetPointBean
                                targetPointBean = pointItem
                            }
                        })
                    // Finishing after the start removes this search page from the back stack.
                    finish()
                }
            }
        })
        listAdapter.B0(this)
        return listAdapter
    }

    override fun M(
        adapter: l_2<*, *>,
        view: View,
        position: Int
    ) {
        // position indexes dataAdapter.data directly, so it must be within the current list.
        val bean = dataAdapter.data[position] as QualityTaskItemAddressGroupBean
        bean.isOpen = !bean.isOpen
        // The payload 1 asks for a partial rebind of just that row.
        dataAdapter.notifyItemChanged(position, 1)
    }

    /**
     * 过滤任务点
     */
    override fun filterTaskPoints() {
        // A null keyword counts as empty, and an empty one returns early, leaving the current list
        // as it is.
        val key = searchBar.keyword ?: ""
        if (TextUtils.isEmpty(key)){
            return
        }
        taskBean?.let { task ->
            val taskList = task.taskItemList
            if (taskList.isNullOrEmpty()){
                return
            }
            val searchResults = ArrayList<QualityTaskItemAddressGroupBean>()
            // Matching is a case-sensitive substring test: key "B2" keeps pointName "B2-01" but
            // not "b2-01".
            task.taskItemList?.forEach { addressGroupBean ->
                val points = addressGroupBean.taskPoints?.mapNotNull { point ->
                    val name = point.pointName
                    val address = point.pointAddress
                    if (name?.contains(key) == true || address?.contains(key) == true){
                        point
                    }else{
                        null
                    }
                }
                if (!points.isNullOrEmpty()){
                    // A fresh group object carries the matches, so the task's own groups and point
                    // lists are left unmodified.
                    val searchItem = QualityTaskItemAddressGroupBean().apply {
                        this.address = addressGroupBean.address
                        this.taskPoints = ArrayList(points)
                    }
                    searchResults.add(searchItem)
                }
            }
            //保留第一个查询结果的展开状态
            searchResults.forEachIndexed { index, searchAddressItem ->
                if (index == 0){
                    searchAddressItem.isOpen = true
                }
            }
            // No match anywhere takes the q0 branch with emptyView instead of u0.
            if (searchResults.isNullOrEmpty()){
                listAdapter.q0(emptyView)
            }else{
                listAdapter.u0(searchResults)
            }
        }

    }

    override fun initView() {
        super.initView()
        try {
            // A missing extra or a failed cast is caught and printed, leaving taskBean null.
            val binder = intent?.extras?.getBinder("key_bean")
            taskBean = binder as QualityTaskListBean?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Refresh and load-more are off because the list is built from the in-memory task bean.
        listController.setRefreshEnabled(false)
        listController.setLoadMoreEnabled(false)
    }

    /**
     * Created on first access; LazyThreadSafetyMode.NONE means it must only be touched from one
     * thread.
     */
    private val mViewModel: QualityTaskLinePointSearchViewModel by lazy(LazyThreadSafetyMode.NONE) {
        b_2.b(this, QualityTaskLinePointSearchViewModel::class, null, null)
    }
    override fun getViewModel(): QualityTaskLinePointSearchViewModel {
        return mViewModel
    }
}
