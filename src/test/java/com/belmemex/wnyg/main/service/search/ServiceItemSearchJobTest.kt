/*
 * Drives ServiceItemSearchActivity under Robolectric. Once the adapter first fills, text set on
 * the title field replaces the adapter's data with the matching services, and clicking a result
 * row starts an activity. The first test waits in its own loop of looper idles and 20 ms sleeps,
 * for up to 10 s, while the second uses waitUntil; both read the adapter's data list directly as
 * the filter's output. The second test renames an entry in the backend's "services" data before
 * building the activity, so the search sees the changed name.
 */
package com.belmemex.wnyg.main.service.search

import android.os.Looper
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.entity.datasource.ServiceEntity
import com.belmemex.wnyg.main.service.CommServiceActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.taltatix.baseui.di.BaseUiModule
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The services tab's search: every service of the grid, those whose name holds the typed word, and the chosen one opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ServiceItemSearchJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, AppModule, BaseUiModule)
        Settings.Account.menuTree = ""
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theTypedWordFiltersTheServicesAndTheChosenOneOpens() {
        val search = Robolectric.buildActivity(ServiceItemSearchActivity::class.java).setup().get()
        val adapter = search.mDataBind.recyclerView.adapter as BaseQuickAdapter<*, *>
        val deadline = System.currentTimeMillis() + 10_000
        // The loop ends without failing once the 10 s are used up; the size assert below then
        // reports what arrived.
        while (adapter.data.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // With nothing typed, the full list holds 64 services.
        assertEquals(64, adapter.data.size)

        search.mDataBind.title.setText("Repair")
        // "Repair" matches only "Repairs", so a match on part of the name is enough.
        assertEquals(listOf("Repairs"), adapter.data.map { (it as ServiceEntity).name })
        search.mDataBind.recyclerView.measure(0, 0); search.mDataBind.recyclerView.layout(0, 0, 1080, 1920)
        search.mDataBind.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Only the class of the started intent is checked: the chosen service opens
        // CommServiceActivity.
        assertEquals(CommServiceActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)

        search.mDataBind.title.setText("Nothing like this")
        // A word that no name holds leaves the adapter empty rather than showing every service
        // again.
        assertEquals(0, adapter.data.size)
    }

    /** A typed word with a bracket is matched as typed: the service holding it shows with that word coloured. */
    @Test
    fun aWordWithABracketColoursItsLiteralText() {
        // Goes to the first child of the first child under "features" and renames it in place
        // before the activity loads the data.
        val repairs = backend.data("services").getAsJsonObject("features").getAsJsonArray("children")[0].asJsonObject.getAsJsonArray("children")[0].asJsonObject
        repairs.addProperty("name", "Repairs (home)")
        val search = Robolectric.buildActivity(ServiceItemSearchActivity::class.java).setup().get()
        val adapter = search.mDataBind.recyclerView.adapter as BaseQuickAdapter<*, *>
        waitUntil { adapter.data.isNotEmpty() }
        // "(home" has an unmatched bracket, and it must match the literal text of "Repairs
        // (home)".
        search.mDataBind.title.setText("(home")
        search.mDataBind.recyclerView.measure(0, 0); search.mDataBind.recyclerView.layout(0, 0, 1080, 1920)
        val text = search.mDataBind.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(com.belmemex.wnyg.R.id.text).text as Spanned
        // single() fails unless the name carries exactly one foreground colour span, and that span
        // must cover exactly "(home".
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals("(home", text.substring(text.getSpanStart(span), text.getSpanEnd(span)))
    }
}
