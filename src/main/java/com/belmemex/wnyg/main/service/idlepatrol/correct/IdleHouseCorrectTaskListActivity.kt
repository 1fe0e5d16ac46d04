/*
 * Shows correction tasks in two tabs, in progress (status "0") and completed (status "1"). Each
 * tab is a CorrectTaskListFragment, and both are filtered by the optional task id from the launch
 * intent. A two-column tab strip and a ViewPager stay in sync: clicking a tab moves the pager, and
 * swiping re-marks the selected tab. Task counts arrive on a LiveEventBus channel as (status,
 * count) pairs and update the matching tab's number. tabAdapter is lateinit, so count events
 * handled before initView would fail.
 */
package com.belmemex.wnyg.main.service.idlepatrol.correct

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.ext.ActivityResultUtils
import com.pelmeza.basecore.widget.BaseFragmentPagerAdapter
import com.pelmeza.basecore.widget.PageChangeListener
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityIdleHouseCorrectTaskListBinding
import com.belmemex.wnyg.entity.datasource.PropertyFeeAskPayTabBean
import com.belmemex.wnyg.main.service.bulletin.list.BulletinTabAdapter
import com.belmemex.wnyg.main.service.idlepatrol.correct.fragment.CorrectTaskListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "IdleHouseCorrectTaskListActivity")
class IdleHouseCorrectTaskListActivity :
    BindingActivity<ActivityIdleHouseCorrectTaskListBinding>() {
    
    private val mViewModel: IdleHouseCorrectTaskViewModel by viewModel()
    private lateinit var tabAdapter: BulletinTabAdapter
    private val fragments: MutableList<CorrectTaskListFragment> = mutableListOf()
    /**
     * Read from the "key_id" extra in initView and passed to both fragments; it is null when the
     * launcher was given a null or empty id.
     */
    private var taskId: String? = null

    companion object Launcher {
        fun start(act: Activity, id: String?) {
            val intent = Intent(act, IdleHouseCorrectTaskListActivity::class.java)
            // Null or empty ids are left out, so getStringExtra later returns null instead of an
            // empty string.
            if (!TextUtils.isEmpty(id)) {
                intent.putExtra("key_id", id)
            }
            act.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_idle_house_correct_task_list

    override val viewModel get() = mViewModel

    override fun initStatusBar() {
        ActivityResultUtils.setupStatusBar(
            this,
            com.huawei.hms.scankit.R.color.transparent,
            titleBar = findViewById<View>(R.id.toolbar)
        ).init()
    }

    override fun initView() {
        taskId = intent?.getStringExtra("key_id")
        // List order must match the pager pages, with index 0 as status "0" and index 1 as status
        // "1". The first tab starts selected to match currentItem 0.
        val tabs = listOf(
            PropertyFeeAskPayTabBean("进行中", 0).apply { isSelect = true },
            PropertyFeeAskPayTabBean("已完成", 0)
        )
        mDataBind.run {
            tabAdapter = BulletinTabAdapter()
            tabView.run {
                adapter = tabAdapter
                // Two spans place both tabs side by side in one row.
                layoutManager = GridLayoutManager(this@IdleHouseCorrectTaskListActivity, 2)
            }
            tabAdapter.setList(tabs)
            initPager()
        }
        AnalyticsTracker.onEvent("idle_patrol_correct_task_list_visit")
    }

    /**
     * 初始化viewpager
     */
    private fun initPager() {
        // 进行中
        fragments.add(CorrectTaskListFragment.newInstance("0", taskId))
        // 已完成
        fragments.add(CorrectTaskListFragment.newInstance("1", taskId))
        mDataBind.run {
            // With only two pages, a limit of 1 keeps both fragments alive while switching.
            viewPager.offscreenPageLimit = 1
            viewPager.adapter =
                BaseFragmentPagerAdapter(supportFragmentManager, fragments, arrayOf("", ""))
            initTabListeners()
            viewPager.currentItem = 0
        }
    }

    /**
     * tab监听器、viewpager监听器
     */
    private fun initTabListeners() {
        mDataBind.run {
            tabAdapter.setOnItemClickListener { _, _, position ->
                selectTab(position)
                viewPager.currentItem = position
            }

            viewPager.addOnPageChangeListener(object : PageChangeListener() {
                override fun onPageSelected(position: Int) {
                    selectTab(position)
                }
            })
        }
    }

    /**
     * 选择tab
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun selectTab(position: Int) {
        // Every flag is cleared before one is set, so exactly one tab stays selected. Two rows
        // change, so the whole list is refreshed.
        tabAdapter.data.forEach { current ->
            current.isSelect = false
        }
        tabAdapter.data[position].isSelect = true
        tabAdapter.notifyDataSetChanged()
    }

    /**
     * 任务数量发生变化
     * @param event 事件数据
     */
    private fun onTaskCountChanged(event: Pair<String, Int>) {
        // The status key picks the tab index, and any other key is ignored. For example, ("1", 5)
        // sets the completed tab's count to 5 and redraws only row 1.
        if (TextUtils.equals(event.first, "0")) {
            tabAdapter.data[0].count = event.second
            tabAdapter.notifyItemChanged(0)
        } else if (TextUtils.equals(event.first, "1")) {
            tabAdapter.data[1].count = event.second
            tabAdapter.notifyItemChanged(1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun subscribe() {
        super.subscribe()
        LiveEventBus.get(
            "channel_idle_correct_task_count",
            Pair::class.java
        ).observe(this, Observer { t -> onTaskCountChanged(t as Pair<String, Int>) })
    }
}
