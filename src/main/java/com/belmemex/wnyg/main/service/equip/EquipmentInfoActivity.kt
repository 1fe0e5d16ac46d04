/*
 * Reads an equipment id from the launching intent, asks EquipmentInfoViewModel to fetch that
 * equipment's details, and binds each bean the view model publishes into the layout. A blank or
 * missing id makes no request: the screen shows a toast and closes.
 */
package com.belmemex.wnyg.main.service.equip

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.ui.base.activity.PreBindingActivity
import app.ui.helper.showToastMessage
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.EquipmentInfoBinding
import com.belmemex.wnyg.entity.response.EquipmentInfoBean

@RouterAnno(host = "main", path = "EquipmentInfoActivity")
class EquipmentInfoActivity :
    PreBindingActivity<EquipmentInfoBinding>(),
    View.OnClickListener {
    companion object

    /**
     * Filled from the "key_id" extra in initData, and stays "" when the extra is absent.
     */
    private var equipmentId = ""

    /**
     * ViewModel
     */
    private val viewModelLazy by viewModels<EquipmentInfoViewModel>()

    /**
     * Applies the whole bean through data binding, then writes healthName into valueSix directly,
     * so that field does not depend on the layout's binding expressions.
     */
    private fun bindEquipmentInfo(bean: EquipmentInfoBean) {
        mDataBind.setEquipmentInfo(bean)
        mDataBind.valueSix.text = bean.healthName
    }

    override val viewModel: EquipmentInfoViewModel
        get() = viewModelLazy

    override fun initData() {
        super.initData()
        // A null intent or a missing extra both become "", which falls into the else branch below.
        equipmentId = intent?.getStringExtra("key_id") ?: ""
        if (!TextUtils.isEmpty(equipmentId)) {
            viewModelLazy.getEquipmentInfo(equipmentId)
        } else {
            showToastMessage("设备未找到")
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    override fun subscribe() {
        super.subscribe()
        // Each successful response replaces the bean and rebinds the screen. A failed request
        // publishes nothing, so the view keeps its last data.
        viewModelLazy.equipmentBean.observe(this) {
            bindEquipmentInfo(it)
        }
    }

    override fun getLayoutId() = R.layout.activity_property_equipment

    override fun initView() {

    }


}
