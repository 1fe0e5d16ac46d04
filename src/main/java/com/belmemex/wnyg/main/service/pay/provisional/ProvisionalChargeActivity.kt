/*
 * Drives a temporary-charge screen where the user picks a house, a payer and a list of fee rows,
 * each with a charge subject and a fee standard, then collects payment by share link, scan code,
 * SMS or phone call. A pay link cached in payViewModel.payUrl or an SMS template cached in
 * smsTemplateData is reused while present. Otherwise payMode is set, a request is sent, and the
 * matching observer in subscribe finishes the action when the data arrives. Every edit to house,
 * payer or rows goes through clearPayState, which drops both caches. When HouseIdsParams are
 * passed in, the page is read-only and its data is loaded by record id.
 */
package com.belmemex.wnyg.main.service.pay.provisional

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.ext.isResultOk
import com.pelmeza.basecore.utils.MoneyUtils
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.ActivityProvisionalChargeBinding
import com.belmemex.wnyg.entity.datasource.PayHouseShareV2Params
import com.belmemex.wnyg.entity.local.PropertyProvisionalChooseHouseResultBean
import com.belmemex.wnyg.entity.request.GetPayCalledSmsTemplateRequest
import com.belmemex.wnyg.entity.request.GetTempFeeStandardParam
import com.belmemex.wnyg.entity.request.HouseIdsParams
import com.belmemex.wnyg.entity.request.ProvisionalChargeFeeItemBody
import com.belmemex.wnyg.entity.response.ChargeSubjectBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.entity.response.PayCalledHouseListBean.PayCalledHouseMemberBean
import com.belmemex.wnyg.entity.response.TempFeeStandardBean
import com.belmemex.wnyg.ext.ToastUtils
import app.ui.helper.maskName
import app.ui.helper.maskPhone
import com.belmemex.wnyg.main.communication.contacts.choose.ChooseAllContractsActivity
import com.belmemex.wnyg.main.communication.contacts.choose.ChooseMyContractsActivity
import com.belmemex.wnyg.main.communication.contacts.house.HouseMemberListViewModel as ContactViewModel
import com.belmemex.wnyg.main.service.check.dialog.CheckSelectDialog
import com.belmemex.wnyg.main.service.pay.dialog.SmsTemplateDialog as SmsConfirmDialog
import com.belmemex.wnyg.main.service.pay.PropertyFeeViewModel
import com.belmemex.wnyg.main.service.pay.detail.PayDetailViewModel
import com.belmemex.wnyg.main.service.pay.fee.PropertyFeeScanPayV2Activity
import com.belmemex.wnyg.main.service.pay.fee.share.PropertyFeeSharePayV2Activity
import com.belmemex.wnyg.main.service.pay.dialog.MemberSelectDialog as MemberPickDialog
import com.belmemex.wnyg.main.service.pay.provisional.listener.ProvisionalView
import com.belmemex.wnyg.main.service.pay.standard.TempFeeStandardViewModel
import com.belmemex.wnyg.main.service.pay.subject.ChooseChargeSubjectActivity
import com.belmemex.wnyg.utils.KeyboardHelper
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 零时收费
 */
@RouterAnno(path = "ProvisionalChargeActivity")
class ProvisionalChargeActivity : BindingActivity<ActivityProvisionalChargeBinding>(), View.OnClickListener, OnItemChildClickListener, ProvisionalView {

    /**
     * 联系人数据层
     */
    private val contactViewModel by viewModels<ContactViewModel>()

    // 收费订单明细列表
    private lateinit var feeAdapter: ProvisionalChargeAdapter

    // 选择的房间信息
    private var chosenHouse: PropertyProvisionalChooseHouseResultBean? = null

    // 选择的缴费人
    private var chosenMember: PayCalledHouseMemberBean? = null

    // 是否从全部联系人中选择房间
    private var useAllContracts = false

    // 支付方式
    private var payMode: String? = null


