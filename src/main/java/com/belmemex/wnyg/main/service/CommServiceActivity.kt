/*
 * Hosts a single fragment picked by a "pageType" string extra, which start() puts on the launch
 * intent. initView reads the extra and passes it to showPage, which maps it to a fragment and
 * swaps it into the container. A missing, empty or unknown type shows a long toast and finishes
 * the activity instead. The activity keeps a reference to the hosted fragment and forwards
 * activity results and permission results to it.
 */
package com.belmemex.wnyg.main.service

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.ui.base.activity.BaseActivity
import app.ui.helper.showLongToastMessage
import com.taltatix.baseui.comm.CommonViewModel
import com.mobile.auth.R
import com.belmemex.wnyg.main.service.commission.CommissionSummaryFragment
import com.belmemex.wnyg.main.service.commission.IncomeDetailTabsFragment
import com.belmemex.wnyg.main.service.expediting.ExpeditingPayFragment
import com.belmemex.wnyg.main.service.expediting.ExpeditingViewModel
import com.belmemex.wnyg.main.service.repair.ServiceFragment
import com.belmemex.wnyg.main.service.rental.bargain.TransactionListFragment
import com.belmemex.wnyg.main.service.rental.customer.CustomerListFragment
import com.belmemex.wnyg.main.service.rental.housesource.MyHousingSourceFragment
import com.belmemex.wnyg.main.service.verification.VerificationHomeFragment
import com.belmemex.wnyg.main.service.viewmodel.CommServiceViewModel

class CommServiceActivity : BaseActivity() {
    companion object CommServiceLauncher {
        /**
         * "pageType" is the only key that initView reads back, so the value passed here should be
         * one of the strings showPage matches.
         */
        fun start(activity: Activity, pageType: String) {
            val startIntent = Intent(activity, CommServiceActivity::class.java)
            startIntent.putExtra("pageType", pageType)
            activity.startActivity(startIntent)
        }
    }

    /**
     * viewModels() creates these lazily on first access and keeps them in this activity's
     * ViewModelStore, so they survive configuration changes.
     */
    private val serviceViewModel: CommServiceViewModel by viewModels()
    private val commonViewModel: CommonViewModel by viewModels()
    private val expediteViewModel: ExpeditingViewModel by viewModels()

    private var pageType: String? = null
    /**
     * Assigned in showPage; it stays null for an unknown type, and in that case the activity
     * finishes.
     */
    private var currentFragment: Fragment? = null

    private fun showPage(pageType: String) {
        // Matching is exact and case-sensitive, so "repair" falls to null. The three service types
        // share ServiceFragment, which receives the type. "PAY" and "ALL_COMPANY" share
        // ExpeditingPayFragment, with true for PAY and false for ALL_COMPANY.
        currentFragment = when (pageType) {
            "REPAIR" -> ServiceFragment.newInstance(pageType)
            "REPORT" -> ServiceFragment.newInstance(pageType)
            "COMPLAIN" -> ServiceFragment.newInstance(pageType)
            "ZUSHOU_HOUSE" -> MyHousingSourceFragment()
            "ZUSHOU_DEAL" -> TransactionListFragment()

            "ZUSHOU_CUSTOMER" -> CustomerListFragment()
            "COMMISSION" -> CommissionSummaryFragment()
            "PAY" -> ExpeditingPayFragment.newInstance(true)
            "ALL_COMPANY" -> ExpeditingPayFragment.newInstance(false)

            "INCOME_DETAIL" -> IncomeDetailTabsFragment()
            "ORDER_VERIFICATION" -> VerificationHomeFragment()
            else -> null
        }
        if (currentFragment != null) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.container, currentFragment!!)
                // Caps the fragment at RESUMED, the highest state, so it can resume fully together
                // with the activity.
                setMaxLifecycle(currentFragment!!, Lifecycle.State.RESUMED)
            }.commit()
        } else {
            // For an unmatched type, a string resource is shown and the activity closes, so no
            // empty container is left on screen.
            showLongToastMessage(getString(2131887077))
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return 2131493161
    }

    override fun initView() {
        pageType = intent.extras?.getString("pageType")
        // TextUtils.isEmpty is true for both null and "", so the !! below runs only on a non-empty
        // value.
        if (!TextUtils.isEmpty(pageType)) {
            showPage(pageType!!)
        } else {
            showLongToastMessage(getString(2131887066))
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the hosted fragment receives the forwarded result, after the activity's own
        // handling in super.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are forwarded the same way, so the hosted fragment can act on grants.
        currentFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
