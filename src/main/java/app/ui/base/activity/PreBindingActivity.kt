/*
 * Same data-binding setup as BindingActivity, but beforeSetContentView runs before inflation and
 * the status bar is styled before initViewModelAction. initView runs only after the title text and
 * back button are wired, so it can override them.
 */
package app.ui.base.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.pelmeza.baseui.ResourceIds

abstract class PreBindingActivity<DB : ViewDataBinding> : BaseActivity2() {

    lateinit var mDataBind: DB

    override fun onDestroy() {
        super.onDestroy()
        if (::mDataBind.isInitialized) {
            mDataBind.unbind()
        }
    }

    override fun setContentLayout() {
        beforeSetContentView()
        mDataBind = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBind.lifecycleOwner = this
        initStatusBar()
        initViewModelAction()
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
        initView()
        subscribe()
        initData()
    }
}
