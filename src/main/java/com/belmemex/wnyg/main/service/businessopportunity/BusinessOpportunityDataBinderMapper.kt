package com.belmemex.wnyg.main.service.businessopportunity

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.belmemex.wnyg.R
import com.belmemex.wnyg.binding.ActivityAddBusinessOpportunityFollowUpRecordBinding
import com.belmemex.wnyg.binding.ActivityDetailBinding
import com.belmemex.wnyg.binding.BusinessOpportunityListBinding
import com.belmemex.wnyg.binding.FeeRecordBinding
import com.belmemex.wnyg.databinding.AddBusinessOpportunityAttachmentBinding
import com.belmemex.wnyg.databinding.CreateBusinessOpportunityBinding

/** The business-opportunity screens' layouts and their bindings (the meeting mapper lists this one among its dependencies). */
class BusinessOpportunityDataBinderMapper : DataBinderMapper() {
    private val bindings = mapOf<Int, (View) -> ViewDataBinding>(
        R.layout.activity_add_business_opportunity_follow_up_record to ::ActivityAddBusinessOpportunityFollowUpRecordBinding,
        R.layout.fee_record to ::FeeRecordBinding,
        R.layout.add_business_opportunity_attachment_activity to ::AddBusinessOpportunityAttachmentBinding,
        R.layout.activity_detail to ::ActivityDetailBinding,
        R.layout.create_business_opportunity_activity to ::CreateBusinessOpportunityBinding,
        R.layout.activity_business_opportunity_list to ::BusinessOpportunityListBinding,
    )

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int) = bindings[layoutId]?.invoke(view)

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: Array<View>, layoutId: Int) = bindings[layoutId]?.invoke(view[0])

    override fun getLayoutId(tag: String?) = 0
}
