package com.belmemex.wnyg.main.service.todotask

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.ui.fragment.BaseVmFragment
import com.google.android.material.tabs.TabLayout
import com.pelmeza.basecore.widget.TabPagerAdapter
import com.belmemex.wnyg.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class TodoTaskListFragment : BaseVmFragment() {

    private val mViewModel: TodoTaskListViewModel by viewModel()

    /**
     * Read on first use, not at construction, because arguments are only reliable once the
     * fragment is attached. A missing or non-String value becomes "".
     */
    private val state: String by lazy {
        arguments?.get(KEY_STATE) as? String ?: ""
    }

    companion object {
        private const val KEY_STATE = "key_state"

        /**
         * Putting the state in the arguments Bundle, not a field, lets the framework restore it
         * when it recreates the fragment.
         */
        fun newInstance(state: String) = TodoTaskListFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_STATE, state)
            }
        }

    }

    override val viewModel get() = mViewModel

    override fun getLayoutRes() = R.layout.fragment_todo_task_list

    override fun initView() {
        initTabs()
    }

    private fun initTabs() {
       // Fixed labels, counts included. Their size decides how many pages and tabs are built.
       val titles = listOf("全部 234","工单 78","核查 91","整改 12","巡检 50","检视  78")

        // Creates one page per title, all with the same argument, so the pages differ only by
        // position.
        val list = ArrayList<TodoTaskFragment>().apply {
            titles.forEachIndexed { _, _ ->
                add(TodoTaskFragment.newInstance(true))
            }
        }

        // Linking before the adapter is set relies on TabLayout rebuilding its tabs when the
        // pager's adapter changes. The custom views below need those tabs to exist.
        requireView().findViewById<TabLayout>(R.id.mTlTaskType).setupWithViewPager(requireView().findViewById(R.id.viewPager))
        requireView().findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = titles.size - 1
        // No titles are given to the adapter here. Tab text comes only from the custom views set
        // below.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = TabPagerAdapter(childFragmentManager, list)

        // getTabAt returns null if a tab was not built, and the safe calls then skip that index
        // without failing.
        list.forEachIndexed { index, _ ->
            val tab = requireView().findViewById<TabLayout>(R.id.mTlTaskType).getTabAt(index)
            tab?.setCustomView(R.layout.tab_todo_task_title)

            val title = tab?.customView?.findViewById<TextView>(R.id.tvTitle)
            val esslineView = tab?.customView?.findViewById<ImageView>(R.id.essline_tv)
            title?.text = titles[index]

            // The listener is added only after this loop and does not fire for the tab already
            // selected, so tab 0's selected look is set by hand here.
            if (index == 0) {
                title?.isSelected = true
                esslineView?.visibility = View.VISIBLE
            }
        }

        requireView().findViewById<TabLayout>(R.id.mTlTaskType).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val title = tab?.customView?.findViewById<TextView>(R.id.tvTitle)
                title?.isSelected = true
                val essLine = tab?.customView?.findViewById<ImageView>(R.id.essline_tv)
                essLine?.visibility = View.VISIBLE
                // Sets the pager to match the tab; a null tab falls back to page 0.
                requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = tab?.position ?: 0
            }

            // Reverses what onTabSelected did, so only one tab ever shows the selected title and
            // underline.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val title = tab?.customView?.findViewById<TextView>(R.id.tvTitle)
                title?.isSelected = false
                val essLine = tab?.customView?.findViewById<ImageView>(R.id.essline_tv)
                essLine?.visibility = View.GONE
            }

        })
    }

    /**
     * Turns off the base fragment's immersion bar handling for this nested page, and the init hook
     * below is left empty to match.
     */
    override fun immersionBarEnabled() = false

    override fun initImmersionBar() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
