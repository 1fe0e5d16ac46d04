/*
 * Fragment for a later step of adding a house source. It reads the deal-type, price, payment,
 * status, source and viewing fields, validates them, writes them into the param of the
 * activity-scoped AddHouseSourceViewModel, and asks that view model to add the house source.
 * Choosing a category in the dictionary picker posts message 1 to the handler, which stores the
 * deal type and switches which of the rental or sale fields are required. Saving first checks that
 * the earlier step is complete, then runs validateInput, which both checks the fields and copies
 * them into param, and only then calls addHouseSource. A true addResult closes the activities.
 */
package com.belmemex.wnyg.main.service.rental.housesource.add

import android.os.Handler
import android.os.Message
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.ui.fragment.BaseVmFragment
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.rental.housesource.viewmodel.AddHouseSourceViewModel
import com.belmemex.wnyg.widget.input.AreaInputFilter
import com.belmemex.wnyg.widget.input.HouseSourceInputView
import com.belmemex.wnyg.widget.picker2.DictionaryPicker

class HouseSourceFormFragment : BaseVmFragment(), View.OnClickListener {

    /**
     * Deal type that drives refreshRequirements and the branches of validateInput; only "出售" and
     * "出租" are acted on. It starts as "出租", but refreshRequirements does not run until a category
     * is picked, so the required flags start as the layout sets them.
     */
    private var dealType: String = "出租"
    fun setDealType(value: String) {
        dealType = value
    }

