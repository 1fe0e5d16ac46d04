/*
 * Collects a customer's requirement ranges and selections on top of the AddClientBodyParam passed
 * in the launching intent, then submits it through AddCustomerViewModel. initView seeds the shared
 * clientParam from the intent. The click handlers and dialogs fill the selector fields and the
 * districtIds and payWays lists, and openMoreInformation with onActivityResult merges extra fields
 * from a second screen. next runs validateInput, which writes into clientParam only when every
 * check passes, then asks the view model to check the phone. handleAddResult answers that by
 * adding the client, sometimes after a confirmation dialog, and onSubmitSuccess closes this screen
 * and AddCustomerActivity.
 */
package com.belmemex.wnyg.main.service.rental.customer.add

import android.app.Activity
import android.content.Intent
import android.view.View
import app.ui.base.activity.BaseActivity2
import app.ui.mvvm.BaseViewModel
import app.ui.helper.showToastMessage
import com.taltatix.baseui.widget.alert.ConfirmDialog
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.AddClientBodyParam
import com.belmemex.wnyg.entity.response.DistrictBean
import com.belmemex.wnyg.entity.response.FxBaseData
import com.belmemex.wnyg.main.service.rental.customer.select.DistrictSelectDialog
import com.belmemex.wnyg.main.service.rental.customer.select.SimpleSelectDialog
import com.belmemex.wnyg.widget.input.AreaInputFilter
import com.belmemex.wnyg.widget.picker2.DictionaryPicker
import kotlinx.android.synthetic.main.activity_customer_information.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

class CustomerInformationActivity : BaseActivity2(), View.OnClickListener {

    private val viewModelDelegate: AddCustomerViewModel by viewModel()

    private val customerViewModel get() = viewModelDelegate

    /**
     * Ids of the districts last chosen in the district dialog, as strings; the visible district
     * text holds names only, so validateInput copies this list, not the text, into districtId.
     */
    private var districtIds: List<String> = listOf()

    /**
     * Options last chosen in the pay-way dialog; stored as payWay or leasePayWay depending on the
     * client type.
     */
    private var payWays: List<String> = listOf()

    /**
     * Confirmation dialog shown when the phone check returns code 1000; kept so onSubmitConfirmed
     * can dismiss it.
     */
    private var dialog: ConfirmDialog? = null

    /**
     * Value that firstPhoneResult already held when observing began; handleAddResult ignores that
     * exact instance so an older answer delivered on registration does not start a submission.
     */
    private var staleFirstPhoneResult: Any? = null

    override val viewModel: BaseViewModel get() = customerViewModel

    override fun initData() {
        // Must be read before observe, because observing hands the current value straight to
        // handleAddResult.
        staleFirstPhoneResult = customerViewModel.firstPhoneResult.value
        customerViewModel.firstPhoneResult.observe(this, ::handleAddResult)
        customerViewModel.addSuccess.observe(this, ::onSubmitSuccess)
    }

    override fun initView() {
        // Precondition: the intent carries an AddClientBodyParam under "param"; the non-null cast
        // throws otherwise.
        val param = intent?.getSerializableExtra("param") as AddClientBodyParam

        customerViewModel.clientParam.value = param

        name.text = customerViewModel.clientParam.value?.name
        type.text = customerViewModel.clientParam.value?.type

        customerViewModel.phoneValid.value = false

        // The rent-seeking type shows a per-month unit; every other type, including the purchase
        // one, shows the ten-thousand-yuan unit.
        priceUnit.text =
            if (type.text.toString() == "求租") "元/月" else "万元"

        bindSelectorClicks()


        // Opens the extra-details screen with request code 100, which onActivityResult matches.
        perfectTv.setOnClickListener(::openMoreInformation)
        //价格
        priceRangef.filters = arrayOf(AreaInputFilter())
        priceRanget.filters = arrayOf(AreaInputFilter())
        //面积
        areaRangef.filters = arrayOf(AreaInputFilter())
        areaRanget.filters = arrayOf(AreaInputFilter())
    }

    private fun bindSelectorClicks() {
        purpose.setOnClickListener(this)
        level.setOnClickListener(this)
        district.setOnClickListener(this)
        payway.setOnClickListener(this)
    }

