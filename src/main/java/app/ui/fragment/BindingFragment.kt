/*
 * Inflates the layout through data binding only on the first onCreateView and returns the same
 * root view on later calls. The binding is kept until the fragment itself is destroyed.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingFragment<DB : ViewDataBinding> : BaseVmFragment() {

    /**
     * This is assigned on the first onCreateView and kept across view recreations.
     */
    lateinit var mDataBind: DB

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // A set mRootView is reused, so a returning fragment shows its earlier views and binding
        // state instead of inflating again.
        if (null == mRootView) {
            mDataBind = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
            mDataBind.setLifecycleOwner(this)
            mRootView = mDataBind.root
        }
        return mRootView
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::mDataBind.isInitialized) {
            // Unbinding waits until onDestroy because the root view and its binding outlive each
            // onDestroyView.
            mDataBind.unbind()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
