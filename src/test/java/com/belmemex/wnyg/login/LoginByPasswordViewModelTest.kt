/*
 * Runs LoginByPasswordViewModel.loginByPwd against the backend started for the class and reads the
 * view model's LiveData through await. Each test first empties the stored token, so
 * SessionState.hasToken reflects only the login under test.
 */
package com.belmemex.wnyg.login

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.Backend
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.belmemex.wnyg.session.SessionState
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Password login against the backend stand-in: the session it stores decides where the next start goes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class LoginByPasswordViewModelTest {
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
     * Polls up to 100 rounds, idling the main looper so posted LiveData values arrive and sleeping
     * 50 ms so background work can finish. After about five seconds without a value it returns
     * null rather than throwing, and the caller's assertion then fails.
     */
    private fun <T> await(data: LiveData<T>): T? {
        for (i in 0 until 100) {
            if (data.value != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return data.value
    }

    @Test
    fun loginStoresTheSessionOfTheAccount() {
        Settings.Account.token = ""
        val viewModel = LoginByPasswordViewModel()
        viewModel.loginByPwd("13800000001", "Passw0rd1")
        assertEquals(true, await(viewModel.loginSuccess))
        assertTrue(SessionState().hasToken())
        // A successful login also stores the phone number it was given in Settings.Account.
        assertEquals("13800000001", Settings.Account.phone)
    }

    @Test
    fun anUnknownAccountGivesTheMessageForTheNotFoundDialog() {
        Settings.Account.token = ""
        val viewModel = LoginByPasswordViewModel()
        viewModel.loginByPwd("13900000009", "whatever1")
        assertEquals("Account does not exist", await(viewModel.errorMessage))
        // A refused login has to leave the emptied token as it was.
        assertFalse(SessionState().hasToken())
    }
}
