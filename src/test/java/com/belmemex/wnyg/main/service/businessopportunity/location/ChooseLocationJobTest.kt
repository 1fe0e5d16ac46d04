package com.belmemex.wnyg.main.service.businessopportunity.location

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.waitUntilOnClock as waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.businessopportunity.add.CreateBusinessOpportunityActivity
import com.belmemex.wnyg.main.service.businessopportunity.add.CreateBusinessOpportunityViewModel
import com.belmemex.wnyg.main.service.businessopportunity.detail.baseinfo.BaseInfoFragment
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The new-opportunity form's coordinates: the location chooser finds a place by keyword, and the form gets it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ChooseLocationJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        Backend.useForApp(backend)
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "s-1"); addProperty("staffName", "Li Ming") })
        System.setProperty("baidu.location", "31.2304,121.4737,Shanghai,88 Century Avenue")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(BaseUiModule, module { viewModel { CreateBusinessOpportunityViewModel() }; viewModel { LocationViewModel() } })
        }
    }

    @After
    fun tearDown() {
        System.clearProperty("baidu.location")
        stopKoin()
        backend.stop()
    }

    @Test
    fun aPlaceFoundOnTheMapGivesTheFormItsCoordinates() {
        val form = Robolectric.buildActivity(CreateBusinessOpportunityActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = form.get().supportFragmentManager.fragments.filterIsInstance<BaseInfoFragment>().first().requireView().findViewById<ViewGroup>(R.id.bo_tab_rows)
        val inputs = (0 until rows.childCount).map { rows.getChildAt(it) as EditText }.associateBy { it.hint.toString() }
        inputs.getValue("纬度").performClick()

        val opened = shadowOf(form.get()).nextStartedActivityForResult.intent
        val chooser = Robolectric.buildActivity(BusinessOpportunityChooseLocationActivity::class.java, opened).setup()
        val act = chooser.get()
        act.findViewById<EditText>(R.id.searchView).setText("Century")
        val list = act.findViewById<RecyclerView>(R.id.rvList)
        waitUntil {
            act.window.decorView.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
            list.childCount == 1
        }
        list.getChildAt(0).performClick()
        assertEquals("88 Century Avenue", act.findViewById<TextView>(R.id.mTvAddressName).text.toString())
        act.findViewById<View>(R.id.tv_submit).performClick()

        shadowOf(form.get()).receiveResult(opened, shadowOf(act).resultCode, shadowOf(act).resultIntent)
        assertEquals(listOf("31.2304", "121.4737"), listOf("纬度", "经度").map { inputs.getValue(it).text.toString() })
        chooser.pause().stop().destroy()
        form.pause().stop().destroy()
    }
}
