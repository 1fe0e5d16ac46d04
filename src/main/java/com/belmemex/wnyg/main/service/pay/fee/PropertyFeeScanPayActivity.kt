/*
 * Shows a payment QR code for one house user. start passes a PayHouseUserInfoParams under the
 * "key_bean" extra, and initView reads it into params. initData fills the house and amount views
 * from params and requests the SMS template from the view model. subscribe draws each non-null
 * payQrCodeUrl the view model publishes as a 136 dp QR bitmap, and tapping the phone number opens
 * a call dialog.
 */
package com.belmemex.wnyg.main.service.pay.fee

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.pelmeza.basecore.utils.DensityUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.ScanPayBinding
import com.belmemex.wnyg.entity.datasource.PayHouseUserInfoParams
import com.belmemex.wnyg.entity.request.GetPayCalledSmsTemplateRequest
import com.belmemex.wnyg.ext.AppText
import com.belmemex.wnyg.main.service.pay.PropertyFeeViewModel
import com.belmemex.wnyg.utils.BillImageLoader
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class PropertyFeeScanPayActivity : BindingActivity<ScanPayBinding>(),View.OnClickListener{

    companion object{
        /**
         * The extra key must match the "key_bean" key that initView checks. If only one side is
         * renamed, params stays null.
         */
        fun start(act:Activity,params:PayHouseUserInfoParams){
            act.startActivity(Intent(act, PropertyFeeScanPayActivity::class.java).apply {
                putExtra("key_bean",params)
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_service_pay_scan

    /**
     * This stays null when the activity starts without the extra. Every use goes through ?.let, so
     * the screen then shows no data, requests no template and ignores phone taps.
     */
    private var params:PayHouseUserInfoParams? = null

    /**
     * Copies the house, period, user, contract, pay-mode and temp-detail fields of params into one
     * request. Does nothing when params is null.
     */
    private fun fetchSmsTemplate(){
        params?.let {
            mViewModel.getPayCalledSmsTemplate(GetPayCalledSmsTemplateRequest().apply {
                houseId = it.houseId
                period = it.periodShow
                userId = it.userId
                contractNoList = it.contractNoList
                payMode = it.payMode
                tempDetailParam = it.tempDetailParam
            })
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        params?.let{
            mDataBind.layoutHouseInfo.run {
                tvCustomer.text = it.houseName
                tvFeeUserName.text = AppText.getHouseUserName(it.userName)
                tvFeeUserPhone.text = AppText.getDesensitizePhone(it.desensitizePhone)
                tvFeeUserPhone.setOnClickListener(this@PropertyFeeScanPayActivity)
            }

            mDataBind.tvFeeAmount.text = it.feeAmount
            // Example: billAmount 100.00, paidAmount null and reduceAmount 5.00 give "账单合计：¥100.00
            // 已缴：¥0.00 已优惠：¥5.00". Only paidAmount has a default.
            mDataBind.tvBillSummary.text = "账单合计：¥${it.billAmount}  已缴：¥${it.paidAmount ?: "0.00"} 已优惠：¥${it.reduceAmount}"
        }
        fetchSmsTemplate()
    }

    override fun initView() {
        // The hasExtra check keeps params null when the extra is missing, instead of casting a
        // null result to the non-null type.
        if(intent.hasExtra("key_bean")) {
            params =
                intent.getSerializableExtra("key_bean") as PayHouseUserInfoParams
        }
    }

    private val mViewModel: PropertyFeeViewModel by viewModel()

    override val viewModel: PropertyFeeViewModel get() = mViewModel

    override fun onClick(v: View) {
        // In this class only tvFeeUserPhone gets this listener. The dialog receives the full
        // userPhone, not the masked desensitizePhone shown on screen.
        if(v.id == R.id.tv_fee_user_phone) {
            params?.let {
                CallPhoneDialog.newInstance(it.userPhone).show(supportFragmentManager,"CallPhoneDialog")
            }
        }
    }

    override fun subscribe() {
        super.subscribe()
        // Null emissions are skipped. Each non-null URL redraws the QR image.
        mViewModel.payQrCodeUrl.observe(this, Observer {
            if(it != null){ loadQrImage(this,it)}
        })
    }

    private fun loadQrImage(activity: PropertyFeeScanPayActivity,url:String?){
        if(url != null){
            val size = activity.run {
                DensityUtils.dp2px(136f)
            }
            val bitmap = BillImageLoader.createQrCodeBitmap(activity, url, size)
            // A null bitmap from BillImageLoader leaves the previously set image in place.
            if(bitmap != null){
                mDataBind.ivQrCode.setImageBitmap(bitmap)
            }
        }
    }
}
