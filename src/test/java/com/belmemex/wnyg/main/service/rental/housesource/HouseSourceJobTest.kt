package com.belmemex.wnyg.main.service.rental.housesource

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntilOnClock as waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.rental.housesource.add.AddHouseSourceActivity
import com.belmemex.wnyg.main.service.rental.housesource.add.AddHouseSourceInfoActivity
import com.belmemex.wnyg.main.service.rental.housesource.viewmodel.AddHouseSourceViewModel
import com.belmemex.wnyg.widget.input.HouseSourceInputView
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertTrue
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
import java.time.Duration

/** House sources (my house sources, page "租售"): a row opens its detail; a new source added through the form (relation from its picker) shows in the list; no field shows "null". */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HouseSourceJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, BaseUiModule, module {
            viewModel { HouseSourceViewModel() }
            viewModel { AddHouseSourceViewModel() }
        })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun row(list: RecyclerView, i: Int): View {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun pick(list: RecyclerView, i: Int) {
        waitUntil { (list.adapter?.itemCount ?: 0) > i }
        row(list, i).performClick()
    }

    private fun allSources(): Pair<AppCompatActivity, RecyclerView> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, AllHouseSourceFragment()).commitNow()
        return host to host.findViewById(R.id.recyclerView)
    }

    @Test
    fun aRowOpensItsDetailAndAnAddedSourceShowsInTheList() {
        val (host, list) = allSources()
        waitUntil { list.adapter?.itemCount == 3 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the double-click guard
        row(list, 0).findViewById<View>(R.id.rent_small).performClick()
        val detail = Robolectric.buildActivity(RentalHouseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitUntil { detail.findViewById<View>(android.R.id.content).let { texts(it).contains("Garden Court") } }
        assertTrue(texts(detail.findViewById(android.R.id.content)).none { it.contains("null") })

        val add = Robolectric.buildActivity(AddHouseSourceActivity::class.java).setup().get()
        add.findViewById<TextView>(R.id.et_cellname).text = "Garden"
        pick(add.findViewById(R.id.communityList), 0)
        shadowOf(Looper.getMainLooper()).idle()
        val picker = add.supportFragmentManager.findFragmentByTag("HouseSourcePickerDialog") as DialogFragment
        val v = picker.requireView()
        pick(v.findViewById(R.id.gv_ridgepole), 0)
        pick(v.findViewById(R.id.gv_unit), 0)
        pick(v.findViewById(R.id.gv_floor), 0)
        pick(v.findViewById(R.id.gv_door), 1)
        add.findViewById<TextView>(R.id.et_ownername).text = "Li Lei"
        add.findViewById<TextView>(R.id.et_phone).text = "13800000099"
        add.findViewById<View>(R.id.et_relation).performClick() // the relation picker, confirmed on its first choice
        ArrayList<View>().also { org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, add.getString(R.string.confirm), View.FIND_VIEWS_WITH_TEXT) }.first().performClick()
        add.findViewById<View>(R.id.next).performClick()

        val info = Robolectric.buildActivity(AddHouseSourceInfoActivity::class.java, shadowOf(add).nextStartedActivity).setup().get()
        fun input(id: Int, text: String) { info.findViewById<HouseSourceInputView>(id).contentView.text = text }
        input(R.id.roomType, "3室2厅1卫"); input(R.id.archSquareArea, "89"); input(R.id.purpose, "住宅")
        info.findViewById<View>(R.id.tab_price).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        input(R.id.category, "出租"); input(R.id.rentalPrice, "3000"); input(R.id.rentalLeasePrice, "2800")
        input(R.id.rentalPayWay, "押一付三"); input(R.id.rentalStatus, "流通"); input(R.id.comeFrom, "上门")
        info.findViewById<View>(R.id.saveTv).performClick()
        waitUntil { info.isFinishing }

        val (_, again) = allSources()
        waitUntil { again.adapter?.itemCount == 4 }
        assertTrue(texts(row(again, 3)).contains("3000"))
        assertTrue((0..3).flatMap { texts(row(again, it)) }.none { it.contains("null") })
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
