package com.belmemex.wnyg.main.communication.contacts.owner

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.Backend
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.contacts.house.EditOwnerInfoViewModel
import com.belmemex.wnyg.main.communication.contacts.house.HouseDetailViewModel
import com.belmemex.wnyg.main.communication.contacts.owner.detail.OwnerInfoDetailViewModel
import com.belmemex.wnyg.main.communication.contacts.owner.detail.UserAccessRecordViewModel
import com.belmemex.wnyg.main.communication.contacts.owner.detail.VehicleAccessRecordViewModel
import com.belmemex.wnyg.widget.input.HouseSourceInputView
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import org.junit.After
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

/** An owner's info edited from their detail (the edit button): the new name is read back on the detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class EditOwnerInfoJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        Backend.useForApp(backend)
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "staff-1") })
        Settings.Account.menuTree = """[{"name":"编辑","code":"MD_USER_UPDATE"}]"""
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                viewModel { OwnerInfoDetailViewModel() }; viewModel { UserAccessRecordViewModel() }; viewModel { VehicleAccessRecordViewModel() }
                viewModel { EditOwnerInfoViewModel() }; viewModel { HouseDetailViewModel() }
            })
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
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun owner() = Robolectric.buildActivity(OwnerInfoDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), OwnerInfoDetailActivity::class.java).putExtra("userId", "O2").putExtra("houseCode", "H101")).setup().get()

    @Test
    fun editedNameIsReadBackOnTheDetail() {
        val detail = owner()
        waitUntil { texts(detail.window.decorView).contains("Li Na") }
        detail.findViewById<View>(R.id.mIvEdit).performClick()
        val edit = Robolectric.buildActivity(EditOwnerInfoActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val name = edit.findViewById<HouseSourceInputView>(R.id.mHsivClientName)
        waitUntil { name.getContentViewText() == "Li Na" }
        name.setContentText("Li Na Wang")
        edit.findViewById<View>(R.id.next).performClick()
        waitUntil { edit.isFinishing }
        assertTrue(edit.isFinishing)

        val again = owner()
        waitUntil { texts(again.window.decorView).contains("Li Na Wang") }
        assertTrue(texts(again.window.decorView).contains("Li Na Wang"))
    }
}
