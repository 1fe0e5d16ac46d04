/*
 * Shows a bill summary that may cover several houses, and lets the user save it as an image, share
 * it to WeChat, or open the H5 bill in a dialog. Launcher.start passes a PayHouseShareV2Params
 * under "key_bean". initView restores it, fills the fee list, shows or hides the download row and
 * logs an analytics event. initData then sets the labels and gets the QR content. If the params
 * already carry h5BillUrl, the QR code is drawn from it directly; otherwise a multi-bill template
 * request goes to PayDetailViewModel, and subscribe draws the QR code from multiPayQrCodeUrl.
 * Sharing also posts a collection-channel event on LiveEventBus.
 */
package com.belmemex.wnyg.main.service.pay.fee.share

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.ext.ActivityResultUtils
import com.pelmeza.basecore.utils.DensityUtils
import com.pelmeza.basecore.utils.ImageSaveUtils
import com.pelmeza.basecore.utils.MoneyUtils
import com.pelmeza.basecore.utils.ViewBitmapUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.PayFeeShareBinding
import com.belmemex.wnyg.entity.datasource.PayHouseShareV2Params
import com.belmemex.wnyg.entity.request.GetMultiCalledSmsMessageTemplateRequest
import com.belmemex.wnyg.extension.shareToPlatform
import com.belmemex.wnyg.ext.toDisplayName
import com.belmemex.wnyg.main.service.feecollection.constant.FeeCollectionCalledType
import com.belmemex.wnyg.main.service.pay.detail.PayDetailViewModel
import com.belmemex.wnyg.main.service.pay.fee.dialog.H5BillDialog
import com.belmemex.wnyg.utils.BillImageLoader
import com.belmemex.wnyg.utils.PermissionUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import cn.sharesdk.wechat.friends.Wechat

class PropertyFeeSharePayV2Activity : BindingActivity<PayFeeShareBinding>(), View.OnClickListener {

    /**
     * Null until initView restores it; loadBillUrl and the btnCalled handler read it again each
     * time they run.
     */
    private var houseParams: PayHouseShareV2Params? = null

    companion object Launcher {
        fun start(act: Activity, params: PayHouseShareV2Params) {
            val intent = Intent(act, PropertyFeeSharePayV2Activity::class.java)
            intent.putExtra("key_bean", params)
            act.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        houseParams?.let { params ->
            mDataBind.let {
                // The house label depends on the count: houseNames [A, B, C] gives "A...等3个房产",
                // [A] gives "A", and a null or empty list gives "".
                it.mItemHouse.setRightText(
                    when {
                        params.houseNames?.size == 1 -> {
                            params.houseNames?.get(0) ?: ""
                        }
                        (params.houseNames?.size ?: 0) > 1 -> {
                            "${params.houseNames?.get(0)}...等${params.houseNames?.size}个房产"
                        }
                        else -> {
                            ""
                        }
                    }
                )

                // The user label follows the same house count: more than one house adds "...等"
                // after the display name, otherwise the display name stands alone.
                it.mItemUser.setRightText(
                    when {
                        params.houseNames?.size == 1 -> {
                            params.userName.toDisplayName()
                        }
                        (params.houseNames?.size ?: 0) > 1 -> {
                            "${params.userName.toDisplayName()}...等"
                        }
                        else -> {
                            params.userName.toDisplayName()
                        }
                    }
                )
                // feeAmount goes through MoneyUtils.formatMoney, whereas the single-house screen
                // shows its billAmount as given.
                it.mTvAmount.text = MoneyUtils.formatMoney(params.feeAmount)
            }
        }
        loadBillUrl()
    }

    private fun loadBillUrl() {
        houseParams?.let {
            // A non-empty h5BillUrl skips the view-model request entirely; an empty or null URL
            // falls through to building the template request.
            if (!TextUtils.isEmpty(houseParams?.h5BillUrl)) {
                loadQrImage(houseParams?.h5BillUrl ?: "")
            } else {
                val request = GetMultiCalledSmsMessageTemplateRequest()
                request.userId = it.userId
                request.period = it.period
                // A null useDiscount is sent as true.
                request.useDiscount = it.useDiscount ?: true
                // Gives the request its own mutable copy of the checked bills; a null list stays
                // null.
                request.billCheckedList = it.billCheckedList?.toMutableList()
                viewModel.getMultiCalledSmsMessageTemplate(
                    request
                )
            }
        }
    }

    override fun initStatusBar() {
        ActivityResultUtils.setStatusBarColor(this@PropertyFeeSharePayV2Activity, R.color.green_fa)
            .init()
    }

    override fun initView() {
        if (intent.hasExtra("key_bean")) {
            houseParams = intent?.getSerializableExtra("key_bean") as PayHouseShareV2Params
        }

        mDataBind.mIvBack.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))

