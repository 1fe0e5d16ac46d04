/*
 * Runs the location chooser with a fixed device location and both location permissions granted,
 * then finds a place by keyword and checks what is handed back. The location comes from the
 * "baidu.location" system property: setUp sets it before signing in, and tearDown clears it so it
 * cannot leak into other tests in the same JVM. The handed-back place is read through the shadow's
 * result code and the BusinessLocationPoiBean in the "key_bean" extra.
 */
package com.belmemex.wnyg.main.service.businessopportunity.location

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntilOnClock
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.BusinessLocationPoiBean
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The location chooser (opened by nothing built) finds a place by keyword and hands it back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ChooseLocationJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The assertions expect this value's first two numbers back as the place's latitude and
        // longitude, and its last part shown as the address.
        System.setProperty("baidu.location", "31.2304,121.4737,Shanghai,88 Century Avenue")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "s-1") }, BaseUiModule, module { viewModel { LocationViewModel() } })
    }

    @After
    fun tearDown() {
        System.clearProperty("baidu.location")
        stopKoin()
        backend.stop()
    }

    @Test
    fun aPlaceFoundByKeywordIsHandedBack() {
        // A bare AppCompatActivity serves only as the Context for newIntent; the second argument
        // is passed as null.
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val chooser = Robolectric.buildActivity(BusinessOpportunityChooseLocationActivity::class.java, BusinessOpportunityChooseLocationActivity.newIntent(caller, null)).setup()
        val act = chooser.get()
        act.findViewById<EditText>(R.id.searchView).setText("Century")
        val list = act.findViewById<RecyclerView>(R.id.rvList)
        // The window is measured and laid out at 1080 by 1920 on every poll, because childCount
        // counts laid-out rows and stays zero without a layout pass.
        waitUntilOnClock {
            act.window.decorView.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
            list.childCount == 1
        }
        // Tapping the single row must fill mTvAddressName before anything is submitted.
        list.getChildAt(0).performClick()
        assertEquals("88 Century Avenue", act.findViewById<TextView>(R.id.mTvAddressName).text.toString())
        act.findViewById<View>(R.id.tv_submit).performClick()
        // The shadow's resultCode reads what setResult stored, so no caller activity has to
        // receive it.
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        val poi = shadowOf(act).resultIntent.getSerializableExtra("key_bean") as BusinessLocationPoiBean
        // The coordinates must match the property exactly, as doubles.
        assertEquals(listOf(31.2304, 121.4737), listOf(poi.latitude, poi.longitude))
        chooser.pause().stop().destroy()
    }
}
