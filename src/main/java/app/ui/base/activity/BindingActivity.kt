/*
 * Replaces the plain setContentView with data binding and makes the activity the binding's
 * lifecycle owner, so LiveData expressions in the layout update. initViewModelAction, the status
 * bar and initView then run before the shared title and back-button views are wired, and subscribe
 * and initData come last.
 */
package app.ui.base.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.pelmeza.baseui.ResourceIds

abstract class BindingActivity<DB : ViewDataBinding> : BaseActivity2() {

    lateinit var mDataBind: DB

    override fun onDestroy() {
        super.onDestroy()
        // Skips unbind when setContentLayout never assigned the binding, since reading it would
        // otherwise throw.
        if (::mDataBind.isInitialized) {
            mDataBind.unbind()
        }
    }

    override fun setContentLayout() {
        mDataBind = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBind.setLifecycleOwner(this)
        initViewModelAction()
        initStatusBar()
        initView()
        val mTitleTv: TextView? = findViewById(ResourceIds.tvTitle)
        if (mTitleTv != null) {
            mTitleTv.text = title
        }
        val ivBack: ImageView? = findViewById(ResourceIds.ivBack)
        if (ivBack != null) {
            ivBack.setOnClickListener {
                onBackPressed()
            }
        }
        subscribe()
        initData()
    }
}
