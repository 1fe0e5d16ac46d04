/*
 * Drives a two-tab quality task report. It loads the project list and puts a filter parameter for
 * the default project, with dates starting today, into the view model's statisticParam. initView
 * builds the unfinished and finished statistic pages, binds them to the tabs and turns the title's
 * right text into a filter button. The filter dialog opens with the current parameter, and on
 * confirm it writes the edited copy back into the same LiveData.
 */
package com.taltatix.quality.feature.report

import android.view.View
import androidx.core.content.ContextCompat
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.R
import com.taltatix.quality.SecondResIds
import com.taltatix.quality.binding.TitleTabPagerBinding
import com.taltatix.quality.entity.request.QualityTaskFinishedStatisticParam
import com.taltatix.quality.feature.report.filter.ReportFilterDialog
import com.taltatix.quality.feature.report.statistic.TaskStatisticFragment
import com.taltatix.quality.feature.report.statistic.TaskStatisticUnfinishedFragment
import com.pelmeza.basecore.entity.response.ProjectResultBean
import com.pelmeza.basecore.util.DateFormatUtils
import com.pelmeza.basecore.util.DateUtils2
import com.pelmeza.basecore.widget.TabPagerAdapter
import com.xiaojinzi.component.anno.RouterAnno
import app.ui.base.activity.PreBindingActivity
import app.ui.fragment.BaseFragment
import app.ui.helper.setRightTextSelected
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

@RouterAnno(path = "QualityTaskDoneInfoActivity")
class QualityTaskDoneInfoActivity : PreBindingActivity<TitleTabPagerBinding>() {

    /**
     * Holds the filter parameter for this screen and is also exposed through the overridden
     * viewModel property.
     */
    private val mViewModel: QualityTaskDoneInfoViewModel by viewModel()
    /**
     * Supplies the project list, and its loading state is hooked up in initView.
     */
    private val commonViewModel: CommonViewModel by viewModel()

    private var fragmentList = mutableListOf<BaseFragment>()

    override val viewModel
        get() = mViewModel

    override fun getLayoutId() = LayoutIds.titleTabPager

    override fun initData() {
        super.initData()
        // The lambda gets the fetched list as its receiver. If the list is null or empty, no
        // parameter is set, statisticParam stays empty and the filter button does nothing.
        commonViewModel.getProjectList {
            val list = this
            if (list.isNullOrEmpty().not()) {
                // The default item may be null, which is why the fields below are read with safe
                // calls.
                val projectBean = ProjectResultBean.getDefaultItemBean(list!!, true)
                val param = QualityTaskFinishedStatisticParam().apply {
                    this.projectId = projectBean?.projectId
                    this.localProjectName = projectBean?.name
                    val calendar = Calendar.getInstance()
                    val start = DateFormatUtils.date2Str(calendar.time, "yyyy-MM-dd")
                    // The start and end dates come from the same calendar instant. The end date is
                    // the result of DateUtils2 with an offset of 6, in the same format as the
                    // start.
                    val end = DateUtils2.getOffsetDayDateStr("yyyy-MM-dd", 6, calendar.time)
                    this.startTime = start
                    this.endTime = end
                }
                // The whole parameter object is replaced rather than changed in place, so
                // observers of the LiveData see a new value.
                mViewModel.statisticParam.value = param
            }
        }
    }

    override fun initView() {
        initViewModelLoading(commonViewModel)
        // This must run before setupViewPager, which skips the adapter setup when the fragment
        // list is empty.
        initFragments()
        setupViewPager()
        val tvRight = mDataBind.titleLayout.getTvRight()
        tvRight.visibility = View.VISIBLE
        tvRight.setOnClickListener {
            showFilterDialog()
        }
        tvRight.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                this@QualityTaskDoneInfoActivity,
                SecondResIds.secondResId
            ), null, null, null
        )
        setRightTextSelected(tvRight, false)
    }

    private fun setupViewPager() {
        with(mDataBind.viewPager) {
            if (getFragments().isNotEmpty()) {
                adapter = TabPagerAdapter(
                    supportFragmentManager,
                    getFragments(),
                    this@QualityTaskDoneInfoActivity.resources.getStringArray(R.array.qualityReportData)
                )
                // With two fragments this is 1, so the page that is off screen is kept when the
                // user switches tabs.
                offscreenPageLimit = getFragments().size - 1
                mDataBind.tabLayout.setupWithViewPager(this)
            }
        }
    }

    private fun showFilterDialog() {
        // This is true while the first tab, the unfinished statistics page, is showing.
        val flag = mDataBind.viewPager.currentItem == 0
        mViewModel.statisticParam.value?.let { param ->
            ReportFilterDialog(flag, param, object : ReportFilterDialog.OnConfirmListener {
                override fun onConfirm(bean: QualityTaskFinishedStatisticParam) {
                    // The confirmed bean replaces the current parameter as a whole.
                    mViewModel.statisticParam.value = bean
                }

            }).show(supportFragmentManager)
        }
    }

    private fun initFragments() {
        // The order matters: index 0 must stay the unfinished page, to match the flag in
        // showFilterDialog and the first title in qualityReportData.
        fragmentList.add(TaskStatisticUnfinishedFragment())
        fragmentList.add(TaskStatisticFragment())
    }

    fun getFragments() = fragmentList

}
