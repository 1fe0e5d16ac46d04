/*
 * Shows a category tree loaded through the assert-list view model and lets the user pick a node,
 * returning it only once a node at level four or deeper is chosen. initData wires the view model's
 * loading state and starts the tree load, and getTreeListData hands the tree's LiveData to the
 * base tree screen. confirm checks the chosen node's level and either drills down, rejects it with
 * a toast or returns it to the caller.
 */
package com.belmemex.wnyg.main.service.asserts.list.filter

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.pelmeza.basecore.entity.BaseTreeBean
import com.belmemex.wnyg.entity.response.StockCategoryTreeBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.asserts.list.AssertListViewModel
import com.taltatix.baseui.comm.tree.BaseTreeActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChooseInventoryCategoryActivity :
    BaseTreeActivity<StockCategoryTreeBean>() {

    override val viewModel: AssertListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = AssertListViewModel::class)
    }


    override fun initData() {
        topNodeName = "分类"
        super.initData()
        initViewModelLoading(viewModel)
        viewModel.loadCategoryTree()
    }

    //外部提供获取数据的方法
    override fun getTreeListData(): MutableLiveData<List<StockCategoryTreeBean>> {
        return viewModel.getCategoryTreeData()
    }


    /**
     * Null shows a toast; below level 4 with requireLeaf the node is rejected; below level 4
     * without requireLeaf a childless node is rejected and one with children opens its next level
     * (e.g. a level-2 node with children). Level 4 or deeper finishes with RESULT_OK and the node
     * in "key_item_list".
     */
    override fun confirm(bean: BaseTreeBean?, requireLeaf: Boolean) {
        val list = arrayListOf<BaseTreeBean>()
        if (bean == null) {
            ToastUtils.showToast("请选择数据")
            return
        }
        //如果不是四级目录，不允许选择

        if (bean.getCustomLevel() < 4) {
            if (requireLeaf) {
                ToastUtils.showToast("仅可选择第四层级数据")
            } else {
                val isEmpty = bean.treeChildList().isNullOrEmpty()
                if (isEmpty) {
                    ToastUtils.showToast("仅可选择第四层级数据")
                } else {
                    //没有达到第四级，则需要继续往后展示数据
                    nextLevel(bean)
                }
            }

        } else {
            //已经达到了第四级，返回当前选择的item，结束

            list.add(bean)
            // Child lists are cleared before the bean goes into the Intent extra, so the result
            // carries only the chosen node and not its subtree.
            list.forEach {
                it.setTreeChildList(null)
            }
            val intent = Intent()
            intent.putExtra("key_item_list", list)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

}