    /**
     * The category picker is given this handler with whatId 1. On a message with what 1, the
     * category field's current text becomes the deal type only if it is one of the two known
     * values; any other text leaves dealType and the required flags unchanged. Messages run on the
     * looper of the thread that created the fragment.
     */
    private var handler: Handler? = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    val dealType = requireView().findViewById<HouseSourceInputView>(R.id.category).contentView.text.toString()
                    if (dealType == "出售" || dealType == "出租") {
                        setDealType(dealType)
                        refreshRequirements()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * For "出售", the four sale fields become required and sale status is set to "流通", while the
     * rental fields become optional with rental status "暂缓". "出租" is the mirror image. Both status
     * texts are overwritten on every switch, so anything typed there before is replaced.
     */
    private fun refreshRequirements() {
        when (dealType) {
            "出售" -> {
                //出售必填
                requireView().findViewById<HouseSourceInputView>(R.id.salePrice).setMustOption(true)
                requireView().findViewById<HouseSourceInputView>(R.id.saleLeasePrice).setMustOption(true)
                requireView().findViewById<HouseSourceInputView>(R.id.payWay).setMustOption(true)
                requireView().findViewById<HouseSourceInputView>(R.id.saleStatus).setMustOption(true)
                requireView().findViewById<HouseSourceInputView>(R.id.saleStatus).contentView.setText("流通")

                //出租非必填
                requireView().findViewById<HouseSourceInputView>(R.id.rentalPrice).setMustOption(false)
                requireView().findViewById<HouseSourceInputView>(R.id.rentalLeasePrice).setMustOption(false)
                requireView().findViewById<HouseSourceInputView>(R.id.rentalPayWay).setMustOption(false)
                requireView().findViewById<HouseSourceInputView>(R.id.rentalStatus).setMustOption(false)
                requireView().findViewById<HouseSourceInputView>(R.id.rentalStatus).contentView.setText("暂缓")
            }
            "出租" -> {
                //出售非必填
                requireView().findViewById<HouseSourceInputView>(R.id.salePrice).setMustOption(false)
                requireView().findViewById<HouseSourceInputView>(R.id.saleLeasePrice).setMustOption(false)
                requireView().findViewById<HouseSourceInputView>(R.id.payWay).setMustOption(false)
                requireView().findViewById<HouseSourceInputView>(R.id.saleStatus).setMustOption(false)
                requireView().findViewById<HouseSourceInputView>(R.id.saleStatus).contentView.setText("暂缓")

                //出租必填
                requireView().findViewById<HouseSourceInputView>(R.id.rentalPrice).setMustOption(true)
                requireView().findViewById<HouseSourceInputView>(R.id.rentalLeasePrice).setMustOption(true)
                requireView().findViewById<HouseSourceInputView>(R.id.rentalPayWay).setMustOption(true)
                requireView().findViewById<HouseSourceInputView>(R.id.rentalStatus).setMustOption(true)
                requireView().findViewById<HouseSourceInputView>(R.id.rentalStatus).contentView.setText("流通")
            }
        }
    }

    /**
     * activityViewModels shares one AddHouseSourceViewModel with the host activity and its other
     * fragments, so param holds values gathered across steps.
     */
    private val viewModelLazy = activityViewModels<AddHouseSourceViewModel>()
    private val houseSourceViewModel: AddHouseSourceViewModel
        get() = viewModelLazy.value

    /**
     * Hands the base class the same shared instance, not a separate view model.
     */
    override val viewModel: BaseViewModel get() {
        return houseSourceViewModel
    }

    override fun getLayoutRes(): Int {
        return R.layout.act_add_entrust2
    }

    override fun initData() {
        // Observed with viewLifecycleOwner, so the observer is removed together with the view. A
        // true result finishes any open AddHouseSourceActivity and then this fragment's own host;
        // a false result does nothing here.
        houseSourceViewModel.addResult.observe(viewLifecycleOwner, Observer { result ->
            if (result) {
                ActivityUtils.finishActivity(AddHouseSourceActivity::class.java)
                requireActivity().finish()
            }
        })
    }

    override fun initView() {
        // Assigning filters replaces any filters the field already had, so the four price fields
        // accept only what AreaInputFilter lets through.
        requireView().findViewById<HouseSourceInputView>(R.id.rentalPrice).contentView.filters = arrayOf<InputFilter>(AreaInputFilter())
        requireView().findViewById<HouseSourceInputView>(R.id.rentalLeasePrice).contentView.filters = arrayOf<InputFilter>(AreaInputFilter())
        requireView().findViewById<HouseSourceInputView>(R.id.salePrice).contentView.filters = arrayOf<InputFilter>(AreaInputFilter())
        requireView().findViewById<HouseSourceInputView>(R.id.saleLeasePrice).contentView.filters = arrayOf<InputFilter>(AreaInputFilter())
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // All six picker fields and the save button share this fragment's onClick.
        requireView().findViewById<HouseSourceInputView>(R.id.category).setOnClickListener(this)
        requireView().findViewById<HouseSourceInputView>(R.id.rentalPayWay).setOnClickListener(this)
        requireView().findViewById<HouseSourceInputView>(R.id.payWay).setOnClickListener(this)
        requireView().findViewById<HouseSourceInputView>(R.id.rentalTime).setOnClickListener(this)
        requireView().findViewById<HouseSourceInputView>(R.id.comeFrom).setOnClickListener(this)
        requireView().findViewById<HouseSourceInputView>(R.id.lookTime).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.saveTv).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Hides the soft keyboard before any picker opens or saving starts.
        KeyboardUtils.hideSoftInput(requireActivity())
        when (v.id) {
            // Only the category picker gets the handler, so only a category choice updates
            // dealType and the required flags.
            R.id.category -> DictionaryPicker.showDictionaryPicker(requireActivity(), requireView().findViewById(R.id.category), handler = handler, whatId = 1)
            R.id.rentalPayWay -> DictionaryPicker.showDictionaryPicker(requireActivity(), requireView().findViewById(R.id.rentalPayWay))
            R.id.payWay -> DictionaryPicker.showDictionaryPicker(requireActivity(), requireView().findViewById(R.id.payWay))
            R.id.rentalTime -> DictionaryPicker.showDictionaryPicker(requireActivity(), requireView().findViewById(R.id.rentalTime))
            R.id.comeFrom -> DictionaryPicker.showDictionaryPicker(requireActivity(), requireView().findViewById(R.id.comeFrom))
            R.id.lookTime -> DictionaryPicker.showDictionaryPicker(requireActivity(), requireView().findViewById(R.id.lookTime))
            R.id.saveTv -> {
                submit()
            }
        }
    }

