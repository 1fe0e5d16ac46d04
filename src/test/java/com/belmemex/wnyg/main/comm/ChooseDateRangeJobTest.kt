package com.belmemex.wnyg.main.comm

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.belmemex.wnyg.AppInitializer
import com.belmemex.wnyg.MyApplication
import com.belmemex.wnyg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Date range choice: the picker opens on the range handed in; confirming hands it back and closing the picker ends the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ChooseDateRangeJobTest {
    @Test
    fun confirmingHandsTheRangeBack() {
        AppInitializer.initApp(ApplicationProvider.getApplicationContext<Application>())
        val intent = Intent(ApplicationProvider.getApplicationContext(), ChooseDateRangeActivity::class.java)
            .putExtra("key_start_date", "2026-01-05").putExtra("key_end_date", "2026-02-10")
        val activity = Robolectric.buildActivity(ChooseDateRangeActivity::class.java, intent).setup().get()
        activity.findViewById<android.view.View>(R.id.tvConfirm).performClick()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("2026-01-05", result.resultIntent.getStringExtra("key_start_date"))
        assertEquals("2026-02-10", result.resultIntent.getStringExtra("key_end_date"))
        assertTrue(activity.isFinishing)
    }
}
