package com.belmemex.wnyg.main.service.pay.record.v2.filter

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.pay.record.v2.FeeChargeV2ViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The charge records' filter drawer: the bill type (all, calls for payment, advance, provisional) written into the
 * screen's record body; confirming or resetting hands over to onConfirm.
 */
class FeeFilterFragment(private val onConfirm: () -> Unit) : Fragment(R.layout.fee_filter_fragment) {

    private val recordViewModel: FeeChargeV2ViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val group = view.findViewById<RadioGroup>(R.id.mRgBillType)
        // Button i stands for bill type code i; the first (all) for no type.
        resources.getStringArray(R.array.fee_charge_bill_types).forEachIndexed { i, name ->
            group.addView(RadioButton(context).apply { id = i + 1; text = name; isChecked = i == 0 })
        }
        view.findViewById<View>(R.id.mTvConfirm).setOnClickListener {
            val code = group.checkedRadioButtonId - 1
            recordViewModel.getRecordV2Body().value?.billType = if (code > 0) code.toString() else null
            onConfirm()
        }
        view.findViewById<View>(R.id.mTvReset).setOnClickListener {
            group.check(1)
            recordViewModel.getRecordV2Body().value?.reset()
            onConfirm()
        }
    }
}
