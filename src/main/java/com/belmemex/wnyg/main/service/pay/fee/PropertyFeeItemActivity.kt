/*
 * Shows a house's selected property fees in two tabbed fragments, one grouped by fee item and one
 * by date, and lets the operator call or text a house member, collect payment by scan, or share
 * the bill. The house parameters come from the intent and feed both the header and the fragments.
 * Each action reads the selection of the fragment the ViewPager currently shows, checks it, and
 * copies its amounts and contract numbers onto the house params before opening the scan-pay or
 * share-pay screen. When no member list is cached, members are fetched first, and the chosen
 * action resumes in the userInHouse observer.
 */
package com.belmemex.wnyg.main.service.pay.fee

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.utils.MoneyUtils
import com.pelmeza.basecore.widget.PageSelectedListener
import com.pelmeza.basecore.widget.TabPagerAdapter
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityPropertyFeeItemBinding
import com.belmemex.wnyg.entity.datasource.PayHouseUserInfoParams
import com.belmemex.wnyg.entity.request.GetPayCalledSmsTemplateRequest
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.entity.response.PayCalledHouseListBean
import com.belmemex.wnyg.extension.setDebouncedClickListener
import com.belmemex.wnyg.ext.formatName
import com.belmemex.wnyg.ext.formatPhone
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.communication.contacts.house.HouseDetailViewModel
import com.belmemex.wnyg.main.service.pay.dialog.SmsTemplateDialog
import com.belmemex.wnyg.main.service.pay.PropertyFeeViewModel
import com.belmemex.wnyg.main.service.pay.dialog.MemberSelectDialog
import com.belmemex.wnyg.main.service.pay.fee.callback.FeeItemCallback
import com.belmemex.wnyg.main.service.pay.fee.dialog.FeeDetailDialog
import com.belmemex.wnyg.main.service.pay.fee.fragment.FeeByDateFragment
import com.belmemex.wnyg.main.service.pay.fee.fragment.FeeByTypeFragment
import com.belmemex.wnyg.main.service.pay.fee.fragment.FeeFragment
import com.belmemex.wnyg.main.service.pay.fee.share.PropertyFeeSharePayActivity
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.math.RoundingMode

