/*
 * Drives the house member chooser against a local Backend whose sign-in token is stored in
 * Settings.Account, with no Koin module set up. One test waits for the two members of H101, taps
 * the second and checks the extras handed back. The other opens H999, which has no members, and
 * checks that the list's single row is the empty view. Rows are bound by measuring and laying out
 * the list by hand before holders are read.
 */
package com.belmemex.wnyg.main.communication.contacts.house

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.waitUntil
import com.belmemex.wnyg.R
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Picking the reporter of a work order among a house's members, as the add-report screen does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HouseMemberChooseItemActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The backend is started, handed to the app with useForApp, and then signed into as
        // staff-1; the returned token is stored as the account token.
        backend = Backend.start()
        Backend.useForApp(backend)
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "staff-1") })
    }

    @After
    fun tearDown() {
        // Only the backend is stopped, since this class starts no Koin module.
        backend.stop()
    }

    @Test
    fun chosenMemberIsHandedBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HouseMemberChooseItemActivity::class.java)
            .putExtra("houseCode", "H101")
        val activity = Robolectric.buildActivity(HouseMemberChooseItemActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // H101 has two members.
        waitUntil { list.adapter?.itemCount == 2 }

        // Measures and lays out the list so its holders are bound before position 1 is read.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        // The row shows the member's name and phone, joined by a space.
        assertEquals("Li Na 13900000002", row.findViewById<TextView>(R.id.mTvNameOfItem).text.toString())
        row.performClick()

        // The result is read right after the click, without draining the looper.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // The member's id, name and phone come back as string extras, together with the house code
        // passed in.
        assertEquals("O2", result.getStringExtra("id"))
        assertEquals("Li Na", result.getStringExtra("customerName"))
        assertEquals("13900000002", result.getStringExtra("customerPhone"))
        assertEquals("H101", result.getStringExtra("houseCode"))
    }

    @Test
    fun houseWithoutMembersShowsTheEmptyView() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HouseMemberChooseItemActivity::class.java)
            .putExtra("houseCode", "H999")
        val activity = Robolectric.buildActivity(HouseMemberChooseItemActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Requires the request for H999's users and a single row, so the row counted is the one
        // shown after that load.
        waitUntil { backend.received().any { it.path == "contacts/houses/H999/users" } && list.adapter?.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The empty view is a ViewGroup whose first child shows the contacts_empty string.
        val empty = list.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup
        assertEquals(activity.getString(R.string.contacts_empty), (empty.getChildAt(0) as TextView).text.toString())
    }
}
