/*
 * Base search screen. Each text change shows or hides the result list. A non-empty change also
 * asks the subclass's view model for remote results, and its LiveData then fills the
 * subclass-supplied adapter. Subclasses supply the view model, the adapter and the item-click
 * handling. initView must run before the first LiveData emission, because the observer registered
 * in initData uses the lateinit adapter created there. A full-screen overlay view acts as the
 * dismiss area, and its tint follows the search state.
 */
package com.taltatix.baseui.comm.search

import android.app.Activity
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.activity.BaseActivity2
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.ext.viewBindingActivity
import com.pelmeza.baseui.R
import com.pelmeza.baseui.databinding.ActBaseSearchBinding
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(path = "search")
abstract class KQBaseSearchActivity<M: Any, VM: BaseSearchViewModel<M>, AP: BaseQuickAdapter<M, out BaseViewHolder>>: BaseActivity2(), OnItemClickListener {

    private val mViewBinding: ActBaseSearchBinding by viewBindingActivity(ActBaseSearchBinding::bind)
    /**
     * Lazy so the abstract viewModel, which a subclass initializes after this base constructor has
     * run, is only read on first use.
     */
    val mViewModel: VM by lazy {
        viewModel
    }

    abstract override val viewModel: VM

    /**
     * Assigned from initAdapter inside initView; reading it before then throws.
     */
    lateinit var mAdapter: AP

    override fun getLayoutId(): Int {
        return R.layout.act_base_search
    }

    override fun initView() {
        //有搜索结果时收起键盘，否则返回
        mViewBinding.view.setOnClickListener {
            // While results are showing, a tap on the overlay only dismisses the keyboard; with no
            // text the list is gone, so the tap leaves the screen.
            if (mViewBinding.mRvSearchList.visibility == View.VISIBLE) {
                KeyboardUtils.hideSoftInput(mViewBinding.editText)
            } else {
                onBackPressed()
            }
        }

        //清空按钮
        mViewBinding.mIvSearchClear.setOnClickListener {
            //清空搜索内容
            mViewBinding.editText.setText("")
            //弹出键盘
            KeyboardUtils.showSoftInput(mViewBinding.editText)
        }

        //弹起键盘
        mViewBinding.editText.run {
            postDelayed({
                KeyboardUtils.showSoftInput(mViewBinding.editText)
            }, 500)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val keyword = s.toString()
                    // Keeps the cursor at the end of the text after every change, including
                    // programmatic ones such as the clear button's setText.
                    setSelection(keyword.length);
                    if (keyword.isNotEmpty()) {
                        mViewBinding.mRvSearchList.visibility = View.VISIBLE
                    } else {
                        mViewBinding.mRvSearchList.visibility = View.GONE
                    }

                    if (keyword.isEmpty()) {
                        mViewBinding.mIvSearchClear.visibility = View.GONE
                        // Empty input dims the overlay to translucent black; the result observer
                        // in initData later switches it back to an opaque search background.
                        mViewBinding.view.setBackgroundColor(Color.parseColor("#000000"))
                        mViewBinding.view.alpha = 0.6f
                    } else {
                        mViewBinding.mIvSearchClear.visibility = View.VISIBLE
                        // A remote query is issued for every non-empty change, so typing "abc"
                        // sends three queries: "a", "ab" and "abc".
                        mViewModel.queryFromRemote(keyword)
                    }
                }
            })
        }

        //RecyclerView
        mViewBinding.mRvSearchList.run {
            //添加LayoutManager
            layoutManager = LinearLayoutManager(this@KQBaseSearchActivity)
            //Adapter
            mAdapter = initAdapter()
            adapter = mAdapter
            //设置Item点击事件
            mAdapter.setOnItemClickListener(this@KQBaseSearchActivity)
        }


    }

    override fun initData() {
        super.initData()
        mViewModel.searchResultMockNetWork.observe(this) {
            // Null or empty results clear the data and show the empty layout instead of leaving
            // stale rows.
            if (!it.isNullOrEmpty()) {
                mAdapter.setList(it)
            } else {
                mAdapter.setNewInstance(null)
                mAdapter.setEmptyView(R.layout.inflater_empty_view)
            }

            // Any result, empty or not, replaces the dimmed overlay with the opaque search
            // background.
            mViewBinding.view.setBackgroundResource(R.color.bg_search)
            mViewBinding.view.alpha = 1f
        }
    }

    /**
     * 初始化Adapter
     */
    abstract fun initAdapter(): AP

    /**
     * 设置Item点击事件
     */
    abstract override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)

    override fun onBackPressed() {
        // Callers always receive RESULT_OK, whether or not an item was chosen.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

}
