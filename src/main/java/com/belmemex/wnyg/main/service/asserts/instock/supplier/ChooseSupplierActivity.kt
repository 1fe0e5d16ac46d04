/*
 * Lets the user pick one supplier and returns it as the activity result. Typed text goes to
 * SupplierViewModel.updateSearchKey, and the searchKey observer copies a changed keyword into
 * queryKeyword before refreshing the hosted SupplierFragment. The search action refreshes the
 * fragment directly. Clicking an item returns its NameAndValueBean under "key_bean" with
 * RESULT_OK.
 */
package com.belmemex.wnyg.main.service.asserts.instock.supplier

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.pelmeza.basecore.ext.textString
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.SupplierChooseBinding
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.utils.setOnSearchListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseSupplierActivity : BindingActivity<SupplierChooseBinding>() {

    private val mViewModel: SupplierViewModel by viewModel()
    private lateinit var mFragment: SupplierFragment

    override val viewModel: SupplierViewModel get() {
        return mViewModel
    }

    override fun initData() {
        super.initData()
        mViewModel.searchKey.observe(this, Observer {
            onQueryChanged(it)
        })
    }

    /**
     * The empty check comes first because TextUtils.equals treats null and "" as different: with
     * content "" and oldContent null, both count as empty, so no refresh happens.
     */
    private fun onQueryChanged(content: String?) {
        val oldContent = mViewModel.queryKeyword.value
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(oldContent)) {
            return
        }

        if (TextUtils.equals(content, oldContent).not()) {
            mViewModel.queryKeyword.value = content
            refreshList()
        }
    }

    override fun initView() {
        val itemIntent = intent
        val id = itemIntent?.getStringExtra("key_id")
        mFragment = SupplierFragment.newInstance(id)
        mFragment.setOnItemClickListener(object : SupplierFragment.OnItemClickListener {
            override fun onItemClick(itemBean: NameAndValueBean) {
                // The launching intent is reused as the result, so any "key_id" extra goes back
                // along with "key_bean".
                intent.apply {
                    putExtra("key_bean", itemBean)
                    setResult(RESULT_OK, this)
                    finish()
                }
            }
        })
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content, mFragment)
            .commit()

        findViewById<EditText>(R.id.etSearchKeyword).apply {
            visibility = View.VISIBLE

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    mViewModel.updateSearchKey(this@apply.textString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            // Refreshes with the keyword already stored in queryKeyword, without going through
            // onQueryChanged.
            setOnSearchListener {
                refreshList()
            }
        }
    }

    private fun refreshList() {
        mFragment.refresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.supplier_choose
    }

    companion object{
        /**
         * A null id leaves "key_id" unset, so initView reads null and passes it to
         * SupplierFragment.newInstance.
         */
        fun createIntent(act: Activity, id: String?): Intent{
            return Intent(act, ChooseSupplierActivity::class.java).apply {
                id?.apply {
                    putExtra("key_id", this)
                }
            }
        }
    }
}
