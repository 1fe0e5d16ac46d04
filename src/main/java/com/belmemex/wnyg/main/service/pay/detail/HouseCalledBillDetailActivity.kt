/*
 * Shows the bill detail for one or more called houses on two fee-item pages (by type and by date)
 * and lets the operator reach a house member by SMS, phone, share link or scan-to-pay. initView
 * reads the HouseIdsParams extra and builds the pages, and initData then loads the bills, the
 * house and, if enabled, the duration dialog. Operator clicks go through checkPayable and
 * selectedMembers to showMemberPicker and then dispatchCallType. When the share URL is not loaded
 * yet, dispatchCallType stores the member and action type, fires a request, and the shareH5Url
 * observer in subscribe replays the action. Every amount is computed from whichever fragment the
 * ViewPager is showing, and onBillCheckChanged clears the cached share URL and SMS template so the
 * next action fetches them for the new selection.
 */
package com.belmemex.wnyg.main.service.pay.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.utils.MoneyUtils
import com.pelmeza.basecore.widget.PageSelectedListener
import com.pelmeza.basecore.widget.TabFragmentPagerAdapter
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityHouseCalledBillDetailBinding
import com.belmemex.wnyg.entity.datasource.PayHouseShareV2Params
import com.belmemex.wnyg.entity.request.GetMultiCalledSmsMessageTemplateRequest
import com.belmemex.wnyg.entity.request.HouseIdsParams
import com.belmemex.wnyg.entity.response.GetPayCalledSmsTemplateBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.entity.response.PayCalledHouseListBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.extension.setDebouncedClickListener as setClickListener
import com.belmemex.wnyg.main.communication.contacts.house.HouseMemberManagerActivity
import com.belmemex.wnyg.main.service.feecollection.constant.FeeCollectionCalledType
import com.belmemex.wnyg.main.service.feecollection.widget.dialog.HouseMemberGuideDialog
import com.belmemex.wnyg.main.service.pay.dialog.SmsTemplateDialog as SmsPreviewDialog
import com.belmemex.wnyg.main.service.pay.detail.bydate.PropertyFeeItemByDateFragment
import com.belmemex.wnyg.main.service.pay.detail.bytype.PropertyFeeItemByTypeFragment
import com.belmemex.wnyg.main.service.pay.detail.callback.PayDetailCallbacks
import com.belmemex.wnyg.main.service.pay.detail.dialog.PayDetailDurationDialog
import com.belmemex.wnyg.main.service.pay.dialog.MemberSelectDialog as PayDetailMemberDialog
import com.belmemex.wnyg.main.service.pay.fee.PropertyFeeScanPayV2Activity
import com.belmemex.wnyg.main.service.pay.fee.dialog.PayDetailSummaryDialog
import com.belmemex.wnyg.main.service.pay.fee.item.FeeItemFragment
import com.belmemex.wnyg.main.service.pay.fee.share.PropertyFeeSharePayV2Activity
import com.belmemex.wnyg.widget.alert.PayDetailPayingDialog
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Acts as its own click listener for the operator layout and as the PayDetailCallbacks target of
 * both fee-item fragments.
 */
class HouseCalledBillDetailActivity : BindingActivity<ActivityHouseCalledBillDetailBinding>(), View.OnClickListener, PayDetailCallbacks {

    /**
     * The view model's LiveData holders shareH5Url, smsTemplate and useDiscount double as caches
     * that the actions below read and then clear.
     */
    override val viewModel: PayDetailViewModel by viewModel()

    /**
     * Stays null until initView reads the extra. Every use is null-safe, so when the extra is
     * missing loadBillData simply returns.
     */
    private var houseIdsParams: HouseIdsParams? = null

    private lateinit var mPropertyFeeItemByTypeFragment: PropertyFeeItemByTypeFragment
    private lateinit var mPropertyFeeItemByDateFragment: PropertyFeeItemByDateFragment

    /**
     * Index must match the ViewPager position: the by-type page is at 0 and the by-date page at 1,
     * which currentFragment and currentFeeType both rely on.
     */
    private val fragments = mutableListOf<FeeItemFragment>()

