/*
 * Serves as a base for side-panel dialogs. onStart anchors the window to the top end of the screen
 * at 1/1.2 of the screen width and full height, lightly dimmed and closable by tapping outside.
 * Helpers build a three-column label grid whose cells toggle when tapped, show a bottom
 * single-choice picker that writes the pick into a TextView, and flip an arrow while showing or
 * hiding a child view. onAttach sets mActivity and inflater, so helpers that use them must run
 * after attach.
 */
package com.belmemex.wnyg.widget.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmeza.basecore.DensityUtil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.widget.picker.LabelTextAdapter
import cn.qqtheme.framework.picker.SinglePicker

open class BaseGridDialog : DialogFragment() {

    /**
     * Assigned in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var inflater: LayoutInflater

    /**
     * Cast from the attach context, so a non-Activity host throws ClassCastException.
     */
    protected lateinit var mActivity: Activity

    /**
     * 屏幕宽
     */
    private var screenWidth = 0
    /**
     * Cached from the dialog in onStart; it stays null until then.
     */
    private var window: Window? = null

    fun setupGrid(list: List<String>, recyclerView: RecyclerView): LabelTextAdapter {
        val spanCount = 3
        // The adapter gets a mutable copy, so later changes to it do not touch the caller's list.
        val adapter = LabelTextAdapter(list.toMutableList())
        recyclerView.let {
            it.layoutManager = GridLayoutManager(activity, spanCount)
            it.adapter = adapter
            adapter.setOnItemClickListener { _, view, _ ->
                view.isSelected = !view.isSelected
            }
        }
        return adapter
    }

    fun showPicker(list: List<String>, textView: TextView) {
        // Uses activity, which is null before attach.
        val picker = SinglePicker<String>(activity, list)
        picker.setAnimationStyle(R.style.Widget_AMUITools_Base_OptionPicker)

        //        设置外部阴影比例
        val dialog = picker.getWindow()
        val attrs = dialog.attributes
        // Dims the screen behind the picker by half.
        attrs.dimAmount = 0.5.toFloat()

        picker.setCycleDisable(false)
        picker.setDividerVisible(true)
        picker.setGravity(Gravity.BOTTOM)
        picker.setCancelTextColor(Color.GRAY)
        picker.setTitleText(mActivity.getString(R.string.tv_base_picker_title))
        picker.setSubmitText(R.string.tv_base_picker_done)
        picker.setTextSize(16)
        // The third item (index 2) starts selected.
        picker.setSelectedIndex(2)
        picker.setTitleTextColor(ContextCompat.getColor(mActivity, R.color.mainColor))
        picker.setSubmitTextColor(Color.BLACK)
        // The picked item replaces the TextView's text and turns it black.
        picker.setOnItemPickListener { _, item -> textView.run {
            setTextColor(Color.BLACK)
            text = item
        } }
        picker.show()
    }

    fun updateIndicator(view: TextView, child: View, expand: Boolean) {
        var drawable: Drawable? = null
        drawable = if (expand) {
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.icon_arrow_up
            )
        } else {
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.icon_arrow_down
            )
        }
        drawable?.setTint(Color.BLACK)
        // setCompoundDrawables draws using the drawable's own bounds, so a 14 dp square is set
        // first.
        drawable?.setBounds(
            0,
            0,
            DensityUtil.dpToPx(requireContext(), 14f),
            DensityUtil.dpToPx(requireContext(), 14f)
        )
        view.setCompoundDrawables(null, null, drawable, null)
        child.visibility = if (expand) View.VISIBLE else View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as Activity
        inflater = LayoutInflater.from(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTransparent)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            window = dialog!!.window
            dialog!!.setCanceledOnTouchOutside(true)
        }
        if (window != null) {
            // The width is screen width divided by 1.2; for example, 1080 px gives 900 px.
            screenWidth = DensityUtil.getScreenSize(window!!)[0].toInt()
            window!!.setGravity(Gravity.TOP or Gravity.END)
            window!!.setWindowAnimations(R.style.DialogTransformEndAnim)
            window!!.attributes.dimAmount = 0.1.toFloat()
            window!!.setLayout((screenWidth / 1.2).toInt(), WindowManager.LayoutParams.MATCH_PARENT)
        }
    }
}
