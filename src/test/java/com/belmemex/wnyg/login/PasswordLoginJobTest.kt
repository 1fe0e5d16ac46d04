/*
 * Drives the login screens through their views under Robolectric. The first test types a phone
 * number on LoginActivity and follows the intent it starts to LoginByPasswordActivity. There it
 * enters the password, ticks the agreement, taps login, and expects ChooseCompanyActivity next.
 * The second test taps the agreement and policy links and checks that each one starts
 * AgentWebActivity with its KQConfigs URL. Each test calls AppInitializer.initApp first, and
 * settle runs the main looper between steps so that responses and posted work reach the screens.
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
import com.belmemex.wnyg.login.view.LoginByPasswordActivity
import com.belmemex.wnyg.main.me.setting.ChooseCompanyActivity
import com.pelmeza.basecore.config.KQConfigs
import com.pelmeza.basecore.config.Settings
import com.taltatix.baseui.comm.web.AgentWebActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Login by password: the login screen's route opens the password screen, the seed account signs in and leads to the company choice; its 用户协议 and 隐私政策 open their pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PasswordLoginJobTest {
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

    /**
     * Always waits all thirty rounds, about 1.5 s of sleep in total, whether or not work is still
     * pending.
     */
    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun thePasswordOfTheSeedAccountSignsInAndOpensTheCompanyChoice() {
        AppInitializer.initApp(ApplicationProvider.getApplicationContext<Application>())
        Settings.Account.agreement = true
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.editTextTextPersonName).setText("13800000001")
        settle()
        // Each nextStartedActivity call removes the intent it returns, so this loop empties the
        // queue and the next read sees only the tap's intent.
        while (shadowOf(login).nextStartedActivity != null) Unit // what opened before the tap (an earlier test's login) is not this job's
        login.byPassword(login.window.decorView)
        settle()
        val toPassword = shadowOf(login).nextStartedActivity
        assertEquals(LoginByPasswordActivity::class.java.name, toPassword.component!!.className)

        // Built from the intent the login screen started, so the phone number reaches the password
        // screen through that intent, as the next check confirms.
        val password = Robolectric.buildActivity(LoginByPasswordActivity::class.java, toPassword).setup().get()
        assertEquals("13800000001", password.findViewById<EditText>(R.id.editTextTextPersonName).text.toString())
        password.findViewById<EditText>(R.id.editTextPassword).setText("Passw0rd1")
        password.findViewById<android.view.View>(R.id.mCbAgree).performClick()
        password.findViewById<android.view.View>(R.id.login).performClick()
        settle()
        // The !! throws when the login started nothing, so a failed sign-in shows up here.
        assertEquals(ChooseCompanyActivity::class.java.name, shadowOf(password).nextStartedActivity.component!!.className)
    }

    @Test
    fun theUserAgreementAndThePrivacyPolicyOpenFromThePasswordLogin() {
        AppInitializer.initApp(ApplicationProvider.getApplicationContext<Application>())
        val password = Robolectric.buildActivity(LoginByPasswordActivity::class.java).setup().get()
        // Each link view is paired with the URL its page must load, and both pairs go through the
        // same tap-and-check steps.
        for ((id, url) in listOf(R.id.agreement to KQConfigs.USER_PROTOCOL, R.id.policies to KQConfigs.PRIVATE_PROTOCOL)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a user's pause between taps (the double-tap guard)
            // Empties intents left by setup or by the previous round, so the intent read below is
            // this tap's.
            while (shadowOf(password).nextStartedActivity != null) Unit
            password.findViewById<android.view.View>(id).performClick()
            val page = shadowOf(password).nextStartedActivity
            assertEquals(AgentWebActivity::class.java.name, page.component!!.className)
            // The KEY_WEB_URL extra carries the address the web page is opened with.
            assertEquals(url, page.getStringExtra(AgentWebActivity.KEY_WEB_URL))
        }
    }
}
