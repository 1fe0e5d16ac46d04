/*
 * Shows and hides a loading dialog from a view model's state, and fixes the startup order of every
 * screen. setContentLayout loads the layout, sets up the status bar, starts observing the view
 * model, then calls initView, fills and wires the optional title and back views, and finally calls
 * subscribe and initData. showLoading creates the dialog the first time it is needed, and
 * hideLoading dismisses it and clears the field.
 */
package app.ui.base.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ui.mvvm.BaseViewModel
import app.ui.mvvm.CompletedState
import app.ui.mvvm.ErrorState
import app.ui.mvvm.LoadingState
import com.pelmeza.basecore.widget.LoadingDialog
import com.pelmeza.baseui.ResourceIds
import kotlinx.coroutines.launch

/**
 *  ViewModelActivity基类
 */
abstract class BaseActivity2 : BaseActivity() {

    abstract val viewModel: BaseViewModel

    private var loadingDialog: LoadingDialog? = null


    protected open fun initViewModelLoading(viewModel: BaseViewModel?) {
        // The observer is bound to this activity's lifecycle, and any other state type falls
        // through the when and is ignored.
        viewModel?.mStateLiveData?.observe(this) {
            when (it) {
                is LoadingState -> showLoading()
                is CompletedState -> hideLoading()
                is ErrorState -> hideLoading()
            }
        }
    }

    fun initViewModelAction() {
        initViewModelLoading(viewModel)
    }

    /**
     * The dialog is hidden whenever the activity pauses, so it is not left showing.
     */
    override fun onPause() {
        hideLoading()
        super.onPause()
    }

    override fun setContentLayout() {
        // beforeSetContentView runs before the layout exists, so overrides cannot look up views
        // yet. viewModel is read before initView, so it must already be usable at that point.
        beforeSetContentView()
        //加载布局
        setContentView(getLayoutId())
        // 设置状态栏
        initStatusBar()
        //监听ui状态
        initViewModelAction()

        //  初始化View
        initView()

        // Optional view; the label is the title only when the layout has the view and neither it nor initView gave one.
        findViewById<TextView>(ResourceIds.mTvTitle)?.run {
            if (text.isNullOrEmpty()) text = title
        }

        findViewById<View>(ResourceIds.mBackView)?.setOnClickListener {
            onBackPressed()
        }

        //  订阅UI事件
        subscribe()

        //  初始化数据
        initData()
    }

    open fun beforeSetContentView() {}

    /**
     * cancelAble only takes effect when a new dialog is built; a dialog still held from an earlier
     * call keeps its old setting.
     */
    open fun showLoading(cancelAble: Boolean = true) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, cancelAble)
        }
        try {
            if (!isDestroyed) {
                loadingDialog?.run {
                    if (!this.isShowing) this.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun hideLoading() {
        try {
            if (loadingDialog != null && loadingDialog?.isShowing == true) {
                // Dismissal runs in a coroutine on lifecycleScope, which is cancelled with the
                // activity. Clearing the field makes the next showLoading build a new dialog.
                lifecycleScope.launch {
                    try {
                        if (!isDestroyed) {
                            loadingDialog?.dismiss()
                            loadingDialog = null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