    /**
     * Set by dispatchCallType while it waits for the share URL, and read back by the shareH5Url
     * observer to resume that action.
     */
    private var pendingMember: PayCalledHouseListBean.PayCalledHouseMemberBean? = null
    private var pendingCallType: String? = null

    // duration state
    private var billDurationType = "2"

    companion object Launcher {
        /**
         * The "key_bean" extra key must match the one initView reads with getSerializableExtra.
         */
        fun start(act: Activity, body: HouseIdsParams) {
            val intent = Intent(act, HouseCalledBillDetailActivity::class.java)
            intent.putExtra("key_bean", body)
            act.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_house_called_bill_detail_v3

    /**
     * durationFlag starts true to match the default billDurationType of "2", the same mapping
     * showDurationDialog applies when the user picks an option.
     */
    override fun initData() {
        super.initData()
        viewModel.durationFlag().value = true
        loadBillData()
        // The house is loaded only when mainHouseId is non-null.
        houseIdsParams?.mainHouseId?.let { viewModel.loadHouse(it) }
        // This setting is written by the duration dialog's confirm flag, so it decides whether the
        // dialog opens by itself on the next launch.
        if (Settings.Account.houseBillDurationShow) {
            showDurationDialog()
        }
    }

    override fun initView() {
        // A missing extra leaves houseIdsParams null.
        houseIdsParams = intent?.getSerializableExtra("key_bean") as HouseIdsParams?
        mDataBind.mIncludeOperatorLayout.mLLAmountInfo.setClickListener(this)
        // Bills are editable only when recordId is null or empty, which is the same test
        // loadBillData uses to choose between creating a new bill set and loading an existing
        // record.
        viewModel.setEditable(houseIdsParams?.recordId.isNullOrEmpty())

        // title
        if (TextUtils.equals(houseIdsParams?.period, "2")) {
            // The title is checked before loadBillData forces period to "2", so it reflects the
            // period that came with the intent.
            mDataBind.mTitleBar.setTitle("账单明细")
        }

        // operate buttons
        if (isCallTypeOne()) {
            // For callType "1" the phone button is hidden and the pay button is relabelled. For
            // callType "2" both SMS and phone are hidden. Any other type keeps the layout
            // defaults.
            mDataBind.mIncludeOperatorLayout.mTvPhone.visibility = View.GONE
            mDataBind.mIncludeOperatorLayout.mTvPay.text = "发微信"
        } else if (TextUtils.equals(houseIdsParams?.callType, "2")) {
            mDataBind.mIncludeOperatorLayout.mTvSms.visibility = View.GONE
            mDataBind.mIncludeOperatorLayout.mTvPhone.visibility = View.GONE
            mDataBind.mIncludeOperatorLayout.mTvPay.text = "面对面"
        }

        setupPages()

        mDataBind.mTitleBar.setRightClickListener {
            showDurationDialog()
        }
    }

    private fun setupPages() {
        mPropertyFeeItemByTypeFragment = PropertyFeeItemByTypeFragment().also { it.setCallback(this) }
        mPropertyFeeItemByDateFragment = PropertyFeeItemByDateFragment().also { it.setCallback(this) }

        fragments.add(mPropertyFeeItemByTypeFragment)
        fragments.add(mPropertyFeeItemByDateFragment)

        val titles = arrayListOf("按费项", "按时间")
        val vp = mDataBind.mViewPager
        vp.adapter = TabFragmentPagerAdapter(supportFragmentManager, fragments, titles.toTypedArray())
        // With two pages this is 1, which keeps both fragments alive so switching tabs does not
        // rebuild them and drop their checked bills.
        vp.offscreenPageLimit = fragments.size - 1
        mDataBind.mTabLayout.setupWithViewPager(vp)

        // Amounts are read from the current fragment, so the totals must be recomputed on every
        // page switch.
        vp.addOnPageChangeListener(object : PageSelectedListener() {
            override fun onPageSelected(position: Int) {
                refreshAmounts()
            }
        })
    }

    private fun currentFragment(): FeeItemFragment = fragments[mDataBind.mViewPager.currentItem]

    /**
     * Returns the same text as the visible tab's title and is used as the fee_type analytics
     * value.
     */
    private fun currentFeeType(): String = if (mDataBind.mViewPager.currentItem == 0) "按费项" else "按时间"

    private fun isCallTypeOne(): Boolean = TextUtils.equals(houseIdsParams?.callType, "1")

    private fun loadBillData() {
        // Also runs again when the member-edit event arrives.
        val params = houseIdsParams ?: return
        if (!TextUtils.isEmpty(params.recordId)) {
            viewModel.fetchByRecord(params.recordId ?: "")
        } else {
            // This changes the shared params object, so buildSmsTemplateRequest and
            // buildShareParams later send period "2" as well.
            params.period = "2"
            viewModel.fetchBills(params)
        }
    }

    /**
     * Joins the ids with commas, so ["a","b"] becomes "a,b" and a null list gives an empty string.
     */
    private fun joinHouseIds(): String {
        val ids = houseIdsParams?.houseIds ?: arrayListOf()
        return TextUtils.join(",", ids)
    }

    /**
     * Collects the members of every bill on the current page. A member listed under two houses
     * would otherwise show up twice in the picker.
     */
    private fun selectedMembers(): List<PayCalledHouseListBean.PayCalledHouseMemberBean> {
        val members = mutableListOf<PayCalledHouseListBean.PayCalledHouseMemberBean>()
        currentFragment().billList().forEach { bill ->
            val userList = bill.houseUserList
            if (!userList.isNullOrEmpty()) {
                members.addAll(userList)
            }
        }
        // deduplicate by userId
        val seen = HashSet<String>()
        // HashSet.add returns false for a repeat, so the first occurrence wins. All null userIds
        // map to "", so only the first member without an id is kept.
        return members.filter { seen.add(it.userId ?: "") }
    }

    private fun showMemberPicker(
        members: List<PayCalledHouseListBean.PayCalledHouseMemberBean>,
        type: String
    ) {
        if (members.isEmpty()) {
            ToastUtils.show("房间成员为空")
            return
        }
        // A single member skips the picker dialog and goes straight to the action.
        if (members.size == 1) {
            dispatchCallType(members[0], type)
        } else {
            PayDetailMemberDialog(members.toMutableList(), object : PayDetailMemberDialog.Listener {
                override fun onItemSelected(item: PayCalledHouseListBean.PayCalledHouseMemberBean) {
                    dispatchCallType(item, type)
                }
            }).show(supportFragmentManager)
        }
    }

    /**
     * Type codes come from onClick: "1" SMS, "2" phone, "3" share link, "4" scan-to-pay. Any other
     * code does nothing.
     */
    private fun dispatchCallType(
        bean: PayCalledHouseListBean.PayCalledHouseMemberBean,
        type: String
    ) {
        when (type) {
            "1" -> {
                sendSms(bean.userId ?: "")
            }
            "2" -> {
                // When viewing an existing record, the phone call waits until the share URL is
                // loaded. If it is missing, the member and type are saved and the shareH5Url
                // observer calls this method again once the record fetch delivers a URL.
                if (!TextUtils.isEmpty(houseIdsParams?.recordId)) {
                    val shareUrl = viewModel.shareH5Url().value
                    if (!TextUtils.isEmpty(shareUrl)) {
                        dialPhone(bean.phone ?: "")
                    } else {
                        pendingMember = bean
                        pendingCallType = type
                        viewModel.fetchByRecordId(houseIdsParams?.recordId ?: "")
                    }
                } else {
                    dialPhone(bean.phone ?: "")
                }
            }
            "3" -> {
                // Without a cached URL, an existing record is refetched, or a new request is
                // created from the current selection. The pending fields let the shareH5Url
                // observer reopen this branch when the URL arrives.
                val shareUrl = viewModel.shareH5Url().value
                if (!TextUtils.isEmpty(shareUrl)) {
                    trackAndOpenPayShare(bean)
                } else {
                    if (!TextUtils.isEmpty(houseIdsParams?.recordId)) {
                        viewModel.fetchByRecordId(houseIdsParams?.recordId ?: "")
                    } else {
                        viewModel.createRequest(buildSmsTemplateRequest(bean.userId ?: ""))
                    }
                    pendingMember = bean
                    pendingCallType = type
                }
            }
            "4" -> {
                // Same flow as "3", except that the resumed action opens scan-to-pay instead of
                // share.
                val shareUrl = viewModel.shareH5Url().value
                if (!TextUtils.isEmpty(shareUrl)) {
                    trackAndOpenPay(bean)
                } else {
                    if (!TextUtils.isEmpty(houseIdsParams?.recordId)) {
                        viewModel.fetchByRecordId(houseIdsParams?.recordId ?: "")
                    } else {
                        viewModel.createRequest(buildSmsTemplateRequest(bean.userId ?: ""))
                    }
                    pendingMember = bean
                    pendingCallType = type
                }
            }
        }
    }

    private fun trackAndOpenPay(bean: PayCalledHouseListBean.PayCalledHouseMemberBean) {
        PropertyFeeScanPayV2Activity.start(this, buildShareParams(bean))
        AnalyticsTracker.onEvent("pay_v2_called_operator", mapOf(
            "house_id" to joinHouseIds(),
            "operator_type" to "收款",
            "fee_type" to currentFeeType()
        ))
        // The face-to-face code is posted only for callType "2", matching the screen's "面对面"
        // label.
        if (TextUtils.equals(houseIdsParams?.callType, "2")) {
            LiveEventBus.get("channel_fee_collection_called_type", String::class.java)
                .post(FeeCollectionCalledType.FACE_TO_FACE.typeCode)
        }
    }

    private fun trackAndOpenPayShare(bean: PayCalledHouseListBean.PayCalledHouseMemberBean) {
        openShare(bean)
        AnalyticsTracker.onEvent("pay_v2_called_operator", mapOf(
            "house_id" to joinHouseIds(),
            "operator_type" to "分享",
            "fee_type" to currentFeeType()
        ))
    }

    private fun openShare(bean: PayCalledHouseListBean.PayCalledHouseMemberBean) {
        PropertyFeeSharePayV2Activity.start(this, buildShareParams(bean))
    }

    /**
     * With a taskId, the template is requested per task with channel "sms", and a null result
     * shows an error toast instead of a preview.
     */
    private fun sendSms(userId: String) {
        if (!TextUtils.isEmpty(houseIdsParams?.taskId)) {
            val taskId = houseIdsParams?.taskId ?: ""
            val request = buildSmsTemplateRequest(userId)
            request.channel = "sms"
            viewModel.sendSmsTemplate(taskId, request) { bean ->
                if (bean != null) {
                    showSmsPreview(bean)
                } else {
                    ToastUtils.show("未找到短信模板，请联系管理员")
                }
            }
        } else {
            val recordId = houseIdsParams?.recordId
            var found = false
            // Without a taskId, a cached template is previewed at once. Otherwise a fetch is
            // started, and the smsTemplate observer shows the preview when the template arrives.
            if (viewModel.smsTemplate().value != null) {
                sendSmsWithTemplate()
                found = true
            }
            if (!found) {
                if (!TextUtils.isEmpty(recordId)) {
                    viewModel.fetchSmsTemplateByRecord(recordId ?: "")
                } else {
                    val request = buildSmsTemplateRequest(userId)
                    viewModel.requestSms(request)
                }
            }
        }
    }

    private fun buildSmsTemplateRequest(userId: String?): GetMultiCalledSmsMessageTemplateRequest {
        return GetMultiCalledSmsMessageTemplateRequest().apply {
            period = houseIdsParams?.period
            this.userId = userId
            // An unset useDiscount counts as true here, as it does everywhere else on this screen.
            this.useDiscount = viewModel.useDiscount().value ?: true
            this.billCheckedList = currentFragment().checkedBillList()
        }
    }

    /**
     * Snapshot of the current page's amounts, houses and checked bills, passed to both the share
     * and the scan-to-pay screens.
     */
    private fun buildShareParams(bean: PayCalledHouseListBean.PayCalledHouseMemberBean): PayHouseShareV2Params {
        return PayHouseShareV2Params().apply {
            this.h5BillUrl = viewModel.shareH5Url().value
            this.period = houseIdsParams?.period
            this.userName = bean.realName ?: ""
            this.userId = bean.userId ?: ""
            this.userPhone = bean.phone ?: ""
            this.desensitizePhone = bean.phone ?: ""
            this.useDiscount = viewModel.useDiscount().value ?: true
            this.feeAmount = feeAmount()
            this.paidAmount = paidAmount()
            this.reduceAmount = discountAmount()
            this.billAmount = billAmount()
            this.houseNames = currentFragment().billList().map { it.houseName ?: "" }
            this.billCheckedList = currentFragment().checkedBillList()

            // build fee type result list by category
            val feeTypeResultList = mutableListOf<NameAndValueBean>()
            // Fee types are grouped by args1, and items whose key is null or empty are dropped.
            // Each group's name is the last item's name, and its value is the sum of the group's
            // values.
            val grouped = currentFragment().feeTypeList().groupBy { it.args1 }
            if (grouped.isNotEmpty()) {
                for (key in grouped.keys) {
                    if (!TextUtils.isEmpty(key)) {
                        val bean = NameAndValueBean("", "")
                        var amount = BigDecimal("0.00")
                        grouped[key]?.forEach {
                            bean.name = it.name
                            // Each value must be numeric text, or the BigDecimal constructor
                            // throws. For example, "10.5" and "2.255" sum to 12.755, which HALF_UP
                            // at scale 2 turns into 12.76.
                            amount = amount.add(BigDecimal(it.value))
                        }
                        bean.value = MoneyUtils.formatAmount(amount.setScale(2, RoundingMode.HALF_UP).toString())
                        feeTypeResultList.add(bean)
                    }
                }
            }
            // The download-picture option is hidden only for callType "1".
            this.showDownloadPic = !isCallTypeOne()
            this.feeTypeList = feeTypeResultList
        }
    }

    private fun dialPhone(phone: String) {
        CallPhoneDialog.newInstance(phone).show(supportFragmentManager, "CallPhoneDialog")
        AnalyticsTracker.onEvent("pay_v2_called_operator", mapOf(
            "house_id" to joinHouseIds(),
            "operator_type" to "电话",
            "fee_type" to currentFeeType()
        ))
    }

    /**
     * Used on the task path. Confirming sends the template code for the task, and the success
     * callback shows the toast, logs the event and posts the WX_SMS code.
     */
    private fun showSmsPreview(bean: GetPayCalledSmsTemplateBean) {
        SmsPreviewDialog(bean.content ?: "") {
            val taskId = houseIdsParams?.taskId ?: ""
            viewModel.sendSmsByTask(taskId, bean.code ?: "") {
                ToastUtils.show("发送成功")
                AnalyticsTracker.onEvent("pay_v2_called_operator", mapOf(
                    "house_id" to joinHouseIds(),
                    "operator_type" to "短信",
                    "fee_type" to currentFeeType()
                ))
                LiveEventBus.get("channel_fee_collection_called_type", String::class.java)
                    .post(FeeCollectionCalledType.WX_SMS.typeCode)
            }
        }.show(supportFragmentManager)
    }

    private fun sendSmsWithTemplate() {
        // Returns silently if onBillCheckChanged has already cleared the template.
        val bean = viewModel.smsTemplate().value ?: return
        SmsPreviewDialog(bean.content ?: "") {
            // An existing record updates its SMS code, while a new call creates one.
            if (!TextUtils.isEmpty(houseIdsParams?.recordId)) {
                viewModel.updateSmsCode(bean.code ?: "")
            } else {
                viewModel.createSmsCode(bean.code ?: "")
            }
            AnalyticsTracker.onEvent("pay_v2_called_operator", mapOf(
                "house_id" to joinHouseIds(),
                "operator_type" to "短信",
                "fee_type" to currentFeeType()
            ))
            LiveEventBus.get("channel_fee_collection_called_type", String::class.java)
                .post(FeeCollectionCalledType.WX_SMS.typeCode)
        }.show(supportFragmentManager)
    }

    private fun showDurationDialog() {
        val selectedType = billDurationType
        val items = listOf(
            NameAndValueBean("历欠+当期", "-1").apply {
                // The option whose value equals the current billDurationType starts checked.
                checkState = TextUtils.equals(value, selectedType)
            },
            NameAndValueBean("历欠+当期+预收", "2").apply {
                checkState = TextUtils.equals(value, selectedType)
            }
        )
        // The confirm flag is saved to settings. durationFlag is true only for "2", so picking
        // "-1" sets billDurationType to "-1" and durationFlag to false.
        PayDetailDurationDialog(items) { item, confirm ->
            Settings.Account.houseBillDurationShow = confirm
            billDurationType = item.value ?: ""
            viewModel.durationFlag().value = TextUtils.equals(item.value, "2")
        }.show(supportFragmentManager)
    }

    private fun showPayingDialog() {
        // Declared before the builder so the confirm lambda can dismiss the dialog it belongs to.
        var cancelDialog: PayDetailPayingDialog? = null
        cancelDialog = PayDetailPayingDialog.Builder(this)
            .setConfirmText(getString(R.string.pop_confirmbtn_title))
            .setContent("当前房屋账单正在支付中")
            .setConfirmClickListener {
                cancelDialog?.dismiss()
                finish()
            }
            .build()
        // The dialog cannot be dismissed any other way, so the user must confirm, and confirming
        // closes this screen.
        cancelDialog?.setCanceledOnTouchOutside(false)
        cancelDialog?.setCancelable(false)
        cancelDialog?.show()
    }

    private fun showMemberManager() {
        // After the member manager saves an edit, the "channel_house_member_edit_success" event
        // makes subscribe reload the bills.
        HouseMemberGuideDialog {
            val intent = Intent(this, HouseMemberManagerActivity::class.java)
            intent.putExtra("houseCode", houseIdsParams?.mainHouseId ?: "")
            startActivity(intent)
        }.show(supportFragmentManager)
    }

    /**
     * Runs its checks in order and returns the first failure message, or true with an empty
     * message when every check passes. validateBills signals an error when its first value is
     * true, with the detail in its second value.
     */
    private fun checkPayable(): Pair<Boolean, String> {
        if (currentFragment().chargeItems().isEmpty()) {
            return Pair(false, getString(R.string.property_fee_no_charge_tip))
        }
        val validation = currentFragment().validateBills()
        if (validation.first) {
            return Pair(false, getString(R.string.pay_bills_status_error, validation.second))
        }
        if (!currentFragment().isNonNegative()) {
            return Pair(false, getString(R.string.property_fee_negative_fee_tip))
        }
        // Each selected bill subtotal must be at least zero, even when the overall total is
        // positive.
        currentFragment().selectedBills(true).forEach { bill ->
            if (bill.totalAmount.toDouble() < 0) {
                return Pair(false, "同一房产下选中账单金额小计不能小于0")
            }
        }
        // For example, a total of 100.00 with a 100.00 discount gives a fee of 0.0, which is
        // rejected.
        if (feeAmount().toDouble() <= 0) {
            return Pair(false, "选中账单金额合计不能小于等于0")
        }
        return Pair(true, "")
    }

    /**
     * Gross amount of the bills, via totalAmount(false).
     */
    private fun billAmount(): String = currentFragment().totalAmount(false)

    private fun feeAmount(): String {
        val discount = currentFragment().discountBean()?.discountAmountValue() ?: "0.00"
        val amount = if (viewModel.useDiscount().value != false) discount else "0.00"
        return BigDecimal(currentFragment().totalAmount(true)).subtract(BigDecimal(amount)).toDouble().toString()
    }

    /**
     * Reduction plus discount, so a reduction of "5.00" and a discount of "20.00" give "25.0".
     */
    private fun discountAmount(): String {
        val discount = currentFragment().discountBean()?.discountAmountValue() ?: "0.00"
        val amount = if (viewModel.useDiscount().value != false) discount else "0.00"
        return BigDecimal(currentFragment().reduceAmount()).add(BigDecimal(amount)).toDouble().toString()
    }

    private fun paidAmount(): String = currentFragment().paidAmountText()

    @SuppressLint("SetTextI18n")
    override fun subscribe() {
        super.subscribe()

        // A discount toggle changes the amounts that were baked into the cached share URL and SMS
        // template, so this also runs onBillCheckChanged to clear them.
        viewModel.useDiscount().observe(this) {
            refreshAmounts()
            onBillCheckChanged()
        }

        viewModel.calledHistory().observe(this) { res ->
            if (res != null) {
                // Restores the record's discount choice, defaulting to true, which in turn fires
                // the useDiscount observer above.
                viewModel.useDiscount().value = res.useDiscount ?: true
            }
        }

        viewModel.smsTemplate().observe(this) { res ->
            if (res != null) {
                // Previews every non-null template as it arrives, including one fetched by
                // sendSms.
                sendSmsWithTemplate()
            }
        }

        viewModel.shareH5Url().observe(this) { code ->
            if (code != null && pendingMember != null) {
                dispatchCallType(pendingMember!!, pendingCallType ?: "")
            }
        }

        viewModel.payingState().observe(this) { show ->
            if (show == true) {
                showPayingDialog()
            }
        }

        LiveEventBus.get("channel_property_fee_discount_change", Any::class.java).observe(this) {
            refreshAmounts()
        }
        LiveEventBus.get("channel_house_member_edit_success", Any::class.java).observe(this) {
            loadBillData()
        }
        viewModel.smsSendResult().observe(this) {
            if (it == true) {
                ToastUtils.show("发送成功")
            }
        }
    }

    // PayDetailCallbacks
    override fun onBillCheckChanged() {
        // Changing the selection makes the cached link and template stale. Clearing them sends the
        // next action back to the server, and the observers ignore the null values.
        viewModel.shareH5Url().value = null
        viewModel.smsTemplate().value = null
        refreshAmounts()
    }


    @SuppressLint("SetTextI18n")
    private fun refreshAmounts() {
        val discount = BigDecimal(discountAmount())
        mDataBind.mIncludeOperatorLayout.mTvFeeAmount.text = "¥${MoneyUtils.formatAmount(feeAmount())}"
        // The discount total is shown with a minus sign in front of the currency mark.
        mDataBind.mIncludeOperatorLayout.mTvDiscountAmount.text = "-¥${MoneyUtils.formatAmount(discount.toString())}"
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvSearch -> {
                // Arguments in order: gross bill, reduction, discount (zero when the discount is
                // off), paid amount, and the total from totalAmount(true).
                val dialog = PayDetailSummaryDialog(
                    MoneyUtils.formatAmount(billAmount()),
                    MoneyUtils.formatAmount(currentFragment().reduceAmount()),
                    MoneyUtils.formatAmount(if (viewModel.useDiscount().value != false) currentFragment().discountBean()?.discountAmountValue() ?: "0.00" else "0.00"),
                    MoneyUtils.formatAmount(paidAmount()),
                    MoneyUtils.formatAmount(currentFragment().totalAmount(true))
                )
                dialog.show(supportFragmentManager)
            }
            R.id.callHouseLayout, R.id.tvCall -> {
                // Calling skips checkPayable, so a member can be phoned even when the selection
                // cannot be paid.
                val members = selectedMembers()
                if (members.isNotEmpty()) {
                    showMemberPicker(members, "2")
                } else {
                    showMemberManager()
                }
            }
            R.id.payLayout -> {
                // Payment and SMS both require checkPayable to pass, and a failure shows its
                // message as a toast.
                val (paid, msg) = checkPayable()
                if (!paid) {
                    ToastUtils.show(msg)
                    return
                }
                val members = selectedMembers()
                if (members.isNotEmpty()) {
                    // callType "1" sends the member a share link, while other types open
                    // scan-to-pay.
                    if (isCallTypeOne()) {
                        showMemberPicker(members, "3")
                    } else {
                        showMemberPicker(members, "4")
                    }
                } else {
                    // With no members on the selected bills, the operator is guided to add members
                    // first.
                    showMemberManager()
                }
            }
            R.id.payMesLayout -> {
                val (paid, msg) = checkPayable()
                if (!paid) {
                    ToastUtils.show(msg)
                    return
                }
                val members = selectedMembers()
                if (members.isNotEmpty()) {
                    showMemberPicker(members, "1")
                } else {
                    showMemberManager()
                }
            }
        }
    }
}
