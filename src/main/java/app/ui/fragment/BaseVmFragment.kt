/*
 * Base fragment that links a view model's state LiveData to a loading dialog, keeps one inflated
 * root view, and loads data once. Lifecycle callbacks drive it in order: onAttach stores the host
 * activity, onCreate subscribes to state, onCreateView inflates or reuses the root, onViewCreated
 * runs initView, and the first onResume runs initData and sets mIsHasData, which
 * setPageNeedRefresh depends on. The dialog is created lazily by showLoading and discarded by
 * dismissLoading and onDestroyView.
 */
package app.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ui.fragment.BaseFragment
import app.ui.mvvm.BaseViewModel
import app.ui.mvvm.CompletedState
import app.ui.mvvm.ErrorState
import app.ui.mvvm.LoadingState
import com.blankj.utilcode.util.NetworkUtils
import com.pelmeza.basecore.widget.LoadingDialog
import com.pelmeza.baseui.ResourceIds
import kotlinx.coroutines.launch

abstract class BaseVmFragment : BaseFragment() {

    /** 主布局View  */
    protected var mRootView: View? = null

    /** 是否已经加载过数据  */
    protected var mIsHasData = false

    /** 需要刷新页面  */
    var needRefresh = false

    /** Activity  */
    lateinit var mActivity: AppCompatActivity

    abstract val viewModel: BaseViewModel

    open fun handleError() { }

    //页面加载
    private var loadingDialog: LoadingDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    /**
     * 初始化视图
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    open fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the lifecycle owner here, so this observer lasts for the whole
        // fragment instance, not just one view.
        initViewModelAction(viewModel)
    }

    /**
     * 监听ui状态
     */
    @SuppressLint("MissingPermission")
    protected fun initViewModelAction(viewModel: BaseViewModel?) {
        // Connectivity is checked once, in onCreate. The observer is always attached; when offline
        // the fragment's own view model is also set to ErrorState.
        run {
            viewModel?.apply {
                mStateLiveData.observe(this@BaseVmFragment) {
                    when (it) {
                        LoadingState -> {
                            showLoading()
                        }
                        CompletedState -> {
                            dismissLoading()
                        }
                        is ErrorState -> {
                            dismissLoading()
                            // An ErrorState with a null message only closes the dialog;
                            // handleError takes no arguments, so the message is not passed on.
                            if (it.message != null) {
                                handleError()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        // Uses setValue, so this must run on the main thread, which onCreate does. For example,
        // offline at creation gives ErrorState with a non-null message, so once started the
        // observer dismisses loading and calls handleError.
        if (!NetworkUtils.isConnected()) {
            // 无网络时通过页面自身的ViewModel发出错误状态
            this.viewModel.mStateLiveData.value =
                ErrorState("网络链接异常")
        }
    }

    /**
     * 设置页面需要刷新
     */
    fun setPageNeedRefresh() {
        // Before the first onResume, initData is still pending, so marking a refresh would be
        // redundant.
        if (!mIsHasData) {
            return
        }
        needRefresh = true
    }

    /**
     * 创建主布局，已创建时复用
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     * @param savedInstanceState Bundle?
     * @return View?
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onDestroyView does not clear mRootView, so a fragment whose view is recreated returns
        // the same View and initView runs on it again.
        if (mRootView == null) { //防止重复加载布局
            mRootView = inflater.inflate(getLayoutRes(), container, false)
        }
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()

        // Only the first resume of this instance loads data; later resumes skip it.
        if (!mIsHasData) {
            //如果未加载数据，则加载
            initData()
            mIsHasData = true
        }
    }

    //显示输入法
    protected open fun showInputMethodDelayed(v: View) {

        v.requestFocus()
        // The 50 ms delay lets the focus request settle first; requireContext throws if the
        // fragment is detached when the runnable fires.
        v.postDelayed({
            val inputManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(v, 0)

        }, 50)

    }



    /**
     * 显示页面加载进度条
     */
    open fun showLoading() {
        // Built once and reused until dismissLoading or onDestroyView sets it to null.
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog(requireActivity())
        }

        try {
            activity?.let {
                if (!it.isDestroyed) {
                    // Skips a dialog that is already showing, so repeated LoadingState does not
                    // show it twice.
                    if (loadingDialog?.isShowing == false) {
                        loadingDialog?.show()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 关闭加载进度条
     */
    open fun dismissLoading() {
        loadingDialog?.apply {
            if (isShowing) {
                // Dismissal is posted to lifecycleScope, so it happens after this call returns;
                // nulling the field makes the next showLoading build a fresh dialog.
                lifecycleScope.launch {

                    try {
                        if (activity?.isDestroyed == false) {

                            dismiss()
                            loadingDialog = null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        initImmersionBar()
    }

    override fun onPause() {
        super.onPause()
    }


    override fun onDestroyView() {
        // Closes any open dialog with the view, so none outlives it.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }


    /**
     * Runs after onViewCreated, so the cached root exists; layouts without the back-button id get
     * no listener.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 设置返回
        mRootView?.findViewById<ImageView>(ResourceIds.backButton)?.setOnClickListener {
            activity?.onBackPressed()
        }

    }

}
