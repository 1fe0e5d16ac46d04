package com.belmemex.wnyg.main.me.info

import android.os.Looper
import backend.Backend
import backend.signInWithPassword
import com.belmemex.wnyg.MyApplication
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
        signInWithPassword()
        val activity = Robolectric.buildActivity(StaffInfoActivity::class.java).setup().get()
        settle()
        assertEquals("Li Ming", activity.mDataBind.secondSetting.getSecondText())
        assertEquals("13800000001", activity.mDataBind.thirdSetting.getSecondText())
    }
}