class PropertyFeeItemActivity : BindingActivity<ActivityPropertyFeeItemBinding>(), View.OnClickListener,
FeeItemCallback.Listener {

    /**
     * Read from the "key_bean" extra. It stays null when the extra is absent, and then the header
     * and every branch guarded by ?.let or ?.apply do nothing.
     */
    private var houseParams: PayHouseUserInfoParams? = null

    /**
     * Action code kept while house members are fetched: "1" leads to the SMS flow and "2" to the
     * call flow. It is never cleared, so a later fetch reuses the last value set, and the observer
     * falls back to "1" when it is null.
     */
    private var pendingAction: String? = null

    /**
     * Each fragment's position in the fragments list matches its tab title and its ViewPager
     * index, which currentFragment and currentFeeType rely on.
     */
    private lateinit var typeFragment: FeeByTypeFragment
    private lateinit var dateFragment: FeeByDateFragment
    private lateinit var fragments: MutableList<FeeFragment>

    override fun getLayoutId(): Int = R.layout.activity_property_fee_item



    /**
     * Fills the header with the house name and the formatted user name and phone, and leaves it
     * unchanged when houseParams is null.
     */
    override fun initData() {
        super.initData()
        houseParams?.run {
            mDataBind.houseInfo.tvHouse.text = houseName
            mDataBind.houseInfo.tvName.text =
                formatName(userName)
            mDataBind.houseInfo.tvPhone.text =
                formatPhone(desensitizePhone)
        }
    }

    override fun initView() {
        // The hasExtra check keeps houseParams null instead of casting a missing extra.
        if (intent.hasExtra("key_bean")) {
            houseParams =
                intent?.getSerializableExtra("key_bean") as PayHouseUserInfoParams
        }

        // onClick below handles clicks by view id.
        mDataBind.mIncludeOperatorLayout.mTvLookFeeDetail.setDebouncedClickListener(this)

        setupFragments()
    }

    /**
     * Both fragments are built from the same house params and register this activity as their
     * listener, so any change in the selection reaches onFeeItemChanged and refreshes the totals.
     */
    fun setupFragments() {
        // Links the house view model's loading state to this screen; that model also fetches the
        // members.
        initViewModelLoading(getHouseViewModel())

        houseParams?.let {
            // 创建两个 fragment
            typeFragment = FeeByTypeFragment.newInstance(it)
            typeFragment.setOnFeeItemListener(this)

            dateFragment = FeeByDateFragment.newInstance(it)
            dateFragment.setOnFeeItemListener(this)
        }

        fragments = mutableListOf(typeFragment, dateFragment)

        // The tab titles are in the same order as fragments: by fee item, then by time.
        val pages = arrayOf("按费项", "按时间")
        val viewPager = mDataBind.viewPager

        viewPager.adapter = TabPagerAdapter(supportFragmentManager, fragments, pages)
        // With two pages the limit is 1, so both fragments stay alive and each keeps its own
        // selection when tabs switch.
        viewPager.offscreenPageLimit = fragments.size - 1

        mDataBind.tabStrip.setupWithViewPager(viewPager)

        // Each tab has its own selection, so the footer totals must be recomputed for the newly
        // shown page.
        viewPager.addOnPageChangeListener(object : PageSelectedListener() {
            override fun onPageSelected(position: Int) {
                // 切换标签刷新金额
                updateAmountText()
            }
        })
    }

    /**
     * Makes the base class use the pay view model, which drives the SMS template and send flow.
     */
    override val viewModel: PropertyFeeViewModel get() {
        return payViewModel
    }

    override fun onClick(v: View) {
        when (v.id) {

            // 打电话
            R.id.tv_call, R.id.iv_call -> {
                houseParams?.let {
                    val members = it.houseUserList
                    // With no cached members, the code stores "2" and fetches the members; the
                    // userInHouse observer then opens the picker for a call.
                    if (members.isNullOrEmpty()) {
                        pendingAction = "2"
                        getHouseViewModel().getHouseMember(it.houseId)
                    } else {
                        showMemberPicker(members, "2")
                    }
                }
            }

            // 发送短信
            R.id.btn_send_sms -> {
                // A true first value from checkSelection marks the selection as invalid, so the
                // code shows a toast and stops before any further checks.
                if (currentFragment().checkSelection().first) {
                    ToastUtils.show(getString(R.string.fee_select_invalid))
                    return
                }

                if (currentFragment().getSelectedContractNoList().isEmpty()) {
                    ToastUtils.show(getString(R.string.no_select_data))
                    return
                }

                houseParams?.let {
                    val members = it.houseUserList
                    if (members.isNullOrEmpty()) {
                        pendingAction = "1"
                        getHouseViewModel().getHouseMember(it.houseId)
                    } else {
                        showMemberPicker(members, "1")
                    }
                }
            }

            R.id.tv_fee_detail -> {
                val fee = currentFragment()

                FeeDetailDialog(
                    fee.getSelectedAmount(false),
                    fee.getReduceAmount(),
                    fee.getPaidAmount(),
                    fee.getSelectedAmount(true),
                    fee.getSelectedAmount(true)
                )
                    .show(supportFragmentManager)
            }

            R.id.btn_payfee -> {
                if (currentFragment().checkSelection().first) {
                    ToastUtils.show(getString(R.string.fee_select_invalid))
                    return
                }

                val selectList = currentFragment().getSelectedContractNoList()
                if (selectList.isEmpty()) {
                    ToastUtils.show(getString(R.string.no_select_data))
                    return
                }

                // An empty house id is sent to analytics when houseParams is null.
                val houseId = houseParams?.houseId ?: ""
                AnalyticsTracker.onEvent(
                    "pay_v2_called_operator", mapOf(
                        "house_id" to houseId,
                        "operator_type" to "收款",
                        "fee_type" to currentFeeType()
                    )
                )

                // These lines change the shared houseParams object in place, so the amounts and
                // contract list stay on it for later actions on this screen.
                houseParams?.apply {
                    payMode = "2"
                    contractNoList = selectList

                    // getSelectedAmount(true) is stored as the fee amount, while the false variant
                    // is stored as the bill amount.
                    feeAmount = currentFragment().getSelectedAmount(true)
                    billAmount = currentFragment().getSelectedAmount(false)
                    reduceAmount = currentFragment().getReduceAmount()
                    paidAmount = currentFragment().getPaidAmount()

                    PropertyFeeScanPayActivity.start(this@PropertyFeeItemActivity, this)
                }
            }


            R.id.btn_share_fee -> {
                if (currentFragment().checkSelection().first) {
                    ToastUtils.show(getString(R.string.fee_select_invalid))
                    return
                }

                val selectList = currentFragment().getSelectedContractNoList()
                if (selectList.isEmpty()) {
                    ToastUtils.show(getString(R.string.no_select_data))
                    return
                }


                val houseId = houseParams?.houseId ?: ""
                AnalyticsTracker.onEvent(
                    "pay_v2_called_operator", mapOf(
                        "house_id" to houseId,
                        "operator_type" to "分享",
                        "fee_type" to currentFeeType()
                    )
                )

                // This repeats the pay branch without paidAmount, and it also builds the per-type
                // summary sent to the share screen.
                houseParams?.apply {
                    payMode = "2"
                    contractNoList = selectList
                    feeAmount = currentFragment().getSelectedAmount(true)
                    billAmount = currentFragment().getSelectedAmount(false)
                    reduceAmount = currentFragment().getReduceAmount()

                    val feeList = currentFragment().getSelectedFeeTypeList()

                    // Fee types with the same args1 are merged into one entry. Empty or null keys
                    // are skipped, the name of the group's last item is kept, and the values are
                    // summed. For example, "10.5" and "2.255" give 12.755, which rounds HALF_UP to
                    // 12.76 before formatMoney runs. groupBy keeps the order in which keys first
                    // appear.
                    val newFeeTypeList = ArrayList<NameAndValueBean>()
                    // 按 args1 分组汇总
                    val grouped = feeList.groupBy { it.args1 }

                    if (grouped.isNotEmpty()) {
                        for (key in grouped.keys) {
                            if (!TextUtils.isEmpty(key)) {
                                val tempBean = NameAndValueBean("", "")
                                var totalMoney: BigDecimal = BigDecimal("0.00")
                                grouped[key]?.forEach { originalFee ->
                                    tempBean.name = originalFee.name
                                    totalMoney = totalMoney.add(BigDecimal(originalFee.value))
                                }
                                val totalMoneyString = totalMoney.setScale(2, RoundingMode.HALF_UP).toString()
                                tempBean.value = MoneyUtils.formatMoney(totalMoneyString) // 设置总值
                                newFeeTypeList.add(tempBean)
                            }
                        }
                    }

                    feeTypeList = newFeeTypeList

                    PropertyFeeSharePayActivity.start(this@PropertyFeeItemActivity, this)
                }
            }

        }
    }

    /**
     * Called by either fragment when its selection changes.
     */
    override fun onFeeItemChanged(position: Int) {
        updateAmountText()
    }

    override fun onFeeTypeSelected(position: Int) {

    }

    @SuppressLint("SetTextI18n")
    private fun updateAmountText() {

        val tempReceive = currentFragment().getSelectedAmount(true)
        val tempMoney = "¥".plus(tempReceive)
        mDataBind.mIncludeOperatorLayout.textReceivable.text = tempMoney

        val tempCut = currentFragment().getReduceAmount()
        val tempPaid = currentFragment().getPaidAmount()
        val tempReduction = BigDecimal(tempCut).add(BigDecimal(tempPaid))
        mDataBind.mIncludeOperatorLayout.textDeduction.text = "-¥".plus(tempReduction)

    }



    /**
     * Runs on each smsTemplateData emission and returns without a dialog when there is no template
     * or no params. Confirming the dialog sends the template code, which completes the second step
     * of the SMS flow.
     */
    private fun showSmsTemplateDialog() {
        val bean = payViewModel.smsTemplateData.value ?: return
        if (houseParams == null) return

        val smsTemplate = bean.content ?: ""

        val dialog = SmsTemplateDialog(smsTemplate) {
            payViewModel.sendSms(bean.code ?: "")
        }

        dialog.show(supportFragmentManager)
    }

    /**
     * The lambda reads the ViewPager position on each call, so callers always get the fragment now
     * on screen. It needs fragments to have been set by setupFragments.
     */
    private val currentFragment: () -> FeeFragment = {
        fragments[mDataBind.viewPager.currentItem]
    }


    /**
     * This is the first SMS step and sends nothing itself. It asks for a template built from the
     * house, the period, the chosen user and the current selection, and the result comes back
     * through smsTemplateData. The analytics event is logged when this request is made.
     */
    private fun sendSms(userId: String) {
        val houseId = houseParams ?: return
        val req = GetPayCalledSmsTemplateRequest().apply {
            this.houseId = houseId.houseId
            period = houseId.periodShow
            this.userId = userId
            payMode = "2"
            contractNoList = currentFragment().getSelectedContractNoList()
        }

        payViewModel.getPayCalledSmsTemplate(req)

        val id = houseParams?.houseId ?: ""
        val type = currentFeeType()
        AnalyticsTracker.onEvent(
            "pay_v2_called_operator", mapOf(
                "house_id" to id,
                "operator_type" to "短信",
                "fee_type" to type
            )
        )
    }

    /**
     * Page 0 maps to the fee-item label and any other page to the time label; the value is only
     * used for analytics.
     */
    private fun currentFeeType(): String {
        return if (mDataBind.viewPager.currentItem == 0) "按费项" else "按时间"
    }

    /**
     * Both view models are resolved lazily through Koin on first access.
     */
    private val mHouseViewModel: HouseDetailViewModel by viewModel()

    private val payViewModel: PropertyFeeViewModel by viewModel()

    private fun getHouseViewModel(): HouseDetailViewModel {
        return mHouseViewModel
    }

    /**
     * 选择联系人弹窗
     */
    private fun showMemberPicker(members: List<PayCalledHouseListBean.PayCalledHouseMemberBean>, type: String) {
        // With one member, the code acts at once without a dialog. Type "1" starts the SMS
        // request, "2" opens the call dialog, and any other code does nothing.
        if (members.isEmpty()) {
            ToastUtils.show("房间成员为空")
            return
        }
        if (members.size == 1) {
            if (TextUtils.equals(type, "1")) {
                sendSms(members[0].userId ?: "")
            } else if (TextUtils.equals(type, "2")) {
                showCallPhoneDialog(members[0].phone ?: "")
            }
        } else {
            MemberSelectDialog(
                members.toMutableList(),
                MemberSelectListener(type, this)
            ).show(supportFragmentManager)
        }
    }

    /**
     * Holds the action code captured when the picker opened and passes the chosen member to the
     * activity's private SMS or call method.
     */
    private class MemberSelectListener(private val type: String, private val activity: PropertyFeeItemActivity) :
        MemberSelectDialog.Listener {
        override fun onItemSelected(item: PayCalledHouseListBean.PayCalledHouseMemberBean) {
            if (TextUtils.equals(type, "1")) {
                sendSms(item.userId ?: "")
            } else if (TextUtils.equals(type, "2")) {
                showCallPhoneDialog(item.phone ?: "")
            }
        }

        private fun sendSms(userId: String) {
            activity.sendSms(userId)
        }

        private fun showCallPhoneDialog(phone: String) {
            activity.showCallPhoneDialog(phone)
        }
    }

    /**
     * 呼叫
     */
    private fun showCallPhoneDialog(phoneNumber: String) {
        // The analytics event is logged when the dialog opens, whether or not the call is placed.
        CallPhoneDialog.newInstance(phoneNumber)
            .show(supportFragmentManager, "CallPhoneDialog")

        val id = houseParams?.houseId ?: ""
        val type = currentFeeType()
        AnalyticsTracker.onEvent(
            "pay_v2_called_operator", mapOf(
                "house_id" to id,
                "operator_type" to "电话",
                "fee_type" to type
            )
        )
    }

    companion object {
        /**
         * Puts the params under "key_bean", the same key that initView reads.
         */
        fun start(act: Activity, params: PayHouseUserInfoParams) {
            act.startActivity(Intent(act, PropertyFeeItemActivity::class.java).apply {
                putExtra("key_bean", params)
            })
        }
    }

    override fun subscribe() {
        super.subscribe()

        // Each template that arrives opens the confirmation dialog, even when the dialog ignores
        // the bean it receives.
        payViewModel.smsTemplateData.observe(this) { bean ->
            showSmsTemplateDialog()
        }

        payViewModel.sendSmsResult.observe(this) { isSuccess ->
            ToastUtils.show("发送成功")
        }

        // Members arrive here after a fetch started by a call or SMS tap; an empty result only
        // shows a toast.
        getHouseViewModel().userInHouse.observe(this) { users ->

            if (users.isNullOrEmpty()) {
                ToastUtils.show("房间下没有业主信息")
                return@observe
            }



            // Turns the fetched users into member beans so the picker and the single-member
            // shortcut share one path.
            val houseUserList = ArrayList<PayCalledHouseListBean.PayCalledHouseMemberBean>(users.size)
            for (user in users) {
                houseUserList.add(
                    PayCalledHouseListBean.PayCalledHouseMemberBean(
                        user.userId,
                        user.realName,
                        user.avatar,
                        user.relationType,
                        user.phone,
                        user.phone,
                        user.expired
                    )
                )

            }


            // Resumes the action stored before the fetch and uses SMS when none was stored.
            showMemberPicker(houseUserList, pendingAction ?: "1")
        }
    }

}
