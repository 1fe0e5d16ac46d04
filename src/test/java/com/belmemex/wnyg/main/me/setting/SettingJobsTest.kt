package com.belmemex.wnyg.main.me.setting

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import backend.signInWithPassword
import com.belmemex.wnyg.MyApplication
import com.belmemex.wnyg.R
import com.belmemex.wnyg.login.view.ForgetPasswordActivity
import com.belmemex.wnyg.login.view.LoginActivity
import com.belmemex.wnyg.main.me.about.AboutUsActivity
import com.belmemex.wnyg.main.me.security.AccountSecurityActivity
import com.belmemex.wnyg.main.me.security.del.DelAccountActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Me tab, settings: feedback reaches the backend; log out goes back to the login screen; change password's SMS button sends a code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SettingJobsTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            Backend.useForApp(backend)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    @Test
    fun feedbackIsSent() {
        signInWithPassword()
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.reportContentEt).setText("The lift is noisy")
        activity.findViewById<TextView>(R.id.next).performClick()
        settle()
        assertTrue(backend.received().any { it.path == "feedback/v2" && it.body.contains("The lift is noisy") })
    }

    @Test
    fun logOutOpensLogin() {
        signInWithPassword()
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.loginOut).performClick()
        settle()
        val found = ArrayList<android.view.View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, "确定", 1)
        found.first().performClick()
        settle()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun accountSecurityRowsOpenTheirScreens() {
        val activity = Robolectric.buildActivity(AccountSecurityActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.reset_password).performClick()
        assertEquals(ForgetPasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<android.view.View>(R.id.del_account).performClick()
        assertEquals(DelAccountActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun changePasswordsSmsButtonSendsACodeAndCountsDown() {
        signInWithPassword()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<android.view.View>(R.id.password).performClick()
        val reset = Robolectric.buildActivity(ForgetPasswordActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        reset.findViewById<EditText>(R.id.editTextTextPersonName).setText("13800000001")
        reset.findViewById<TextView>(R.id.smsCode).performClick()
        settle()
        assertTrue(backend.received().any { it.path == "v2/forget_password/sms_code" && it.query("phone") == "13800000001" })
        assertTrue(reset.findViewById<TextView>(R.id.smsCode).text.contains(Regex("\\d")))
    }

    @Test
    fun aboutUsShowsTheBackendsInfo() {
        signInWithPassword()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<android.view.View>(R.id.mRlAboutUs).performClick()
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        settle()
        assertEquals("400-000-0000", about.findViewById<com.taltatix.baseui.widget.SettingRelativeLayout>(R.id.itemServiceHotLine).getRightText())
        assertEquals("service@example.org", about.findViewById<com.taltatix.baseui.widget.SettingRelativeLayout>(R.id.itemServiceEmail).getRightText())
    }
}
