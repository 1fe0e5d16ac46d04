package com.belmemex.wnyg.main.service.businessopportunity.detail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import backend.Backend
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.businessopportunity.detail.followup.AddBusinessOpportunityFollowUpRecordActivity
import com.belmemex.wnyg.main.service.businessopportunity.detail.followup.FollowUpViewModel
import com.belmemex.wnyg.main.service.businessopportunity.detail.followup.dialog.ContactSelectDialog
import com.belmemex.wnyg.main.service.businessopportunity.viewmodel.BusinessOpportunityViewModel
import com.belmemex.wnyg.widget.dialog.PickerDialog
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
import java.time.Duration

/** An opportunity's follow-up record: a new contact is added and chosen as the one visited, the record is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FollowUpRecordJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        Backend.useForApp(backend)
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("userId", "u-1001"); addProperty("staffName", "Li Ming") })
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(BaseUiModule, module { viewModel { FollowUpViewModel() }; viewModel { BusinessOpportunityViewModel() } })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun waitUntil(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    @Test
    fun aFollowUpRecordIsKeptWithItsNewContact() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddBusinessOpportunityFollowUpRecordActivity::class.java).putExtra("key_id", "bo-1")
        val controller = Robolectric.buildActivity(AddBusinessOpportunityFollowUpRecordActivity::class.java, intent).setup()
        val act = controller.get()
        val fm = act.supportFragmentManager
        fun picker() = fm.fragments.filterIsInstance<PickerDialog>().firstOrNull()?.view
        act.findViewById<View>(R.id.llSelectPerson).performClick()
        waitUntil { picker() != null }
        picker()!!.findViewById<View>(R.id.tvPickerAdd).performClick()
        waitUntil { fm.fragments.any { it is ContactSelectDialog && it.view != null } }
        val form = fm.fragments.filterIsInstance<ContactSelectDialog>().first().requireView()
        form.findViewById<EditText>(R.id.etContactName).setText("Zhao Lei")
        form.findViewById<EditText>(R.id.etContactPhone).setText("13900000003")
        form.findViewById<View>(R.id.tvContactConfirm).performClick()
        // the contact is saved, the list reloaded and offered again with it
        waitUntil { fm.fragments.none { it is ContactSelectDialog } && (picker()?.findViewById<ListView>(R.id.lvPickerItems)?.count ?: 0) == 2 }
        val items = picker()!!.findViewById<ListView>(R.id.lvPickerItems)
        items.performItemClick(null, 1, 1)
        assertEquals("Zhao Lei", act.findViewById<TextView>(R.id.contactNameText).text.toString())
        act.findViewById<EditText>(R.id.mEtFollowUpContent).setText("Showed the shop")
        act.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { act.isFinishing }

        val record = backend.data("rental").getAsJsonObject("opportunities").getAsJsonObject("bo-1").getAsJsonArray("progress").last().asJsonObject
        assertEquals("Showed the shop", record["progressContent"].asString)
        assertEquals("Zhao Lei", record["contactName"].asString)
        assertEquals("Li Ming", record["createdName"].asString)
        controller.pause().stop().destroy()
    }
}
