/*
 * Walks ChooseAddressDialog through its province, city and district lists against a signed-in
 * Backend whose contacts data holds the areas. Each tap waits until its list reaches an expected
 * count and has laid out the row, so a list is tapped only after the previous tap's query has
 * answered. The confirm listener is the only way the chosen path leaves the dialog. The second
 * test checks that a failing area query leaves that path unset and the dialog still showing.
 */
package com.belmemex.wnyg.widget.address

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntilOnClock as waitUntil
import com.belmemex.wnyg.R
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.entity.response.AreaBean
import com.taltatix.baseui.widget.address.ChooseAddressViewModel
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Choosing an address: a province opens its cities, a city its districts, and a district hands the whole path back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ChooseAddressDialogJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, module { viewModel { ChooseAddressViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Repeats idle, a 1080 by 1920 exact measure and a layout every 20 ms for up to ten seconds,
     * until the list holds count rows and position has a holder. On timeout, the !! on the holder
     * fails the test.
     */
    private fun tapRow(root: View, listId: Int, count: Int, position: Int) {
        val list = root.findViewById<RecyclerView>(listId)
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter!!.itemCount != count || list.findViewHolderForAdapterPosition(position) == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The whole root is measured and laid out, not just the list, so the list gets a real
            // size inside the dialog.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            Thread.sleep(20)
        }
        // The click is followed by an idle so the query it starts can be sent before the next wait
        // begins.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Shows the address dialog over a plain activity; onConfirm hears what it hands back. */
    private fun openDialog(onConfirm: (List<AreaBean>?) -> Unit): ChooseAddressDialog {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The first constructor argument is null, and the listener forwards whatever the dialog
        // confirms to the test's lambda.
        val dialog = ChooseAddressDialog(null, object : ChooseAddressDialog.OnConfirmListener {
            override fun onConfirm(address: List<AreaBean>?) = onConfirm(address)
        })
        dialog.show(activity.supportFragmentManager, "address")
        activity.supportFragmentManager.executePendingTransactions()
        return dialog
    }

    @Test
    fun districtHandsThePathBack() {
        var chosen: List<AreaBean>? = null
        val dialog = openDialog { chosen = it }
        val root = dialog.requireView()
        // Taps the first of two provinces, then the only city, then the second of two districts.
        // The path handed back lists province, city and district in that order.
        tapRow(root, R.id.gv_province, 2, 0)
        tapRow(root, R.id.gv_city, 1, 0)
        tapRow(root, R.id.gv_district, 2, 1)
        assertEquals(listOf("Beijing", "Beijing City", "Xicheng"), chosen?.map { it.name })
    }

    @Test
    fun failedCitiesQueryConfirmsNothing() {
        var chosen: List<AreaBean>? = null
        val dialog = openDialog { chosen = it }
        val root = dialog.requireView()
        // The province list is awaited first, so removing the areas below cannot fail the province
        // query itself.
        waitUntil { root.findViewById<RecyclerView>(R.id.gv_province).adapter!!.itemCount == 2 }
        backend.data("contacts").remove("areas") // the area query fails from here on (the stand-in answers 500)
        tapRow(root, R.id.gv_province, 2, 0)
        waitUntil { ShadowToast.getLatestToast() != null } // the failed cities query has been answered
        assertEquals(null, chosen)
        // After the failure the dialog stays added and visible instead of closing.
        assertTrue(dialog.isAdded && dialog.dialog!!.isShowing)
    }
}
