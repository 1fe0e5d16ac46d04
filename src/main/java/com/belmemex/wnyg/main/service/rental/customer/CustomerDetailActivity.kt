/*
 * Shows one customer's detail screen: it reads the "id" extra, asks CustomerViewModel to load that
 * customer, and renders the result whenever customerDetail emits. Each emission refills the
 * assigner list and sets the four stage icons, the intention-type icon and label, and the options
 * click handler. Tapping an assigner's phone view opens a call dialog for that assigner's mobile.
 * A visit analytics event is reported on each initView.
 */
package com.belmemex.wnyg.main.service.rental.customer

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.activity.BindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.RentalCustomerBinding
import com.belmemex.wnyg.entity.response.CustomerDetailResponse
import com.belmemex.wnyg.main.service.rental.housesource.CustomerMobileDialog
import com.belmemex.wnyg.main.service.rental.housesource.adapter.HouseSourceAssignerAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomerDetailActivity : BindingActivity<RentalCustomerBinding>() {
    private val customerViewModel: CustomerViewModel by viewModel()
    private val adapter = HouseSourceAssignerAdapter(mutableListOf())
    /**
     * Set from the intent in initView; it stays null when the extra is absent.
     */
    private var customerId: String? = ""

    override val viewModel get() = customerViewModel
    override fun getLayoutId(): Int  = R.layout.act_customer_detail

    override fun initView() {
        // Without an "id" extra, no detail is loaded and the binding never gets the view model, so
        // the screen stays unfilled.
        customerId = intent?.getStringExtra("id")
        customerId?.let {
            customerViewModel.loadCustomerDetail(it)
            mDataBind.apply {
                setCustomer(customerViewModel)
            }
        }

        findViewById<RecyclerView>(R.id.agentList).apply {
            layoutManager = LinearLayoutManager(this@CustomerDetailActivity)
            adapter = this@CustomerDetailActivity.adapter
        }
        // Only clicks on the child view with id phone are handled; other child clicks are ignored.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.phone) {
                onAssignerCallClick(adapter, view, position)
            }
        }
        // Registered after the adapter is attached, so the first emission can fill the list.
        customerViewModel.customerDetail.observe(this) { bindCustomerDetail(it) }

        // A missing id is reported as an empty string, not omitted.
        reportEventWithParams("zs_client_detail_visit", hashMapOf("id" to (customerId ?: "")))
    }

    private fun onAssignerCallClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter items come only from assigners via setList.
        val assigner = this.adapter.data[position]
        // A null or empty mobile opens no dialog.
        if (!TextUtils.isEmpty(assigner.mobile)) {
            CallPhoneDialog.newInstance(assigner.mobile)
                .show(this.supportFragmentManager, "CallPhoneDialog")
        }
    }

    private fun bindCustomerDetail(customerDetail: CustomerDetailResponse) {
        customerDetail.let {
            // setList replaces the adapter's data, which is why a position from a click maps
            // straight to an assigner.
            adapter.setList(it.assigners)
            // 更新各个阶段状态
            updateStageIcons(it.stages)
            // 设置类型图标
            findViewById<ImageView>(R.id.imgtype).setImageResource(getTypeIconRes(it.type))
            // Any type other than 求购, including null, gets the rental label.
            findViewById<TextView>(R.id.typetxt).text = if ("求购" == it.type) "购房意向" else "租房意向"
            // 设置选项点击事件
            findViewById<LinearLayout>(R.id.optionLl).setOnClickListener { showOptionsDialog(it) }
        }
    }

    /**
     * Requires one stage for each of the four types; first throws if any type is absent. When a
     * type repeats, only its first entry counts.
     */
    private fun updateStageIcons(stages: List<CustomerDetailResponse.Stage>) {
        val yyNode = findViewById<ImageView>(R.id.yy)
        val isAppointment = stages.first { it.type == "预约" }
        setStageIcon(yyNode, isAppointment.isDone)

        val dkNode = findViewById<ImageView>(R.id.dk)
        val isBrowse = stages.first { it.type == "带看" }
        setStageIcon(dkNode, isBrowse.isDone)

        val yxjNode = findViewById<ImageView>(R.id.yxj)
        val isIntentionMoney = stages.first { it.type == "意向金" }
        setStageIcon(yxjNode, isIntentionMoney.isDone)

        val cjNode = findViewById<ImageView>(R.id.cj)
        val isBargain = stages.first { it.type == "成交" }
        setStageIcon(cjNode, isBargain.isDone)
    }

    /**
     * Shows the dialog tagged with its class's simple name.
     */
    private fun showOptionsDialog(anchor: View) {
        CustomerMobileDialog().show(supportFragmentManager, CustomerMobileDialog::class.simpleName)
    }

    private fun setStageIcon(imageView: ImageView, isCompleted: Boolean) {
        imageView.setImageResource(
            if (isCompleted) R.drawable.rental_action_status_completed
            else R.drawable.rental_action_status_uncompleted
        )
    }

    /**
     * Any type other than 求购, including null, falls back to the rent icon.
     */
    private fun getTypeIconRes(type: String?): Int {
        return if ("求购" == type) R.drawable.rental_customer_buy else R.drawable.rental_customer_rent
    }

}
