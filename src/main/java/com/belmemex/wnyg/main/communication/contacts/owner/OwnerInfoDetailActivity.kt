/*
 * Shows one member's detail screen. The user id and house code come from the launching intent. The
 * view model loads the member detail, and the activity observes three streams: detail, tags and an
 * update signal that triggers a reload. Permission flags read in initView decide which action
 * buttons and which record tabs appear. Every click, from the screen or the popup menu, goes to
 * the single onClick, which dispatches by view id.
 */
package com.belmemex.wnyg.main.communication.contacts.owner

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.taltatix.baseui.utils.UserAuthWrapper
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.widget.TabPagerAdapter
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.ContactsOwnerBinding
import com.belmemex.wnyg.entity.response.HouseMemberDetailV2Bean
import com.belmemex.wnyg.entity.response.UserTagBean
import com.belmemex.wnyg.main.communication.contacts.owner.accessrecords.HouseListFragment
import com.belmemex.wnyg.main.communication.contacts.owner.accessrecords.OrderListFragment
import com.belmemex.wnyg.main.communication.contacts.owner.accessrecords.UserAccessRecordFragment
import com.belmemex.wnyg.main.communication.contacts.owner.accessrecords.VehicleAccessRecordFragment
import com.belmemex.wnyg.main.communication.contacts.owner.detail.OwnerInfoDetailViewModel
import com.belmemex.wnyg.main.communication.contacts.owner.dialog.OwnerTagDialog
import com.belmemex.wnyg.main.communication.contacts.owner.history.UserInfoEditLogActivity
import com.belmemex.wnyg.widget.UserTagLayout
import app.ui.base.activity.BindingActivity
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import ui.popup.base.AnchorPopup
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "OwnerInfoDetailActivity")
class OwnerInfoDetailActivity : BindingActivity<ContactsOwnerBinding>(), View.OnClickListener {

    override val viewModel: OwnerInfoDetailViewModel by viewModel()

    /**
     * Stays null when the extra is missing; loading, tabs, the edit log and messaging are then
     * skipped, since each is guarded by userId?.let.
     */
    private val userId by lazy { intent.getStringExtra("userId") }
    private val houseCode by lazy { intent.getStringExtra("houseCode") }

    override fun getLayoutId() = R.layout.act_ownerdetail
    private var phone: String? = null
    private var realName: String? = null
    private var popupMenu: AnchorPopup? = null

    /**
     * Every flag starts true, so all features show unless an authorization wrapper exists and
     * denies them in initView.
     */
    private var canUpdate = true//编辑业主信息
    private var canMall = true//购物信息
    private var canHouse = true//房产信息
    private var canAccess = true//人员出入记录
    private var canCarAccess = true//车辆记录
    private var canSendMsg = true//发消息
    private var canSendMobile = true//打电话
    private var canSendSms = true//短信

    override fun initData() {
        loadMemberDetail()

        // Any emitted value, true, false or null, causes a full reload, because onRefreshRequested
        // ignores its argument.
        viewModel.updateResult.observe(this) {
            onRefreshRequested(it)
        }
        viewModel.memberDetail.observe(this) {
            onMemberDetailChanged(it)
        }
        viewModel.memberTags.observe(this) {
            onTagsChanged(it)
        }
        viewModel.loadTags()
    }

    private fun loadMemberDetail() {
        userId?.let {
            // A missing house code is sent as an empty string rather than blocking the load.
            viewModel.loadOwnerInfo(it, houseCode ?: "")
        }
    }

    private fun onRefreshRequested(refresh: Boolean?) {
        loadMemberDetail()
    }

    private fun onMemberDetailChanged(detail: HouseMemberDetailV2Bean) {
        // The binding is given the view model again on each detail emission, so repeated reloads
        // rebind it.
        mDataBind.setViewModel(viewModel)
        // Cached for onClick: phone feeds the call and SMS actions and realName the conversation
        // title. Both stay null until the first detail arrives.
        phone = detail.phone
        realName = detail.realName
        val owner =
            detail.avatar
        mDataBind.portraitWidget.bindUser(owner, detail.realName, detail.gender?.value)
    }

    private fun onTagsChanged(tags: List<UserTagBean>?) {
        // A null tag list clears the layout, since it maps to an empty list.
        val data = tags.orEmpty()
        findViewById<UserTagLayout>(R.id.flowTagLayout).setTags(data.map {
            it.name
        })
    }

