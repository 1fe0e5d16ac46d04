package com.belmemex.wnyg.main.service.feecollection.task.apply.add.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.FeeCollectionSpecialApplyAddBody
import com.belmemex.wnyg.entity.response.FeeCollectionSpecialApplyDetailBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.feecollection.special.apply.detail.SpecialApplyDetailViewModel
import com.belmemex.wnyg.main.service.feecollection.task.apply.add.SpecialApplyViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * One kind of special application: its value (months, law type, days, ...) and the reason; an application being
 * changed fills them from its detail. [T] is the type of the value.
 */
abstract class BaseSpecialApplyFragment<T>(private val type: String, private val valueHint: String) :
    Fragment(R.layout.fragment_special_apply) {

    private val applyViewModel: SpecialApplyViewModel by sharedViewModel()
    private val detailViewModel: SpecialApplyDetailViewModel by sharedViewModel()

    /** The value as typed, or null when it is not one. */
    abstract fun parse(text: String): T?

    /** Puts the value into the body. */
    abstract fun put(body: FeeCollectionSpecialApplyAddBody, value: T)

    /** The value of an application read back. */
    abstract fun valueOf(detail: FeeCollectionSpecialApplyDetailBean): String?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<EditText>(R.id.mEtValue).hint = valueHint
        detailViewModel.applyDetail.observe(viewLifecycleOwner) { detail ->
            if (detail == null) return@observe
            view.findViewById<EditText>(R.id.mEtValue).setText(valueOf(detail))
            view.findViewById<EditText>(R.id.mEtRemark).setText(detail.remark)
        }
    }

    fun submit() {
        val root = view ?: return
        val value = parse(root.findViewById<EditText>(R.id.mEtValue).text.toString().trim())
        if (value == null) {
            ToastUtils.showToast(valueHint)
            return
        }
        val remark = root.findViewById<EditText>(R.id.mEtRemark).text.toString()
        if (TextUtils.isEmpty(remark)) {
            ToastUtils.showToast(getString(R.string.fees_reason_hint))
            return
        }
        applyViewModel.submit(FeeCollectionSpecialApplyAddBody().also {
            it.type = type
            it.remark = remark
            put(it, value)
        })
    }
}

/** White list: for how many months. */
class WhiteListSpecialApplyFragment : BaseSpecialApplyFragment<Int>("1", "Months on the white list") {
    override fun parse(text: String) = text.toIntOrNull()
    override fun put(body: FeeCollectionSpecialApplyAddBody, value: Int) { body.whiteListMonth = value }
    override fun valueOf(detail: FeeCollectionSpecialApplyDetailBean) = detail.whiteListMonth
}

/** Calling by law: the law type. */
class CollectionByLawSpecialApplyFragment : BaseSpecialApplyFragment<String>("2", "Law type") {
    override fun parse(text: String) = text.ifEmpty { null }
    override fun put(body: FeeCollectionSpecialApplyAddBody, value: String) { body.lawType = value }
    override fun valueOf(detail: FeeCollectionSpecialApplyDetailBean) = detail.lawType
}

/** Stopping the calls for a while: for how many days. */
class TempStopSpecialApplyFragment : BaseSpecialApplyFragment<String>("3", "Days to stop") {
    override fun parse(text: String) = text.toIntOrNull()?.toString()
    override fun put(body: FeeCollectionSpecialApplyAddBody, value: String) { body.validDays = value }
    override fun valueOf(detail: FeeCollectionSpecialApplyDetailBean) = detail.validDays
}

/** Sold but not received: for how many days. */
class SaleNotReceiveSpecialApplyFragment : BaseSpecialApplyFragment<String>("4", "Days until received") {
    override fun parse(text: String) = text.toIntOrNull()?.toString()
    override fun put(body: FeeCollectionSpecialApplyAddBody, value: String) { body.validDays = value }
    override fun valueOf(detail: FeeCollectionSpecialApplyDetailBean) = detail.validDays
}
