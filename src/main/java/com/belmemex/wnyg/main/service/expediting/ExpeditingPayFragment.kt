/*
 * Hosts three expediting list tabs under a search bar and supplies the company and query they
 * filter on. On start it reports a visit event and loads company codes, either the user's own or
 * all of them depending on keyState. When the codes arrive, it stores the first company's code and
 * staff id in the activity-scoped search data, then signals the lists to reload. Searches write
 * the current tab's type and the query into the same search data and post the change event that
 * makes every list reload page 1.
 */
package com.belmemex.wnyg.main.service.expediting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import app.ui.mvvm.BaseViewModel
import app.ui.helper.showToastMessage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.entity.response.CompanyCodeBean
import com.belmemex.wnyg.R
import com.belmemex.wnyg.extension.setSelectedTextStyle
import com.belmemex.wnyg.main.expediting.dialog.ExpeditingSearchDialog
import com.belmemex.wnyg.main.service.tabsearch.BaseSearchTabFragment

class ExpeditingPayFragment : BaseSearchTabFragment() {

    /**
     * Activity-scoped, so the list fragments read the same searchData that this fragment writes.
     */
    private val expeditingViewModel: ExpeditingViewModel by activityViewModels()
    private val mCommonViewModel: CommonViewModel by activityViewModels()
    private var keyState = true

    override val viewModel: BaseViewModel get() = expeditingViewModel

    override fun initData() {
        super.initData()
        subscribe()

        if (keyState){
            mCommonViewModel.getCompanyCodeListV2()
        }else{
            mCommonViewModel.getAllCompanyCodeListV2()
        }

    }

    override fun initView() {
        // Read before super.initView() and before initData, which picks the company-code request
        // based on it.
        keyState = arguments?.getBoolean(KEY_STATE,true) ?: true
        super.initView()
        //催缴页访问埋点
        reportEvent("pay_visit")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSearch(query: String) {
        val viewpager = requireView().findViewById<ViewPager>(R.id.viewpager)
        // Tab 0 maps to an empty type and tab n maps to n-1; for example, tab 2 gives "1".
        val type = if(viewpager.currentItem == 0) "" else (viewpager.currentItem-1).toString()
        // These writes go through value?, so nothing is stored while searchData holds null.
        expeditingViewModel.searchData.value?.type = type
        expeditingViewModel.searchData.value?.query = query
        // refresh is true only for a non-empty query.
        expeditingViewModel.searchData.value?.refresh = !TextUtils.isEmpty(query)
        // The list fragments ignore the payload; on this channel they always reload page 1.
        LiveEventBus.get("channel_report_change_company_code", String::class.java).post("")
    }

    override fun getFragments(): List<Fragment> {
        // All three tabs use page type "cj"; their list types are empty, "0" and "2" in that
        // order.
        return listOf(
            ExpeditingListFragment.newInstance("cj"),
            ExpeditingListFragment.newInstance("cj", "0"),
            ExpeditingListFragment.newInstance("cj", "2"),
        )
    }

    override fun isEnabled(): Boolean {
        // Turns the type label into a dropdown-style control that opens the search dialog, and
        // hides the floating button.
        val view = mRootView?.findViewById<TextView>(R.id.tv_type_selected)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_down)
        view?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        view?.setSelectedTextStyle(false)
        view?.setOnClickListener { showTypeDialog(it) }
        requireView().findViewById<AppCompatButton>(R.id.floatingBtn).visibility = View.GONE
        return false
    }

    private fun subscribe() {
        mCommonViewModel.companyCodeList.observe(this){
            onCompanyCodesLoaded(it)
        }
    }

    private fun onCompanyCodesLoaded(data: List<CompanyCodeBean>?) {
        // Null and empty lists both only show a toast, and no refresh is posted.
        if (data == null || data.isEmpty()) {
            showToastMessage("项目列表为空")
        } else {
            // Only the first company in the list is used.
            expeditingViewModel.searchData.value?.companyCode = data[0].companyCode
            expeditingViewModel.searchData.value?.yxStaffId = data[0].staffId
            LiveEventBus.get("channel_pay_refresh_list", String::class.java).post("")
        }
    }

    override fun getTabTitles(): Array<String> {
        return resources.getStringArray(R.array.service_list_type2)
    }

    override fun getTitle(): String {
        return "催缴"
    }

    private fun showTypeDialog(view: View) {
        val index = requireView().findViewById<ViewPager>(R.id.viewpager)
        // Uses the same tab-to-type mapping as onSearch and passes keyState through to the dialog.
        val dialog = ExpeditingSearchDialog.newInstance(if(index.currentItem == 0) "" else (index.currentItem-1).toString(),keyState)
        dialog.show(parentFragmentManager, dialog.javaClass.simpleName)
    }

    companion object {
        private const val KEY_STATE = "key_state"

        fun newInstance(keyState:Boolean): ExpeditingPayFragment {
            val fragment = ExpeditingPayFragment()
            val bundle = Bundle()
            bundle.putBoolean(KEY_STATE, keyState)
            fragment.arguments = bundle
            return fragment
        }
    }



}
