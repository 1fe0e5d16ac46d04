/*
 * Hosts the rectification check tabs and owns the shared filter state. initData fetches the filter
 * data, and the taskTypes observer checks the plan named in the launch extra and writes the
 * checked plan values into checkRequest. Only after that does it build the four status tabs and
 * the ViewPager. Filter and search both edit the shared checkRequest, flag every tab for refresh
 * and reload the visible tab at once. The filter icon shows whether the request still equals a
 * default one.
 */
package com.belmemex.wnyg.main.service.check.rectificationcheck

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.base.activity.BaseTitleSearchActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.RectificationTaskCheckRequest
import com.belmemex.wnyg.main.service.check.rectificationcheck.g.RectificationCheckDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 整改任务审核列表页，携带planId进入，默认选中该方案
 */
@RouterAnno(path = "RectificationTaskCheckList2Activity")
class RectificationTaskCheckList2Activity : BaseTitleSearchActivity() {

    companion object Launcher {
        fun launch(activity: Activity, planId: String) {
            val intent = Intent(activity, RectificationTaskCheckList2Activity::class.java)
            intent.putExtra("key_id", planId)
            activity.startActivity(intent)
        }
    }

    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = RectificationCheckSharedViewModel::class)
    }

    private fun requireViewModel(): RectificationCheckSharedViewModel {
        return viewModelLazy.value
    }

    override val fragments = ArrayList<RectificationCheckListFragment>()

    private val planIdLazy by lazy { intent?.extras?.get("key_id") as? String ?: "" }

    private fun getPlanId(): String {
        return planIdLazy
    }

    override val viewModel: RectificationCheckSharedViewModel
        get() = requireViewModel()

    /**
     * After the dialog returns, the current tab reloads at once and the other tabs stay flagged
     * for refresh. The filter icon shows empty only when checkRequest equals a newly constructed
     * RectificationTaskCheckRequest.
     */
    override fun onFilterClick(view: View) {
        super.onFilterClick(view)
        RectificationCheckDialog { t ->
                refreshAllPages()
                fragments.getOrNull(viewPager.currentItem)?.reloadFromFirstPage()
                requireViewModel().checkRequest.value?.let { entity ->
                    setRightFilterEmpty(entity == RectificationTaskCheckRequest())
                }
        }.show(supportFragmentManager, "RectificationTaskCheckFilterDialogFragment")
    }

    private fun refreshAllPages() {
        fragments.forEach {
            it.setPageNeedRefresh()
        }
    }

    /**
     * The query is written to businessName before the visible tab reloads. Nothing happens when
     * there is no tab at the current index or when checkRequest is null.
     */
    override fun search(query: String) {
        refreshAllPages()
        fragments.getOrNull(viewPager.currentItem)
            ?.let {
                requireViewModel().checkRequest.value?.let { entity ->
                    entity.businessName = query
                    it.reloadFromFirstPage()
                }
            }
    }

    override val tabTitles: Array<String>
        get() = resources.getStringArray(R.array.rectification_check_type)

    override fun hasRightFilter(): Boolean {
        return true
    }

    override fun subscribe() {
        requireViewModel().taskTypes.observe(this) {
            // Example: when the launch extra matches a plan value, that plan is checked here, so
            // the planIds built below include it before any tab loads.
            it.plans?.find { t -> TextUtils.equals(t.value, getPlanId()) }?.checkState = true
            requireViewModel().checkRequest.value?.apply {
                planIds = it.plans?.filter { t -> t.checkState }
                    ?.map { t -> t.value }
                    ?: mutableListOf()
                setRightFilterEmpty(this == RectificationTaskCheckRequest())
            }
            // Pages are created only after the filter data has arrived, so each tab's first load
            // already carries the preselected planIds.
            initPages()
            setupViewPager()
        }
    }

    private fun initPages() {
        // The order must match the entries of rectification_check_type. The first tab passes an
        // empty status, and the others pass "2", "1" and "0".
        fragments.add(RectificationCheckListFragment.newInstance(""))
        fragments.add(RectificationCheckListFragment.newInstance("2"))
        fragments.add(RectificationCheckListFragment.newInstance("1"))
        fragments.add(RectificationCheckListFragment.newInstance("0"))

    }

    override fun bindViews() {
        mCommTitleLayout.setTitle(getString(R.string.rectification_check))
        searchEditText.apply {
            setHint(R.string.rectification_search_hint)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Keeps businessName in step with each edit without reloading. The list
                    // changes only when search runs.
                    requireViewModel().checkRequest.value?.businessName = s.toString().trim()
                }

            })
        }
    }

    override fun initData() {
        requireViewModel().getFilterData()
    }


}
