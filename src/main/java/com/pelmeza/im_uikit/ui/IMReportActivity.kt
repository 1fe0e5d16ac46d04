/*
 * Shows a report screen where the user types a reason and taps submit. Submitting checks that the
 * reason is not empty. It then shows a progress dialog for one second in lifecycleScope, hides it,
 * shows a success toast and finishes the activity.
 */
package com.pelmeza.im_uikit.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.pelmeza.basecore.ext.statusBar
import com.pelmeza.basecore.widget.ProgressDialogFragment
import com.pelmeza.im_uikit.ColorRes
import com.pelmeza.im_uikit.LayoutRes
import com.pelmeza.im_uikit.UiStringIds
import com.pelmeza.im_uikit.ViewIds
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IMReportActivity : AppCompatActivity() {

    private var progressDialogFragment: ProgressDialogFragment? = null
    private fun showLoading() {
        // Creates the dialog once and reuses it; the isAdded check stops a second show while it is
        // already on screen.
        if (progressDialogFragment == null) progressDialogFragment = ProgressDialogFragment.newInstance()
        if (!progressDialogFragment!!.isAdded) progressDialogFragment!!.show(supportFragmentManager, UiStringIds.loadingTag, false)
    }

    private fun hideLoading() {
        if (progressDialogFragment != null) {
            progressDialogFragment!!.dismissAllowingStateLoss()
            // Applies the dismissal at once, before the toast and finish() that follow.
            supportFragmentManager.executePendingTransactions()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activityImReport)
        statusBar(ColorRes.colorFirst).init()
        findViewById<TextView>(ViewIds.tvHidden).visibility = View.GONE
        findViewById<TextView>(ViewIds.tvTitle).text = "举报用户"
        findViewById<ImageView>(ViewIds.ivBack).setOnClickListener { onBackPressed() }
        findViewById<TextView>(ViewIds.tvSubmit).setOnClickListener {
            // Only an empty field is rejected; a reason of just spaces passes.
            if (TextUtils.isEmpty(findViewById<AppCompatEditText>(ViewIds.etReason).text.toString())) {
                ToastUtils.showShort("请输入理由")
                return@setOnClickListener
            }
            // lifecycleScope cancels this block if the activity is destroyed during the delay, so
            // finish() is then skipped.
            lifecycleScope.launch {
                showLoading()
                delay(1000)
                hideLoading()
                Toasty.success(this@IMReportActivity, "提交成功").show()
                finish()
            }
        }
    }
}
