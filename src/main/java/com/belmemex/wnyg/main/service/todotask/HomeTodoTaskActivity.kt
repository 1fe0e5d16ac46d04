package com.belmemex.wnyg.main.service.todotask

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.ui.base.activity.BaseActivity2
import com.google.android.material.tabs.TabLayout
import com.taltatix.baseui.utils.ScreenUtil
import com.pelmeza.basecore.widget.TabPagerAdapter
import com.belmemex.wnyg.R
import com.belmemex.wnyg.extension.setCompoundDrawables
import com.belmemex.wnyg.main.service.todotask.filter2.TaskTypeDialog
import kotlinx.android.synthetic.main.activity_home_todo_task.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeTodoTaskActivity : BaseActivity2() {

    companion object

    private val mViewModel: TodoTaskListViewModel by viewModel()

    private var fragments = mutableListOf<TodoTaskListFragment>()

    /**
     * Hands the Koin-injected view model to BaseActivity2 through its abstract property, so the
     * base class and this screen use one instance.
     */
    override val viewModel get() = mViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_home_todo_task
    }

    override fun initView() {
        mCommTitleLayout.run {
            //设置右侧筛选的功能按钮
            with(getTvRight()) {
                visibility = View.VISIBLE
                setCompoundDrawables(R.drawable.ic_recourse_filter_menu)
                compoundDrawablePadding = ScreenUtil.dip2px(3f)
                setOnClickListener {
                    showFilterDialog()
                }
            }

        }

        //tab标题
        val titles = resources.getStringArray(R.array.home_todo_task_state)
        // Page order here is the order given to the adapter along with titles. The entries of
        // R.array.home_todo_task_state must follow the same order, and there must be as many.
        fragments.run {
            add(TodoTaskListFragment.newInstance(""))
            add(TodoTaskListFragment.newInstance("0"))
            add(TodoTaskListFragment.newInstance("1"))
            add(TodoTaskListFragment.newInstance("2"))
        }

        //初始化viewpager
        findViewById<ViewPager>(R.id.viewPager).run {
            // With four pages, a limit of 3 keeps every other page alive, so switching tabs never
            // destroys or recreates a list fragment.
            offscreenPageLimit = 3
            adapter = TabPagerAdapter(supportFragmentManager, fragments, titles)
        }

        //初始化Tab
        findViewById<TabLayout>(R.id.mTlTaskState).setupWithViewPager(findViewById(R.id.viewPager))
    }

    /**
     * 过滤弹窗
     */
    private fun showFilterDialog() {
        val dialog = TaskTypeDialog {
        }
        // Shown through the activity's fragment manager under a fixed tag, so the dialog is
        // restored by that tag after a configuration change.
        dialog.show(supportFragmentManager, "TodoTaskFilterDialogFragment")
    }


}
