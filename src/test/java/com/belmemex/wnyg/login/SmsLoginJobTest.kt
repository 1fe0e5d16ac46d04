/*
 * Follows the SMS login. On LoginActivity, a phone number is typed, the privacy box ticked and
 * next tapped, which must start SmsCodeActivity. That screen is built from the started intent, and
 * typing a six-digit code into its input, with no further tap, must start ChooseCompanyActivity.
 * Between steps, settle runs the main looper for a fixed time so that requests to the class's
 * backend can finish.
 */
package com.belmemex.wnyg.login

import android.app.Application
import android.os.Looper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.belmemex.wnyg.AppInitializer
import com.belmemex.wnyg.MyApplication
import com.belmemex.wnyg.R
import com.belmemex.wnyg.login.view.LoginActivity
import com.belmemex.wnyg.login.view.SmsCodeActivity
import com.belmemex.wnyg.main.me.setting.ChooseCompanyActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Login by SMS code: phone number and privacy tick send a code; the code signs in and leads to the company choice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SmsLoginJobTest {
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

    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun aCodeSentToThePhoneSignsInAndOpensTheCompanyChoice() {
        AppInitializer.initApp(ApplicationProvider.getApplicationContext<Application>())
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.editTextTextPersonName).setText("13800000001")
        login.findViewById<android.view.View>(R.id.mCbPrivacy).performClick()
        login.findViewById<android.view.View>(R.id.mTvNext).performClick()
        settle()
        val toCode = shadowOf(login).nextStartedActivity
        assertEquals(SmsCodeActivity::class.java.name, toCode.component!!.className)

        val code = Robolectric.buildActivity(SmsCodeActivity::class.java, toCode).setup().get()
        // Settled before typing, so the screen's start-up work has run before any input arrives.
        settle()
        // Setting the whole code is the only action here: the activity checked next has to follow
        // from the text change alone.
        code.findViewById<EditText>(R.id.inputview).setText("123456")
        settle()
        assertEquals(ChooseCompanyActivity::class.java.name, shadowOf(code).nextStartedActivity.component!!.className)
    }
}
