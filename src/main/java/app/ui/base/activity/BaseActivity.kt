/*
 * Base activity that drives a fixed setup sequence from onCreate and can hide the soft keyboard
 * when a touch lands outside the focused EditText. onCreate calls setContentLayout, which inflates
 * getLayoutId, styles the status bar, then runs initView, subscribe and initData in that order.
 * Subclasses can therefore rely on views existing before subscribe and initData run. isResume is
 * true only between onResume and onPause.
 */
package app.ui.base.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.pelmeza.basecore.ext.StatusBarUtil
import com.pelmeza.basecore.util.hideKeyboard
import com.pelmeza.baseui.ColorRes

@Suppress("LeakingThis")
abstract class BaseActivity : AppCompatActivity() {

    var isResume: Boolean = false

    /**
     * Off by default; a subclass turns it on through the setter.
     */
    private var hideSoftWhenTouchOutside = false
    protected fun getHideSoftWhenTouchOutside(): Boolean {
        return hideSoftWhenTouchOutside
    }

    protected fun setHideSoftWhenTouchOutside(hideSoftWhenTouchOutside: Boolean) {
        this.hideSoftWhenTouchOutside = hideSoftWhenTouchOutside
    }

    private fun onTouchEditText(isTouchInEditText: Boolean) {
        if (!isTouchInEditText && hideSoftWhenTouchOutside) {
            currentFocus?.clearFocus()
            hideKeyboard(this)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val focusedView = currentFocus
            // 仅针对EditText做处理
            if (focusedView is EditText) {
                val location = IntArray(2)
                focusedView.getLocationInWindow(location)
                // 判断触摸点是否在EditText内
                val isTouchInEditText = ev.x > location[0] && ev.x < (location[0] + focusedView.getWidth()) && ev.y > location[1] && ev.y < (location[1] + focusedView.getHeight())
                onTouchEditText(isTouchInEditText)
            }
        }
        // The event is always passed on, so the keyboard handling never swallows a touch.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout()
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun subscribe() {}

    open fun initData() {}

    protected fun <T> goActivity(clazz: Class<T>, finish: Boolean) {
        val intent = Intent(this, clazz)
        startActivity(intent)
        if (finish) {
            finish()
        }
    }

    inline fun <reified T : Activity> goActivity() {
        startActivity(Intent(this, T::class.java))
    }

    open fun initStatusBar() {
        StatusBarUtil
            .setupStatusBar(this, ColorRes.statusBar)
            .init()
    }

    open fun setContentLayout() {
        setContentView(getLayoutId())
        initStatusBar()
        initView()
        subscribe()
        initData()
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onResume() {
        super.onResume()
        isResume = true
    }
}