    /**
     * 启动方法
     */
    companion object {
        /**
         * 启动临时收费页
         * @param act 宿主
         */
        fun start(act: Activity, useAllContracts: Boolean, params: HouseIdsParams? = null) {
            // The "type" extra carries the contacts-source flag, and "key_bean" is added only when
            // params exist. initView treats any "key_bean" as a read-only history page.
            val intent = Intent(act, ProvisionalChargeActivity::class.java)
            intent.putExtra("type", useAllContracts)
            params?.let { intent.putExtra("key_bean", params) }
            act.startActivity(intent)
        }
    }

    /**
     * 历史记录参数
     */
    private var houseParams: HouseIdsParams? = null

    /**
     * 标准数据加载tag
     */
    private var standardPending = false

    /**
     * 选择费项的索引
     */
    private var pendingIndex = -1

    /**
     * 需要选择标准的索引
     */
    private var standardIndex = -1

    /**
     * 是否可编辑，反正就是从历史记录跳转进来的，都不可以编辑
     */
    private var editable = true

    /**
     * 选择房间跳转
     */
    private val houseResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.isResultOk()) {
            // A new house first resets the payer to none and then applies the house's own userInfo
            // if it has one, so a payer from the previous house never stays attached. The cached
            // pay link is then dropped.
            result.data?.let { data ->
                if (data.hasExtra("key_bean")) {
                    chosenHouse = data.getSerializableExtra("key_bean") as PropertyProvisionalChooseHouseResultBean
                    mDataBind.mTvHouseName.text = chosenHouse?.houseName
                    setPayer(null)
                    chosenHouse?.userInfo?.let {
                        setPayer(it)
                    }
                    payViewModel.payUrl.value = null
                }
            }
        }
    }

    /**
     * 选择费项跳转
     */
    private val subjectResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.isResultOk()) {
            // Acts only after a fee-row click has set pendingIndex. If the returned subject id
            // equals the row's current one, nothing changes. Otherwise the row is refreshed with
            // payload "1" and its standard is cleared with payload "3", because a standard belongs
            // to a subject.
            result.data?.let { data ->
                if (pendingIndex >= 0 && data.hasExtra("key_bean")) {
                    val bean = data.getSerializableExtra("key_bean") as ChargeSubjectBean
                    if (pendingIndex >= 0 && pendingIndex <= feeAdapter.data.size) {
                        try {
                            val item = feeAdapter.data[pendingIndex]
                            // TextUtils.equals treats two nulls as equal, so a row with no subject
                            // still differs from any returned id.
                            if (!TextUtils.equals(item.chargeID, bean.chargeItemId)) {
                                item.chargeID = bean.chargeItemId
                                item.chargeName = bean.chargeItemName
                                feeAdapter.notifyItemChanged(pendingIndex, "1")
                                clearPayState(pendingIndex)

                                // standardIndex is pointed at this row so a later standard pick
                                // updates it, and standardPending is reset.
                                standardPending = false
                                standardIndex = pendingIndex
                                feeAdapter.data[standardIndex].standardId = null
                                feeAdapter.data[standardIndex].standardName = null
                                feeAdapter.notifyItemChanged(standardIndex, "3")
                            }
                        } catch (e: Exception) {
                            // Any exception from the row update is printed and the result is
                            // dropped, so the row keeps its old values.
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * 页面数据层
     */
    private val chargeViewModel by viewModel<ProvisionalChargeViewModel>()

    /**
     * 标准数据层
     */
    private val standardViewModel by viewModel<TempFeeStandardViewModel>()

    /**
     * Satisfies the inherited viewModel property with the Koin-provided chargeViewModel.
     */
    override val viewModel: ProvisionalChargeViewModel get() {
        return chargeViewModel
    }

    /**
     * 支付数据层
     */
    private val payViewModel by viewModel<PropertyFeeViewModel>()

    /**
     * 账单数据层
     */
    private val historyViewModel by viewModel<PayDetailViewModel>()

    /**
     * 获取支付链接
     */
    private fun sendPayRequest() {
        // On a history page the link is fetched by record id alone. Otherwise the request carries
        // the chosen house, the payer and every adapter row, with the request's payMode fixed at
        // "3" whatever the activity's payMode field holds. Either way the link arrives through the
        // payUrl observer.
        val recordId = houseParams?.recordId
        if (!TextUtils.isEmpty(recordId)) {
            payViewModel.getPayUrlByRecordId(recordId.orEmpty())
        } else {
            val param = GetPayCalledSmsTemplateRequest()
            param.houseId = chosenHouse?.houseId
            param.userId = chosenMember?.userId
            param.payMode = "3"
            param.tempDetailParam = feeAdapter.data
            payViewModel.getPayUrl(param)
        }
    }

    /**
     * 扫码支付
     *
     * @param content 链接
     */
    private fun startScanPay(content: String) {
        // Fee and bill amounts are both the grand total and the reduction is fixed at "0.00". Only
        // this path sets tempFee and desensitizePhone. The house name falls back to the loaded
        // history record, then to an empty string.
        val params = PayHouseShareV2Params()
        params.period = "-1"
        params.h5BillUrl = content
        params.feeAmount = getTotalAmount()
        params.billAmount = getTotalAmount()
        params.reduceAmount = "0.00"
        params.userId = chosenMember?.userId.orEmpty()
        params.userName = chosenMember?.realName.orEmpty()
        params.userPhone = chosenMember?.phone.orEmpty()
        params.tempFee = true
        params.desensitizePhone = chosenMember?.desensitizePhone.orEmpty()
        val name = chosenHouse?.houseName ?: historyViewModel.calledHistory().value?.houseName ?: ""
        params.houseNames = mutableListOf(name)

        val feeTypeList = arrayListOf<NameAndValueBean>()
        // Rows are grouped by chargeID, and groups with a null or empty id are skipped. Each
        // group's name is taken from its last row. Its amounts are summed, rounded HALF_UP to 2
        // places and formatted by sepPrice. For example, "10.005" and "2" give 12.005, which
        // becomes 12.01.
        val map = feeAdapter.data.groupBy {
            it.chargeID
        }
        if (map.isNotEmpty()) {
            for (item in map) {
                val key = item.key
                if (!TextUtils.isEmpty(key)) {
                    val bean = NameAndValueBean("", "")
                    var sum = BigDecimal("0.00")
                    item.value.forEach {
                        bean.name = it.chargeName
                        sum = sum.add(BigDecimal(it.balanceValue()))
                    }
                    bean.value = MoneyUtils.sepPrice(sum.setScale(2, RoundingMode.HALF_UP).toString())
                    feeTypeList.add(bean)
                }
            }
        }
        params.feeTypeList = feeTypeList
        PropertyFeeScanPayV2Activity.start(this, params)
    }

    /**
     * 分享支付
     *
     * @param content 链接
     */
    private fun startSharePay(content: String) {
        // Builds the same amounts, payer fields and fee breakdown as startScanPay, but without
        // tempFee or desensitizePhone, and opens the share page instead.
        val params = PayHouseShareV2Params()
        params.h5BillUrl = content
        val name = chosenHouse?.houseName ?: historyViewModel.calledHistory().value?.houseName ?: ""
        params.houseNames = mutableListOf(name)
        params.userId = chosenMember?.userId.orEmpty()
        params.userName = chosenMember?.realName.orEmpty()
        params.userPhone = chosenMember?.phone.orEmpty()
        params.feeAmount = getTotalAmount()
        params.billAmount = getTotalAmount()
        params.reduceAmount = "0.00"
        params.period = "-1"

        val feeTypeList = arrayListOf<NameAndValueBean>()
        // Same per-subject grouping and HALF_UP rounding as the scan page.
        val map = feeAdapter.data.groupBy {
            it.chargeID
        }
        if (map.isNotEmpty()) {
            for (item in map) {
                val key = item.key
                if (!TextUtils.isEmpty(key)) {
                    val bean = NameAndValueBean("", "")
                    var sum = BigDecimal("0.00")
                    item.value.forEach {
                        bean.name = it.chargeName
                        sum = sum.add(BigDecimal(it.balanceValue()))
                    }
                    bean.value = MoneyUtils.sepPrice(sum.setScale(2, RoundingMode.HALF_UP).toString())
                    feeTypeList.add(bean)
                }
            }
        }
        params.feeTypeList = feeTypeList
        PropertyFeeSharePayV2Activity.start(this, params)
    }

    /**
     * 选择标准
     */
    private fun showStandardPicker() {
        // Does nothing until standardList has a value. Each standard becomes a name/id pair. When
        // the dialog closes, the first checked pair is matched back to its bean by id and applied.
        // Closing with nothing checked leaves the row as it was.
        val result = standardViewModel.standardList.value
        result?.let {
            val list = result.map { temp ->
                NameAndValueBean(temp.StandardName, temp.StandardId.orEmpty())
            }
            CheckSelectDialog(list.toMutableList(), true, "请输入收费标准", object : CheckSelectDialog.Listener {
                override fun onDismiss() {
                    // standardIndex is read when the dialog closes, not when it opens.
                    val index = standardIndex
                    val chosen = list.filter { it.checkState }
                    if (chosen.isNotEmpty()) {
                        val standard = result.firstOrNull {
                            TextUtils.equals(chosen[0].value, it.StandardId)
                        }
                        standard?.let {
                            applyStandard(index, standard)
                        }
                    }
                }
            }, "").show(supportFragmentManager)
        }
    }

    /**
     * 应用标准
     *
     * @param i 索引
     * @param standard 数据
     */
    private fun applyStandard(i: Int, standard: TempFeeStandardBean) {
        // Choosing the standard a row already has is a no-op, so pay state survives a repeated
        // pick. A real change refreshes the row with payload "3" and clears pay state.
        if (!TextUtils.equals(feeAdapter.data[i].standardId, standard.StandardId)) {
            feeAdapter.data[i].standardId = standard.StandardId
            feeAdapter.data[i].standardName = standard.StandardName
            feeAdapter.notifyItemChanged(i, "3")
            clearPayState(standardIndex)
        }
    }

    /**
     * 选择缴费联系人
     */
    private fun showMemberPicker() {
        // Runs from the mListData observer after getData(1) has loaded the house's contacts. Each
        // contact is converted to a payer bean, and the pick goes through setPayer, which also
        // clears pay state.
        contactViewModel.mListData.value?.let {
            val list = it.map { user ->
                PayCalledHouseMemberBean(user.userId, user.realName, user.avatar, user.relationType, user.phone, user.phone, user.expired)
            }.toMutableList()
            MemberPickDialog(list, object : MemberPickDialog.Listener {
                override fun onItemSelected(item: PayCalledHouseMemberBean) {
                    setPayer(item)
                }
            }).show(supportFragmentManager)
        }
    }

    /**
     * 短信确认
     */
    private fun showSmsDialog() {
        // Shows the template content; confirming sends the template code. The success toast comes
        // from the sendSmsResult observer. Nothing is shown when no template is cached.
        payViewModel.smsTemplateData.value?.let {
            SmsConfirmDialog(it.content.orEmpty()) {
                payViewModel.sendSms(it.code.orEmpty())
            }.show(supportFragmentManager)
        }
    }

    /**
     * 计算合计金额
     */
    private fun getTotalAmount(): String {
        // Sums every row, including rows with no subject, which the per-subject breakdown skips.
        // For example, "10" and "5.5" give 15.5, shown as 15.50 after setScale(2) and sepPrice.
        var totalPrice = BigDecimal("0.0")
        feeAdapter.data.forEach {
            totalPrice = totalPrice.add(BigDecimal(it.balanceValue()))
        }
        return MoneyUtils.sepPrice(totalPrice.setScale(2, RoundingMode.HALF_UP).toString())
    }

    /**
     * 查询标准列表
     *
     * @param chargeItemId 费项id
     * @param autoRequest 是否自动请求
     */
    private fun queryStandards(chargeItemId: String, autoRequest: Boolean) {
        // Project and house come from chosenHouse, so both are null on a history page. The result
        // is delivered through the standardList observer, which opens the picker.
        val vm = standardViewModel
        val param = GetTempFeeStandardParam()
        param.projectId = chosenHouse?.projectId
        param.houseId = chosenHouse?.houseId
        param.chargeItemId = chargeItemId
        param.isAutoRequest = autoRequest
        vm.getTempFeeStandard(param)
    }

    /**
     * 明细子控件点击
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Fee and standard clicks are ignored on read-only pages. A fee click records pendingIndex
        // and opens the subject picker for the house's project. A standard click needs both a
        // house and a subject on the row.
        val item = feeAdapter.data[position]
        when (view.id) {
            // 费项选择
            R.id.tv_fee_item -> {
                if (!editable) {
                    return
                }
                // pendingIndex stays set after the picker returns; the next fee click overwrites
                // it.
                pendingIndex = position
                val projectId = chosenHouse?.projectId
                if (!TextUtils.isEmpty(projectId)) {
                    subjectResultLauncher.launch(ChooseChargeSubjectActivity.createIntent(this, projectId.orEmpty()))
                } else {
                    ToastUtils.show("请先选择收费房间")
                }
            }
            // 标准选择
            R.id.tv_fee_standard -> {
                if (!editable) {
                    return
                }
                if (TextUtils.isEmpty(chosenHouse?.projectId)) {
                    ToastUtils.show("请先选择收费房间")
                    return
                }
                if (TextUtils.isEmpty(item.chargeID)) {
                    ToastUtils.show("")
                    return
                }
                // The target row and pending flag are set before the query so the standardList
                // observer acts on this row.
                standardIndex = position
                standardPending = true
                queryStandards(item.chargeID.orEmpty(), false)
            }
            // 删除
            R.id.iv_remove -> {
                // The first row can never be removed, so the list never becomes empty.
                if (position == 0) {
                    return
                }
                feeAdapter.removeAt(position)
                clearPayState(position)
            }
        }
    }

    /**
     * 清理支付状态
     *
     * @param position 修改的数据索引
     */
    override fun clearPayState(position: Int) {
        // Nulling both caches forces the next share, scan, SMS or call action to request fresh
        // data for the changed content. The payUrl and smsTemplateData observers ignore null, so
        // clearing them opens nothing.
        payViewModel.payUrl.value = null
        payViewModel.smsTemplateData.value = null
    }

    /**
     * 更新缴费总金额
     */
    @SuppressLint("SetTextI18n")
    override fun updateTotal(total: Int) {
        // The total is always recomputed from the adapter rows.
        mDataBind.mIncludeOperatorLayout.mTvTotalAmount.text = "¥${getTotalAmount()}"
    }

    /**
     * Relies on feeAdapter, which initView creates. A history record is fetched by id, and its
     * observer fills in the rows. A new page starts with one empty row. HouseIdsParams with an
     * empty recordId neither fetches a record nor adds a row.
     */
    override fun initData() {
        super.initData()
        houseParams?.let {
            if (!TextUtils.isEmpty(it.recordId)) {
                historyViewModel.fetchByRecord(it.recordId.orEmpty())
            }
        } ?: let {
            addFeeItem()
        }
    }

    /**
     * 选择用户联系人
     *
     * @param member 数据
     */
    private fun setPayer(member: PayCalledHouseMemberBean?) {
        // A null member shows the hint and blanks the name and phone. Otherwise the masked name
        // and masked desensitizePhone are shown. Pay state is cleared in both cases because the
        // payer is part of every pay request.
        chosenMember = member
        member?.let {
            mDataBind.mLLUserName.visibility = View.VISIBLE
            mDataBind.mTvUserNameHint.visibility = View.GONE
            mDataBind.mTvUserName.text = maskName(it.realName)
            mDataBind.mTvUserPhone.text = maskPhone(it.desensitizePhone.orEmpty())
        } ?: let {
            mDataBind.mLLUserName.visibility = View.GONE
            mDataBind.mTvUserNameHint.visibility = View.VISIBLE
            mDataBind.mTvUserName.text = ""
            mDataBind.mTvUserPhone.text = ""
        }
        clearPayState(0)
    }

    /**
     * 添加缴费项
     */
    private fun addFeeItem() {
        // Existing rows are refreshed with payload "2" before the empty row is appended.
        notifyAllItems()
        feeAdapter.addData(ProvisionalChargeFeeItemBody())
    }

    /**
     * 拨打电话
     */
    private fun callPhone() {
        // Tracks the event, then dials the payer's unmasked phone; without a payer it only shows a
        // toast.
        AnalyticsTracker.trackEvent("pay_v2_temp_fee_operator", mapOf("operator_type" to "电话"))
        chosenMember?.let {
            val dialog = CallPhoneDialog.newInstance(it.phone)
            dialog.show(supportFragmentManager, "CallPhoneDialog")
        } ?: let {
            ToastUtils.show("请选择收费对象")
        }
    }

    /**
     * 验证缴费项是否可以继续
     */
    private fun validateItems(): Boolean {
        // The house and payer checks are skipped on history pages. Each row's checkItem returns an
        // ok flag and a message. The first failing row's message is shown, and the return inside
        // the inline forEach exits validateItems itself.
        if (chosenHouse == null && houseParams == null) {
            ToastUtils.show("请选择收费房间")
            return false
        }
        if (chosenMember == null && houseParams == null) {
            ToastUtils.show("请选择收费对象")
            return false
        }
        feeAdapter.data.forEach { item ->
            val (first, second) = item.checkItem()
            if (!first) {
                ToastUtils.show(second)
                return false
            }
        }
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // editable becomes false whenever a "key_bean" extra is present. The adapter receives this
        // flag, and the add-row entry is hidden with it.
        val intent = intent
        houseParams = intent?.getSerializableExtra("key_bean") as HouseIdsParams?
        useAllContracts = intent?.getBooleanExtra("type", false) ?: false
        editable = houseParams == null

        initViewModelLoading(payViewModel)
        initViewModelLoading(contactViewModel)
        initViewModelLoading(historyViewModel)

        // 隐藏按钮
        KeyboardHelper.with(this).setListener(object : KeyboardHelper.Listener {
            // When the keyboard shows, the operator layout is made visible after a delay; when it
            // hides, the layout is gone at once.
            override fun onKeyboardShow() {
                setOperatorLayoutVisible(mDataBind.mIncludeOperatorLayout.mLLOperatorLayout, true)
            }

            override fun onKeyboardHide() {
                setOperatorLayoutVisible(mDataBind.mIncludeOperatorLayout.mLLOperatorLayout, false)
            }
        })

        // The reduction block is hidden because every pay path sends a reduction of "0.00".
        val feeTotalBinding = mDataBind.mIncludeOperatorLayout
        feeTotalBinding.mLLReduceInfo.visibility = View.GONE
        feeTotalBinding.mTvTotalLabel.text = "合计:"
        feeTotalBinding.mTvTotalLabel.textSize = 14f
        feeTotalBinding.mTvTotalAmount.setTextColor(ContextCompat.getColor(this, R.color.red))
        feeTotalBinding.mTvTotalAmount.textSize = 20f

        // 订单明细列表
        mDataBind.mRecyclerView.layoutManager = LinearLayoutManager(this)
        // The activity serves as the adapter's second and third constructor arguments, and as the
        // child-click listener.
        feeAdapter = ProvisionalChargeAdapter(editable, this, this)
        feeAdapter.setOnItemChildClickListener(this)
        mDataBind.mRecyclerView.adapter = feeAdapter

        AnalyticsTracker.trackPage("pay_v2_temp_fee_visit")
        mDataBind.mLLAddNewFeeItem.visibility = if (!editable) View.GONE else View.VISIBLE
    }

    /**
     * 显示/隐藏操作区
     *
     * @param v 隐藏区域
     * @param visible 是否可见
     */
    private fun setOperatorLayoutVisible(v: View, visible: Boolean) {
        // Hiding happens immediately. Showing first refreshes every row, then sets the view
        // visible 150 ms later through a Handler posted on the current thread's looper.
        if (!visible) {
            v.visibility = View.GONE
        } else {
            notifyAllItems()
            Handler().postDelayed({
                v.visibility = View.VISIBLE
            }, 150)
        }
    }

    /**
     * 遍历刷新布局
     */
    private fun notifyAllItems() {
        // Payload "2" asks the adapter for a partial rebind of each row rather than a full one.
        for (i in 0 until feeAdapter.data.size) {
            feeAdapter.notifyItemChanged(i, "2")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_provisional_charge
    }

    /**
     * Edit actions return early on read-only pages. Tapping the payer without a house opens the
     * house picker. With a house, it loads page 1 of that house's contacts, and the observer then
     * opens the member picker. Adding a row first validates the existing rows.
     */
    override fun onClick(v: View) {
        when (v.id) {

            // 选择房间
            R.id.rl_houses -> {
                if (!editable) {
                    return
                }
                chooseContract()
            }

            // 选择缴费人
            R.id.rl_user -> {
                if (!editable) {
                    return
                }
                if (chosenHouse == null) {
                    chooseContract()
                } else {
                    contactViewModel.houseCode = chosenHouse?.houseId.orEmpty()
                    contactViewModel.getData(1)
                }
            }

            // 添加
            R.id.img_add -> {
                if (!editable) {
                    return
                }
                if (!validateItems()) {
                    return
                }
                addFeeItem()
            }

            // 拨打电话
            R.id.iv_call, R.id.tv_phone -> {
                // Without a record id the call starts directly. On a history page a cached link
                // lets the call start at once. Otherwise payMode "3" is set and the link is
                // fetched by record id, and the payUrl observer places the call when it arrives.
                if (houseParams?.recordId.isNullOrEmpty()) {
                    callPhone()
                } else {
                    var next = true
                    if (payViewModel.payUrl.value == null) {
                    } else {
                        next = false
                        callPhone()
                    }
                    if (next) {
                        payMode = "3"
                        payViewModel.getPayUrlByRecordId(houseParams?.recordId.orEmpty())
                    }
                }
            }

            // A cached link opens the share page at once. Otherwise payMode "1" is set and the
            // payUrl observer opens the share page once sendPayRequest returns a link.
            R.id.tv_share_charge ->{
                if (!validateItems()) {
                    return
                }
                AnalyticsTracker.trackEvent("pay_v2_temp_fee_operator", mapOf("operator_type" to "分享"))
                var next = true
                    if (payViewModel.payUrl.value == null) {
                    } else {
                        next = false
                        startSharePay(payViewModel.payUrl.value
                                ?: return)
                    }
                    if (next) {
                        payMode = "1"
                        sendPayRequest()
                    }
            }

            // Mirrors the share branch, with payMode "2" leading the observer to the scan page.
            R.id.tv_scan_charge ->{
                if (!validateItems()) {
                    return
                }
                AnalyticsTracker.trackEvent("pay_v2_temp_fee_operator", mapOf("operator_type" to "收款"))
                var next = true
                    if (payViewModel.payUrl.value == null) {
                    } else {
                        next = false
                        startScanPay(payViewModel.payUrl.value
                            ?: return)
                    }
                    if (next) {
                        payMode = "2"
                        sendPayRequest()
                    }
            }


            // A cached template reopens the confirm dialog. Otherwise a history page fetches the
            // template by record id, and a new page sends the house, payer and rows. Both results
            // end in the smsTemplateData observer.
            R.id.tv_sms_charge ->{
                if (!validateItems()) {
                    return
                }
                AnalyticsTracker.trackEvent("pay_v2_temp_fee_operator", mapOf("operator_type" to "短信"))
                var next = true
                    if (payViewModel.smsTemplateData.value == null) {
                    } else {
                        next = false
                        showSmsDialog()
                    }
                    if (next) {
                        if (!TextUtils.isEmpty(houseParams?.recordId)) {
                            historyViewModel.fetchSmsTemplateByRecord(houseParams?.recordId.orEmpty())
                        } else {
                            val param = GetPayCalledSmsTemplateRequest()
                            param.houseId = chosenHouse?.houseId
                            param.userId = chosenMember?.userId
                            param.payMode = "3"
                            param.tempDetailParam = feeAdapter.data
                            payViewModel.getPayCalledSmsTemplate(param)
                        }
                    }
            }
        }
    }

    /**
     * 选择房间
     */
    private fun chooseContract() {
        // The flag from the start extras chooses between the two contact-based house pickers. Both
        // report back through houseResultLauncher.
        if (useAllContracts) {
            val intent = ChooseAllContractsActivity.start(this, true)
            houseResultLauncher.launch(intent)
        } else {
            val intent = ChooseMyContractsActivity.newIntent(this, true)
            houseResultLauncher.launch(intent)
        }
    }

    override fun subscribe() {
        super.subscribe()
        // Loading a record fills in the house name, payer, rows and total. chosenHouse stays null,
        // so the pay pages take the house name from this record.
        historyViewModel.calledHistory().observe(this) {
            if (it != null) {
                mDataBind.mTvHouseName.text = it.houseName
                setPayer(it.houseUser)
                feeAdapter.setList(it.tempDetailParam)
                updateTotal(0)
            }
        }
        // Each contact load either shows a toast for an empty house or opens the member picker.
        contactViewModel.mListData.observe(this) {
            if (it.isNullOrEmpty()) {
                ToastUtils.show("该房间暂无用户信息")
            } else {
                showMemberPicker()
            }
        }
        // The record-based template is copied into payViewModel so the same observer opens the
        // dialog for both sources.
        historyViewModel.smsTemplate().observe(this) {
            payViewModel.smsTemplateData.value = it
        }
        payViewModel.smsTemplateData.observe(this) {
            it?.let {
                showSmsDialog()
            }
        }
        payViewModel.sendSmsResult.observe(this) {
            ToastUtils.show("发送成功")
        }
        // The last payMode set picks the action: "1" share, "2" scan, "3" call. A null link or an
        // unset payMode does nothing.
        payViewModel.payUrl.observe(this) {
            it?.let {
                when {
                    TextUtils.equals(payMode, "1") -> {
                        startSharePay(it)
                    }
                    TextUtils.equals(payMode, "2") -> {
                        startScanPay(it)
                    }
                    TextUtils.equals(payMode, "3") -> {
                        callPhone()
                    }
                }
            }
        }
        // An empty or null list opens nothing. Otherwise the picker opens in both branches, and
        // standardPending is reset only when it was set.
        standardViewModel.standardList.observe(this) {
            it?.let {
                if (it.isNotEmpty()) {
                    if (standardPending) {
                        showStandardPicker()
                        standardPending = false
                    } else {
                        showStandardPicker()
                    }
                }
            }
        }
    }

}
