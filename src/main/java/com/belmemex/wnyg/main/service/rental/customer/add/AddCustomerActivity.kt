/*
 * Collects a new tenant's name, relation, deal type, source, phone and gender on one screen. Once
 * the view model accepts the phone number, it opens CustomerInformationActivity with the filled
 * AddClientBodyParam. The picker, gender and next views all send their clicks to onClick. Next
 * runs submitForm, which validates the fields, copies them into clientParam and calls checkPhone.
 * The answer comes back through phoneValid, observed in initData, which starts the next screen.
 * clientParam is the shared state, written by validateInput and updateGenderSelection.
 */
package com.belmemex.wnyg.main.service.rental.customer.add

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.ui.base.activity.BaseActivity2
import app.ui.mvvm.BaseViewModel
import app.ui.helper.showWarning
import com.blankj.utilcode.util.KeyboardUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.AddClientBodyParam
import com.belmemex.wnyg.widget.input.HouseSourceInputView
import com.belmemex.wnyg.widget.picker2.DictionaryPicker
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 新增租客
 */
class AddCustomerActivity : BaseActivity2(), View.OnClickListener {
    private val viewModelDelegate by viewModel<AddCustomerViewModel>()
    private val mViewModel get() = viewModelDelegate

    /**
     * Filled in step by step and serialized into the Intent for the next screen; it is never reset
     * between attempts.
     */
    private val clientParam = AddClientBodyParam()

    /**
     * Defaults to male, matching the selection that initView draws with
     * updateGenderSelection(false).
     */
    init {
        clientParam.gender = "m"
    }

    override fun getLayoutId(): Int = R.layout.activity_customer_add

    override fun initData() {
        // Only a true result navigates; false does nothing here.
        mViewModel.phoneValid.observe(this) {
            if (it) {
                // 验证通过，填写个人信息
                startActivity(
                    Intent(
                        this, CustomerInformationActivity::class.java
                    ).putExtras(Bundle().also { bundle ->
                        bundle.putSerializable("param", clientParam)
                    })
                )
            }
        }
    }

    override fun initView() {
        mViewModel.getCommonOption()

        // Paints the male option as selected on start; this also sets gender to m again.
        updateGenderSelection(false)

        bindClickListeners()
    }

    private fun bindClickListeners() {
        findViewById<HouseSourceInputView>(R.id.relation).setOnClickListener(this)
        findViewById<HouseSourceInputView>(R.id.deal).setOnClickListener(this)
        findViewById<HouseSourceInputView>(R.id.source).setOnClickListener(this)

        findViewById<TextView>(R.id.male).setOnClickListener(this)
        findViewById<TextView>(R.id.female).setOnClickListener(this)

        findViewById<TextView>(R.id.next).setOnClickListener(this)
    }


    /**
     * Styles the chosen option black, bold and with its highlighted icon, and the other option
     * grey, normal and with its plain icon, then records f or m in clientParam.
     */
    private fun updateGenderSelection(isFemale: Boolean) {
        if (!isFemale) {
            // 男
            findViewById<TextView>(R.id.male).setTextColor(Color.BLACK)
            findViewById<TextView>(R.id.male).typeface =
                Typeface.defaultFromStyle(Typeface.BOLD)
            val drawable = ContextCompat.getDrawable(this, R.mipmap.male)
            // setCompoundDrawables draws nothing without bounds, so they are set from the
            // drawable's intrinsic width and minimum height.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.minimumHeight)
            findViewById<TextView>(R.id.male).setCompoundDrawables(drawable, null, null, null)

            // 女
            findViewById<TextView>(R.id.female).setTextColor(ContextCompat.getColor(this, R.color.gariy18))
            findViewById<TextView>(R.id.female).typeface =
                Typeface.defaultFromStyle(Typeface.NORMAL)
            val drawable2 = ContextCompat.getDrawable(this, R.mipmap.female1)
            drawable2?.setBounds(0, 0, drawable2.intrinsicWidth, drawable2.minimumHeight)
            findViewById<TextView>(R.id.female).setCompoundDrawables(drawable2, null, null, null)
        } else {
            // 女
            findViewById<TextView>(R.id.female).setTextColor(Color.BLACK)
            findViewById<TextView>(R.id.female).typeface =
                Typeface.defaultFromStyle(Typeface.BOLD)
            val drawable2 = ContextCompat.getDrawable(this, R.mipmap.female)
            drawable2?.setBounds(0, 0, drawable2.intrinsicWidth, drawable2.minimumHeight)
            findViewById<TextView>(R.id.female).setCompoundDrawables(drawable2, null, null, null)

            // 男
            findViewById<TextView>(R.id.male).setTextColor(ContextCompat.getColor(this, R.color.gariy18))
            findViewById<TextView>(R.id.male).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            val drawable1 = ContextCompat.getDrawable(this, R.mipmap.male1)
            drawable1?.setBounds(0, 0, drawable1.intrinsicWidth, drawable1.minimumHeight)
            findViewById<TextView>(R.id.male).setCompoundDrawables(drawable1, null, null, null)
        }

        // The stored gender always follows the option last drawn as selected.
        clientParam.gender = if (isFemale) "f" else "m"
    }

