/*
 * Shows a house list hosted in IdleHouseFragment, with three filter tabs and, when the "type"
 * extra is true, a project switcher. Project data comes from commonViewModel.projectList. Its
 * observer either opens the picker the user asked for or applies a default project. The chosen
 * project id is kept in mViewModel.projectId, which the picker, the observer and the search button
 * all use. Both the picker and the observer call IdleHouseFragment.refresh() only after writing
 * that id.
 */
package com.belmemex.wnyg.main.service.idlepatrol.house

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.ext.ActivityResultUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.ActivityIdleHouseListBinding
import com.pelmeza.basecore.entity.response.ProjectResultBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.main.service.check.dialog.CheckSelectDialog
import com.belmemex.wnyg.main.service.idlepatrol.patrol.search.IdleSwitchHouseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(
    path = "IdleHouseListActivity"
)
class IdleHouseListActivity : BindingActivity<ActivityIdleHouseListBinding>(), View.OnClickListener {

    private val mViewModel: HouseViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()

    private lateinit var mIdleHouseFragment: IdleHouseFragment
    /**
     * Set when the project row is tapped before any list has loaded. The next projectList update
     * clears it and opens the picker instead of applying the default project.
     */
    private var pendingProjectPick = false

    /**
     * Delegates to the fragment, so it must not run before initView assigns mIdleHouseFragment, or
     * the lateinit access throws.
     */
    private fun filterHouses(state: String?) {
        mIdleHouseFragment.filterByType(state)
    }

    /**
     * Does nothing when the list is null or empty. The current projectId is passed as checked, so
     * the dialog opens with that project ticked.
     */
    private fun showProjectPicker() {
        val projects = commonViewModel.projectList.value
        if (projects.isNullOrEmpty()) return
        val checkedIds = ArrayList<String>()
        if (!TextUtils.isEmpty(mViewModel.projectId.value)) {
            checkedIds.add(mViewModel.projectId.value ?: "")
        }
        val items = ProjectResultBean.map2NameAndValueList(
            projects,
            checkedIds
        ).map { NameAndValueBean(it.name, it.value).apply { checkState = it.checkState } }.toMutableList()
        // On dismiss, the first item whose checkState is true wins. It updates the label,
        // projectId, the fragment and the cached last-chosen project id, in that order. If no item
        // is checked, nothing changes.
        val dialog = CheckSelectDialog(items, true, "请输入项目名称", object : CheckSelectDialog.Listener {
            override fun onDismiss() {
                items.firstOrNull { it.checkState }?.let { selected ->
                    mDataBind.mTvProjectName.text = selected.name
                    mViewModel.projectId.value = selected.value
                    mIdleHouseFragment.refresh()
                    Settings.Account.appCacheLastChooseProjectId = selected.value
                }
            }
        })
        dialog.show(supportFragmentManager)
    }

    override fun initData() {
        super.initData()
        // Projects load up front only in switcher mode. Otherwise they load only when the project
        // row is tapped.
        if (mViewModel.type) {
            commonViewModel.getProjectList()
        }
    }

    override fun initStatusBar() {
        ActivityResultUtils.setStatusBar(
            this,
            com.huawei.hms.scankit.R.color.transparent,
            null,
            findViewById<View>(R.id.titleBar)
        ).init()
    }

    override fun initView() {
        // A missing intent or missing extra both fall back to false, which hides the switcher
        // views.
        mViewModel.type = intent?.getBooleanExtra("type", false) ?: false
        if (mViewModel.type) {
            mDataBind.mTvSwitchProject.visibility = View.VISIBLE
            mDataBind.mTvProjectName.visibility = View.VISIBLE
        } else {
            mDataBind.mTvSwitchProject.setCompoundDrawables(null, null, null, null)
            mDataBind.mTvSwitchProject.visibility = View.GONE
            mDataBind.mTvProjectName.visibility = View.GONE
        }
        initViewModelLoading(commonViewModel)

        mIdleHouseFragment = IdleHouseFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_fragment_idle_house, mIdleHouseFragment)
            .commit()

        // The All tab starts selected, which matches the fragment's initial state, since no filter
        // has been applied yet.
        mDataBind.mTvAll.isSelected = true

        AnalyticsTracker.onEvent("idle_patrol_house_visit")
    }

    /**
     * Exposes the same HouseViewModel instance to the base activity.
     */
    override val viewModel: HouseViewModel get() {
        return mViewModel
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlProject -> {
                // if projects are already loaded, show the picker directly; else load them first
                if (commonViewModel.projectList.value != null) {
                    showProjectPicker()
                } else {
                    pendingProjectPick = true
                    commonViewModel.getProjectList()
                }
            }
            // Each tab click selects exactly one of the three tabs. All passes null to the
            // fragment, Idle passes "0" and Rent passes "1".
            R.id.tvAll -> {
                mDataBind.mTvAll.isSelected = true
                mDataBind.mTvIdle.isSelected = false
                mDataBind.mTvRent.isSelected = false
                filterHouses(null)
            }
            R.id.tvIdle -> {
                mDataBind.mTvAll.isSelected = false
                mDataBind.mTvIdle.isSelected = true
                mDataBind.mTvRent.isSelected = false
                filterHouses("0")
            }
            R.id.tvRent -> {
                mDataBind.mTvAll.isSelected = false
                mDataBind.mTvIdle.isSelected = false
                mDataBind.mTvRent.isSelected = true
                filterHouses("1")
            }
            R.id.tvSearch -> {
                // Passes an empty string when no project has been chosen yet.
                IdleSwitchHouseActivity.start(this, mViewModel.projectId.value ?: "", "type_go_house_detail", null, null)
            }
        }
    }

    override fun subscribe() {
        super.subscribe()
        // For example, if a tap arrives before loading, pendingProjectPick becomes true and
        // getProjectList runs. When the list arrives, this observer resets the flag and shows the
        // picker, and the default project is not applied. Without a pending tap, an empty list or
        // a null default item leaves the current project unchanged.
        commonViewModel.projectList.observe(this) { items ->
            if (pendingProjectPick) {
                pendingProjectPick = false
                showProjectPicker()
            } else if (!items.isNullOrEmpty()) {
                val defaultItem = ProjectResultBean.getDefaultItemBean(items)
                if (defaultItem != null) {
                    mDataBind.mTvProjectName.text = defaultItem.showName()
                    mViewModel.projectId.value = defaultItem.projectId
                    mIdleHouseFragment.refresh()
                }
            }
        }
    }

    companion object {

        /**
         * 开启服务页面。
         *
         * @param act  use in activity.
         * @param type  true:切换项目显示,false:不显示切换项目
         *
         */
        fun start(act: Activity, type: Boolean) {
            // The boolean goes in under the "type" key that initView reads.
            val intent = Intent(act, IdleHouseListActivity::class.java)
            intent.putExtra("type", type)
            act.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_idle_house_list
    }

}
