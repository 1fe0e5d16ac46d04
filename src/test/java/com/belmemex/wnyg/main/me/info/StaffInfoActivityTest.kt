package com.belmemex.wnyg.main.me.info

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import backend.waitUntil
import com.belmemex.wnyg.AppInitializer
import com.belmemex.wnyg.MyApplication
import com.belmemex.wnyg.login.LoginByPasswordViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Me tab, staff info: after a login the screen shows the signed-in account's profile from the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class StaffInfoActivityTest {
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
    fun showsTheProfileOfTheSignedInAccount() {
        AppInitializer.initApp(ApplicationProvider.getApplicationContext<Application>())
        val login = LoginByPasswordViewModel().apply { loginByPwd("13800000001", "Passw0rd1") }
        settle()
        waitUntil { login.loginSuccess.value == true }
        val activity = Robolectric.buildActivity(StaffInfoActivity::class.java).setup().get()
        settle()
        assertEquals("Li Ming", activity.mDataBind.secondSetting.getSecondText())
        assertEquals("13800000001", activity.mDataBind.thirdSetting.getSecondText())
    }
}
