/*
 * Shows the payment QR screen for several houses. start passes a PayHouseShareV2Params under
 * "key_bean", and initView reads it. initData fills the house, user and amount views, then
 * fetchBillTemplate chooses the QR source: a non-empty h5BillUrl is encoded at once, otherwise the
 * view model is asked for a template and the URL arrives later through subscribe. Both routes draw
 * through showBillImage. Clicks handle calling the user, opening the share screen and showing the
 * H5 bill dialog.
 */
package com.belmemex.wnyg.main.service.pay.fee

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.pelmeza.basecore.utils.DensityUtils
import com.pelmeza.basecore.utils.MoneyUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.ScanPayBinding
import com.belmemex.wnyg.entity.datasource.PayHouseShareV2Params
import com.belmemex.wnyg.entity.request.GetMultiCalledSmsMessageTemplateRequest
import com.belmemex.wnyg.ext.AppText
import com.belmemex.wnyg.main.service.pay.detail.PayDetailViewModel
import com.belmemex.wnyg.main.service.pay.fee.dialog.H5BillDialog
import com.belmemex.wnyg.main.service.pay.fee.share.PropertyFeeSharePayV2Activity
import com.belmemex.wnyg.utils.BillImageLoader
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Multi-house variant. The QR code is built either straight from a ready h5BillUrl or from the
 * view model's multiPayQrCodeUrl, and is drawn at 230 dp.
 */
class PropertyFeeScanPayV2Activity : BindingActivity<ScanPayBinding>(),View.OnClickListener{

    companion object{
        fun start(act:Activity,params: PayHouseShareV2Params){
            act.startActivity(Intent(act, PropertyFeeScanPayV2Activity::class.java).apply {
                putExtra("key_bean",params)
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_service_pay_scan

    /**
     * This is null when the activity starts without the extra. Every use checks for null, so
     * nothing is shown, fetched or opened.
     */
    private var params: PayHouseShareV2Params? = null

    /**
     * A null or empty h5BillUrl falls through to the request. useDiscount defaults to true when
     * unset, and billCheckedList is copied into a new mutable list, with null staying null.
     */
    private fun fetchBillTemplate(){
        params?.let {
            if (!TextUtils.isEmpty(it.h5BillUrl)) {
                // The ?: "" only satisfies the non-null parameter. TextUtils.isEmpty has already
                // ruled out null in this branch.
                showBillImage(it.h5BillUrl ?: "")
            } else {
                mViewModel.getMultiCalledSmsMessageTemplate(GetMultiCalledSmsMessageTemplateRequest().apply {
                    userId = it.userId
                    period = it.period
                    useDiscount = it.useDiscount ?: true
                    billCheckedList = it.billCheckedList?.toMutableList()
                })
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        params?.let{
            mDataBind.layoutHouseInfo.run {
                // more is appended to the masked phone text, so that line also hints at extra
                // houses. It stays empty for a null list or a single house.
                var more:String = ""
                val houseNames = it.houseNames
                // several houses: show the first one and the count
                val text: String = if(houseNames == null) {
                    ""
                } else if(houseNames.size == 1) {
                    houseNames[0]
                } else {
                    // Example: names ["A101","B202","C303"] give "A101...等3个房产" as the house text
                    // and set more to "...等".
                    more = "...等"
                    "${houseNames[0]}...等${houseNames.size}个房产"
                }
                tvCustomer.text = text
                tvFeeUserName.text = AppText.getHouseUserName(it.userName)
                tvFeeUserPhone.text = AppText.getDesensitizePhone(it.desensitizePhone) + more
                tvFeeUserPhone.setOnClickListener(this@PropertyFeeScanPayV2Activity)
            }

            mDataBind.tvFeeAmount.text = MoneyUtils.formatMoney(it.feeAmount)
            // For a temporary fee, only the formatted billAmount is shown, with no discount part.
            if(it.tempFee) {
                mDataBind.tvBillSummary.text = "账单合计：¥${MoneyUtils.formatMoney(it.billAmount)}"
            }else {
                // Otherwise the total is rebuilt as feeAmount plus reduceAmount. Empty values
                // become "0.00" because BigDecimal cannot parse an empty string.
                val feeAmount = if (TextUtils.isEmpty(it.feeAmount)) {
                    "0.00"
                } else {
                    it.feeAmount
                }
                val reduceAmount = if (!TextUtils.isEmpty(it.reduceAmount)) {
                    it.reduceAmount
                } else {
                    "0.00"
                }
                // Example: feeAmount "95.5" plus reduceAmount "4.505" is 100.005, which rounds
                // HALF_UP at scale 2 to "100.01".
                val billAmount =
                    BigDecimal(feeAmount).add(BigDecimal(reduceAmount)).setScale(
                        2,
                        RoundingMode.HALF_UP
                    )
                        .toString()

                mDataBind.tvBillSummary.text =
                    "账单合计：¥${MoneyUtils.formatMoney(billAmount)} 已优惠：¥${MoneyUtils.formatMoney(it.reduceAmount)}"
            }
        }
        // This runs after the views are filled. With a ready h5BillUrl the QR appears immediately;
        // otherwise it arrives through subscribe.
        fetchBillTemplate()
    }

    override fun initView() {
        // The hasExtra check keeps params null when the extra is missing, rather than casting a
        // null result to the non-null type.
        if(intent.hasExtra("key_bean")) {
            params =
                intent.getSerializableExtra("key_bean") as PayHouseShareV2Params
        }
    }

    private val mViewModel: PayDetailViewModel by viewModel()

    override val viewModel: PayDetailViewModel get() = mViewModel

    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_fee_user_phone ->{
                params?.let {
                    // The dialog dials the full userPhone, not the masked number shown on screen.
                    CallPhoneDialog.newInstance(it.userPhone).show(supportFragmentManager,"CallPhoneDialog")
                }
            }
            // Opens the share screen with the same params object.
            R.id.shareFee ->{
                openShareActivity()
            }
            // The H5 bill dialog opens only when h5BillUrl is non-null and non-empty; otherwise
            // the tap does nothing.
            R.id.callSms ->{
                params?.h5BillUrl?.let {
                    if (!TextUtils.isEmpty(it)) {
                        H5BillDialog(it).show(supportFragmentManager)
                    }
                }
            }
        }
    }

    override fun subscribe() {
        super.subscribe()
        // Null emissions are ignored. Each non-null URL replaces the QR image.
        mViewModel.multiPayQrCodeUrl.observe(this, Observer {
            if(it != null){ loadBillImage(this,it)}
        })
    }

    /**
     * Forwards to showBillImage, so the view-model route and the h5BillUrl route draw the image
     * the same way.
     */
    private fun loadBillImage(activity: PropertyFeeScanPayV2Activity,url:String?){
        if(url != null){
            activity.showBillImage(url)
        }
    }

    private fun showBillImage(url:String){
        val imgSize = DensityUtils.dp2px(230f)
        val bitmap = BillImageLoader.createQrCodeBitmap(this, url, imgSize)
        // A null bitmap from BillImageLoader keeps whatever image was set before.
        if(bitmap != null){
            mDataBind.ivQrCode.setImageBitmap(bitmap)
        }
    }

    private fun openShareActivity(){
        params?.let {
            // The share screen receives the whole params object, including h5BillUrl and the
            // amounts, and nothing is passed when params is null.
            PropertyFeeSharePayV2Activity.start(this, it)
        }
    }
}
