/*
 * Loads the company task screen with only BaseUiModule and a Koin module that builds
 * TaskViewModel. It checks the total count label, the amount label and the row count that the
 * backend's data yields, then runs a search through the editor action and checks the reloaded
 * labels. The second test replaces the backend's task levels with an empty array before searching
 * and checks that the level tip adapter ends up empty.
 */
package com.belmemex.wnyg.main.service.feecollection.company

import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.waitUntil
import backend.startSignedIn
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.feecollection.company.adapter.TaskLevelTipAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The company's fee collection tasks: the amount to return and the counts the backend's tasks give, then a search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CompanyTaskJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // TaskViewModel is registered by hand in its own module.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, BaseUiModule, module { viewModel { TaskViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun tasksAndSearch() {
        val controller = Robolectric.buildActivity(FeeCollectionCompanyTaskActivity::class.java).setup()
        val b = controller.get().mDataBind
        // The count label stays empty until the first load is shown.
        waitUntil { b.activityFeeCollectionCompanyTaskTvTotalCount.text.isNotEmpty() }
        assertEquals("(共4个，需催款3个)", b.activityFeeCollectionCompanyTaskTvTotalCount.text.toString())
        // The label spans three lines: the heading, the amount, and the unit.
        assertEquals("合计待回款\n8.60\n万元", b.activityFeeCollectionCompanyTaskTvReturnMoneyLabel.text.toString())
        val list = controller.get().findViewById<RecyclerView>(R.id.recyclerView)
        // Four rows, matching the 4 in the count label.
        assertEquals(4, list.adapter!!.itemCount)

        b.mEtSearch.setText("Riverside")
        // The search is triggered by the search editor action, as the keyboard's search key would
        // send it.
        b.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Waits on the new total's prefix, because the label already shows a non-empty total from
        // the first load.
        waitUntil { b.activityFeeCollectionCompanyTaskTvTotalCount.text.startsWith("(共2") }
        assertEquals("(共2个，需催款2个)", b.activityFeeCollectionCompanyTaskTvTotalCount.text.toString())
        assertEquals("合计待回款\n2.76\n万元", b.activityFeeCollectionCompanyTaskTvReturnMoneyLabel.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun aSearchWithNoLevelsClearsTheLevelTips() {
        val controller = Robolectric.buildActivity(FeeCollectionCompanyTaskActivity::class.java).setup()
        val b = controller.get().mDataBind
        // The cast throws if the tip list's adapter is any other type.
        val tips = b.activityFeeCollectionCompanyTaskRvTaskLevelTip.adapter as TaskLevelTipAdapter
        waitUntil { tips.data.isNotEmpty() }
        assertTrue(tips.data.isNotEmpty())

        // JsonObject.add replaces the existing "companyTaskLevels" value, so the next load finds
        // no levels.
        backend.data("fees2").add("companyTaskLevels", JsonArray())
        b.mEtSearch.setText("Riverside")
        b.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { b.activityFeeCollectionCompanyTaskTvTotalCount.text.startsWith("(共2") }
        assertEquals("(共2个，需催款2个)", b.activityFeeCollectionCompanyTaskTvTotalCount.text.toString())
        // The search with no levels must empty the tips, not keep the earlier ones.
        assertTrue(tips.data.isEmpty())
        controller.pause().stop().destroy()
    }
}
