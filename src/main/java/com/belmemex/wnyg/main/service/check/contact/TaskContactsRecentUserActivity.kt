/*
 * Hosts the recent-use fragment under a search bar. It places the fragment in R.id.root, and both
 * the keyboard search action and every text edit pass the trimmed query to the fragment's
 * searchStaff.
 */
package com.belmemex.wnyg.main.service.check.contact

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.SearchTitleFrameBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 最近使用联系人
 */
class TaskContactsRecentUserActivity : BindingActivity<SearchTitleFrameBinding>() {

    private val mViewModel: ContactsPersonViewModel by viewModel()

    private lateinit var mFragment: TaskContactsRecentUseFragment

    private fun search(key: String) {
        mFragment.searchStaff(key)
    }

    override val viewModel: ContactsPersonViewModel
        get() = mViewModel

    override fun getLayoutId(): Int = R.layout.search_title_frame

    override fun initView() {
        mFragment = TaskContactsRecentUseFragment()
        // mFragment must be assigned before any listener fires, because search dereferences the
        // lateinit field.
        supportFragmentManager.beginTransaction().replace(R.id.root,mFragment).commit()

        with(mDataBind.include) {

            editText.setOnEditorActionListener { v, actionId, event ->
                val key = editText.text.toString().trim()
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(key)
                }
                // Returning true consumes every editor action, including ones other than
                // IME_ACTION_SEARCH, which run no search.
                true
            }
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Searches on every edit, so typing filters live. " a " and "a" give the same
                    // key after trimming.
                    search(s.toString().trim())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

            })
        }
    }
}
