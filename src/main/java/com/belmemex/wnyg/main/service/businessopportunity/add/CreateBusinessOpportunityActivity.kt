/*
 * Hosts a BaseInfoFragment in the mProcessFragment container and passes save and back handling to
 * it. initView reuses a fragment the manager already holds or creates one, attaches it once, and
 * logs a visit event. The back key goes to the fragment first, and the right-hand button calls its
 * save. Launcher.start opens the screen with a boolean "type" extra.
 */
package com.belmemex.wnyg.main.service.businessopportunity.add

import android.app.Activity
import android.content.Intent
import android.view.View
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.CreateBusinessOpportunityBinding
import com.belmemex.wnyg.main.service.businessopportunity.detail.baseinfo.BaseInfoFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 功能：新建商机
 */
class CreateBusinessOpportunityActivity :
    BindingActivity<CreateBusinessOpportunityBinding>(),
    View.OnClickListener {
    override val viewModel: CreateBusinessOpportunityViewModel by viewModel()
    override fun initView() {
        // A fragment that the fragment manager restored after recreation is found here and reused,
        // so a second copy is not created.
        mFragment = supportFragmentManager.findFragmentById(R.id.mProcessFragment) as? BaseInfoFragment
            ?: BaseInfoFragment.newInstance("", true)
        mFragment.setRetainInstance(true)
        // The isAdded check keeps a reused fragment from being added to the container twice.
        if (!mFragment.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.mProcessFragment, mFragment).commitAllowingStateLoss()
        }
        AnalyticsTracker.track("business_opportunity_add_visit")
    }

    override fun getLayoutId(): Int = R.layout.create_business_opportunity_activity


    override fun onBackPressed() {
        // When the fragment returns true it has consumed the back press, so the activity stays
        // open.
        val onBack = mFragment.onBackPressed()
        if (onBack) return
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvBtnRight -> {
                mFragment.save() // 保存数据
            }
        }
    }

    companion object Launcher {
        fun start(
            act: Activity,
            type: Boolean
        ) {
            var intent = Intent(act, CreateBusinessOpportunityActivity::class.java)
            intent.putExtra("type", type)
            act.startActivity(intent)
        }
    }

    /**
     * Assigned in initView; the back and click handlers read it, so they depend on initView having
     * run first.
     */
    private lateinit var mFragment: BaseInfoFragment

}