    /**
     * Checks each field group in order and returns false with the first failing message; on
     * success it returns true and an empty message after writing every value into clientParam, so
     * clientParam changes only when all checks pass.
     */
    private fun validateInput(): Pair<Boolean, String> {
        val priceStart = priceRangef.text.toString()
        val priceEnd = priceRanget.text.toString()

        // Each range needs at least one bound: both empty fails, one bound alone passes, and only
        // two filled bounds are compared numerically, e.g. 5 and 3 fails while 3 and 5, or just 5,
        // passes.
        if (priceStart.isEmpty() && priceEnd.isEmpty()) {
            return Pair(false, "请完善价格信息")
        }
        if (priceStart.isNotEmpty() && priceEnd.isNotEmpty()) {
            val priceStartNum = priceStart.toDouble()
            val priceEndNum = priceEnd.toDouble()
            if (priceStartNum > priceEndNum) {
                return Pair(false, "价格最小值不能大于最大值")
            }
        }

        val areaStart = areaRangef.text.toString()
        val areaEnd = areaRanget.text.toString()

        if (areaStart.isEmpty() && areaEnd.isEmpty()) {
            return Pair(false, "请完善面积信息")
        }
        if (areaStart.isNotEmpty() && areaEnd.isNotEmpty()) {
            val areaStartNum = areaStart.toDouble()
            val areaEndNum = areaEnd.toDouble()
            if (areaStartNum > areaEndNum) {
                return Pair(false, "面积最小值不能大于最大值")
            }
        }

        val roomRangef = structureRangef.text.toString()
        val roomRanget = structureRanget.text.toString()

        if (roomRangef.isEmpty() && roomRanget.isEmpty()) {
            return Pair(false, "请完善户型信息")
        }
        if (roomRangef.isNotEmpty() && roomRanget.isNotEmpty()) {
            val roomRangefNum = roomRangef.toInt()
            val roomRangetNum = roomRanget.toInt()
            if (roomRangefNum > roomRangetNum) {
                return Pair(false, "户型最小值不能大于最大值")
            }
        }

        val palorRangef = hallRangef.text.toString()
        val palorRanget = hallRanget.text.toString()

        if (palorRangef.isEmpty() && palorRanget.isEmpty()) {
            return Pair(false, "请完善客厅信息")
        }
        if (palorRangef.isNotEmpty() && palorRanget.isNotEmpty()) {
            val palorRangefNum = palorRangef.toInt()
            val palorRangetNum = palorRanget.toInt()
            if (palorRangefNum > palorRangetNum) {
                return Pair(false, "客厅最小值不能大于最大值")
            }
        }

        // The four selectors are checked only by their displayed text; the district ids and pay
        // ways saved later come from districtIds and payWays.
        val districtCon = district.contentView.text.toString()

        if (districtCon.isEmpty()) {
            return Pair(false, "请完善区域信息")
        }

        val purposeCon = purpose.contentView.text.toString()

        if (purposeCon.isEmpty()) {
            return Pair(false, "请完善用途信息")
        }

        val levelCon = level.contentView.text.toString()

        if (levelCon.isEmpty()) {
            return Pair(false, "请完善等级信息")
        }

        val paywayCon = payway.contentView.text.toString()

        if (paywayCon.isEmpty()) {
            return Pair(false, "请完善支付方式")
        }

        val type = customerViewModel.clientParam.value!!

        // The purchase type fills priceRange and payWay; any other type fills the rent fields
        // instead.
        if (type.type == "求购") {
            type.priceRange = AddClientBodyParam.PriceRange(priceStart, priceEnd)
            type.payWay = payWays
        } else {
            type.rentPriceRange = AddClientBodyParam.RentPriceRange(priceStart, priceEnd)
            type.leasePayWay = payWays
        }

        type.archsqureRange = AddClientBodyParam.ArchsqureRange(areaStart, areaEnd)
        // Only r and t of structure are set here; w comes from the extra-details screen.
        type.structure.r = AddClientBodyParam.Structure.C(roomRangef, roomRanget)
        type.structure.t = AddClientBodyParam.Structure.C(palorRangef, palorRanget)
        type.districtId = districtIds
        type.purpose = purposeCon
        type.clientLevel = levelCon

        return Pair(true, "")
    }