    override val viewModel: BaseViewModel get() {
        return mViewModel
    }

    override fun onClick(v: View) {
        // Hides the keyboard on every click, so a picker or the next step opens without the
        // keyboard covering it.
        KeyboardUtils.hideSoftInput(this)

        when (v.id) {
            R.id.female -> {
                updateGenderSelection(true)
            }
            R.id.male -> {
                updateGenderSelection(false)
            }
            R.id.relation -> {
                // validateInput treats this field as unset while the view's contentView text is
                // empty.
                DictionaryPicker.showDictionaryPicker(
                    this, findViewById<HouseSourceInputView>(R.id.relation)
                )
            }
            R.id.deal -> {
                DictionaryPicker.showDictionaryPicker(
                    this, findViewById<HouseSourceInputView>(R.id.deal)
                )
            }
            R.id.source -> {
                DictionaryPicker.showDictionaryPicker(
                    this, findViewById<HouseSourceInputView>(R.id.source)
                )
            }
            R.id.next -> {
                submitForm()
            }
        }
    }

    /**
     * Validation and the phone check are two steps: the check is requested only when all fields
     * are filled, and its result arrives later through phoneValid.
     */
    fun submitForm() {
        if (validateInput()) {
            // 检验通过，先验证电话号是否合法
            mViewModel.checkPhone(
                findViewById<HouseSourceInputView>(R.id.mobile).contentView.text.toString()
            )
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one with a warning, so only
     * one message shows per tap. Values are copied into clientParam only after every check passes,
     * so a failed tap leaves earlier values untouched. Only emptiness is tested, so a name made of
     * spaces passes.
     */
    private fun validateInput(): Boolean {
        // 客户名字
        val name = findViewById<AppCompatEditText>(R.id.clientName).text.toString()
        if (name.isEmpty()) {
            showWarning("请输入客户姓名")
            return false
        }

        // 与本人关系
        val relation = findViewById<HouseSourceInputView>(R.id.relation).contentView.text.toString()
        if (relation.isEmpty()) {
            showWarning("请选择与本人关系")
            return false
        }

        // 交易类型
        val deal = findViewById<HouseSourceInputView>(R.id.deal).contentView.text.toString()
        if (deal.isEmpty()) {
            showWarning("请选择交易类型")
            return false
        }

        // 来源
        val source = findViewById<HouseSourceInputView>(R.id.source).contentView.text.toString()
        if (source.isEmpty()) {
            showWarning("请选择来源")
            return false
        }

        // 电话号码
        val mobile = findViewById<HouseSourceInputView>(R.id.mobile).contentView.text.toString()
        // The phone is only tested for emptiness here; its validity is left to checkPhone in
        // submitForm.
        if (TextUtils.isEmpty(mobile)) {
            showWarning("请输入电话")
            return false
        }

        // 验证无误后，赋值保存
        clientParam.name = name
        clientParam.phoneAttr = relation
        clientParam.type = deal
        clientParam.comeFrom = source
        clientParam.phone = mobile

        return true
    }
}
