/*
 * Shows fee-collection reservation records in three pager tabs, each a ReserveRecordFragment built
 * from a status code and the optional house id taken from the launch intent. initView reads the
 * intent extras. In reserve mode it builds the tabs at once. Otherwise it installs a right-side
 * project filter drawer and waits for CommonViewModel's project list, observed in subscribe,
 * before building the tabs. onProjectsLoaded selects the cached project, or else the first one,
 * into FeeViewModel.selectedProjectId. Confirming the filter caches that choice and refreshes
 * every tab.
 */
package com.belmemex.wnyg.main.service.feecollection.task.reserve.record

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.widget.TabFragmentPagerAdapter
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityReserveRecordListBinding
import com.belmemex.wnyg.entity.local.FeeCollectionTaskHouseInfoBean
import com.pelmeza.basecore.entity.response.ProjectResultBean
import com.belmemex.wnyg.ext.setFilterEmpty
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.main.service.feecollection.task.reserve.FeeCollectionReserveViewModel
import com.belmemex.wnyg.main.service.feecollection.task.reserve.record.fragment.ReserveRecordFragment
import com.belmemex.wnyg.main.service.pay.fee.FeeViewModel
import com.belmemex.wnyg.main.service.pay.filter.FilterFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeeCollectionReserveRecordListActivity :
    BindingActivity<ActivityReserveRecordListBinding>() {
    private var houseInfo : FeeCollectionTaskHouseInfoBean? = null

    @SuppressLint("RtlHardcoded")
    private fun initRightFilter() {
        // This method is only called from initView in non-reserve mode, so here the button always
        // ends up visible.
        mDataBind.mHeaderBar.tvRight.visibility = if (feeViewModel.isReserveType()) View.GONE else View.VISIBLE
        mDataBind.mHeaderBar.tvRight.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_tag
            ), null, null, null
        )
        mDataBind.mHeaderBar.tvRight.setOnClickListener {
            openFilterDrawer(it)
        }
        // The fragment is kept in filterFragment so that onProjectsLoaded can preset the selected
        // project name on it.
        filterFragment = FilterFragment {
            confirmFilter(it)
        }

        supportFragmentManager.beginTransaction().replace(
            R.id.filterFragment,
            filterFragment!!
        ).commit()
    }

    /**
     * 打开筛选框
     */
    private fun openFilterDrawer(view: View) {
        filterFragment?.setExpanded(true)
        filterFragment?.reset()
        mDataBind.dlFilter.openDrawer(Gravity.RIGHT)
    }

    /**
     * 确认筛选
     */
    private fun confirmFilter(view: View) {
        mDataBind.dlFilter.closeDrawer(Gravity.RIGHT)
        // Persists the choice so the next project list load preselects it. With no selection an
        // empty string is stored, which onProjectsLoaded treats as no cache.
        Settings.Account.appCacheLastChooseProjectId = feeViewModel.selectedProjectId.value ?: ""
        updateRightVisibility()
        refreshRecords()
    }

    private fun setupTabs() {
        // Cleared first because onProjectsLoaded calls this on every project list emission, so
        // repeated calls replace the fragments instead of appending more.
        recordFragments.clear()
        recordFragments.add(ReserveRecordFragment.factory("0",houseInfo?.houseId))
        recordFragments.add(ReserveRecordFragment.factory("1",houseInfo?.houseId))
        recordFragments.add(ReserveRecordFragment.factory("2",houseInfo?.houseId))

        // Titles pair by index with the status codes "0", "1" and "2": all, not expired, expired.
        mDataBind.viewPager.adapter = TabFragmentPagerAdapter(supportFragmentManager, recordFragments, arrayOf("全部", "未过时", "已过时"))
        // With three fragments the limit is 2, so every page stays loaded and refreshRecords
        // reaches tabs that are off screen.
        mDataBind.viewPager.offscreenPageLimit = recordFragments.size - 1
        mDataBind.tabLayout.setupWithViewPager(mDataBind.viewPager)
    }

    private fun refreshRecords(){
        recordFragments.forEach {
            it.refresh()
        }
    }

    override val viewModel: FeeCollectionReserveViewModel get() = reserveViewModel

    private val reserveViewModel: FeeCollectionReserveViewModel by viewModel()
    private val projectViewModel: CommonViewModel by viewModel()
    private val feeViewModel: FeeViewModel by viewModel()

    private val recordFragments = mutableListOf<ReserveRecordFragment>()


    override fun initData() {
        super.initData()
        // The project list only feeds the filter, which exists only in non-reserve mode.
        if (!feeViewModel.isReserveType()) {
            projectViewModel.getProjectList()
        }
        houseInfo?.let {
            mDataBind.mHouseInfoWidget.visibility = View.VISIBLE
            mDataBind.mHouseInfoWidget.setDataInfo(it)
        } ?: let{
            mDataBind.mHouseInfoWidget.visibility = View.GONE
        }
    }

    override fun initView() {
        // Without "key_bean", houseInfo stays null, the house widget is hidden and the fragments
        // receive a null house id. Without "type", reserve mode is assumed.
        houseInfo = intent?.getSerializableExtra("key_bean") as FeeCollectionTaskHouseInfoBean?
        feeViewModel.setReserveType(intent?.getBooleanExtra("type",true) ?: true)

        if (!feeViewModel.isReserveType()) {
            initRightFilter()
        }else{
            setupTabs()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_reserve_record_list


    /**
     * 更新右侧按钮 未选择/已选择 状态
     */
    private fun updateRightVisibility() {
        // Passes true when no project is selected.
        mDataBind.mHeaderBar.tvRight.setFilterEmpty(TextUtils.isEmpty(feeViewModel.selectedProjectId.value))
    }

    private fun onProjectsLoaded(list: List<ProjectResultBean>?) {
        if (!list.isNullOrEmpty()) {
            val cache = Settings.Account.appCacheLastChooseProjectId
            // Defaults to the first project. A cached id replaces it only when it matches an
            // entry, and the matching entry's name is pushed into the filter fragment.
            var select = list[0].projectId

            if (!TextUtils.isEmpty(cache)) {
                list.forEach {
                    if (TextUtils.equals(it.projectId, cache)) {
                        select = it.projectId
                        filterFragment?.also { fragment ->
                            fragment.setSelectedName(it.showName())
                        }
                    }
                }
            }
            feeViewModel.selectedProjectId.value = select
            updateRightVisibility()
        }
        // Runs even for a null or empty list, so the tabs still appear with no project selected.
        setupTabs()
    }

    private var filterFragment: FilterFragment? = null

    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        // Back closes an open filter drawer before it leaves the screen.
        if (mDataBind.dlFilter.isDrawerOpen(Gravity.RIGHT)) {
            mDataBind.dlFilter.closeDrawer(Gravity.RIGHT)
        } else {
            super.onBackPressed()
        }
    }

    override fun subscribe() {
        super.subscribe()
        projectViewModel.projectList.observe(this, {
            onProjectsLoaded(it)
        })
    }

    companion object {
        /**
         * type defaults to false, which opens the filtered, non-reserve mode. The bean is only put
         * into the intent when it is non-null.
         */
        fun start(act: Activity, bean : FeeCollectionTaskHouseInfoBean? = null,type : Boolean = false) {
            val intent = Intent(act, FeeCollectionReserveRecordListActivity::class.java)
            bean?.let {
                intent.putExtra("key_bean",it)
            }
            intent.putExtra("type",type)
            act.startActivity(intent)
        }
    }
}
