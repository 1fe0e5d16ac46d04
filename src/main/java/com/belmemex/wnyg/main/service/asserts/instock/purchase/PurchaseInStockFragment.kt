/*
 * Fills the first page of a purchase in-stock record into the activity-shared PurchaseViewModel. A
 * supplier must be chosen before any orders, because its id goes into param and is passed to both
 * order pickers. Purchase and delivery orders return through one launcher, and each result
 * replaces its own list. param.materials is rebuilt from both lists every time. Next copies name
 * and remark into param, and reload redraws the form from a loaded record.
 */
package com.belmemex.wnyg.main.service.asserts.instock.purchase

import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import app.ui.fragment.BaseVmFragment
import app.ui.helper.showToastMessage
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.InStockSupplierDeliveryOrderBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.main.service.asserts.instock.InStockViewModel
import com.belmemex.wnyg.main.service.asserts.instock.base.InStockBaseActivity
import com.belmemex.wnyg.main.service.asserts.instock.purchase.choose.delivery.ChooseDeliveryOrderActivity
import com.belmemex.wnyg.main.service.asserts.instock.purchase.choose.purchase.ChoosePurchaseOrderActivity
import com.belmemex.wnyg.main.service.asserts.instock.supplier.ChooseSupplierActivity

/**
 * 采购入库单的第一页：名称、供应商、采购订单与送货单（其物资入库）、备注
 */
class PurchaseInStockFragment : BaseVmFragment() {

    private val mViewModel: PurchaseViewModel by activityViewModels()
    private val stockViewModel: InStockViewModel by activityViewModels()
    override val viewModel get() = mViewModel
    private val param get() = mViewModel.paramLiveData().value!!
    private var purchaseOrders = listOf<InStockSupplierDeliveryOrderBean>()
    private var deliveryOrders = listOf<InStockSupplierDeliveryOrderBean>()
    /**
     * Tells the shared chooseOrders callback which list the returning result replaces. It is set
     * just before each launch.
     */
    private var pickingDelivery = false

    private fun text(id: Int) = mRootView!!.findViewById<TextView>(id)

    private val chooseSupplier = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val bean = it.data?.getSerializableExtra("key_bean") as NameAndValueBean? ?: return@registerForActivityResult
        param.supplierId = bean.value
        text(R.id.tvSupplier).text = bean.name
    }

    private val chooseOrders = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val list = it.data?.getSerializableExtra("key_item_list") as ArrayList<InStockSupplierDeliveryOrderBean>? ?: return@registerForActivityResult
        // A result replaces the list whole, so unticking an order in the picker removes it here.
        if (pickingDelivery) deliveryOrders = list else purchaseOrders = list
        // Purchase materials come first. Two purchase orders with 2 and 3 materials plus one
        // delivery with 1 material give 6. Nothing is merged, so a material in both lists appears
        // twice.
        param.materials = (purchaseOrders + deliveryOrders).flatMap { o -> o.materials.orEmpty() }
        text(R.id.tvOrder).text = purchaseOrders.joinToString { o -> o.orderCode ?: "" }
        text(R.id.tvDelivery).text = deliveryOrders.joinToString { o -> o.deliveryCode ?: "" }
    }

    override fun getLayoutRes() = R.layout.in_stock_purchase_form

    override fun initView() {
        text(R.id.tvSupplier).setOnClickListener { chooseSupplier.launch(ChooseSupplierActivity.createIntent(mActivity, param.supplierId)) }
        text(R.id.tvOrder).setOnClickListener {
            // The toast's Unit becomes the lambda's return value, so nothing launches without a
            // supplier.
            val supplierId = param.supplierId ?: return@setOnClickListener showToastMessage("请选择供应商名称")
            pickingDelivery = false
            // The current order ids go along so the picker can tick them. Orders without an id are
            // dropped from that list.
            chooseOrders.launch(ChoosePurchaseOrderActivity.createIntent(mActivity, supplierId, ArrayList(purchaseOrders.mapNotNull { o -> o.orderId }), null))
        }
        text(R.id.tvDelivery).setOnClickListener {
            val supplierId = param.supplierId ?: return@setOnClickListener showToastMessage("请选择供应商名称")
            pickingDelivery = true
            chooseOrders.launch(ChooseDeliveryOrderActivity.start(mActivity, supplierId, ArrayList(deliveryOrders.mapNotNull { o -> o.deliveryId }), null))
        }
        text(R.id.tvNext).setOnClickListener {
            param.instockName = text(R.id.etName).text.toString()
            param.remark = text(R.id.etRemark).text.toString()
            (mActivity as InStockBaseActivity).next()
        }
    }

    /** Shows the values of a saved record copied into the form. */
    fun reload() {
        mRootView!!.findViewById<EditText>(R.id.etName).setText(param.instockName)
        mRootView!!.findViewById<EditText>(R.id.etRemark).setText(param.remark)
        // The supplier name comes from the record loaded into InStockViewModel, because param
        // holds only the supplier id.
        text(R.id.tvSupplier).text = stockViewModel.mResultLiveData.value?.supplierName
    }
}
