/*
 * Takes the client parameters passed in and lets each select field open a SimpleSelectDialog that
 * writes the chosen strings into one field of those parameters. On next, it reads the range and
 * description inputs into the same object and returns it as the result extra, so fields set before
 * this screen opened are kept. Pressing back returns no result.
 */
package com.belmemex.wnyg.main.service.rental.customer.add

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.AddClientBodyParam
import com.belmemex.wnyg.main.service.rental.customer.select.SimpleSelectDialog
import com.belmemex.wnyg.widget.input.HouseSourceInputView

/**
 * 完善更多信息: fills the optional fields of the AddClientBodyParam given under "param" and hands it
 * back under "param" (CustomerInformationActivity, request 100).
 */
class CustomerMoreInformationActivity : BaseActivity() {

    private lateinit var param: AddClientBodyParam

    override fun getLayoutId() = R.layout.activity_customer_more_information

    override fun initView() {
        // Throws if the extra is missing or of another type, so callers must always pass it.
        param = intent.getSerializableExtra("param") as AddClientBodyParam
        bindSelect(R.id.direction, "朝向") { param.direction = it }
        bindSelect(R.id.decoration, "装修") { param.decorationLevel = it }
        bindSelect(R.id.supporting, "配套") { param.supporting = it }
        bindSelect(R.id.archType, "建筑类型") { param.archType = it }
        findViewById<View>(R.id.next).setOnClickListener {
            // Empty range inputs become null rather than empty strings.
            param.ageRange = AddClientBodyParam.AgeRange(text(R.id.ageRangef), text(R.id.ageRanget))
            param.floorRange = AddClientBodyParam.FloorRange(text(R.id.floorRangef), text(R.id.floorRanget))
            param.description = findViewById<EditText>(R.id.description).text.toString()
            setResult(RESULT_OK, Intent().putExtra("param", param))
            finish()
        }
    }

    /**
     * Only a completely empty field becomes null; a field holding only spaces keeps them.
     */
    private fun text(id: Int) = findViewById<EditText>(id).text.toString().ifEmpty { null }

    private fun bindSelect(id: Int, type: String, onSelected: (List<String>) -> Unit) {
        val view = findViewById<HouseSourceInputView>(id)
        view.setOnClickListener {
            val dialog = SimpleSelectDialog.newInstance(type)
            dialog.setListener(object : SimpleSelectDialog.OnMultiSelectListener {
                override fun onSelected(strings: List<String>) {
                    // Shows the picks joined by spaces, then hands the list to the field setter.
                    view.contentView.text = strings.joinToString(" ")
                    onSelected(strings)
                }
            })
            // The dialog type also serves as the fragment tag.
            dialog.show(supportFragmentManager, type)
        }
    }
}
