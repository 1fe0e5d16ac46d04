/*
 * Drives the customer form under Robolectric with a signed-in backend. The activity is built from
 * an intent carrying an AddClientBodyParam, its range and picker fields are filled, and submit is
 * tapped. The test waits for a showing dialog that has a third label and checks that this label
 * names the existing customer and that no POST to zs/client has been received yet. It then taps
 * the second label and expects the activity to finish with that POST recorded. Koin and the
 * backend are stopped after each test.
 */
package com.belmemex.wnyg.main.service.rental.customer.add

import android.content.Intent
import android.widget.TextView
import backend.Backend
import backend.startSignedIn
import backend.waitUntilOnClock as waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.AddClientBodyParam
import com.belmemex.wnyg.widget.input.HouseSourceInputView
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.baseui.ResourceIds
import org.junit.After
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A customer whose phone is already a customer's is added only after the user confirms. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CustomerInformationActivityTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The empty JsonObject and this Koin module go to startSignedIn; the module is what lets
        // the activity resolve an AddCustomerViewModel.
        backend = startSignedIn(JsonObject(), module { viewModel { AddCustomerViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aKnownPhoneAsksBeforeAdding() {
        val param = AddClientBodyParam().apply { name = "Zhao Min"; type = "求租"; phone = "13800000031" }
        val info = Robolectric.buildActivity(CustomerInformationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CustomerInformationActivity::class.java).putExtra("param", param)).setup().get()
        // Every range field and picker field is given a non-empty value before submit; the test
        // never checks these values later.
        for (id in listOf(R.id.priceRangef, R.id.areaRangef, R.id.structureRangef, R.id.hallRangef)) info.findViewById<TextView>(id).text = "2"
        for (id in listOf(R.id.district, R.id.purpose, R.id.level, R.id.payway)) info.findViewById<HouseSourceInputView>(id).contentView.text = "x"
        info.findViewById<TextView>(R.id.submit).performClick()
        // the loading dialog shows first, then the phone check's dialog
        waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(ResourceIds.thirdLabelText) != null }
        // The wait above only ends once the latest dialog is showing and has the third label, so
        // the dialog read here is the phone check's dialog.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(ResourceIds.thirdLabelText).text.contains("Customer One"))
        // No POST to a path ending in zs/client has reached the backend yet, so the add is held
        // back until the user answers.
        assertFalse(backend.received().any { it.method == "POST" && it.path.endsWith("zs/client") })

        // Tapping the second label is the confirming answer; after it the activity must finish and
        // the POST must appear among the received requests.
        dialog.findViewById<TextView>(ResourceIds.secondLabelText).performClick()
        waitUntil { info.isFinishing }
        assertTrue(backend.received().any { it.method == "POST" && it.path.endsWith("zs/client") })
    }
}
