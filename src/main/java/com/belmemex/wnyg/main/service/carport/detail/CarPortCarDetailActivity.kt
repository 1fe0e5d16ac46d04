/*
 * Shows the plate, plate type, brand, series and colour of one car that is passed in through the
 * launching Intent. start puts the bean under "key_bean", initView reads it back into carInfo, and
 * initData copies its fields into the rows. The rows are filled only if initView runs before
 * initData.
 */
package com.belmemex.wnyg.main.service.carport.detail

import android.app.Activity
import android.content.Intent
import app.ui.base.activity.BindingActivity
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.SettingsBinding5
import com.belmemex.wnyg.entity.car.response.CarPortCarInfoBean

class CarPortCarDetailActivity : BindingActivity<SettingsBinding5>() {
    companion object {
        fun start(act: Activity, carInfoBean: CarPortCarInfoBean) {
            act.startActivity(Intent(act, CarPortCarDetailActivity::class.java).apply {
                // The bean is passed as a Serializable extra and must be read back under the same
                // key in initView.
                putExtra("key_bean", carInfoBean)
            })
        }
    }

    private var carInfo: CarPortCarInfoBean? = null
    /**
     * A new BaseViewModel is built each time this property is read.
     */
    override val viewModel: BaseViewModel get() {
        return BaseViewModel()
    }

    override fun initData() {
        super.initData()
        mDataBind.item3.setSecondText(carInfo?.licencePlate)
        mDataBind.item5.setSecondText(carInfo?.licencePlateType)
        mDataBind.item1.setSecondText(carInfo?.carBrand)
        mDataBind.item4.setSecondText(carInfo?.carSeries)
        mDataBind.item2.setSecondText(carInfo?.carColor)
    }

    override fun initView() {
        // The cast is nullable, so a missing extra leaves carInfo null and every row gets null
        // text.
        carInfo = intent?.getSerializableExtra("key_bean") as CarPortCarInfoBean?
    }

    override fun getLayoutId() = R.layout.activity_car_port_car_detail
}
