/*
 * Extends the dialog base so the layout is inflated through data binding, and the binding is kept
 * in mViewBinding for subclasses.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 底部dialog 基类
 */

abstract class BindingDialog<DB : ViewDataBinding> : BaseDialog() {

    /**
     * This is assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var mViewBinding: DB

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // This replaces BaseDialog.onCreateView completely, so getCancelOutside and initDialogData
        // are applied here instead of by the base class.
        dialog?.setCanceledOnTouchOutside(getCancelOutside())
        mViewBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)

        // Binding expressions that observe LiveData follow this dialog's lifecycle.
        mViewBinding.setLifecycleOwner(this)

       return mViewBinding.root.also {
            bindView(it)
            initDialogData()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The check avoids an exception when onCreateView never assigned the binding; unbind
        // detaches the binding from the old views.
        if (::mViewBinding.isInitialized) {
            mViewBinding.unbind()
        }
    }
}
