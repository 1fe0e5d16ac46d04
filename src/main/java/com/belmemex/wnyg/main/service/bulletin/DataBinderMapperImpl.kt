/*
 * Maps the bulletin screens' layout ids to their binding classes, so data binding can build a
 * binding from a layout id. Both getDataBinder overloads look up the same table. An unknown layout
 * id yields null, and the array overload binds only the first root view.
 */
package com.belmemex.wnyg.main.service.bulletin

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belmemex.wnyg.R
import com.belmemex.wnyg.binding.BulletinListBinding
import com.belmemex.wnyg.binding.EditInformationBulletinBinding
import com.belmemex.wnyg.binding.InformationBulletinTypeChooseBinding
import com.belmemex.wnyg.binding.InformationBulletinWrittenReportBinding
import com.belmemex.wnyg.databinding.ActInformationBulletinDetailBinding

/** The bulletin screens' layouts and their bindings (the app mapper lists this one among its dependencies). */
class DataBinderMapperImpl : DataBinderMapper() {
    /**
     * Each entry is a constructor reference that takes the inflated root view. A layout that is
     * not listed here gets no binding from this mapper.
     */
    private val bindings = mapOf<Int, (View) -> ViewDataBinding>(
        R.layout.bulletin_list to ::BulletinListBinding,
        R.layout.act_information_bulletin_detail to ::ActInformationBulletinDetailBinding,
        R.layout.activity_add_information_bulletin to ::EditInformationBulletinBinding,
        R.layout.act_information_bulletin_type_choose to ::InformationBulletinTypeChooseBinding,
        R.layout.information_bulletin_written_report to ::InformationBulletinWrittenReportBinding,
    )

    /**
     * The bindingComponent argument is not passed on to the binding.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int) = bindings[layoutId]?.invoke(view)

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: Array<View>, layoutId: Int) = bindings[layoutId]?.invoke(view[0])

    override fun getLayoutId(tag: String?) = 0
}