    /**
     * The phone check's answer arrives later through firstPhoneResult into handleAddResult, not
     * from this call.
     */
    fun next(view: View) {
        val validationResult = validateInput()
        if (validationResult.first) {
            customerViewModel.checkFirstPhone(customerViewModel.clientParam.value?.phone!!)
        } else {
            showToastMessage(validationResult.second)
        }
    }

    override fun getLayoutId() = R.layout.activity_customer_information


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to openMoreInformation's request 100 is merged.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            val tempParent = data?.getSerializableExtra("param") as AddClientBodyParam
            // Copies just the extra-detail fields, so the ranges, districts and r/t structure set
            // on this screen are kept.
            customerViewModel.clientParam.value?.apply {
                ageRange = tempParent.ageRange
                floorRange = tempParent.floorRange
                structure.w = tempParent.structure.w
                direction = tempParent.direction
                decorationLevel = tempParent.decorationLevel
                supporting = tempParent.supporting

                archType = tempParent.archType
                communityType = tempParent.communityType
                clientStatus = tempParent.clientStatus
                description = tempParent.description
                clientTags = tempParent.clientTags
            }


        }
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.purpose -> {
                //用途
                DictionaryPicker.showDictionaryPicker(
                    this@CustomerInformationActivity, purpose, 1
                )
            }

            R.id.level -> {
                //等级
                DictionaryPicker.showDictionaryPicker(
                    this@CustomerInformationActivity, level
                )
            }

            R.id.district -> {
                //区域
                val districtDialog = DistrictSelectDialog()
                districtDialog.setListener(object : DistrictSelectDialog.OnDistrictSelectListener {
                    override fun onSelected(districts: List<DistrictBean>) {

                        // Names are shown space-separated, while ids go to districtIds in the same
                        // order.
                        district.contentView.setText(
                            districts.map { district -> district.name }.joinToString(" ")
                        )

                        districtIds = districts.map { district -> "${district.id}" }

                    }

                })
                districtDialog.show(supportFragmentManager, "DistrictDialogFragment")
            }

            R.id.payway -> {
                //支付方式
                val dialog = SimpleSelectDialog.newInstance(
                    "支付方式", type.text.toString()
                )
                dialog.setListener(object : SimpleSelectDialog.OnMultiSelectListener {
                    override fun onSelected(selectedItems: List<String>) {
                        payway.contentView.setText(selectedItems.joinToString(" "))

                        payWays = selectedItems
                    }
                })
                dialog.show(supportFragmentManager, "MultipleDialogFragment")
            }
        }
    }

    /**
     * Code 1000 asks the user to confirm, showing the server message, before adding; any other
     * code adds the client at once.
     */
    private fun handleAddResult(data: FxBaseData<Any>) {
        if (data === staleFirstPhoneResult) return

        if (data.code == "1000") {
            dialog = ConfirmDialog.ConfirmDialogBuilder(this).setContent(data.message).setConfirmTextColor(
                2131099719
            ).setConfirmClickListener(::onSubmitConfirmed).show()
        } else {
            customerViewModel.addClient(customerViewModel.clientParam.value!!)
        }
    }

    /**
     * Confirm button of the code-1000 dialog: adds the client, then closes the dialog.
     */
    private fun onSubmitConfirmed(v: View) {
        customerViewModel.addClient(customerViewModel.clientParam.value!!)
        dialog?.dismiss()
    }

    /**
     * On true, closes AddCustomerActivity as well as this screen; false leaves both open.
     */
    private fun onSubmitSuccess(suc: Boolean) {
        if (suc) {
            com.blankj.utilcode.util.ActivityUtils.finishActivity(AddCustomerActivity::class.java)
            finish()
        }
    }

    private fun openMoreInformation(v: View) {
        startActivityForResult(
            Intent(this, CustomerMoreInformationActivity::class.java).putExtra(
                "param", customerViewModel.clientParam.value as Serializable?
            ), 100
        )
    }
}
