/*
 * Shows a check task's check items in tabs, one CheckTaskCheckItemListFragment per status, with a
 * search box and a filter dialog. The task id, the typed keyword and the filter choices are all
 * written into requestLiveData of CheckTaskCheckItemsViewModel. The fragments read that same
 * request in their loadData. After a search or a confirmed filter, every fragment is marked stale.
 * The visible tab then reloads at once, and the others reload in onResume.
 */
package com.belmemex.wnyg.main.service.check.task

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.base.activity.BaseTitleSearchActivity
import app.ui.mvvm.BaseViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.CheckTaskContentRequest
import com.belmemex.wnyg.main.service.check.filter.CheckTaskFilterFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Description: 核查任务的 核查列表
 */
class CheckTaskCheckItemListActivity : BaseTitleSearchActivity() {
    private val mViewModel: CheckTaskCheckItemsViewModel by viewModel()

    /**
     * Reads the id that start puts under "key_id"; a missing or non-String extra gives "".
     */
    private val taskId by lazy {
        intent?.extras?.get("key_id") as? String ?: ""
    }

    /**
     * Filled only when fragments is first read, so refreshCheckItemFragments does nothing before
     * the tabs exist.
     */
    private var checkItemFragments: MutableList<CheckTaskCheckItemListFragment> = arrayListOf()

    private fun refreshCheckItemFragments() {
        checkItemFragments.forEach {
            it.setPageNeedRefresh()
        }
    }

    companion object Launcher {
        fun start(activity: Activity, taskId: String) {
            activity.startActivity(Intent(activity, CheckTaskCheckItemListActivity::class.java).putExtra("key_id", taskId))
        }
    }

    override fun bindViews() {
        // If requestLiveData holds no value yet, the task id is silently not set.
        mViewModel.requestLiveData.value?.taskId = taskId

        mCommTitleLayout.setTitle(getString(R.string.check_task))

        searchEditText.apply {
            setHint("输入搜索核查业务/内容")
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Typing only updates the keyword; nothing reloads until search or a confirmed
                // filter.
                override fun afterTextChanged(s: Editable?) {
                    mViewModel.requestLiveData.value?.keyword = s.toString()
                }

            })

        }

    }

    override val viewModel: BaseViewModel
        get() = mViewModel

    override fun isSearchLayoutVisible(): Boolean {
        return true
    }

    /**
     * Tab positions pair with tabTitles by index: "" for the first tab, then statuses "0", "1" and
     * "2"; each fragment writes its status into the shared request before loading.
     */
    override val fragments: List<Fragment> by lazy {
        checkItemFragments.add(CheckTaskCheckItemListFragment.newInstance(""))
        checkItemFragments.add(CheckTaskCheckItemListFragment.newInstance("0"))
        checkItemFragments.add(CheckTaskCheckItemListFragment.newInstance("1"))
        checkItemFragments.add(CheckTaskCheckItemListFragment.newInstance("2"))
        checkItemFragments
    }

    override fun onFilterClick(v: View) {
        super.onFilterClick(v)
        // The dialog's callback hands back a View, which onFilterConfirmed does not use.
        CheckTaskFilterFragment {
            onFilterConfirmed(it)
        }.show(supportFragmentManager, "CheckTaskFilterDialogFragment")
    }

    private fun onFilterConfirmed(view: View) {
        // Marking all fragments first lets hidden tabs reload when resumed, while refreshData
        // below clears the flag for the visible one so it loads only once.
        refreshCheckItemFragments()

        checkItemFragments[viewPager.currentItem].refreshData()
        mViewModel.requestLiveData.value?.let {
            // The filter icon shows as empty when the current request equals a newly constructed
            // CheckTaskContentRequest.
            setRightFilterEmpty(it == CheckTaskContentRequest())
        }
    }

    /**
     * Stores the submitted query, repeats the stale-mark and visible-tab reload used after
     * filtering, then hides the keyboard.
     */
    override fun search(query: String) {
        mViewModel.requestLiveData.value?.keyword = query
        refreshCheckItemFragments()
        checkItemFragments[viewPager.currentItem].refreshData()
        KeyboardUtils.hideSoftInput(searchEditText)
    }

    override val tabTitles: Array<String>
        get() = resources.getStringArray(R.array.check_task_items)

}
