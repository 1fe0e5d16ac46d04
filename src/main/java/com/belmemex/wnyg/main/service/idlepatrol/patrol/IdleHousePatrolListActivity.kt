/*
 * Shows idle-house patrol tasks in three states, pending, patrolled and missed, as a grid of state
 * tabs kept in step with a ViewPager of three PatrolFragment pages. The task request in
 * PatrolViewModel is the shared filter: the default date range, the picked dates and the chosen
 * project id are written into it, and the affected pages are then refreshed. The intent flag
 * "type" turns on project mode, which shows the project switcher and loads the project list 300 ms
 * after initData. The first list to arrive selects a default project, unless the user has already
 * asked to pick one. Per-state task counts arrive on the "channel_idle_task_count" event bus and
 * update the tab badges.
 */
package com.belmemex.wnyg.main.service.idlepatrol.patrol

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.ext.setupStatusBar
import com.pelmeza.basecore.utils.TimeUtils
import com.pelmeza.basecore.widget.PageSelectedListener
import com.pelmeza.basecore.widget.skip
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.PatrolListBinding
import com.belmemex.wnyg.entity.local.IdleHousePatrolStateBean
import com.pelmeza.basecore.entity.response.ProjectResultBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.ext.formatRangeBound
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.main.service.check.dialog.CheckSelectDialog
import com.belmemex.wnyg.main.service.idlepatrol.correct.IdleHouseCorrectTaskListActivity
import com.belmemex.wnyg.main.service.idlepatrol.patrol.fragment.PatrolFragment
import com.belmemex.wnyg.main.service.idlepatrol.patrol.search.IdleSwitchHouseActivity
import com.belmemex.wnyg.utils.DateUtils
import com.belmemex.wnyg.widget.DateRangePickerDialog
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.belmemex.wnyg.widget.CommTitleLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date

/**
 * 闲置房巡检
 */
