/*
 * Shows a house's outstanding charges and lets staff send the bill, produce a payment QR code or
 * call a household member. The house code comes from the launching intent and drives every
 * view-model request. Results arrive through the expeditingData and qrCode observers registered in
 * initData. A new QR code opens the scan-pay screen, filled with house and customer details from
 * the latest expediting data. The observer fills the lateinit chargesAdapter, so initView must run
 * before expeditingData first emits.
 */
package com.belmemex.wnyg.main.service.expediting

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.activity.BindingActivity
import app.ui.mvvm.BaseViewModel
import app.ui.helper.showToastMessage
import com.taltatix.baseui.utils.UserAuthWrapper
import com.taltatix.baseui.widget.alert.ConfirmDialog
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.ext.setupStatusBar
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.ExpeditingBinding
import com.belmemex.wnyg.entity.local.PropertyFeeScanPayParams
import com.belmemex.wnyg.entity.response.ExpeditingResponse
import com.belmemex.wnyg.entity.response.PayCalledHouseListBean
import com.belmemex.wnyg.main.service.expediting.share.PropertyFeeScanPayYxActivity
import com.belmemex.wnyg.main.service.payhouse.dialog.PayCalledHouseDialog
import com.belmemex.wnyg.main.service.repair2.ExpeditingFeeAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExpeditingRoomActivity : BindingActivity<ExpeditingBinding>(), View.OnClickListener {
    /**
     * Created in initView; the expediting observer replaces its data, and row clicks index into
     * that same list.
     */
    private lateinit var chargesAdapter: ExpeditingFeeAdapter

    /**
     * Null when the intent lacks the extra; the QR and send-bill handlers dereference it with !!,
     * so they assume it was supplied.
     */
    private var houseCode: String? = null

    private val mViewModel: ExpeditingViewModel by viewModel()

    /**
     * Hands the Koin-injected view model to the base class under its general type.
     */
    override val viewModel: BaseViewModel get() {
        return mViewModel
    }

    /**
     * Kept so the confirm listener can dismiss the dialog it belongs to; each showConfirmDialog
     * call replaces it.
     */
    private var confirmDialog: ConfirmDialog? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        houseCode = intent?.getStringExtra("houseCode")
        // Without a house code nothing is fetched, and the list keeps whatever it already holds.
        if (houseCode != null) {
            mViewModel.getExpediting(houseCode!!)
        }
        mDataBind.setViewModel(mViewModel)
        mViewModel.expeditingData.observe(this) {
            val billIos = it.billIos
            // A non-empty list replaces all rows; a null or empty list only sets the empty layout
            // and does not clear existing rows.
            if (billIos != null && billIos.isNotEmpty()) {
                chargesAdapter.data.clear()
                chargesAdapter.data.addAll(billIos)
                chargesAdapter.notifyDataSetChanged()
            } else {
                chargesAdapter.setEmptyView(R.layout.kc_empty_view)
            }
        }

        // A QR code already held when this screen is created was handled by an earlier screen.
        var skipRetainedQrCode = mViewModel.qrCode.value != null
        // LiveData hands an already-held value to a new observer at once, so that first call
        // consumes the flag; any later code is treated as fresh.
        mViewModel.qrCode.observe(this) {
            if (skipRetainedQrCode) {
                skipRetainedQrCode = false
                return@observe
            }
            // A null QR value is ignored, so clearing it never opens the pay screen.
            if (it != null) {
                val propertyFeeScanPayParams = PropertyFeeScanPayParams()
                propertyFeeScanPayParams.qrCodeUrl = it
                propertyFeeScanPayParams.houseId = mViewModel.expeditingData.value?.houseCode
                propertyFeeScanPayParams.houseName = mViewModel.expeditingData.value?.houseName
                propertyFeeScanPayParams.userName = mViewModel.expeditingData.value?.customerName
                // Uses the first customer whose type code is "1"; the phone is null if no customer
                // matches or the data has not loaded.
                propertyFeeScanPayParams.userPhone = mViewModel
                    .expeditingData
                    .value?.let { vo ->
                        vo.customerVos?.firstOrNull { customer ->
                            customer.type.code == "1"
                        }?.phone
                    }
                PropertyFeeScanPayYxActivity.start(this, propertyFeeScanPayParams)
            }
        }
    }

    override fun initStatusBar() {
        val view = findViewById<View>(R.id.toolbar)
        setupStatusBar(R.color.white, view).init()
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.charges_list).layoutManager = LinearLayoutManager(this)
        chargesAdapter = ExpeditingFeeAdapter(ArrayList()).apply {
            // The position indexes the adapter's current data, so the extras match the row as it
            // is shown.
            setOnItemClickListener { adapter, view, position ->
                val intent = Intent(
                    this@ExpeditingRoomActivity,
                    ExpeditingItemDetailActivity::class.java,
                )
                intent.putExtra("houseCode", houseCode)
                intent.putExtra(
                    "itemCode",
                    chargesAdapter.data[position].itemCode,
                )
                intent.putExtra(
                    "itemName",
                    chargesAdapter.data[position].itemName,
                )
                startActivity(intent)
            }
        }
        findViewById<RecyclerView>(R.id.charges_list).adapter = chargesAdapter

        findViewById<Button>(R.id.qrcode).setOnClickListener(this)
        findViewById<Button>(R.id.bill).setOnClickListener(this)

        // 计算权限
        val userAuthWrapper = UserAuthWrapper.getUserAuthWrapper()
        // With no auth wrapper both views keep their layout visibility.
        if (userAuthWrapper != null) {
            mDataBind.mTvPhone.visibility =
                if (userAuthWrapper.hasAuthorization("PAY_MOBILE")) View.VISIBLE else View.GONE
            mDataBind.mTvReceiveFee.visibility =
                if (userAuthWrapper.hasAuthorization("PAY_QRCODE")) View.VISIBLE else View.GONE
        }
    }

    override fun getLayoutId(): Int = R.layout.act_expeditingroom

    /**
     * initView registers only qrcode and bill; the other branches run only for views that are
     * given this activity as their listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bill -> {
                // Logs the operator type before showing the confirmation.
                reportEventWithParams(
                    "pay_operator",
                    hashMapOf("operator_type" to "发送账单")
                )
                showConfirmDialog()
            }

            R.id.qrcode -> {
                reportEventWithParams(
                    "pay_operator",
                    hashMapOf("operator_type" to "账单二维码")
                )
                // The code is not returned here; it comes back through the qrCode observer, which
                // starts the pay screen.
                mViewModel.generateQrCode(houseCode!!)
            }

            R.id.mTvPhone -> {
                // A missing customer list is treated as empty, which shows a toast.
                showMemberPicker(mViewModel.expeditingData.value?.customerVos ?: arrayListOf())
            }

            R.id.qrcode_btn -> {
                mViewModel.generateQrCode(houseCode!!)
            }

            R.id.send_bill_btn -> {
                showConfirmDialog()
            }
        }
    }

    private fun showConfirmDialog() {
        // The bill is sent only after confirmation, and the dialog closes right after the request
        // is made.
        confirmDialog = ConfirmDialog.ConfirmDialogBuilder(this@ExpeditingRoomActivity)
            .setContent(getString(R.string.designated_comfirm_message))
            .setContentColor(R.color.color_3dc574)
            .setConfirmText(getString(R.string.send_bill))
            .setConfirmTextColor(R.color.color_e53935)
            .setConfirmClickListener { view ->
                mViewModel.sendBill(houseCode!!)
                confirmDialog?.dismiss()
            }
            .show()
    }

    private fun showCallPhoneDialog(phoneNumber: String?) {
        // Null or empty numbers quietly do nothing.
        if (TextUtils.isEmpty(phoneNumber))
            return

        CallPhoneDialog.newInstance(phoneNumber!!)
            .show(supportFragmentManager, "CallPhoneDialog")
    }

    private fun showMemberPicker(list: List<ExpeditingResponse.Data.CustomerVo>) {
        if (list.isEmpty()) {
            showToastMessage("房间成员为空")
            return
        }
        // With exactly one member the picker is skipped and that member's number is offered
        // directly.
        if (list.size == 1) {
            showCallPhoneDialog(list.first().phone)
            return
        }

        // Each customer becomes a member bean, with the type's value and code wrapped in a
        // NameAndValueBean and the phone passed to two fields.
        PayCalledHouseDialog(
            list.map { vo ->
                PayCalledHouseListBean.PayCalledHouseMemberBean(
                    vo.userId,
                    vo.name,
                    vo.avatar,
                    NameAndValueBean(vo.type.value, vo.type.code),
                    vo.phone,
                    vo.phone,
                    vo.hasVerified
                )
            }.toMutableList(),
            object : PayCalledHouseDialog.Listener {
                override fun onMemberSelected(item: PayCalledHouseListBean.PayCalledHouseMemberBean) {
                    // A null phone becomes "", which showCallPhoneDialog ignores.
                    showCallPhoneDialog(item.phone ?: "")
                }

                // Locking a member has no effect on this screen.
                override fun onMemberLocked(item: PayCalledHouseListBean.PayCalledHouseMemberBean?) {}
            }
        ).show(supportFragmentManager)
    }
}
