/*
 * Shows PermissionDialog on a fresh FragmentActivity, taps one of its buttons and returns the
 * callbacks heard, in order, so each test compares an exact list. After the tap, looking the
 * dialog up by the tag RequestPermissionDialog must give null, so either button has to remove the
 * dialog as well as call back.
 */
package com.belmemex.wnyg.permission.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belmemex.wnyg.R
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The agreement dialog the splash shows: agree keeps the agreement and calls back, cancel calls back as dismissed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PermissionDialogTest {

    private fun click(id: Int): List<String> {
        val calls = mutableListOf<String>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PermissionDialog()
        dialog.showDialog(activity.supportFragmentManager, object : PermissionDialog.Callback {
            override fun onSuccess() { calls += "success" }
            override fun onDismiss() { calls += "dismiss" }
        })
        // Running the pending transactions makes the dialog's view available before requireView.
        activity.supportFragmentManager.executePendingTransactions()
        dialog.requireView().findViewById<TextView>(id).performClick()
        // Idling lets any posted callbacks and the dismissal finish before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // A dialog still found under this tag fails the tap's check.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("RequestPermissionDialog") == null)
        return calls
    }

    @Test
    fun agreeKeepsTheAgreementAndCallsBack() {
        // agreement is set false first, so the true read afterwards can only come from the agree
        // tap.
        Settings.Account.agreement = false
        assertEquals(listOf("success"), click(R.id.agree))
        assertTrue(Settings.Account.agreement)
    }

    @Test
    fun cancelCallsBackAsDismissed() {
        assertEquals(listOf("dismiss"), click(R.id.cancel))
    }
}