@RouterAnno(path = "IdleHousePatrolListActivity")
class IdleHousePatrolListActivity : BindingActivity<PatrolListBinding>(),
    View.OnClickListener {

    /**
     * Holds the task request whose date range and project ids this screen writes before asking the
     * fragments to refresh.
     */
    private val patrolViewModel: PatrolViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()

    private lateinit var mStateAdapter: IdlePatrolStateAdapter
    /**
     * Null until a project is selected; passed on as "" to the switch-house screen and passed as
     * is to the correction list.
     */
    private var projectId: String? = null

    /**
     * Set when the user taps the project chooser before any list has loaded, so that the next list
     * emission opens the picker instead of auto-selecting a project.
     */
    private var pendingProjectPick = false
    /**
     * The index matches the state position, 0 to 2, and the state key "0" to "2". setupPager
     * rebuilds this list.
     */
    private val fragments: MutableList<PatrolFragment> = mutableListOf()

    override fun getLayoutId(): Int = R.layout.patrol_list

    override val viewModel: PatrolViewModel
        get() = patrolViewModel

    override fun initStatusBar() {
        setupStatusBar(R.color.transparent, titleBar = findViewById<View>(R.id.statusBarView)).init()
    }

    override fun initData() {
        super.initData()
        // Fetches projects after a 300 ms delay and only in project mode; the observer in
        // subscribe handles the result.
        Handler().postDelayed({
            if (patrolViewModel.projectMode) {
                commonViewModel.getProjectList()
            }
        }, 300)
    }

    override fun initView() {
        // A missing intent or extra means project mode is off.
        patrolViewModel.projectMode = intent?.getBooleanExtra("type", false) ?: false
        if (patrolViewModel.projectMode) {
            mDataBind.mTvSwitchProject.visibility = View.VISIBLE
            mDataBind.mTvProjectName.visibility = View.VISIBLE
        } else {
            // Removes the switcher's compound drawables as well as hiding it.
            mDataBind.mTvSwitchProject.setCompoundDrawables(null, null, null, null)
            mDataBind.mTvSwitchProject.visibility = View.GONE
            mDataBind.mTvProjectName.visibility = View.GONE
        }

        initViewModelLoading(commonViewModel)
        // The default range must be in the request before updateDateRangeText runs, because that
        // method reads the text back from the request.
        val defaultRange = DateUtils.defaultRange()
        patrolViewModel.getTaskRequest().value?.setStartAt(defaultRange.first)
        patrolViewModel.getTaskRequest().value?.setEndAt(defaultRange.second)
        updateDateRangeText()

        // 差错
        mDataBind.headerLayout.tvRight.setTextColor(ContextCompat.getColor(this, R.color.blueDark))
        mDataBind.headerLayout.setRightClickListener(object : CommTitleLayout.RightClickListener {
            override fun onRightClick(view: View) = IdleHouseCorrectTaskListActivity.start(this@IdleHousePatrolListActivity, projectId)
        })

        // 状态列表
        mDataBind.stateRecyclerView.layoutManager = GridLayoutManager(this, 3)
        // Adds spacing between the three state tab cells in the grid.
        val dividerItemDecoration = dividerBuilder()
            .size(10, 1)
            .asSpace()
            .build()
        dividerItemDecoration.addTo(mDataBind.stateRecyclerView)
        // The keys "0", "1" and "2" match the fragment keys and the count-event keys. Pending
        // starts out as the chosen tab.
        mStateAdapter = IdlePatrolStateAdapter(
            listOf(
                IdleHousePatrolStateBean("待巡检", "0")
                    .also { it.isChoose = true },
                IdleHousePatrolStateBean("已巡检", "1"),
                IdleHousePatrolStateBean("漏检", "2")
            )
        ).apply {
            // A tab tap moves the pager through selectState.
            setOnItemClickListener { _, _, position -> selectState(position) }
        }
        mDataBind.stateRecyclerView.adapter = mStateAdapter
        setupPager()
        AnalyticsTracker.onEvent("idle_patrol_task_list_visit")
    }

    private fun setupPager() {
        fragments.clear()
        val fragmentFactory = PatrolFragment
        fragments.add(fragmentFactory.create("0")) // 待巡检
        fragments.add(fragmentFactory.create("1"))// 已巡检
        fragments.add(fragmentFactory.create("2"))// 漏检

        mDataBind.viewPager.apply {
            adapter = skip(supportFragmentManager, fragments, arrayOf("", "", ""))
            // A value of 2 with three pages keeps every page alive, so a refresh reaches each
            // fragment even when it is off screen.
            offscreenPageLimit = fragments.size - 1

            val pageSelectedlistener = object : PageSelectedListener() {
                override fun onPageSelected(position: Int) {
                    selectState(position)
                }
            }
            // A swipe updates the tabs through selectState. selectState then sets currentItem to
            // the page already showing, which does not fire onPageSelected again, so the two paths
            // do not loop.
            addOnPageChangeListener(pageSelectedlistener)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectState(position: Int) {
        mStateAdapter.data.forEach {
            it.isChoose = false
        }
        mStateAdapter.data[position].isChoose = true
        mStateAdapter.notifyDataSetChanged()

        mDataBind.viewPager.currentItem = position

        // Search shows only on the pending tab and the date filter only on the other two. This
        // matches showDatePicker, which refreshes only the non-pending fragments.
        mDataBind.searchView.visibility = if (position == 0) View.VISIBLE else View.GONE
        mDataBind.mLLDateLayout.visibility = if (position == 0) View.GONE else View.VISIBLE
    }

    override fun subscribe() {
        super.subscribe()
        // Branch order matters. A pick the user asked for wins and does not change the current
        // project. A null or empty list with no pending pick does nothing.
        commonViewModel.projectList.observe(this, { projectList ->
            when {
                pendingProjectPick -> {
                    pendingProjectPick = false
                    showProjectPicker()
                }

                !projectList.isNullOrEmpty() -> {
                    // The default item can be null, and selectProject ignores null.
                    selectProject(ProjectResultBean.getDefaultItemBean(projectList))
                }
            }
        })

        // The payload is Pair(state key as a String, count as a Number). Keys other than "0" to
        // "2" are ignored.
        LiveEventBus.get("channel_idle_task_count", Pair::class.java)
            .observe(this) { counts ->
                counts ?: return@observe

                when (counts.first as String) {
                    "0" -> {
                        mStateAdapter.data[0].count = (counts.second as Number).toInt()
                        // The payload argument requests a partial rebind of only that tab.
                        mStateAdapter.notifyItemChanged(0, 1)
                    }
                    "1" -> {
                        mStateAdapter.data[1].count = (counts.second as Number).toInt()
                        mStateAdapter.notifyItemChanged(1, 1)
                    }
                    "2" -> {
                        mStateAdapter.data[2].count = (counts.second as Number).toInt()
                        mStateAdapter.notifyItemChanged(2, 1)
                    }
                }
            }
    }

    @SuppressLint("SetTextI18n")
    private fun updateDateRangeText() {
        // Takes the first 10 characters, the yyyy-MM-dd part, of each bound. A shorter string
        // throws, and the catch leaves the old text in place. A null bound is shown as "null".
        val taskRequest = patrolViewModel.getTaskRequest().value ?: return
        try {
            mDataBind.dateRangeTextView.text = "${taskRequest.startAt?.subSequence(0, 10)} - ${taskRequest.endAt?.subSequence(0, 10)}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dateRangeTextView -> showDatePicker()
            R.id.chooseProjectView -> {
                // A loaded list, even an empty one, goes straight to the picker; an empty list
                // then shows nothing. Otherwise a load is started and pendingProjectPick defers
                // the picker.
                if (commonViewModel.projectList.value != null) {
                    showProjectPicker()
                } else {
                    pendingProjectPick = true
                    commonViewModel.getProjectList()
                }
            }
            R.id.appCompatImageView -> {
                IdleSwitchHouseActivity.start(this, projectId ?: "", "type_go_task_detail", "")
            }
        }
    }

    private fun showProjectPicker() {
        val projectResult = commonViewModel.projectList.value
        if (projectResult.isNullOrEmpty()) {
            return
        }

        // Pre-checks the current project in the dialog.
        val checkedId: MutableList<String> = mutableListOf()
        if (!TextUtils.isEmpty(projectId)) {
            checkedId.add(projectId ?: "")
        }
        val list = ProjectResultBean.map2NameAndValueList(projectResult, checkedId)
            .map { NameAndValueBean(it.name, it.value).apply { checkState = it.checkState } }.toMutableList()
        val checkSelectDialog =
            CheckSelectDialog(list, true, "请输入项目名称", object : CheckSelectDialog.Listener {

                override fun onDismiss() {
                    // On dismiss, the first checked bean is used. If none is checked, the name and
                    // the selection stay the same.
                    val checkedBean =
                        list.firstOrNull { nameAndIdResultBean -> nameAndIdResultBean.checkState }
                            ?: return
                    mDataBind.mTvProjectName.text = checkedBean.name

                    // Matches the checked value back to a project by projectId. Only a match
                    // updates the filter and stores the choice as the last chosen project.
                    val resultBean =
                        projectResult.firstOrNull { TextUtils.equals(it.projectId, checkedBean.value) }
                    if (resultBean != null) {
                        IdleHousePatrolListActivity@ selectProject(resultBean)
                        Settings.Account.appCacheLastChooseProjectId = resultBean.projectId
                    }
                }
            })
        checkSelectDialog.show(supportFragmentManager)
    }

    /**
     * Points the request at this single project, stores its id, then refreshes all three
     * fragments.
     */
    private fun selectProject(it: ProjectResultBean?) {
        if (it == null) {
            return
        }

        mDataBind.mTvProjectName.text = it.showName()
        patrolViewModel.getTaskRequest().value?.setProjectIds(listOf(it.projectId))
        this.projectId = it.projectId
        for (fragment in fragments) {
            fragment.refresh()
        }
    }

    private fun showDatePicker() {
        // An unset bound becomes "", and both pickers then start on the current date.
        val startTimeStr = patrolViewModel.getTaskRequest().value?.startAt ?: ""
        val endTimeStr = patrolViewModel.getTaskRequest().value?.endAt ?: ""
        val timeFormat = "yyyy-MM-dd"

        //开启:年、月、日、时、分、秒
        val dataModel = booleanArrayOf(true, true, true, false, false, false)
        var startChooseDate: Calendar? = null
        var endChooseDate: Calendar? = null
        // Both bounds must be present, or else both pickers use the current date.
        if (!TextUtils.isEmpty(startTimeStr) && !TextUtils.isEmpty(endTimeStr)) {
            startChooseDate = TimeUtils.parseCalendar(startTimeStr, "yyyy-MM-dd")
            endChooseDate = TimeUtils.parseCalendar(endTimeStr, "yyyy-MM-dd")
        }
        val calendar = startChooseDate ?: Calendar.getInstance()
        val calendar1 = endChooseDate ?: Calendar.getInstance()
        val dateRangePickerDialog: DateRangePickerDialog = DateRangePickerDialog(this,
            calendar,
            calendar1,
            dataModel,
            "yyyy-MM-dd",
            object : DateRangePickerDialog.DateRangeListener {
                override fun onDateRangeChosen(
                    startDate: Date,
                    endDate: Date
                ) {
                    // The start and end dates are formatted by the same pattern but with opposite
                    // formatRangeBound flags, true for the start and false for the end.
                    val formatStartTime =
                        DateUtils.format(startDate, timeFormat)?.formatRangeBound(true)
                    val formatEndTime =
                        DateUtils.format(endDate, timeFormat)?.formatRangeBound(false)
                    patrolViewModel.getTaskRequest().value?.setStartAt(formatStartTime)
                    patrolViewModel.getTaskRequest().value?.setEndAt(formatEndTime)
                    updateDateRangeText()

                    // The pending fragment is skipped because its tab hides the date filter.
                    for (fragment in fragments) {
                        if (!TextUtils.equals(fragment.stateKey, "0")) {
                            fragment.refresh()
                        }
                    }
                }
            })
        dateRangePickerDialog.showPicker()
    }

    companion object {
        /**
         * Passes projectMode as the "type" extra that initView reads.
         */
        fun start(act: Activity, projectMode: Boolean) {
            act.startActivity(
                Intent(act, IdleHousePatrolListActivity::class.java).apply {
                    putExtra("type", projectMode)
                }
            )
        }
    }
}
