/*
 * Shows a tree picker of stock subject nodes. The base tree screen takes its nodes from the view
 * model's list LiveData. initData labels the top node, runs the base setup, ties the loading
 * indicator to the view model and then asks the view model to load the subjects.
 */
package com.belmemex.wnyg.main.service.asserts.instock.other.subject

import androidx.lifecycle.MutableLiveData
import com.belmemex.wnyg.entity.response.StockSubjectTreeBean
import com.taltatix.baseui.comm.tree.BaseTreeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 选择物资科目
 */
class ChooseStockSubjectActivity : BaseTreeActivity<StockSubjectTreeBean>() {

    private val mViewModel: StockSubjectViewModel by viewModel()

    override val viewModel: StockSubjectViewModel get() {
        return mViewModel
    }

    override fun getTreeListData(): MutableLiveData<List<StockSubjectTreeBean>> {
        return mViewModel.listLiveData()
    }

    override fun initData() {
        topNodeName = "分类"
        super.initData()
        initViewModelLoading(mViewModel)

        mViewModel.loadSubjects()
    }


}