        mDataBind.mRecyclerView.run {
            layoutManager = LinearLayoutManager(this@PropertyFeeSharePayV2Activity)
            adapter = FeeTypeAdapter(houseParams?.feeTypeList?.toList() ?: mutableListOf())
        }
        // The download row stays hidden unless showDownloadPic is true; null counts as false.
        mDataBind.mLLDownload.isVisible = houseParams?.showDownloadPic ?: false

        // Logged once per initView call, before the user does anything on the screen.
        AnalyticsTracker.onEvent(
            "pay_v2_called_operator",
            mapOf(
                "operator_type" to "分享"
            )
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_fee_share

    override val viewModel by viewModel<PayDetailViewModel>()

    private fun shareBill() {
        ImageSaveUtils.saveToAlbum(
            this, ViewBitmapUtils.createBitmap(
                mDataBind.mClBill,
                ContextCompat.getColor(this, R.color.green_fa)
            )
        )
    }

    private fun loadQrImage(url: String) {
        // The QR code here is 230 dp, larger than the single-house screen's 136 dp; a null bitmap
        // leaves mIvQrCode unchanged.
        BillImageLoader.createQrCodeBitmap(
            this,
            url,
            DensityUtils.dp2px(230f)
        )?.apply {
            mDataBind.mIvQrCode.setImageBitmap(this)
        }
    }

    override fun subscribe() {
        super.subscribe()

        // Receives the result of the template request made in loadBillUrl; a null URL is ignored.
        viewModel.multiPayQrCodeUrl.observe(this) { url ->
            url?.let { loadQrImage(it) }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_down -> {
                //下载
                requestStoragePermission()

            }
            R.id.btnShare -> {
                //分享
                saveAndShareBill()
            }
            R.id.btnCalled -> {
                // Does nothing when h5BillUrl is empty or null. The dialog gets the URL itself,
                // not the drawn QR bitmap.
                val h5BillUrl = houseParams?.h5BillUrl
                if (!TextUtils.isEmpty(h5BillUrl)) {
                    val qrCodeDialog = H5BillDialog(
                        h5BillUrl ?: ""
                    )
                    qrCodeDialog.show(supportFragmentManager)
                }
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
            // Saves the captured bill to the album; despite its name, shareBill does not share.
            shareBill()

        }
    }

    /**
     * 分享账单并发送催缴方式事件
     */
    private fun saveAndShareBill() {
        val bitmap = ViewBitmapUtils.createBitmap(
            mDataBind.mClBill,
            ContextCompat.getColor(this, R.color.green_fa)
        )
        // The event is posted right after the share call is made, with no check of the share's
        // outcome. Listeners on "channel_fee_collection_called_type" receive the typeCode of
        // WX_SMS.
        shareToPlatform(Wechat.NAME, "账单", "", bitmap)
        LiveEventBus.get("channel_fee_collection_called_type", String::class.java)
            .post(FeeCollectionCalledType.WX_SMS.typeCode)
    }

}