    private fun submit() {
        // isFinishFirstStep returns a pair of a pass flag and a message. param must already hold a
        // value, since a null value throws at the !!. On failure the message is shown and the
        // host, which must be an AddHouseSourceInfoActivity, goes back to page 0.
        val firstStep = houseSourceViewModel.param.value?.isFinishFirstStep()
        if (!firstStep!!.first) {
            firstStep.second.showToastMessage()
            (requireActivity() as AddHouseSourceInfoActivity).switchPage(0)
            return
        }
        // addHouseSource runs only after validateInput has passed and has copied the form into
        // param.
        if (validateInput()) {
            val param = houseSourceViewModel.param.value!!
            houseSourceViewModel.addHouseSource(param)
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing a toast that names the
     * field through mName. Category and source are always required; the remaining checks depend on
     * dealType, not on the category text.
     */
    private fun validateInput(): Boolean {
        val houseSourceKind = requireView().findViewById<HouseSourceInputView>(R.id.category).contentView.text.toString()
        val pricePerDay = requireView().findViewById<HouseSourceInputView>(R.id.rentalPrice).contentView.text.toString()
        val minRental = requireView().findViewById<HouseSourceInputView>(R.id.rentalLeasePrice).contentView.text.toString()
        val saleUnitPrice = requireView().findViewById<HouseSourceInputView>(R.id.salePrice).contentView.text.toString()
        val lowSaleUnitPrice = requireView().findViewById<HouseSourceInputView>(R.id.saleLeasePrice).contentView.text.toString()
        val remark = requireView().findViewById<EditText>(R.id.remark).text.toString()
        val rentalPayWay = requireView().findViewById<HouseSourceInputView>(R.id.rentalPayWay).contentView.text.toString()
        val typePayWay = requireView().findViewById<HouseSourceInputView>(R.id.payWay).contentView.text.toString()
        val rentalTime = requireView().findViewById<HouseSourceInputView>(R.id.rentalTime).contentView.text.toString()
        val comeFrom = requireView().findViewById<HouseSourceInputView>(R.id.comeFrom).contentView.text.toString()
        val lookTime = requireView().findViewById<HouseSourceInputView>(R.id.lookTime).contentView.text.toString()
        val leaseStatus = requireView().findViewById<HouseSourceInputView>(R.id.rentalStatus).contentView.text.toString()
        val saleStatus = requireView().findViewById<HouseSourceInputView>(R.id.saleStatus).contentView.text.toString()

        if (TextUtils.isEmpty(houseSourceKind)) {
            "请选择交易类型".showToastMessage()
            return false
        }
        if (TextUtils.isEmpty(comeFrom)) {
            "请完善来源信息".showToastMessage()
            return false
        }
        //判断是否出租并验证通过
        if (dealType == "出租") {
            if (TextUtils.isEmpty(pricePerDay)) {
                "请完善${requireView().findViewById<HouseSourceInputView>(R.id.rentalPrice).mName}".showToastMessage()
                return false
            }
            if (TextUtils.isEmpty(minRental)) {
                "请完善${requireView().findViewById<HouseSourceInputView>(R.id.rentalLeasePrice).mName}".showToastMessage()
                return false
            }
            // Rejects a quote below its low price: a quote of 100 with a low price of 120 fails,
            // while 120 with 100, or two equal values, pass. Both strings are non-empty here
            // because of the checks above.
            if (pricePerDay.toDouble() < minRental.toDouble()) {
                "出租 低价应不高于报价".showToastMessage()
                return false
            }
            if (TextUtils.isEmpty(rentalPayWay)) {
                "请完善${requireView().findViewById<HouseSourceInputView>(R.id.rentalPayWay).mName}".showToastMessage()
                return false
            }
            if (TextUtils.isEmpty(leaseStatus)) {
                "请完善${requireView().findViewById<HouseSourceInputView>(R.id.rentalStatus).mName}".showToastMessage()
                return false
            }
        }
        //判断是否出售并验证通过
        if (dealType == "出售") {
            if (TextUtils.isEmpty(saleUnitPrice)) {
                "请完善${requireView().findViewById<HouseSourceInputView>(R.id.salePrice).mName}".showToastMessage()
                return false
            }
            if (TextUtils.isEmpty(lowSaleUnitPrice)) {
                "请完善${requireView().findViewById<HouseSourceInputView>(R.id.saleLeasePrice).mName}".showToastMessage()
                return false
            }
            // Same rule as for the rental pair, applied to the sale quote and its low price.
            if (saleUnitPrice.toDouble() < lowSaleUnitPrice.toDouble()) {
                "出售 低价应不高于报价".showToastMessage()
                return false
            }
            if (TextUtils.isEmpty(typePayWay)) {
                "请完善${requireView().findViewById<HouseSourceInputView>(R.id.payWay).mName}".showToastMessage()
                return false
            }
            if (TextUtils.isEmpty(saleStatus)) {
                "请完善${requireView().findViewById<HouseSourceInputView>(R.id.saleStatus).mName}".showToastMessage()
                return false
            }
        }
        // Reached only when every check has passed. Rental and sale values are both copied
        // whatever dealType is, so the optional side is sent with whatever text its fields hold,
        // such as the status set in refreshRequirements.
        val param = houseSourceViewModel.param.value!!
        param.apply {
            category = houseSourceKind
            type = this.type
            lowLeasePrice = minRental
            leasePrice = pricePerDay
            leasePayWay = rentalPayWay
            this.leaseStatus = leaseStatus
            highPrice = saleUnitPrice
            lowPrice = lowSaleUnitPrice
            payWay = typePayWay
            this.saleStatus = saleStatus
            this.comeFrom = comeFrom
            exceptedTime = rentalTime
            seeHouseTime = lookTime
            summary = remark
            this.saleUnitPrice = this.saleUnitPrice
        }
        return true
    }

    /**
     * Pending messages are removed and the handler cleared because handleMessage calls
     * requireView, which throws once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
}
