/*
 * Picker screen for choosing one linked material, hosting LinkAssertFragment and a search box. A
 * search, started from the keyboard search action or from mSearchKeyWordLiveData, stores the
 * keyword in LinkAssertViewModel.keyWord and then refreshes the fragment. Submit returns the
 * fragment's selected bean under "key_bean" with RESULT_OK. With nothing selected, a toast asks
 * for a choice and the screen stays open.
 */
package com.belmemex.wnyg.main.service.asserts.instock.other.link

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import com.pelmeza.basecore.ext.text
import com.pelmeza.basecore.ext.setStatusBar
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.PurchaseOrderChooseBinding
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.ext.bindSearchView
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddOtherInStockChooseLinkAssertActivity : BindingActivity<PurchaseOrderChooseBinding>(), View.OnClickListener {
    private val linkViewModel: LinkAssertViewModel by viewModel()

    private lateinit var fragment: LinkAssertFragment

    override fun initStatusBar() {
        setStatusBar(com.huawei.hms.scankit.R.color.transparent, titleBar = findViewById(R.id.top_view)).init()
    }

    override fun initView() {
        mDataBind.titleView.title = "关联物资"

        fragment = LinkAssertFragment()
        // The fragment field is assigned here, so search and submitSelection, which use it, must
        // not run before initView.
        supportFragmentManager.beginTransaction().replace(R.id.id_fl_choose_container, fragment).commit()

        mDataBind.searchView.apply {
            hint = "请输入物资编码/物资名称"
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(mDataBind.searchView.text())
                }
                // Returning true consumes every editor action, including ones that are not a
                // search.
                return@setOnEditorActionListener true
            }
        }.bindSearchView(linkViewModel)
    }

    override val viewModel get() = linkViewModel

    override fun getLayoutId() = R.layout.activity_choose_purchase_order

    override fun onClick(v: View) {
        // Only the submit and back ids are handled; other clicks do nothing.
        when (v.id) {
            R.id.submit -> {
                submitSelection()
            }
            R.id.back -> {
                finish()
            }
        }
    }

    override fun subscribe() {
        super.subscribe()
        linkViewModel.mSearchKeyWordLiveData.observe(this) {
            val keyWord = linkViewModel.keyWord
            // Skips the emission when both the new text and the stored keyword are empty.
            if (TextUtils.isEmpty(it) && TextUtils.isEmpty(keyWord)) {
                return@observe
            }

            // Skips the emission when the text is unchanged, so after a keyboard search stores
            // "abc", a later emission of "abc" does not refresh again.
            if (TextUtils.equals(it, keyWord)) {
                return@observe
            }

            search(it)
        }
    }

    private fun search(keyWord: String) {
        // The keyword is set first so it is already in the view model when refresh() runs.
        linkViewModel.keyWord = keyWord
        fragment.refresh()
    }

    private fun submitSelection() {
        fragment.getSelectedBean()?.let {
            val intent = Intent()
            intent.putExtra("key_bean", it)
            setResult(Activity.RESULT_OK, intent)
            finish()
            // Returning here means the toast below is shown only when getSelectedBean() gives
            // null.
            return
        }

        ToastUtils.showToast("请选择一条数据")
    }
}
