/*
 * Shows one house's detail screen. The house code arrives as an intent extra, permission checks
 * decide which toolbar actions and tabs appear, and the view model loads the house info that the
 * data binding displays. Tabs are built as fragment and title pairs and fed to a pager. The edit
 * icon and both items of the more-menu popup route into one onClick, which dispatches by view id
 * to the next screen. Each tab fragment and each next screen receives houseCode, so it must be
 * read from the intent before setupTabs and before any click.
 */
package com.belmemex.wnyg.main.communication.contacts.house

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.taltatix.baseui.utils.UserAuthWrapper
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.widget.TabPagerAdapter
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.HouseContactsBinding
import com.belmemex.wnyg.main.communication.contacts.house.log.HouseInfoEditLogActivity
import com.belmemex.wnyg.main.communication.contacts.house.payrecord.PropertyFeeOrderListFragment
import ui.popup.base.AnchorPopup
import app.ui.base.activity.BindingActivity
import app.ui.mvvm.BaseViewModel
import app.ui.helper.setSafeClickListener
import kotlinx.android.synthetic.main.act_house_detail.*
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(
    host = "main",
    path = "HouseInfoDetailActivity"
)
class HouseInfoDetailActivity : BindingActivity<HouseContactsBinding>(), View.OnClickListener {
    companion object {
        /**
         * Stores the code under the "houseCode" key that initView reads back, so both sides must
         * keep that key in step.
         */
        fun start(act: Activity, houseCode: String) {
            val intent = Intent(act, HouseInfoDetailActivity::class.java)
            intent.putExtra("houseCode", houseCode)
            act.startActivity(intent)
        }
    }

    private val detailViewModel: HouseDetailViewModel by viewModel()
    /**
     * Hands the same detail view model to the base class as its BaseViewModel; initView also binds
     * this object to the layout.
     */
    override val viewModel: BaseViewModel get() = detailViewModel

    private var houseCode: String = ""
    /**
     * Every permission flag starts true and keeps that value when
     * UserAuthWrapper.getUserAuthWrapper() returns null, because the block in initView then never
     * runs.
     */
    private var canUpdate: Boolean = true
    private var canEditMembers: Boolean = true
    private var showMemberTab: Boolean = true
    private var showUnpaidTab: Boolean = true
    private var showPaidTab: Boolean = true
    private var showTicketTab: Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.act_house_detail
    }

    override fun initData() {
        val tvTitle = findViewById<TextView>(R.id.titleTextView)
        tvTitle.setText("")
        // Loading needs houseCode, which initView fills in; if houseCode is still empty here, no
        // request is made.
        if (!TextUtils.isEmpty(houseCode)) {
            detailViewModel.loadHouseInfo(houseCode)
        }
    }

    override fun initView() {
        UserAuthWrapper.getUserAuthWrapper()?.let {
            canUpdate = it.hasAuthorization("MD_HOUSE_UPDATE")
            canEditMembers = it.hasAuthorization("MD_HOUSE_MEMBER_EDIT")
            showMemberTab = it.hasAuthorization("MD_HOUSE_MEMBER")
            showUnpaidTab = it.hasAuthorization("MD_HOUSE_FEE_N")
            showPaidTab = it.hasAuthorization("MD_HOUSE_FEE_Y")
            showTicketTab = it.hasAuthorization("MD_HOUSE_TICKET")
        }
        // This is read after the permission flags but before setupTabs, because the tab fragments
        // are created with this value; a missing extra leaves an empty code.
        houseCode = intent.getStringExtra("houseCode") ?: ""

        val mImgRight = findViewById<ImageView>(R.id.imageRight)
        // The more button is shown only with the update permission, so showMoreMenu is reachable
        // only then.
        mImgRight.setVisibility(if (canUpdate) View.VISIBLE else View.GONE)
        mImgRight.setImageResource(R.mipmap.lease_contract_more)
        mImgRight.setOnClickListener {
            showMoreMenu()
        }
        findViewById<View>(R.id.mIvEdit)
            .setVisibility(if (canEditMembers) View.VISIBLE else View.GONE)
        findViewById<View>(R.id.mIvEdit).setSafeClickListener(this)

        mDataBind.setHouseContacts(detailViewModel)
        setupTabs()
        reportEventWithParams(
            "house_detail_visit",
            hashMapOf(
                "house_id" to houseCode
            )
        )
    }

    private fun setupTabs() {
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        // fragments and titles are added in step, so titles[i] labels fragments[i]; with only the
        // unpaid and ticket permissions, for example, the pager gets two pages titled 未缴 and 工单.
        if (showMemberTab) {
            //寓所成员
            fragments.add(HouseMemberListFragment.newInstance(houseCode))
            titles.add("成员")
        }

        if (showUnpaidTab) {
            fragments.add(HouseBillFragment.newInstance(houseCode))
            titles.add("未缴")
        }
        if (showPaidTab) {
            //缴费记录
            fragments.add(PropertyFeeOrderListFragment.newInstance("1"))
            titles.add("已缴")
        }

        if (showTicketTab) {
            //工单
            fragments.add(HouseWorkOrderFragment.newInstance(houseCode))
            titles.add("工单")
        }

        // With no tab permitted, no adapter is attached, and the pager and tab layout stay empty.
        if (fragments.isNotEmpty()) {
            // Keeps every other page in memory; with four tabs the limit is 3, so all four
            // fragments stay built while swiping.
            viewpager.offscreenPageLimit = fragments.size - 1
            viewpager.adapter =
                TabPagerAdapter(
                    supportFragmentManager,
                    fragments,
                    titles.toTypedArray()
                )
            tabLayout.setupWithViewPager(viewpager)

        }
    }

    /**
     * 更多菜单
     */
    private fun showMoreMenu() {
        val v = findViewById<View>(R.id.imageRight)
        MorePopup(v, this)
            .setOffsetX(272)
            .setOffsetY(-15)
            .setBackgroundDimEnabled(false)
            .setOutsideTouchable(true)
            .show()
    }


    /**
     * Both menu items close the popup first and then pass the tapped view to the activity's
     * onClick, which tells them apart by view id.
     */
    class MorePopup(v: View, private val activity: HouseInfoDetailActivity) :
        AnchorPopup(
            v,
            R.layout.pop_house_info_more
        ) {
        override fun initViews(contentView: View) {
            val editMemberView = contentView.findViewById<View>(R.id.mTvEditMember)
            val logView = contentView.findViewById<View>(R.id.mTvLog)
            editMemberView.setSafeClickListener {
                dismiss()
                activity.onClick(it)
            }
            logView.setSafeClickListener {
                dismiss()
                activity.onClick(it)
            }
        }
    }


    /**
     * This is the single dispatch point for the edit icon and both popup items; each branch starts
     * a screen with the current houseCode, and ids not listed are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mIvEdit -> {
                val intent = Intent(this, HouseMemberManagerActivity::class.java)
                intent.putExtra("houseCode", houseCode)
                startActivity(intent)
            }
            R.id.mTvEditMember -> {
                //编辑寓所
                val intent = Intent(this, EditHouseInfoActivity::class.java)
                intent.putExtra("houseCode", houseCode)
                startActivity(intent)
            }
            R.id.mTvLog -> {
                //寓所日志
                HouseInfoEditLogActivity.start(this, houseCode)
            }
        }
    }

}
