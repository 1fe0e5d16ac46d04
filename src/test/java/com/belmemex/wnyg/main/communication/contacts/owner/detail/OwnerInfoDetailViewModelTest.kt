/*
 * Tests OwnerInfoDetailViewModel on its own against a local backend. A load must fill memberDetail
 * and send the house as a query parameter. callOwner must turn the member's phone into an SMS
 * Intent started from the given view's context, and start nothing for an empty phone. setUp starts
 * the backend, makes it the app's server and only then signs in, so the token is set before the
 * view model sends any request.
 */
package com.belmemex.wnyg.main.communication.contacts.owner.detail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import backend.Backend
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A house member's detail loads from the server, and contacting the member starts a message to the phone shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OwnerInfoDetailViewModelTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        Backend.useForApp(backend)
        // Signing in has to come after useForApp, so the token comes from the server the app will
        // call.
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "staff-1") })
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun loadedMemberIsContactedByTheirPhone() {
        val viewModel = OwnerInfoDetailViewModel()
        // The load is asynchronous. The loop polls memberDetail for up to 10 seconds and drains
        // the main looper each round, so posted LiveData values get delivered; on timeout the !!
        // below throws.
        viewModel.loadOwnerInfo("O3", "H102")
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.memberDetail.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val detail = viewModel.memberDetail.value!!
        assertEquals("Han Meimei", detail.realName)
        // Takes the latest request to the member's path and checks that its houseId query carries
        // the second argument of loadOwnerInfo.
        assertEquals("H102", backend.received().last { it.path == "contacts/v2/user/O3" }.query("houseId"))

        // A real activity gives the View a context that can start activities, and its shadow
        // records the Intent that was started.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        viewModel.callOwner(View(screen), detail.phone)
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, started.action)
        // The data is "smsto:" followed by the phone from the loaded detail.
        assertEquals("smsto:13900000003", started.dataString)
    }

    @Test
    fun memberWithoutPhoneStartsNothing() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // An empty phone is the case a member without a number falls into; nothing may be started.
        OwnerInfoDetailViewModel().callOwner(View(screen), "")
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
