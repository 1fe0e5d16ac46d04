/*
 * Lets the user tick entries in a four-level project tree and returns the ticked ids to the
 * calling activity. The caller builds the launch intent with createIntent, and any ids passed in
 * are read once in initView. Each load, at start or on pull-to-refresh, fetches the tree through
 * the shared CommonViewModel, marks the preselected ids and hands the tree to CompanyLevelAdapter.
 * Confirming walks the adapter's data, collects the chosen ids under the same "key_item_list" key
 * and finishes with RESULT_OK.
 */
package com.belmemex.wnyg.main.project.level

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import com.belmemex.wnyg.base.activity.BaseVmActivity
import com.belmemex.wnyg.binding.CompanyLevelChooseBinding
import com.pelmeza.basecore.entity.KQAppCheckBean
import com.belmemex.wnyg.extension.setDebouncedClickListener as onClick
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.main.project.level.adapter.CompanyLevelAdapter
import com.belmemex.wnyg.main.project.level.contract.CompanyLevelChooseContract
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CompanyLevelChooseActivity: BaseVmActivity<CompanyLevelChooseBinding>(), CompanyLevelChooseContract {

    /**
     * Created on first access without synchronisation, so it must only be touched from the main
     * thread; the viewModel override returns this same instance.
     */
    private val commonViewModel: CommonViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = CommonViewModel::class)
    }
    /**
     * Assigned in initView; loadLevelData and onConfirmClick both rely on initView having run
     * first.
     */
    private lateinit var mAdapter: CompanyLevelAdapter

    /**
     * Null when the activity was started without a list. It is only read to mark the first load
     * and is never updated from the user's taps.
     */
    private var selectedIds: ArrayList<String>? = null

    override fun initView() {
        // 获取传入的选中id列表
        selectedIds = intent?.getStringArrayListExtra("key_item_list")

        binding.apply {
            // The listener hands over the RefreshLayout so onRefresh can close its indicator.
            refreshLayout.setOnRefreshListener {
                onRefresh(it)
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@CompanyLevelChooseActivity)
                adapter = CompanyLevelAdapter(this@CompanyLevelChooseActivity).also {
                    mAdapter = it
                }
            }

            mTvConfirm.onClick {
                onConfirmClick()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.company_level_choose
    }

    private fun onRefresh(refreshLayout: RefreshLayout){
        // The indicator is dismissed at once rather than when the data arrives.
        refreshLayout.finishRefresh()
        loadLevelData()
    }

    override fun initData() {
        super.initData()
        loadLevelData()
    }

    override val viewModel: CommonViewModel get() {
        return commonViewModel
    }

    fun initListener() {
    }

    companion object {
        /**
         * A null list adds no extra, so initView reads null and nothing is preselected. The list
         * is copied into an ArrayList because initView reads it back with getStringArrayListExtra.
         */
        fun createIntent(act: Activity, list: List<String>?): Intent {
            return Intent(act, CompanyLevelChooseActivity::class.java).apply {
                if (list != null) {
                    putExtra("key_item_list", ArrayList(list))
                }
            }
        }
    }

    private fun loadLevelData() {
        // Fourth-level nodes and project nodes are matched against the ids; a matched project node
        // marks everything under it. Parents are then derived bottom-up, each level after its
        // children, so the order of these loops matters.
        commonViewModel.getProjectTreeDataRightList{
            //处理selectedIds
            if (selectedIds.isNullOrEmpty().not() && it != null) {
                // 遍历所有层级，设置选中状态
                it.forEach { lv1 ->
                    val lv1Picked = lv1.isProject && selectedIds?.contains(lv1.originalId) == true
                    // A picked ancestor propagates downward. For example, with ids ["P2"] and a
                    // level-two project node whose originalId is "P2", lv2Picked is true, so every
                    // level-three child counts as picked and every level-four leaf under it is
                    // chosen.
                    lv1.children?.forEach { lv2 ->
                        val lv2Picked = lv1Picked || (lv2.isProject && selectedIds?.contains(lv2.originalId) == true)
                        lv2.children?.forEach { lv3 ->
                            val lv3Picked = lv2Picked || (lv3.isProject && selectedIds?.contains(lv3.originalId) == true)
                            // Level-four nodes match on originalId whether or not they are
                            // projects.
                            lv3.children?.forEach { lv4 ->
                                if (lv3Picked || selectedIds?.contains(lv4.originalId) == true) {
                                    lv4.isChoose = true
                                }
                            }
                            // If the pair's first flag is set the node becomes chosen, else if the
                            // second is set it is cleared; with neither set the value from the
                            // server stays.
                            val checkResult2 = KQAppCheckBean.isAllChooseOrUnChoose(lv3)
                            if (checkResult2.first) {
                                lv3.isChoose = true
                            }else {
                                if (checkResult2.second) {
                                    lv3.isChoose = false
                                }
                            }
                            // A direct or inherited match overrides whatever the child check
                            // decided, so a picked project stays chosen.
                            if (lv3Picked) {
                                lv3.isChoose = true
                            }
                        }
                        val checkResult1 = KQAppCheckBean.isAllChooseOrUnChoose(lv2)
                        if (checkResult1.first) {
                            lv2.isChoose = true
                        }else {
                            if (checkResult1.second) {
                                lv2.isChoose = false
                            }
                        }
                        if (lv2Picked) {
                            lv2.isChoose = true
                        }
                    }
                    val checkResult = KQAppCheckBean.isAllChooseOrUnChoose(lv1)
                    if (checkResult.first) {
                        lv1.isChoose = true
                    }else {
                        if (checkResult.second) {
                            lv1.isChoose = false
                        }
                    }
                    if (lv1Picked) {
                        lv1.isChoose = true
                    }
                }
            }
            // On a null or empty result the adapter's current data is not replaced; only the empty
            // view is set.
            if (!it.isNullOrEmpty()) {
                mAdapter.setList(it)
            }else {
                mAdapter.setEmptyView(R.layout.empty_loading_layout)
            }
        }
    }

    private fun onConfirmClick() {
        // 返回所有选中的id列表
        val selectedIds = arrayListOf<String>()
        mAdapter.data.forEach { lv1 ->
            if (lv1.isProject) {
                if (lv1.isChoose == true) {
                    selectedIds.add(lv1.originalId ?: "")
                }
            }else {
                lv1.children?.forEach { lv2 ->
                    if (lv2.isProject) {
                        if (lv2.isChoose == true) {
                            selectedIds.add(lv2.originalId ?: "")
                        }
                    }else {
                        lv2.children?.forEach { lv3 ->
                            if (lv3.isProject) {
                                if (lv3.isChoose == true) {
                                    selectedIds.add(lv3.originalId ?: "")
                                }
                            }else {
                                // Only non-project branches reach level four, and each chosen leaf
                                // adds its own id.
                                lv3.children?.forEach { lv4 ->
                                    if (lv4.isChoose == true) {
                                        selectedIds.add(lv4.originalId ?: "")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val intent = Intent().apply {
            putExtra("key_item_list", selectedIds)
        }
        setResult(RESULT_OK, intent)
        finish()
    }
}
