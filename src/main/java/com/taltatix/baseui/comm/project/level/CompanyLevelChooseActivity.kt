/*
 * Lets the user pick projects from a tree of up to four levels and returns the chosen ids to the
 * caller. getIntent passes previously chosen ids as the "key_item_list" extra, and initView reads
 * them into originalChooseList. getPageData loads the tree through commonViewModel, marks the
 * previously chosen leaves and then settles each parent's choice state from its children. confirm
 * walks the adapter data, collects the originalId of each chosen node and returns the list under
 * the same key with RESULT_OK.
 */
package com.taltatix.baseui.comm.project.level

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.helper.setSafeClickListener
import app.ui.base.activity.PreBindingActivity
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.project.level.adapter.CompanyLevelChooseCompanyAdapter
import com.taltatix.baseui.comm.project.level.listener.CompanyLevelChooseChangeListener
import com.pelmeza.basecore.entity.KQAppCheckBean
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.ListFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompanyLevelChooseActivity : PreBindingActivity<ListFragmentBinding>(),
    CompanyLevelChooseChangeListener {

    /**
     * Assigned in initView; the getPageData callback and confirm both use it, so neither may run
     * before initView.
     */
    private lateinit var mAdapter: CompanyLevelChooseCompanyAdapter

    private val commonViewModel: CommonViewModel by viewModel()

    //往期已选择项目id列表
    private var originalChooseList: ArrayList<String>? = null


    companion object {

        /**
         * chooseIdList 往期已选择项目id列表
         */
        fun getIntent(act: Activity, chooseIdList: List<String>?): Intent {
            // The ids are copied into an ArrayList because initView reads them back with
            // getStringArrayListExtra. A null list adds no extra.
            val intent = Intent(act, CompanyLevelChooseActivity::class.java)
            chooseIdList?.also {
                val tempList = ArrayList<String>()
                tempList.addAll(it)
                intent.putExtra("key_item_list", tempList)
            }
            return intent
        }
    }

    override fun getLayoutId(): Int = LayoutIds.activity_company_level_choose

    override fun initData() {
        super.initData()

        getPageData()
    }

    override fun initView() {
        intent?.also {
            originalChooseList = it.getStringArrayListExtra("key_item_list")
        }

        mDataBind.apply {
            // The indicator is closed at once, and the reload marks nodes again from
            // originalChooseList.
            refreshLayout.setOnRefreshListener {
                it.finishRefresh()//结束下拉刷新
                getPageData()
            }
            recyclerList.layoutManager =
                LinearLayoutManager(this@CompanyLevelChooseActivity)
            mAdapter = CompanyLevelChooseCompanyAdapter(this@CompanyLevelChooseActivity)
            recyclerList.adapter = mAdapter
            mTvConfirm.setSafeClickListener {
                confirm()
            }
        }
    }

    override val viewModel: CommonViewModel
        get() = commonViewModel


    override fun onItemCheckChange() {

    }


    /**
     * At each of the first three levels, a node with isProject set adds its originalId if it is
     * chosen, and its children are not visited. Other nodes are descended into. At the fourth
     * level, every chosen node is added whatever its isProject value. A null originalId is added
     * as "". For example, if a root is not a project and its chosen project child has id "p1", the
     * result is ["p1"].
     */
    private fun confirm() {
        val chooseList = ArrayList<String>()
        mAdapter.data.forEach {
            it?.also { bean ->
                if (bean.isProject) {
                    if (bean.isChoose) {
                        chooseList.add(bean.originalId ?: "")
                    }
                } else {
                    bean.children?.forEach {
                        it?.also { bean ->
                            if (bean.isProject) {
                                if (bean.isChoose) {
                                    chooseList.add(bean.originalId ?: "")
                                }
                            } else {
                                bean.children?.forEach {
                                    it?.also { bean ->
                                        if (bean.isProject) {
                                            if (bean.isChoose) {
                                                chooseList.add(bean.originalId ?: "")
                                            }
                                        } else {
                                            bean.children?.forEach {
                                                it?.also { bean ->
                                                    if (bean.isChoose) {
                                                        chooseList.add(bean.originalId ?: "")
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val intent = Intent()
        // The result uses the same key as getIntent, so the caller can pass it straight back as
        // the next chooseIdList.
        intent.putExtra("key_item_list", chooseList)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    /**
     * 获取页面数据
     */
    private fun getPageData() {
        // The callback receives the tree list, which may be null.
        commonViewModel.getProjectTreeDataRightList {
            originalChooseList?.apply {
                if (this.isNotEmpty()) {
                    // Only fourth-level nodes are matched against originalChooseList. Each level's
                    // status pass runs after its children have been processed, so state rolls up
                    // from the bottom. For each parent, a true first value of
                    // isAllChooseOrUnChoose sets it as chosen, a true second value sets it as not
                    // chosen, and otherwise its state is left as it is.
                    it?.forEach treeCompose@{

                        it.children?.forEach treeProvince@{

                            it.children?.forEach treeCity@{

                                it.children?.forEach treeArea@{
                                    if (originalChooseList?.contains(it.originalId) == true) {
                                        it.isChoose = true
                                    }
                                }
                                val status = KQAppCheckBean.isAllChooseOrUnChoose(it)
                                if (status.first) {
                                    it.isChoose = true
                                } else if (status.second) {
                                    it.isChoose = false
                                }
                            }

                            val status = KQAppCheckBean.isAllChooseOrUnChoose(it)
                            if (status.first) {
                                it.isChoose = true
                            } else if (status.second) {
                                it.isChoose = false
                            }
                        }

                        val status = KQAppCheckBean.isAllChooseOrUnChoose(it)
                        if (status.first) {
                            it.isChoose = true
                        } else if (status.second) {
                            it.isChoose = false
                        }
                    }
                }
            }
            // A null or empty tree shows the empty layout instead of calling setList.
            if (it == null || it.isEmpty()) {
                mAdapter.setEmptyView(LayoutIds.common_empty_view)
            } else {
                mAdapter.setList(it)
            }
        }
    }

}
