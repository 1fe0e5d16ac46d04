/*
 * Hosts the verification screen: a tab pager of three VerificationListFragment pages that share
 * one search box, plus a floating scan button and a link to the description page. Search text is
 * pushed into the activity-scoped SearchViewModel, which every page observes. Scanning goes
 * through ScanHelper. After camera permission (request code 1) is granted, the scan starts with
 * request code 100, and its result comes back through onActivityResult to
 * ScanHelper.handleScanIntent.
 */
package com.belmemex.wnyg.main.service.verification

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.ui.mvvm.BaseViewModel
import app.ui.helper.showToastMessage
import com.huawei.hms.hmsscankit.ScanUtil
import com.taltatix.baseui.comm.web.AgentWebActivity
import com.pelmeza.basecore.config.Configs
import com.luck.picture.lib.utils.DoubleUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.activityresult.ScanHelper
import com.belmemex.wnyg.main.service.tabsearch.BaseSearchTabFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * description: 核销
 */
class VerificationHomeFragment : BaseSearchTabFragment() {
    override val viewModel by viewModels<VerificationListViewModel>()
    /**
     * Scoped to the host activity, so the child list fragments get the same instance and see each
     * query.
     */
    private val searchViewModel by sharedViewModel<SearchViewModel>()

    private fun openScanDialog(view: View) {
        ScanHelper.scan(requireActivity(), childFragmentManager)
    }

    private fun openDescription(view: View) {
        // 开/取消 重复点击拦截
        if (DoubleUtils.isFastDoubleClick()) return
        AgentWebActivity.goAgentWebActivity(
            requireActivity(),
            Configs.VERIFICATION_DESCRIPTION,
            "核销说明",
            true
        )
    }

    override fun setupViewPager() {
        super.setupViewPager()
        // Keeps up to two pages on either side alive, so all three tabs stay created and keep
        // observing the search query.
        requireView().findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = 2
    }


    override fun onSearch(query: String) {
        // Setting the value rather than posting it requires the main thread; each observing page
        // then reloads from its first page.
        searchViewModel.query.value = query
    }

    /**
     * All pages use page type "hx". The list types 0, 1 and 2 are paired with the verify_status
     * tab titles by position.
     */
    override fun getFragments(): MutableList<Fragment> {
        return mutableListOf(
            VerificationListFragment.newInstance("hx"),
            VerificationListFragment.newInstance("hx", 1),
            VerificationListFragment.newInstance("hx", 2)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 100 is the request code passed to ScanUtil.startScan below; any other code is
            // ignored here.
            if (requestCode == 100) {
                ScanHelper.handleScanIntent(
                    requireActivity(),
                    childFragmentManager,
                    data
                )
                return
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 1 is the camera permission request. A grant starts the scan directly, and a
        // denial shows a toast asking for the permission.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ScanUtil.startScan(requireActivity(), 100, null)
            } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                showToastMessage("为给您提供更好的服务，请允许示例应用获取相机权限")
            }
        }
    }

    /**
     * Besides returning false, this turns the floating button into the scan trigger and shows
     * tv_more as a link to the description page. It reads views through requireView(), so it must
     * run after the view exists.
     */
    override fun isEnabled(): Boolean {
        this.requireView().findViewById<AppCompatButton>(R.id.floatingBtn)
            .setBackgroundResource(R.mipmap.ic_floating_scan)
        this.requireView().findViewById<AppCompatButton>(R.id.floatingBtn).setOnClickListener(
            View.OnClickListener {
                openScanDialog(it)
            }
        )
        val tvMore = mRootView?.findViewById<TextView>(R.id.tv_more)
        tvMore?.text = "核销说明"
        tvMore?.visibility = View.VISIBLE
        tvMore?.setOnClickListener({
            openDescription(it)
        })
        return false;
    }

    override fun getTabTitles(): Array<String> {
        return resources.getStringArray(R.array.verify_status)
    }

    override fun getTitle(): String {
        return "核销"
    }
}
