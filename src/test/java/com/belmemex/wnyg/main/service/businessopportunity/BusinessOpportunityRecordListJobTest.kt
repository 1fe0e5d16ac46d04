/*
 * Drives two list screens of the opportunity section, follow-up records and cost records, that
 * share one search flow. Each test hands listThenSearch a list activity, its search activity, a
 * function that reads the name out of a row's bean, and the names it expects to see seeded. The
 * helper builds the list, waits for those rows, taps the search bar, builds the search screen from
 * the intent that tap recorded, types "Harbour" and presses the keyboard's search action. Rows are
 * read straight from the BaseQuickAdapter's data, so one helper serves both bean types.
 */
package com.belmemex.wnyg.main.service.businessopportunity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.activity.BaseListActivity
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.BusinessOpportunityCostBean
import com.belmemex.wnyg.entity.response.BusinessOpportunityProgressBean
import com.belmemex.wnyg.main.service.businessopportunity.fee.BusinessOpportunityFeeListActivity
import com.belmemex.wnyg.main.service.businessopportunity.fee.FeeViewModel
import com.belmemex.wnyg.main.service.businessopportunity.fee.search.BusinessOpportunityFeeListSearchActivity
import com.belmemex.wnyg.main.service.businessopportunity.followup.BusinessOpportunityFollowUpListActivity
import com.belmemex.wnyg.main.service.businessopportunity.followup.BusinessOpportunityFollowUpViewModel
import com.belmemex.wnyg.main.service.businessopportunity.followup.search.BusinessOpportunityFollowUpListSearchActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The follow-up and cost lists of all opportunities: each shows the seeded records, and its search (opened from the search bar) narrows them by name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BusinessOpportunityRecordListJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The signed-in profile is an empty JSON object; besides the UI module, a module declares
        // the two view models these screens obtain through Koin.
        backend = startSignedIn(JsonObject(), BaseUiModule, module { viewModel { FeeViewModel() }; viewModel { BusinessOpportunityFollowUpViewModel() } })
    }

    @After
    fun tearDown() {
        // Koin's context is global, so it is stopped here before the next test's startSignedIn
        // starts a new one.
        stopKoin()
        backend.stop()
    }

    /**
     * Returns one name per adapter row, in data order, so comparisons check order as well as
     * content; the cast throws ClassCastException if the list uses any other adapter type.
     */
    private fun names(act: BaseListActivity<*>, name: (Any?) -> String?): List<String?> {
        val list = act.findViewById<RecyclerView>(R.id.recyclerview)
        return (list.adapter as BaseQuickAdapter<*, *>).data.map(name)
    }

    /** Opens the list, then its search from the search bar, types the keyword and presses Search; the names the search shows. */
    private fun listThenSearch(list: Class<out BaseListActivity<*>>, search: Class<out BaseListActivity<*>>, name: (Any?) -> String?, seeded: List<String>): List<String?> {
        val controller = Robolectric.buildActivity(list).setup()
        val act = controller.get()
        // Rows arrive asynchronously, so the helper polls until they equal the seeded list
        // exactly; the assertion that follows reports both lists if they differ.
        waitUntil { names(act, name) == seeded }
        assertEquals(seeded, names(act, name))
        act.findViewById<View>(R.id.et_search).performClick()
        // Under Robolectric the click only records the start request; nextStartedActivity takes
        // that intent, and its class name shows the search bar opens the expected search screen.
        val started = shadowOf(act).nextStartedActivity
        assertEquals(search.name, started.component?.className)
        // Building from the captured intent passes along any extras the list put on it.
        val searchController = Robolectric.buildActivity(search, started).setup()
        val searchAct = searchController.get()
        // onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key, which is what
        // starts the query, not the text change alone.
        searchAct.findViewById<EditText>(R.id.searchView).apply { setText("Harbour"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // Only one seeded name contains "Harbour", so a single row is the finished search.
        waitUntil { names(searchAct, name).size == 1 }
        val found = names(searchAct, name)
        // The result is captured before teardown; the search screen is destroyed before the list
        // it was opened from.
        searchController.pause().stop().destroy()
        controller.pause().stop().destroy()
        return found
    }

    @Test
    fun followUpRecordsAreListedAndSearchedByName() {
        val found = listThenSearch(BusinessOpportunityFollowUpListActivity::class.java, BusinessOpportunityFollowUpListSearchActivity::class.java,
            { (it as BusinessOpportunityProgressBean).opportunityName }, listOf("Riverside shop lease", "Harbour office lease"))
        // Of "Riverside shop lease" and "Harbour office lease", only the second contains the
        // keyword.
        assertEquals(listOf("Harbour office lease"), found)
    }

    @Test
    fun costRecordsAreListedAndSearchedByName() {
        val found = listThenSearch(BusinessOpportunityFeeListActivity::class.java, BusinessOpportunityFeeListSearchActivity::class.java,
            { (it as BusinessOpportunityCostBean).opportunityName }, listOf("Riverside shop lease", "Harbour office lease"))
        assertEquals(listOf("Harbour office lease"), found)
    }
}
