/*
 * Runs the business-opportunity detail and creation screens under Robolectric, with both view
 * models in Koin and the backend signed in as staff s-1, Li Ming. The detail test reads each tab
 * fragment's rows through the rows helper, then toggles care and checks both the stored
 * opportunity and the button label. The create test fills the base-info form by matching each
 * EditText's hint, submits it, and finds the new opportunity by name among the backend's rental
 * opportunities.
 */
package com.belmemex.wnyg.main.service.businessopportunity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.Backend
import backend.startSignedIn
import backend.waitUntilOnClock as waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.businessopportunity.add.CreateBusinessOpportunityActivity
import com.belmemex.wnyg.main.service.businessopportunity.add.CreateBusinessOpportunityViewModel
import com.belmemex.wnyg.main.service.businessopportunity.detail.BusinessOpportunityDetailActivity
import com.belmemex.wnyg.main.service.businessopportunity.detail.DetailTabFragment
import com.belmemex.wnyg.main.service.businessopportunity.detail.baseinfo.BaseInfoFragment
import com.belmemex.wnyg.main.service.businessopportunity.detail.fee.FeeRecordFragment
import com.belmemex.wnyg.main.service.businessopportunity.detail.followup.FollowUpRecordFragment
import com.belmemex.wnyg.main.service.businessopportunity.viewmodel.BusinessOpportunityViewModel
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The business-opportunity jobs: an opportunity's detail with its tabs, and a new opportunity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BusinessOpportunityJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "s-1"); addProperty("staffName", "Li Ming") }, BaseUiModule, module { viewModel { BusinessOpportunityViewModel() }; viewModel { CreateBusinessOpportunityViewModel() } })
        // The staff id is set in Settings as well as in the account JSON, so code reading it from
        // either place sees s-1.
        Settings.Account.staffId = "s-1"
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Opportunities are stored as a JSON object keyed by id, such as bo-1, not as an array.
     */
    private fun opportunities() = backend.data("rental").getAsJsonObject("opportunities")

    /** The rows a tab of [act] shows. */
    private inline fun <reified T : DetailTabFragment> rows(act: FragmentActivity): List<String> {
        // Returns an empty list while the tab fragment or its view does not exist yet, so the
        // waits keep checking instead of throwing.
        val rows = act.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view?.findViewById<LinearLayout>(R.id.bo_tab_rows) ?: return listOf()
        // Every child is cast to TextView, so a row of any other type makes this throw.
        return (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun theDetailShowsItsTabsAndKeepsTheCare() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BusinessOpportunityDetailActivity::class.java).putExtra("key_id", "bo-1")
        val controller = Robolectric.buildActivity(BusinessOpportunityDetailActivity::class.java, intent).setup()
        val act = controller.get()
        // The decor view gets an exact 1080×1920 measure and layout, so the detail's views,
        // including its tabs, are laid out before their texts are read.
        act.window.decorView.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        waitUntil { act.findViewById<TextView>(R.id.tv_name).text.toString() == "Riverside shop lease" }
        waitUntil { "开发商: Riverside Development" in rows<BaseInfoFragment>(act) }
        waitUntil { rows<FollowUpRecordFragment>(act).any { it.endsWith("Wang Fang: First visit") } }
        // Rows are matched by prefix or suffix because only part of each row's text is fixed here.
        // For example, the fee row starts with the name and two spaces before 120.00.
        waitUntil { rows<FeeRecordFragment>(act).any { it.startsWith("Brochures  120.00") } }

        act.findViewById<View>(R.id.tv_care).performClick()
        // The click must reach the backend: bo-1's stored care becomes true before the label is
        // checked.
        waitUntil { opportunities().getAsJsonObject("bo-1")["care"].asBoolean }
        waitUntil { act.findViewById<TextView>(R.id.tv_care).text.toString() == "取消关注" }
        controller.pause().stop().destroy()
    }

    @Test
    fun aNewOpportunityIsKept() {
        val controller = Robolectric.buildActivity(CreateBusinessOpportunityActivity::class.java).setup()
        val act = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        // BaseInfoFragment also serves as the create form. Here its bo_tab_rows holds only
        // EditTexts, and each is told apart by its hint.
        val form = act.supportFragmentManager.fragments.filterIsInstance<BaseInfoFragment>().first().requireView().findViewById<ViewGroup>(R.id.bo_tab_rows)
        // associateBy keeps the last EditText for each hint, so if two fields shared a hint, one
        // of them would stay empty.
        val inputs = (0 until form.childCount).map { form.getChildAt(it) as EditText }.associateBy { it.hint.toString() }
        // getValue throws when a hint is not on the form, so every listed field must be shown.
        mapOf("商机项目全称" to "Harbour office park", "开发商全称" to "Harbour Group", "一级业态" to "f-2", "二级业态" to "f-2-1", "面积" to "5000",
            "定位档次" to "B", "商机状态" to "0", "所属小组" to "d-1", "纬度" to "31.3", "经度" to "121.6", "东至街道" to "E", "西至街道" to "W",
            "南至街道" to "S", "北至街道" to "N", "省份编码" to "310000", "拓展负责人" to "s-1", "报备人" to "s-1").forEach { (hint, text) -> inputs.getValue(hint).setText(text) }
        act.findViewById<View>(R.id.mTvBtnRight).performClick()
        waitUntil { act.isFinishing }

        // The new opportunity's id is not known, so every stored opportunity is scanned for the
        // typed name.
        val kept = opportunities().keySet().map { opportunities().getAsJsonObject(it) }.first { it["opportunityName"]?.asString == "Harbour office park" }
        // Four stored keys are read back to check how hints map to request fields, for example 面积
        // to businessArea and 报备人 to reportStaffId.
        assertEquals(listOf("Harbour Group", "5000", "31.3", "s-1"), listOf("developerName", "businessArea", "latitude", "reportStaffId").map { kept[it].asString })
        controller.pause().stop().destroy()
    }
}
