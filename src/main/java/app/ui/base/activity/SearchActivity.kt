/*
 * Search screen built on the paged list base. Typed text is written to the view model's search
 * field and passed to searchChange, and whenever searchInputResultValue emits non-empty input the
 * page data is fetched. Pressing the keyboard's search action fetches directly. Clearing the text
 * empties the adapter, hides the list and brings the cancel view back. Refresh and load-more are
 * both disabled, so mPage stays 1 and every result replaces the list rather than appending to it.
 */
package app.ui.base.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 搜索界面基类
 *
 */
@SuppressLint("Registered")
abstract class SearchActivity<M> : BaseListActivity<M>() {

    companion object {
    }

    override fun getEmptyView(): Int {
        return LayoutIds.layoutEmpty
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activitySearch
    }

    /**
     * Calls getData with no page argument, unlike getList in the base class.
     */
    protected open fun getPageData() {
        mViewModel.getData()
    }

    /**
     * Does not call super, so no page is requested on start; onSubscribe still attaches the list
     * and error observers.
     */
    override fun initData() {
        onSubscribe()
        mViewModel.searchInputResultValue.observe(this) { input ->
            val refresh = !TextUtils.isEmpty(input)
            if (refresh) {
                getPageData()
            }
        }
    }

    override fun initRecyclerView(): RecyclerView {
        return findViewById<RecyclerView>(ResourceIds.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@SearchActivity)
        }
    }

    override fun initRefreshLayout(): RefreshLayout {
        return findViewById<SmartRefreshLayout>(ResourceIds.refreshLayout).apply {
            setEnableLoadMore(false)
            setOnLoadMoreListener(this@SearchActivity)
            setEnableRefresh(false)
        }
    }

    /**
     * An empty hint leaves the layout's existing hint in place.
     */
    protected fun setSearchHint(hint: String) {
        if (!TextUtils.isEmpty(hint)) {
            findViewById<AppCompatEditText>(ResourceIds.mEtSearchContent).hint = hint
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initTitleBar() {
        // Cancel hides the keyboard before leaving the screen.
        findViewById<View>(ResourceIds.cancelView).setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            onBackPressed()
        }
        findViewById<ImageView>(ResourceIds.ivClear).setOnClickListener {
            findViewById<AppCompatEditText>(ResourceIds.mEtSearchContent).setText("")
        }
        findViewById<AppCompatEditText>(ResourceIds.mEtSearchContent).setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val name = findViewById<AppCompatEditText>(ResourceIds.mEtSearchContent).text.toString()
                    if (!TextUtils.isEmpty(name)) {
                        findViewById<View>(ResourceIds.cancelView).visibility = View.GONE
                        findViewById<RecyclerView>(ResourceIds.recyclerView).visibility = View.VISIBLE
                        mViewModel.search = name
                        getPageData()
                        KeyboardUtils.hideSoftInput(findViewById<AppCompatEditText>(ResourceIds.mEtSearchContent))
                    }
                }
            }
            // Every editor action is consumed, including a search with empty text, which does
            // nothing.
            true
        }
        findViewById<AppCompatEditText>(ResourceIds.mEtSearchContent).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Keeps the cursor at the end of the text after each change.
                findViewById<AppCompatEditText>(ResourceIds.mEtSearchContent).setSelection(s.toString().length)
                // The clear button's setText("") also lands here, so it resets the list and
                // restores the cancel view.
                if (TextUtils.isEmpty(s.toString())) {
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                    findViewById<RecyclerView>(ResourceIds.recyclerView).visibility = View.GONE
                    findViewById<View>(ResourceIds.cancelView).visibility = View.VISIBLE
                    findViewById<ImageView>(ResourceIds.ivClear).visibility = View.GONE
                } else {
                    findViewById<View>(ResourceIds.cancelView).visibility = View.GONE
                    findViewById<RecyclerView>(ResourceIds.recyclerView).visibility = View.VISIBLE
                    mViewModel.search = s.toString()
                    mViewModel.searchChange(s.toString())
                    findViewById<ImageView>(ResourceIds.ivClear).visibility = View.VISIBLE
                }

            }

        })

        // Runs 600 ms later on the main thread, after the rest of setup has returned, then shows
        // the keyboard and focuses the field.
        findViewById<AppCompatEditText>(ResourceIds.mEtSearchContent).postDelayed({
            KeyboardUtils.showSoftInput(findViewById<AppCompatEditText>(ResourceIds.mEtSearchContent))
            findViewById<AppCompatEditText>(ResourceIds.mEtSearchContent).requestFocus()
            findViewById<AppCompatEditText>(ResourceIds.mEtSearchContent).performClick()
        }, 600)

    }
}
