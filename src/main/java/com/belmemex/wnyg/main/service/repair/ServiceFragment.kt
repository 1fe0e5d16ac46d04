/*
 * Hosts a tabbed list of service tickets whose kind comes from the pageType argument set by
 * newInstance. Setup is deferred: initView asks commonViewModel for the company code list, and
 * initData observes that list. The first non-empty result stores its first entry's companyCode and
 * staffId in the activity-scoped CommServiceViewModel as message and status. Only then does
 * initTabs build the pager, buttons and drawer. The launch and search screens are started with
 * those two values, and the drawer posts an event when a company is chosen.
 */
package com.belmemex.wnyg.main.service.repair

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.entity.response.CompanyCodeBean
import com.pelmeza.basecore.widget.TabPagerAdapter
import com.belmemex.wnyg.R
import com.belmemex.wnyg.extension.createTranslateAnimator
import com.belmemex.wnyg.extension.setSelectedTextStyle
import com.belmemex.wnyg.main.search.RepairSearchActivity
import com.belmemex.wnyg.main.service.repair.project.CompanyChooseFragment
import com.belmemex.wnyg.main.service.report.LaunchReportActivity
import com.belmemex.wnyg.main.service.viewmodel.CommServiceViewModel
import app.ui.helper.showToastMessage
import app.ui.fragment.BaseVmFragment
import app.ui.mvvm.BaseViewModel
import kotlinx.android.synthetic.main.fragment_service.*

