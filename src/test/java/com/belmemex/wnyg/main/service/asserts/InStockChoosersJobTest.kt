/*
 * Checks the in-stock choosers one by one, each started from an intent built by a bare host
 * activity. pick() builds the chooser from that intent, taps rows by their text, optionally
 * presses submit, and returns the result intent after requiring RESULT_OK. The supplier test feeds
 * the chosen supplier's value into the purchase-order and delivery-order intents. The other test
 * picks a stock subject and a linked material. Results are read back through the "key_bean" and
 * "key_item_list" extras.
 */
package com.belmemex.wnyg.main.service.asserts

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntilOnClock as waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.InStockAssertBean
import com.belmemex.wnyg.entity.response.InStockSupplierDeliveryOrderBean
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.main.service.asserts.instock.other.link.AddOtherInStockChooseLinkAssertActivity
import com.belmemex.wnyg.main.service.asserts.instock.other.link.LinkAssertViewModel
import com.belmemex.wnyg.main.service.asserts.instock.other.subject.ChooseStockSubjectActivity
import com.belmemex.wnyg.main.service.asserts.instock.other.subject.StockSubjectViewModel
import com.belmemex.wnyg.main.service.asserts.instock.purchase.choose.delivery.ChooseDeliveryOrderActivity
import com.belmemex.wnyg.main.service.asserts.instock.purchase.choose.delivery.DeliveryOrderViewModel
import com.belmemex.wnyg.main.service.asserts.instock.purchase.choose.purchase.ChoosePurchaseOrderActivity
import com.belmemex.wnyg.main.service.asserts.instock.supplier.ChooseSupplierActivity
import com.belmemex.wnyg.main.service.asserts.instock.supplier.SupplierViewModel
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.entity.BaseTreeBean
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The in-stock choosers: a supplier, its purchase and delivery orders; a stock subject and a linked material. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class InStockChoosersJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject(), BaseUiModule, module {
            viewModel { SupplierViewModel() }
            viewModel { DeliveryOrderViewModel() }
            viewModel { StockSubjectViewModel() }
            viewModel { LinkAssertViewModel() }
        })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /** Starts the chooser, taps the rows showing [names] (after each shows), then [submit] if given; returns its result. */
    private fun pick(intent: Intent, list: Int, vararg names: String, submit: Int? = null): Intent {
        val act = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        for (name in names) {
            val rows = { act.findViewById<RecyclerView>(list) }
            waitUntil { texts(rows()).contains(name) }
            rows().measure(0, 0); rows().layout(0, 0, 1080, 1920)
            val row = rows().run { (0 until childCount).map { getChildAt(it) }.first { texts(it).contains(name) } }
            row.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        submit?.let { act.findViewById<View>(it).performClick() }
        assertTrue(act.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        return shadowOf(act).resultIntent
    }

    @Test
    fun supplierThenItsPurchaseAndDeliveryOrders() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val supplier = pick(ChooseSupplierActivity.createIntent(host, null), R.id.recyclerView, "Sunrise Office Supply")
            .getSerializableExtra("key_bean") as NameAndValueBean
        // The chosen supplier comes back as a NameAndValueBean, and its value is what the order
        // choosers below receive.
        assertEquals("SP1", supplier.value)

        // PO2 is passed in the intent. Tapping the CG202612001 row and submitting returns both PO1
        // and PO2, in that order.
        val purchase = pick(ChoosePurchaseOrderActivity.createIntent(host, supplier.value, arrayListOf("PO2"), null),
            R.id.recyclerView, "CG202612001", submit = R.id.btnSubmit)
        assertEquals(listOf("PO1", "PO2"), (purchase.getSerializableExtra("key_item_list") as ArrayList<InStockSupplierDeliveryOrderBean>).map { it.orderId })

        // start() here returns the intent rather than launching it, and pick() builds the chooser
        // from that intent.
        val delivery = pick(ChooseDeliveryOrderActivity.start(host, supplier.value, null, null), R.id.recyclerView, "SH202612001", submit = R.id.btn_submit)
        // Exactly one delivery order comes back, and single() fails if the list holds more or
        // none.
        assertEquals("DO1", (delivery.getSerializableExtra("key_item_list") as ArrayList<InStockSupplierDeliveryOrderBean>).single().deliveryId)
    }

    @Test
    fun subjectAndLinkedMaterial() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val subject = pick(Intent(host, ChooseStockSubjectActivity::class.java), R.id.listView, "Surplus found")
        // The subject comes back as a one-element BaseTreeBean list, and value() gives its id.
        assertEquals("SB2", (subject.getSerializableExtra("key_item_list") as ArrayList<BaseTreeBean>).single().value())

        val material = pick(Intent(host, AddOtherInStockChooseLinkAssertActivity::class.java), R.id.recyclerView, "Ladder", submit = R.id.submit)
        assertEquals("M2", (material.getSerializableExtra("key_bean") as InStockAssertBean).materialId)
    }

    /**
     * Same depth-first text collector, used to find rows by their visible text.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
