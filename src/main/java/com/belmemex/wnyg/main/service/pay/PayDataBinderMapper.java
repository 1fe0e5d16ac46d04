/*
 * Tells data binding which binding class to build for each charging-screen layout, constructing it
 * over that layout's single root view. A layout id not listed yields null. Multi-root views also
 * yield null, and getLayoutId answers 0 for every tag, so only lookup by layout id and single root
 * view is served.
 */
package com.belmemex.wnyg.main.service.pay;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.binding.ActivityPropertyFeeAskForPaymentDetailBinding;
import com.belmemex.wnyg.binding.ActivityProvisionalChargeBinding;
import com.belmemex.wnyg.binding.ChooseChargeSubjectBinding;
import com.belmemex.wnyg.binding.LinkedHouseListBinding;
import com.belmemex.wnyg.binding.PayFeeShareBinding;
import com.belmemex.wnyg.binding.PropertyFeeAskForPaymentBinding;
import com.belmemex.wnyg.binding.ScanPayBinding;
import com.belmemex.wnyg.databinding.ActivityPayCallRecordBinding;
import com.belmemex.wnyg.databinding.ActivityPropertyFeeItemBinding;

/** Binds the charging screens' layouts to their bindings. */
public class PayDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Resource ids are distinct, so the order of these checks does not change the result.
        if (layoutId == R.layout.activity_service_pay_scan) return new ScanPayBinding(component, view);
        if (layoutId == R.layout.activity_fee_share) return new PayFeeShareBinding(component, view);
        if (layoutId == R.layout.activity_property_fee_item) return new ActivityPropertyFeeItemBinding(component, view);
        if (layoutId == R.layout.activity_property_fee_ask_for_payment_detail) return new ActivityPropertyFeeAskForPaymentDetailBinding(component, view);
        if (layoutId == R.layout.activity_pay_call_record) return new ActivityPayCallRecordBinding(component, view);
        if (layoutId == R.layout.activity_choose_charge_subject) return new ChooseChargeSubjectBinding(component, view);
        if (layoutId == R.layout.activity_provisional_charge) return new ActivityProvisionalChargeBinding(component, view);
        if (layoutId == R.layout.property_fee_ask_for_payment) return new PropertyFeeAskForPaymentBinding(component, view);
        if (layoutId == R.layout.linked_house_list) return new LinkedHouseListBinding(component, view);
        // Any layout id not matched above gets null rather than an error.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not mapped; this overload yields null for any id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag is mapped to a layout; every tag gives 0.
        return 0;
    }
}