    override fun initView() {

        //根据权限设置显示
        val wrapper = UserAuthWrapper.getUserAuthWrapper()
        // With no wrapper the flags keep their true defaults.
        if (wrapper != null) {
            canUpdate = wrapper.hasAuthorization("MD_USER_UPDATE")
            canMall = wrapper.hasAuthorization("MD_USER_MALL")
            canHouse = wrapper.hasAuthorization("MD_USER_HOUSE")
            canAccess = wrapper.hasAuthorization("MD_USER_ACCESS")
            canCarAccess = wrapper.hasAuthorization("MD_USER_CAR_ACCESS")
            canSendMsg = wrapper.hasAuthorization("MD_USER_SEND_MSG")
            canSendMobile = wrapper.hasAuthorization("MD_USER_SEND_MOBILE")
            canSendSms = wrapper.hasAuthorization("MD_USER_SEND_SMS")
        }
        findViewById<TextView>(R.id.titleTextView).text = ""

        val rightImageBtn = findViewById<ImageView>(R.id.imageRight)
        // The more button opens a menu whose items are edit label, edit log and edit info. It is
        // therefore shown only with update permission, like the edit icon below.
        rightImageBtn.isVisible = canUpdate

        val mIvEdit = findViewById<ImageView>(R.id.mIvEdit)
        mIvEdit.isVisible = canUpdate
        rightImageBtn.setImageResource(R.mipmap.ic_more)
        rightImageBtn.setSafeClickListener {
            showEditMenu()
        }

        // Fragments and titles are appended together, so index i of one matches index i of the
        // other. For example, with only canHouse and canCarAccess set, the pager gets two tabs:
        // the house list at 0 and vehicle records at 1.
        userId?.let {
            val titles = mutableListOf<String>()
            val fragments = mutableListOf<Fragment>()

            if (canMall) {
                fragments.add(OrderListFragment.newInstance(it))
                titles.add("购物")
            }
            if (canHouse) {
                fragments.add(HouseListFragment.newInstance(it))
                titles.add("房产信息")
            }
            if (canAccess) {
                fragments.add(UserAccessRecordFragment.newInstance(it))
                titles.add("人员出入")
            }
            if (canCarAccess) {
                fragments.add(VehicleAccessRecordFragment.newInstance(it))
                titles.add("车辆出入")
            }

            // When no tab is permitted, the pager gets no adapter and the tab layout is never
            // linked to it.
            if (fragments.isNotEmpty()) {
                val viewPager = findViewById<ViewPager>(R.id.viewpager)
                viewPager.adapter = TabPagerAdapter(
                    supportFragmentManager,
                    fragments,
                    titles.toTypedArray()
                )
                val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
                tabLayout.setupWithViewPager(viewPager)
            }
        }
        findViewById<TextView>(R.id.mTvMsg).isVisible = canSendMsg
        findViewById<TextView>(R.id.mTvMobile).isVisible = canSendMobile
        findViewById<TextView>(R.id.mTvmSn).isVisible = canSendSms
        // The activity itself is the listener for these buttons. onClick tells them apart by view
        // id.
        findViewById<TextView>(R.id.mTvMsg).setSafeClickListener(this)
        findViewById<TextView>(R.id.mTvMobile).setSafeClickListener(this)
        findViewById<TextView>(R.id.mTvmSn).setSafeClickListener(this)
        mIvEdit.setSafeClickListener(this)

        // Missing ids are reported as empty strings.
        reportEventWithParams(
            "house_member_detail_visit",
            hashMapOf("house_id" to (houseCode ?: ""), "member_id" to (userId ?: ""))
        )
    }

    /**
     * 添加标签
     */
    private fun showAddTagDialog() {
        val dialog = OwnerTagDialog()
        val bundle = Bundle()
        // userId may be null here; the dialog then receives a null argument.
        bundle.putString("userId", userId)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "AddTagDialog")
    }

    private fun showEditMenu() {
        val anchor = findViewById<View>(R.id.imageRight)
        // The popup is built on first use and reused afterwards. The anchor is captured only at
        // creation, and initViews sends all three menu items to this activity's onClick.
        if (popupMenu == null) {
            popupMenu = object : AnchorPopup(anchor, R.layout.contact_right_index_popup_window_layout) {

                override fun initViews(contentView: View) {
                    contentView.run {
                        findViewById<View>(R.id.mTvEditLabel).setSafeClickListener(this@OwnerInfoDetailActivity)
                        findViewById<View>(R.id.mTvLog).setSafeClickListener(this@OwnerInfoDetailActivity)
                        findViewById<View>(R.id.mTvEditInfo).setSafeClickListener(this@OwnerInfoDetailActivity)
                    }
                }
            }.setOffsetX(272).setOffsetY(-15).setBackgroundDimEnabled(false)
                .setOutsideTouchable(true).show()
        } else {
            popupMenu?.show()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvEditLabel -> {
                // Safe-call dismiss does nothing when the menu was never created, for example when
                // the click came from a screen button.
                popupMenu?.dismiss()
                showAddTagDialog()
            }
            R.id.mTvLog -> {
                popupMenu?.dismiss()
                userId?.let {
                    UserInfoEditLogActivity.start(this, it)
                }
            }
            // The menu's edit item and the edit icon share one path and forward both intent extras
            // unchanged, including null values.
            R.id.mTvEditInfo, R.id.mIvEdit -> {
                popupMenu?.dismiss()

                val intent =
                    Intent(this@OwnerInfoDetailActivity, EditOwnerInfoActivity::class.java)
                intent.putExtra("userId", userId)
                intent.putExtra("houseCode", houseCode)
                startActivity(intent)
            }
            R.id.mTvMsg -> {
                userId?.let {
                    // The analytics event is sent even when userId is null and no conversation
                    // opens; a missing name becomes an empty title.
                    Router.withApi(RouterApi::class.java).go2Conversation(this, it, realName ?: "")
                }
                reportEventWithParams(
                    "house_contact_member",
                    hashMapOf("member_id" to (userId ?: ""), "operator_type" to "消息")
                )
            }
            R.id.mTvMobile -> {
                // TextUtils.isEmpty covers both null and "", so a tap before the detail loads, or
                // on a member without a phone, only shows the toast.
                if (!TextUtils.isEmpty(phone)) {
                    CallPhoneDialog.newInstance(phone ?: "")
                        .show(supportFragmentManager, "CallPhoneDialog")
                    reportEventWithParams(
                        "house_contact_member",
                        hashMapOf("member_id" to (userId ?: ""), "operator_type" to "电话")
                    )
                } else {
                    showToastMessage("未获取到手机号码")
                }
            }
            // SMS handling is left to the view model, which gets the clicked view and a phone that
            // may still be null.
            R.id.mTvmSn -> viewModel.callOwner(v, phone)
        }
    }

}
