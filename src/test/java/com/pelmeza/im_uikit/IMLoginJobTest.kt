/*
 * Checks that an app password sign-in leads to the chat sign-in. It clears both stored tokens and
 * signs in through LoginByPasswordViewModel against an in-process Backend. It waits for
 * IMLoginWorkService to be started, runs that service's start command by hand, and then waits for
 * the chat account to be stored.
 */
package com.pelmeza.im_uikit

import android.content.Intent
import android.os.Looper
import backend.Backend
import com.belmemex.wnyg.login.LoginByPasswordViewModel
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.pelmeza.im_uikit.service.IMLoginWorkService
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Chat sign-in: signing in to the app starts the chat sign-in, which stores the staff's chat account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class IMLoginJobTest {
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

    @Test
    fun signingInFetchesTheChatAccount() {
        val app = RuntimeEnvironment.getApplication()
        // Both tokens are cleared, so any chat token found later can only come from this sign-in.
        Settings.Account.token = ""
        Settings.Account.marsToken = ""
        LoginByPasswordViewModel().loginByPwd("13800000001", "Passw0rd1")
        var started: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Each round takes recorded started services in order until the first one whose class
            // is IMLoginWorkService. Intents before it are consumed and lost, and a null from the
            // queue ends the round.
            started = generateSequence { shadowOf(app).nextStartedService }
                .firstOrNull { it.component?.className == IMLoginWorkService::class.java.name }
            if (started != null) break
            Thread.sleep(50)
        }
        // Robolectric does not run started services on its own, so the start command is delivered
        // here.
        Robolectric.buildService(IMLoginWorkService::class.java, started).create().startCommand(0, 1)
        // Waits up to about five seconds on the stored value alone, without draining the main
        // looper.
        for (i in 0 until 100) {
            if (Settings.Account.marsToken.startsWith("im-")) break
            Thread.sleep(50)
        }
        assertEquals("staff1", Settings.Account.marsUserId)
        assertEquals(true, Settings.Account.marsToken.startsWith("im-"))
    }
}
