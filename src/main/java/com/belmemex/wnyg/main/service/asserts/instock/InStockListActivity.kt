/*
 * Lists inbound stock records in an embedded InStockFragment and narrows them with a keyword
 * search and three single-choice filters: form status, material type and category. Each filter
 * writes its selected value into InStockViewModel's pageRequest and then calls refreshInStockList,
 * which also copies the search text into keyword before telling the fragment to refresh. Category
 * options come from AssertListViewModel. Tapping that filter either shows them at once or starts a
 * load, and the observer in subscribe opens the dialog once the data arrives. The title-bar right
 * button opens a reset dialog, and the add button picks which add screen to start.
 */
package com.belmemex.wnyg.main.service.asserts.instock

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelmeza.basecore.ext.ActivityResultUtils
import com.pelmeza.basecore.utils.ColorUtils
import com.pelmeza.basecore.ext.EditTextUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.InStockListBinding
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.ext.bindSearchView
import app.ui.helper.setVisible
import com.belmemex.wnyg.main.service.asserts.instock.dialog.InStockTypeDialog
import com.belmemex.wnyg.main.service.asserts.instock.dialog.ResetFilterDialog
import com.belmemex.wnyg.main.service.asserts.instock.other.AddOtherInStockActivity
import com.belmemex.wnyg.main.service.asserts.instock.purchase.AddPurchaseInStockActivity
import com.belmemex.wnyg.main.service.asserts.list.AssertListViewModel
import com.belmemex.wnyg.main.service.check.dialog.CheckSelectDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel

class InStockListActivity : BindingActivity<InStockListBinding>(), View.OnClickListener {

