/*
 * Shows verification orders as three tabbed lists of VerificationListFragment, all with pageType
 * "hx" and told apart by listType, with a floating button that starts a QR scan through the ZXing
 * IntentIntegrator using ScanQRCodeActivity as the capture screen. initView fills the pager, links
 * it to the tab layout and hides the search layout.
 */
package com.belmemex.wnyg.main.service.verification

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.base.activity.BaseActivity2
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.widget.TabPagerAdapter
import com.belmemex.wnyg.R
import com.belmemex.wnyg.zxing.ScanQRCodeActivity
import com.google.zxing.integration.android.IntentIntegrator
import kotlinx.android.synthetic.main.verification_activity.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerificationActivity : BaseActivity2() {

    override val viewModel by viewModel<VerificationViewModel>()
    override fun initView() {
        initViewPager()
        floatingBtn.setBackgroundResource(2131624484)
        // Orientation is left unlocked so the scan screen can rotate, and the scan is started for
        // a result on this activity.
        floatingBtn.setOnClickListener {
            // Open the QR code scanner
            IntentIntegrator(this).setCaptureActivity(ScanQRCodeActivity::class.java).setOrientationLocked(false).setBeepEnabled(true).initiateScan()
        }
        searchLayout.visibility = View.GONE
    }

    private fun initViewPager() {
        viewpager.adapter = TabPagerAdapter(supportFragmentManager, fragments, tabTitles)
        tabLayout.setupWithViewPager(viewpager)
    }

    override fun getLayoutId(): Int = R.layout.verification_activity

    val tabTitles: Array<String>
        get() = resources.getStringArray(R.array.verification)

    /**
     * As a getter, each read builds fresh fragment instances; the order must line up with
     * tabTitles, since the adapter pairs fragments and titles by position.
     */
    val fragments: List<Fragment>
        get() = listOf(
            VerificationListFragment.newInstance(pageType = "hx"),
            VerificationListFragment.newInstance(pageType = "hx", listType = 1),
            VerificationListFragment.newInstance(pageType = "hx", listType = 2),
        )

}
