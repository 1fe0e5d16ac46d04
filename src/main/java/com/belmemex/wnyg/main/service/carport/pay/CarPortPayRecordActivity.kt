/*
 * Hosts the payment record list of one parking slot. start passes the slot id in the Intent,
 * initView stores it on the view model, and then PayRecordFragment is placed in the container to
 * load and show the records.
 */
package com.belmemex.wnyg.main.service.carport.pay

import android.app.Activity
import android.content.Intent
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.FrameLayoutBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CarPortPayRecordActivity : BindingActivity<FrameLayoutBinding>() {

    companion object {
        fun start(act: Activity, slotId: String) {
            act.startActivity(Intent(act, CarPortPayRecordActivity::class.java).apply {
                putExtra("key_id", slotId)
            })
        }
    }

    /**
     * Provided through Koin and tied to this activity's lifetime.
     */
    private val payViewModel by viewModel<CarPortPayRecordViewModel>()

    override val viewModel: CarPortPayRecordViewModel get() = payViewModel

    override fun initView() {
        // Set before the fragment is added, because the fragment's loadData reads slotId from the
        // view model.
        payViewModel.slotId = intent?.getStringExtra("key_id")
        supportFragmentManager.beginTransaction().replace(R.id.container, PayRecordFragment()).commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_car_port_pay_record
    }
}
