/*
 * Shows one house's bill summary and turns it into an image that can be saved to the album or
 * shared to WeChat. Launcher.start puts a PayHouseUserInfoParams into the intent under "key_bean".
 * initView reads it into houseParams and fills the fee list, and initData sets the labels and asks
 * PropertyFeeViewModel for an SMS template. subscribe watches payQrCodeUrl and draws the result as
 * a QR code in mIvQrCode. Saving and sharing both capture mClBill as a bitmap on a green_fa
 * background, so the image holds a QR code only after that URL has arrived.
 */
package com.belmemex.wnyg.main.service.pay.fee.share

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmeza.basecore.ext.ActivityResultUtils
import com.pelmeza.basecore.utils.DensityUtils
import com.pelmeza.basecore.utils.ImageSaveUtils
import com.pelmeza.basecore.utils.ViewBitmapUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.PayFeeShareBinding
import com.belmemex.wnyg.entity.datasource.PayHouseUserInfoParams
import com.belmemex.wnyg.entity.request.GetPayCalledSmsTemplateRequest
import com.belmemex.wnyg.extension.shareToPlatform
import com.belmemex.wnyg.ext.toDisplayName
import com.belmemex.wnyg.main.service.pay.PropertyFeeViewModel
import com.belmemex.wnyg.utils.BillImageLoader
import com.belmemex.wnyg.utils.PermissionUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import cn.sharesdk.wechat.friends.Wechat

class PropertyFeeSharePayActivity : BindingActivity<PayFeeShareBinding>(), View.OnClickListener {

    /**
     * Null until initView reads the intent extra, and every later step skips its work while it
     * stays null.
     */
    private var houseParams: PayHouseUserInfoParams? = null

    companion object Launcher {
        fun start(act: Activity, params: PayHouseUserInfoParams) {
            val intent = Intent(act, PropertyFeeSharePayActivity::class.java)
            intent.putExtra("key_bean", params)
            act.startActivity(intent)
        }
    }

    /**
     * Relies on initView having set houseParams already; if the extra was missing, the labels stay
     * blank and no template request is sent.
     */
    override fun initData() {
        super.initData()
        houseParams?.let { params ->
            mDataBind.let {
                it.mItemHouse.setRightText(params.houseName)
                it.mItemUser.setRightText(params.userName.toDisplayName())
                it.mTvAmount.text = params.billAmount
            }
        }
        requestSmsTemplate()
    }

    private fun requestSmsTemplate() {
        houseParams?.let {
            val request = GetPayCalledSmsTemplateRequest()
            request.houseId = it.houseId
            request.userId = it.userId
            // With payMode "3", only the template detail parameter is sent. Any other mode, null
            // included since TextUtils.equals(null, "3") is false, sends the period, the contract
            // numbers and the mode itself.
            if (TextUtils.equals(it.payMode, "3")) {
                request.payMode = "3"
                request.tempDetailParam = it.tempDetailParam
            } else {
                request.period = it.periodShow
                request.contractNoList = it.contractNoList
                request.payMode = it.payMode
            }
            // The answer comes back through payQrCodeUrl, which subscribe handles.
            viewModel.getPayCalledSmsTemplate(request)
        }
    }

    override fun initStatusBar() {
        ActivityResultUtils.setStatusBarColor(this@PropertyFeeSharePayActivity, R.color.green_fa)
            .init()
    }

    override fun initView() {
        // The extra is read only when present; otherwise houseParams stays null.
        if (intent.hasExtra("key_bean")) {
            houseParams = intent?.getSerializableExtra("key_bean") as PayHouseUserInfoParams
        }
        mDataBind.mIvBack.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))

        mDataBind.mRecyclerView.run {
            layoutManager = LinearLayoutManager(this@PropertyFeeSharePayActivity)
            // A missing params object or a null fee list gives the adapter an empty list.
            adapter = FeeTypeAdapter(houseParams?.feeTypeList?.toList() ?: mutableListOf())
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_fee_share

    override val viewModel by viewModel<PropertyFeeViewModel>()

    /**
     * Captures the bill layout as it looks right now, so the QR code appears in the saved image
     * only if it has already loaded.
     */
    private fun shareBill() {
        ImageSaveUtils.saveToAlbum(
            this, ViewBitmapUtils.createBitmap(
                mDataBind.mClBill,
                ContextCompat.getColor(this, R.color.green_fa)
            )
        )
    }

    override fun subscribe() {
        super.subscribe()

        // A null URL is ignored, and a null bitmap from the loader leaves the previous image in
        // place; the QR side is 136 dp converted to pixels.
        viewModel.payQrCodeUrl.observe(this) { imageUrl ->
            //加载二维码为图纸
            imageUrl?.apply {
                BillImageLoader.createQrCodeBitmap(
                    this@PropertyFeeSharePayActivity,
                    this,
                    DensityUtils.dp2px(136f)
                )?.apply {
                    mDataBind.mIvQrCode.setImageBitmap(this)
                }
            }
        }
    }

    /**
     * Clicks on any other id fall through and do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_down -> {
                //下载
                requestStoragePermission()

            }
            R.id.btnShare -> {
                //分享
                val bitmap = ViewBitmapUtils.createBitmap(
                    mDataBind.mClBill,
                    ContextCompat.getColor(this, R.color.green_fa)
                )
                // Shares straight to WeChat with the title "账单" and empty text; unlike
                // downloading, it asks for no storage permission first.
                shareToPlatform(Wechat.NAME, "账单", "", bitmap)
            }
        }
    }

    /**
     * 存储权限
     */
    private fun requestStoragePermission() {
        val prompt = getString(R.string.app_write_permission_rationale)
        PermissionUtils.requestStoragePermission(
            this,
            prompt,
            true
        ) {
            // Despite its name, shareBill saves the captured bill to the album; this callback is
            // the only place it is called.
            shareBill()
        }
    }
}
