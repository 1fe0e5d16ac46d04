/*
 * Gives fragments their own view lifecycle owner, built on a LifecycleRegistry that the fragment's
 * callbacks drive by hand. It also adds immersive status-bar setup and a helper to start an
 * activity. Each onViewCreated creates a fresh owner and moves it to CREATED. The start, resume,
 * pause and stop callbacks forward their events to it, and onDestroyView ends it with ON_DESTROY.
 * getViewLifecycleOwner may only be called after onViewCreated.
 */
package app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.pelmeza.basecore.ext.StatusBarUtil
import com.pelmeza.baseui.ColorRes
import com.gyf.immersionbar.components.ImmersionFragment

abstract class BaseFragment : ImmersionFragment() {

    abstract fun getLayoutRes(): Int

    class ViewLifecycleOwner : LifecycleOwner {

        private val lifecycleRegistry = LifecycleRegistry(this)

        override val lifecycle: LifecycleRegistry
            get() = lifecycleRegistry
    }

    private var lifecycleOwnerHolder: ViewLifecycleOwner? = null


    override fun getViewLifecycleOwner() :LifecycleOwner {
        // This throws NullPointerException before the first onViewCreated, because the holder is
        // still null.
        return lifecycleOwnerHolder!!
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the owner is replaced for every new view, observers tied to an earlier view stay
        // with its destroyed registry.
        lifecycleOwnerHolder = ViewLifecycleOwner()
        lifecycleOwnerHolder!!.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

    }

    override fun onStart() {
        super.onStart()
        // Up events are sent after super and down events before it, so the owner rises after the
        // fragment and falls ahead of it.
        lifecycleOwnerHolder?.lifecycle?.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleOwnerHolder?.lifecycle?.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

    }

    override fun onPause() {
        lifecycleOwnerHolder?.lifecycle?.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()

    }

    override fun onStop() {
        lifecycleOwnerHolder?.lifecycle?.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // ON_DESTROY moves the registry to DESTROYED, which removes LiveData observers bound to
        // this owner.
        lifecycleOwnerHolder?.lifecycle?.
        handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun initImmersionBar() {
        if (isInitImmersionBar()) {
            // This is skipped when a subclass overrides isInitImmersionBar to return false.
            StatusBarUtil.createImmersionBar(this, ColorRes.statusBar).init()
        }
    }

    /**
     * 是否初始化沉浸式
     */
    protected open fun isInitImmersionBar(): Boolean {
        return true
    }

    fun <T> goActivity(clazz: Class<T>) {
        // The host activity is the context, and it is null once the fragment is detached.
        startActivity(Intent(activity, clazz))
    }
}
