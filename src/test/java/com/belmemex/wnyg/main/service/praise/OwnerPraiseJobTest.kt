/*
 * Opens the owner praise list against a signed-in test backend, waits for its two records and
 * clicks the first to capture the detail intent. That intent carries the record id under key_id
 * and is replayed to build the detail screen, whose content and title are read once they load.
 * Koin and the backend are stopped after each test.
 */
package com.belmemex.wnyg.main.service.praise

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.praise.detail.OwnerPraiseDetailActivity
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.baseui.ResourceIds
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Owner praise (grid tile USER_COMMENDATORY_LETTER): the backend's records, then one record's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OwnerPraiseJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, BaseUiModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun listThenDetail() {
        val app = RuntimeEnvironment.getApplication()
        val list = Robolectric.buildActivity(OwnerPraiseListActivity::class.java, Intent(app, OwnerPraiseListActivity::class.java)).setup().get()
        // Runs the load the activity posted during setup before polling starts.
        shadowOf(Looper.getMainLooper()).idle()
        val rows = list.findViewById<RecyclerView>(ResourceIds.recyclerView)
        waitUntil { rows.adapter?.itemCount == 2 }
        assertEquals(2, rows.adapter?.itemCount)
        // Robolectric does not lay views out by itself; measuring and laying out at 1080x1920
        // creates the row view holders before position 0 is looked up.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The click only records the started intent; nextStartedActivity takes it off the queue.
        val next = shadowOf(list).nextStartedActivity
        assertEquals("V001", next.getStringExtra("key_id"))

        val detail = Robolectric.buildActivity(OwnerPraiseDetailActivity::class.java, next).setup().get()
        val content = detail.findViewById<TextView>(R.id.mTvContent)
        // The detail loads asynchronously, so the content stays empty until the reply is bound.
        waitUntil { content.text.isNotEmpty() }
        assertEquals("Quick repair：The leak was fixed the same day.", content.text.toString())
        assertEquals("Praise", detail.findViewById<TextView>(R.id.mTvInvoiceTitle).text.toString())
    }
}
