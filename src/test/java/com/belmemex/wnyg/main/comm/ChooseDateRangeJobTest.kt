/*
 * Drives two date pickers under Robolectric. The range picker is built straight from an intent
 * that carries both dates. Its result is read off its shadow, because no real caller exists. The
 * single-day flow runs from a DateFilterDialog, hosted in a bare AppCompatActivity, to the
 * ChooseDateActivity it starts and back again. Robolectric builds each activity on its own, so the
 * picker's result is delivered to the host by hand with receiveResult. Each test calls
 * AppInitializer.initApp before it builds any activity.
 */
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

/** Date range choice: the picker opens on the range handed in; confirming hands it back and closing the picker ends the screen.
 *  Date choice from the to-do date filter: the day picked shows in the filter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ChooseDateRangeJobTest {
    @Test
    fun confirmingHandsTheRangeBack() {
        AppInitializer.initApp(ApplicationProvider.getApplicationContext<Application>())
        // The same two keys are read in and written back. Confirming without touching the picker
        // must therefore return 2026-01-05 and 2026-02-10 unchanged.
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

    @Test
    fun dateFilterShowsTheDayChosen() {
        AppInitializer.initApp(ApplicationProvider.getApplicationContext<Application>())
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val filter = com.belmemex.wnyg.main.service.todotask.filter.DateFilterDialog(5, null, null, 2, null, null)
        filter.show(host.supportFragmentManager, "date")
        // show() commits the fragment transaction asynchronously. Idling the main looper runs that
        // transaction, so filter.dialog is non-null below.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        filter.dialog!!.findViewById<android.view.View>(R.id.mTvStartDate).performClick()
        // Clicking the start-date field makes the host start ChooseDateActivity for a result. The
        // shadow keeps that intent, so the picker can be built from it and its result matched back
        // to it.
        val started = shadowOf(host).nextStartedActivityForResult.intent
        val choose = Robolectric.buildActivity(ChooseDateActivity::class.java, started).setup().get()
        val found = ArrayList<android.view.View>()
        // The OK button is found by its text in the newest dialog, which is the picker's because
        // it opened last.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, "OK", android.view.View.FIND_VIEWS_WITH_TEXT)
        found.first().performClick()
        shadowOf(host).receiveResult(started, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)
        // The expected text is today's date in yyyy-MM-dd. This passes only if the picker opens on
        // the current day and the filter prints that pattern.
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())
        assertEquals(today, filter.dialog!!.findViewById<android.widget.TextView>(R.id.mTvStartDate).text.toString())
    }
}