@SuppressLint("RtlHardcoded")
class ServiceFragment : BaseVmFragment() {
    companion object {
        /**
         * Stores pageType in the arguments bundle; initTabs reads it back and force-unwraps it, so
         * the fragment should be built through this method.
         */
        fun newInstance(pageType: String): ServiceFragment {
            val fragment = ServiceFragment()
            val bundle = Bundle()
            bundle.putString("pageType", pageType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var pageType: String?=null
    // Scoped to the activity, so the message and status written here are shared with other
    // fragments of the same activity that use CommServiceViewModel.
    private val mViewModel by activityViewModels<CommServiceViewModel>()

    private val commonViewModel by activityViewModels<CommonViewModel>()

    private var drawerFragment: CompanyChooseFragment? = null

    private val tabFragments = mutableListOf<RepairListFragment>()

    // Runs only after company codes load. It sets the title and analytics event by pageType, then
    // creates one unfiltered list page plus pages filtered by "1", "2" and "3".
    private fun initTabs() {
        var tabs = resources.getStringArray(R.array.service_list_type)
        pageType = arguments?.getString("pageType")
        // A null pageType skips the title, and the pageType!! calls below then throw.
        if (pageType != null) {
            when (pageType) {
                "REPORT" -> {//报事
                    setupTitleBar("报事")
                    reportEvent("report_list_visit")
                }
                "REPAIR" -> {//报修
                    setupTitleBar("报修")
                    reportEvent("repair_list_visit")
                }
                "COMPLAIN" -> {//投诉
                    setupTitleBar("投诉")
                    reportEvent("complain_list_visit")
                }
                else -> {
                    setupTitleBar("")
                }
            }
        }


        tabFragments.add(RepairListFragment.create(pageType!!))
        tabFragments.add(RepairListFragment.create(pageType!!, "1"))
        tabFragments.add(RepairListFragment.create(pageType!!, "2"))
        tabFragments.add(RepairListFragment.create(pageType!!, "3"))

        //viewpager
        viewpager.offscreenPageLimit = 3
        // With four pages and an offscreen limit of 3, every page stays loaded whichever tab is
        // selected.
        viewpager.adapter = TabPagerAdapter(childFragmentManager, tabFragments, tabs)
        tabLayout.setupWithViewPager(viewpager)

        //悬浮按钮
        floatingBtn.visibility =
            if (pageType == "COMPLAIN") View.GONE else View.VISIBLE
        floatingBtn.setOnClickListener {
            onFloatingBtnClick(it)
        }

        //搜索框
        searchLayout.setOnClickListener {
            onSearchClick(it)
        }

        //右侧抽屉项目选择按钮
        mRootView?.findViewById<TextView>(R.id.menuTv)?.run {
            setOnClickListener {
                onMenuClick(it)
            }
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.icon_down)
            this.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            this.setSelectedTextStyle(false)
        }

        //右侧抽屉加载
        addDrawerFragment()
    }

    // Passes the current company code (message) and staff id (status), or empty strings, to the
    // launch screen. Only REPAIR and REPORT start anything, and COMPLAIN has the button hidden.
    private fun onFloatingBtnClick(view: View) {
        if (pageType == "REPAIR") {
            LaunchRepairActivity.start(
                requireActivity(),
                mViewModel.message.value ?: "",
                mViewModel.status.value ?: ""
            )
        } else if (pageType == "REPORT") {
            LaunchReportActivity.start(
                requireActivity(),
                mViewModel.message.value ?: "",
                mViewModel.status.value ?: ""
            )
        }

    }

    private fun onSearchClick(view: View) {
        // Copied into a local val so the lambda below captures a stable non-null value.
        val tabIndex = pageType
        if (null != tabIndex) {
            // Slides the root view up by the SizeUtils.dp2px(45f) offset over 50 ms. The search screen opens
            // only after the slide ends, sharing searchLayout under the name "search".
            val animator = rootView.createTranslateAnimator(0.0f, -SizeUtils.dp2px(45f).toFloat(), 50)
            animator.doOnEnd {
                RepairSearchActivity.start(
                    requireActivity(),
                    mViewModel.message.value ?: "",
                    mViewModel.status.value ?: "",
                    tabIndex,
                    Pair(searchLayout, "search")
                )
            }
            animator.start()
        }
    }

    private fun onMenuClick(view: View) {
        mDrawerLayout?.openDrawer(Gravity.RIGHT)
    }

    override fun initView() {
        initViewModelAction(commonViewModel)
        // The result arrives through companyCodeList, which initData observes and which in turn
        // triggers initTabs.
        commonViewModel.getCompanyCodeListV2()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_service
    }

    // Hands the activity-scoped CommServiceViewModel to the base fragment as its view model.
    override val viewModel: BaseViewModel get() {
        return mViewModel
    }

    override fun initData() {
        super.initData()
        commonViewModel.companyCodeList.observe(this) {
            onCompanyCodeLoaded(it)
        }
    }

    // An empty or null list shows a toast and leaves the tabs unbuilt. Otherwise the first company
    // becomes the default, with null fields stored as empty strings.
    private fun onCompanyCodeLoaded(data: List<CompanyCodeBean>?) {
        if (data.isNullOrEmpty()) {
            "项目列表为空".showToastMessage()
            return
        }
        val defData = data.get(0)
        mViewModel.message.value = defData.companyCode ?: ""
        mViewModel.status.value = defData.staffId ?: ""
        initTabs()
    }


    //项目选择抽屉
    private fun addDrawerFragment() {
        // The chooser is created once and reused; replace swaps it into rightFgtLayout without
        // stacking a second copy if this runs again.
        if (drawerFragment == null) {
            drawerFragment = CompanyChooseFragment {
                onCompanyChangeClick(it)
            }
        }
        drawerFragment?.run {
            val transition = this@ServiceFragment.childFragmentManager.beginTransaction()
            transition.replace(R.id.rightFgtLayout, this)
            transition.commit()
        }
    }


    // Closes the drawer and posts an empty string on channel_report_change_company_code so that
    // subscribers of that channel are notified.
    private fun onCompanyChangeClick(view: View) {
        mDrawerLayout?.closeDrawer(Gravity.RIGHT)
        //更新物业code
        LiveEventBus.get("channel_report_change_company_code", String::class.java).post("")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 reverses the search slide, moving the root view from the -45 dp offset
        // back to 0 over 50 ms.
        if (requestCode == 100) {
            rootView.createTranslateAnimator(-SizeUtils.dp2px(45f).toFloat(), 0f, 50).start()
        }
    }


    //标题
    private fun setupTitleBar(titleStr: String, isShowRightIcon: Boolean = false) {
        // Views are looked up in mRootView and set null-safely, so any of them missing from the
        // layout is skipped.
        val backLayout = mRootView?.findViewById<View>(R.id.backLayout)
        val titleTv = mRootView?.findViewById<TextView>(R.id.titleTv)
        val rightIcon = mRootView?.findViewById<View>(R.id.rightIcon)

        backLayout?.setOnClickListener {
            onBackClick(it)
        }
        titleTv?.text = titleStr ?: getString(com.mobile.auth.R.string.app_name)
        // Every call in this fragment uses the default false, so rightIcon ends up GONE.
        if (isShowRightIcon) {
            rightIcon?.visibility = View.VISIBLE
        } else {
            rightIcon?.visibility = View.GONE
        }
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }
}