    /**
     * Holds pageRequest, the query state that the filters, the search box and the reset button
     * read or write.
     */
    private val inStockViewModel: InStockViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(null, InStockViewModel::class, null)
    }
    /**
     * Used here only for the category tree and its loading state, which initView connects to the
     * screen.
     */
    private val assertListViewModel: AssertListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(null, AssertListViewModel::class, null)
    }

    /**
     * Assigned in initView. The filter callbacks and the search action call refresh on it, so they
     * must not run before initView.
     */
    private lateinit var mFragment: InStockFragment

    override val viewModel get() = inStockViewModel

    override fun getLayoutId() = R.layout.in_stock_list

    override fun initStatusBar() {
        ActivityResultUtils.setStatusBar(
            this,
            com.huawei.hms.scankit.R.color.transparent,
            null,
            this.findViewById<View>(R.id.clSearch)
        ).init()
    }

    /**
     * Options for the form-status dialog, where the second string is the value written to
     * pageRequest.formStatus. onDismiss reads checkState from these same objects, so the dialog's
     * marks stay on them between openings.
     */
    private val formStatusList: MutableList<NameAndValueBean> = mutableListOf(
        NameAndValueBean("已暂存", "0"),
        NameAndValueBean("审批中", "2"),
        NameAndValueBean("审批通过", "3"),
        NameAndValueBean("审批驳回", "4"),
        NameAndValueBean("已作废", "6"),
        NameAndValueBean("已付款", "7"),
        NameAndValueBean("已开票", "8")
    )

    /**
     * Options for the material-type dialog, with values written to pageRequest.materialType.
     */
    private val materialTypeList: MutableList<NameAndValueBean> = mutableListOf(
        NameAndValueBean("采购物资入库", "1"),
        NameAndValueBean("其他入库", "0")
    )

    override fun initView() {
        initViewModelLoading(assertListViewModel)
        setupTvRight()
        setVisible(mTvRight, true)
        mFragment = InStockFragment()
        supportFragmentManager.beginTransaction().replace(R.id.flContent, mFragment).commit()

        // The lambda returns true for every editor action, so all of them are consumed, but only
        // IME_ACTION_SEARCH refreshes the list.
        mDataBind.searchView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshInStockList()
            }
            return@setOnEditorActionListener true
        }
        mDataBind.searchView.bindSearchView(inStockViewModel)
    }

    @SuppressLint("RtlHardcoded")
    private fun setupTvRight() {
        // mTvRight is lateinit and is assigned here, so setupTvRight must run before the
        // setVisible call in initView.
        mTvRight = mDataBind.titleBar.tvRight
        mTvRight.visibility = View.VISIBLE
        mTvRight.setOnClickListener {
            val resetFilterDialog = ResetFilterDialog {
                // After a reset, the button stays visible only when pageRequest reports that its
                // filters are empty. If pageRequest is null, the button is hidden.
                setVisible(mTvRight, inStockViewModel.pageRequest.value?.isFilterEmpty() == true)
                mFragment.refresh()
            }
            resetFilterDialog.show(supportFragmentManager)
        }
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_shuaixuanhongse)
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    private lateinit var mTvRight: TextView

    override fun onClick(v: View) {
        when (v.id) {
            R.id.clFormStatusFilter -> {
                showFormStatusFilter()
            }
            R.id.clMaterialTypeFilter -> {
                showMaterialTypeFilter()
            }
            R.id.clCategoryFilter -> {
                // When no category data is loaded yet, the first tap only starts loadCategoryTree,
                // and the observer in subscribe opens the dialog when the data arrives.
                if (assertListViewModel.getCategoryTreeData().value != null) {
                    showCategoryFilter()
                } else {
                    assertListViewModel.loadCategoryTree()
                }
            }
            R.id.ivAdd -> {
                val inStockTypeDialog =
                    InStockTypeDialog("选择入库类型", "采购物资入库", "其他入库") { index ->
                        if (index == 0) {
                            AddPurchaseInStockActivity.start(this)
                        } else {
                            AddOtherInStockActivity.start(this)
                        }
                    }
                inStockTypeDialog.show(supportFragmentManager)
            }
        }
    }

    private fun showFormStatusFilter() {
        val filterDialog =
            CheckSelectDialog(formStatusList, true, "", object :
                CheckSelectDialog.Listener {
                override fun onDismiss() {
                    // With uncheckOnRetap the user can clear the choice, so selected may be null.
                    // In that case formStatus becomes null, the label falls back to its default
                    // text, and the colours turn grey. For example, picking "审批中" writes "2" and
                    // turns the label blue.
                    val selected = formStatusList.firstOrNull { it.checkState }
                    // TextUtils.equals treats two nulls as equal, so closing the dialog without
                    // changing anything causes no refresh.
                    if (!TextUtils.equals(selected?.value, inStockViewModel.pageRequest.value?.formStatus)) {
                        inStockViewModel.pageRequest.value?.formStatus = selected?.value
                        mDataBind.tvFormStatus.text = selected?.name ?: "单据状态"
                        mDataBind.tvFormStatus.setTextColor(getStatusColor(selected?.value))
                        mDataBind.ivFormStatus.imageTintList = ColorStateList.valueOf(getStatusColor(selected?.value))
                        refreshInStockList()
                    }
                }
            }, "单据状态", uncheckOnRetap = true)
        filterDialog.show(supportFragmentManager)
    }

    private fun showMaterialTypeFilter() {
        val filterDialog =
            CheckSelectDialog(materialTypeList, true, "", object :
                CheckSelectDialog.Listener {
                override fun onDismiss() {
                    // Follows the same flow as the form-status filter, but applies it to
                    // pageRequest.materialType.
                    val selected = materialTypeList.firstOrNull { it.checkState }
                    if (!TextUtils.equals(selected?.value, inStockViewModel.pageRequest.value?.materialType)) {
                        inStockViewModel.pageRequest.value?.materialType = selected?.value
                        mDataBind.tvMaterialType.text = selected?.name ?: "入库类型"
                        mDataBind.tvMaterialType.setTextColor(getStatusColor(selected?.value))
                        mDataBind.ivMaterialType.imageTintList =
                            ColorStateList.valueOf(getStatusColor(selected?.value))
                        refreshInStockList()
                    }
                }
            }, "入库类型", uncheckOnRetap = true)
        filterDialog.show(supportFragmentManager)
    }

    private fun showCategoryFilter() {
        // Rebuilds the options from the category tree on every call and pre-checks the entry whose
        // code matches pageRequest.categoryCode. A null code becomes an empty value, which
        // getStatusColor shows as grey.
        val list = assertListViewModel.getCategoryTreeData().value
        // Returning on a null or empty tree means a load that yields nothing opens no dialog from
        // the observer.
        if (list.isNullOrEmpty()) return
        val checkList = list.map {
            NameAndValueBean(it.categoryName, it.categoryCode ?: "").apply {
                checkState =
                    TextUtils.equals(it.categoryCode, inStockViewModel.pageRequest.value?.categoryCode)
            }
        }
        val filterDialog = CheckSelectDialog(
            checkList.toMutableList(),
            true,
            "",
            object : CheckSelectDialog.Listener {
                override fun onDismiss() {
                    // The dialog gets a new list holding the same NameAndValueBean objects, so the
                    // checkState marks it sets can be read back here from checkList.
                    val selected = checkList.firstOrNull { it.checkState }
                    if (!TextUtils.equals(
                            inStockViewModel.pageRequest.value?.categoryCode,
                            selected?.value
                        )
                    ) {
                        inStockViewModel.pageRequest.value?.categoryCode = selected?.value
                        mDataBind.tvCategory.text = selected?.name ?: "物资类别"
                        mDataBind.tvCategory.setTextColor(getStatusColor(selected?.value))
                        mDataBind.ivCategory.imageTintList =
                            ColorStateList.valueOf(getStatusColor(selected?.value))
                        refreshInStockList()
                    }
                }
            },
            "物资类别",
            uncheckOnRetap = true
        )
        filterDialog.show(supportFragmentManager)
    }

    private fun refreshInStockList() {
        // Takes the keyword from the current search box text. Because every filter change calls
        // this method, it also applies whatever text is typed at that moment.
        inStockViewModel.pageRequest.value?.keyword = EditTextUtils.getTextString(mDataBind.searchView)
        mFragment.refresh()
    }

    private fun getStatusColor(value: String?): Int {
        // Grey means no selection (null or empty), and blue means any chosen value. For example,
        // the material type "0" is non-empty, so it shows blue.
        return if (TextUtils.isEmpty(value)) {
            ColorUtils.getColor(this, R.color.FFA4A6B3)
        } else {
            ColorUtils.getColor(this, R.color.FF098CFF)
        }
    }

    override fun subscribe() {
        super.subscribe()
        // Does nothing when both the emitted input and the current keyword are empty. When they
        // differ, it copies the search box text into keyword, not the emitted value, and does not
        // refresh the list itself.
        inStockViewModel.searchInputResultValue.observe(this, {
            val currentKeyword = inStockViewModel.pageRequest.value?.keyword
            if (TextUtils.isEmpty(it) && TextUtils.isEmpty(currentKeyword)) {
                return@observe
            }
            if (!TextUtils.equals(it, currentKeyword)) {
                inStockViewModel.pageRequest.value?.apply {
                    this.keyword = EditTextUtils.getTextString(mDataBind.searchView)
                }
            }
        })
        // Every emission of category data opens the category dialog, and this is how a tap made
        // before the tree was loaded gets its dialog.
        assertListViewModel.getCategoryTreeData().observe(this, {
            showCategoryFilter()
        })
    }
}
