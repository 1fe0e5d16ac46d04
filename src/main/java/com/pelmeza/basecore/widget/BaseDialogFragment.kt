package com.pelmeza.basecore.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment that shows getLayoutRes() and hands the view to bindView.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /** How much the window behind the dialog is dimmed. */
    open var dimAmount: Float = 0.5f

    abstract fun getLayoutRes(): Int

    abstract fun bindView(v: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutRes(), container, false)
        bindView(view)
        return view
    }
}
