/*
 * Shows a labeled row whose value is picked from a list in a bottom wheel picker. Init reads the
 * title, whether the separator line and custom low/high inputs show, and the option list, which
 * falls back to an application array. Tapping the content area opens the picker at the last picked
 * index. A pick stores that index and writes the item into the content TextView, which getContent
 * reads back. Views found by id are memoized in viewCache.
 */
package com.belmemex.wnyg.widget.input

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.helper.showWarning
import com.belmemex.wnyg.R
import cn.qqtheme.framework.listener.OnItemPickListener
import cn.qqtheme.framework.picker.SinglePicker

class HouseSourceFilterWheelAndInputView(context: Context, attr: AttributeSet?) :
    FrameLayout(context, attr) {

    private val rootView: View
    private val titleTv: TextView
    private val customView: View
    private val customSetting: LinearLayout
    private val lowPriceEt: EditText
    private val highPriceEt: EditText
    private val contentLayout: RelativeLayout

    /**
     * Index of the last picked item, starting at 0, so that reopening the picker lands on the
     * previous choice.
     */
    private var selectIndex = 0

    /**
     * Maps view ids to views found by findCachedViewById; only non-null lookups are stored, so a
     * missing id is searched again on every call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    private var titleText: CharSequence
    private var customSettingVisible = false
    private var listData: Array<CharSequence>? = null

    init {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.HouseSourceFilterWheelAndInputView)
        titleText = typedArray.getText(R.styleable.HouseSourceFilterWheelAndInputView_dd_name)
        customSettingVisible =
            typedArray.getBoolean(0, false)
        // A list given in the attributes wins, and the application array is used only when the
        // attribute is absent.
        listData = typedArray.getTextArray(2)
            ?: resources.getTextArray(2130903074)
        typedArray.recycle()
        rootView = LayoutInflater.from(context).inflate(2131493195, this, true)
        titleTv = rootView.findViewById(R.id.name)
        customView = rootView.findViewById(R.id.line)
        customSetting = rootView.findViewById(R.id.ll_custom)
        lowPriceEt = rootView.findViewById(R.id.et_low)
        highPriceEt = rootView.findViewById(R.id.et_high)
        contentLayout = rootView.findViewById(R.id.cotent_rl)
        titleTv.text = titleText
        // The separator and the custom range inputs are always shown or hidden together.
        if (customSettingVisible){
            customView.visibility = View.VISIBLE
            customSetting.visibility = View.VISIBLE
        }else{
            customView.visibility = View.GONE
            customSetting.visibility = View.GONE
        }
        contentLayout.setOnClickListener {
            // The array is copied to a list on each tap, so a null listData reaches showPicker as
            // null.
            showPicker(listData?.toList())
        }
    }

    // Walks up the ContextWrapper chain to the hosting Activity, if any.
    private fun Context.getActivity(): Activity? {
        var context = this
        while (context !is Activity) {
            // Each pass unwraps one ContextWrapper layer, and a context that is neither an
            // Activity nor a wrapper ends the walk with null.
            context = (context as? ContextWrapper)?.baseContext ?: return null
        }
        return context
    }


    private fun showPicker(list: List<CharSequence>?) {

        val activity = context.getActivity()
        // With no list, the method shows a warning and returns without building a picker.
        if (list == null) {
            showWarning("选择项为空")
            return
        }
        val picker = SinglePicker(activity, list)
        picker.setAnimationStyle(2131951895)
        picker.getWindow().attributes.dimAmount = 0.5f
        picker.setCycleDisable(false)
        picker.setDividerVisible(true)
        picker.setGravity(Gravity.BOTTOM)
        picker.setCancelTextColor(Color.GRAY)
        picker.setCancelText(2131887037)
        picker.setSubmitText(2131887043)
        picker.setTitleText(titleText)
        picker.setTextSize(16)
        // Restores the last picked position, or 0 before any pick.
        picker.setSelectedIndex(selectIndex)
        picker.setTitleTextColor(ContextCompat.getColor(context, 2131100037))
        picker.setSubmitTextColor(Color.BLACK)
        // The index is stored before the text is written, so the next open starts on this item.
        picker.setOnItemPickListener(OnItemPickListener { index, item ->
            selectIndex = index
            (findCachedViewById(R.id.content) as TextView).text = item
        })
        picker.show()
    }

    fun getContent():String{
        // Before any pick, this returns whatever text the layout gives the content view.
        return (findCachedViewById(R.id.content) as TextView).text.toString()
    }

    /**
     * Looks up the view once, then serves it from the cache; a null result is returned but not
     * cached.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
