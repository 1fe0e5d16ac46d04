/*
 * Drives the feedback, settings, account-security, About us, account-deletion and update screens
 * under Robolectric, against one backend shared by the class. It checks three things: the requests
 * the backend recorded, the activities each screen starts, and what the views show. Most tests
 * sign in first, build an activity with setup() and click views by id. They then let queued
 * main-looper work run through settle() or the waitUntil helpers before asserting. The update test
 * rewrites the "version" entry of the backend's "shell" data and restores it in a finally block,
 * so later tests still see the earlier value.
 */
package com.belmemex.wnyg.main.me.setting

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import backend.layOutOnScreen
import backend.signInWithPassword
import backend.waitUntil
import backend.waitUntilOnClock
import com.belmemex.wnyg.MyApplication
import com.belmemex.wnyg.R
import com.belmemex.wnyg.login.view.ForgetPasswordActivity
import com.belmemex.wnyg.login.view.LoginActivity
import com.belmemex.wnyg.main.me.about.AboutUsActivity
import com.belmemex.wnyg.main.me.security.AccountSecurityActivity
import com.belmemex.wnyg.main.me.security.del.DelAccountActivity
import com.belmemex.wnyg.widget.dialog.UpdateDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Me tab, settings: feedback reaches the backend; log out goes back to the login screen; change password's SMS button sends a code; the page scrolls to About us and Log out and clears the cache; About us' hotline opens the call dialog; an account deletion is sent; an offered update is closed, offered again, downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SettingJobsTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            Backend.useForApp(backend)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Runs 30 rounds of idling the main looper and then sleeping 50 ms, roughly 1.5 seconds in
     * all, so that work posted to the main thread from elsewhere can arrive and run. It waits a
     * fixed time rather than for a condition.
     */
    private fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    /**
     * Text of the most recent toast, read from the android.R.id.message TextView inside its view.
     * It is null when no toast was shown or the view has no such child.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun feedbackIsSent() {
        signInWithPassword()
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.reportContentEt).setText("The lift is noisy")
        activity.findViewById<TextView>(R.id.next).performClick()
        settle()
        // Passes only if some recorded request went to feedback/v2 with a body containing the
        // typed text.
        assertTrue(backend.received().any { it.path == "feedback/v2" && it.body.contains("The lift is noisy") })
    }

    @Test
    fun logOutOpensLogin() {
        signInWithPassword()
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.loginOut).performClick()
        settle()
        // The confirmation dialog's button is found by its text "确定". The flag 1 is
        // View.FIND_VIEWS_WITH_TEXT, so the match is on the view's text, and first() throws if
        // nothing matches.
        val found = ArrayList<android.view.View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, "确定", 1)
        found.first().performClick()
        settle()
        // nextStartedActivity pops the oldest intent this activity started; the check is that the
        // confirmed log out targets the login screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun accountSecurityRowsOpenTheirScreens() {
        // Runs without signing in. Each click's intent is popped right after that click, so the
        // second assertion sees the deletion screen and not the reset screen.
        val activity = Robolectric.buildActivity(AccountSecurityActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.reset_password).performClick()
        assertEquals(ForgetPasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<android.view.View>(R.id.del_account).performClick()
        assertEquals(DelAccountActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun changePasswordsSmsButtonSendsACodeAndCountsDown() {
        signInWithPassword()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<android.view.View>(R.id.password).performClick()
        // The intent the settings page started for the password row is used to build the reset
        // screen, so that screen starts with whatever the settings page put in it.
        val reset = Robolectric.buildActivity(ForgetPasswordActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        reset.findViewById<EditText>(R.id.editTextTextPersonName).setText("13800000001")
        reset.findViewById<TextView>(R.id.smsCode).performClick()
        settle()
        // The phone number has to arrive as the "phone" query parameter on the forget-password SMS
        // path.
        assertTrue(backend.received().any { it.path == "v2/forget_password/sms_code" && it.query("phone") == "13800000001" })
        // After the request the button's text contains a digit, which is taken as the countdown
        // having started.
        assertTrue(reset.findViewById<TextView>(R.id.smsCode).text.contains(Regex("\\d")))
    }

    @Test
    fun aboutUsShowsTheBackendsInfo() {
        signInWithPassword()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<android.view.View>(R.id.mRlAboutUs).performClick()
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        settle()
        // Both rows show, as right-hand text, the values the backend returned for About us.
        assertEquals("400-000-0000", about.findViewById<com.taltatix.baseui.widget.SettingRelativeLayout>(R.id.itemServiceHotLine).getRightText())
        assertEquals("service@example.org", about.findViewById<com.taltatix.baseui.widget.SettingRelativeLayout>(R.id.itemServiceEmail).getRightText())
        about.findViewById<android.view.View>(R.id.itemServiceHotLine).performClick()
        // A lambda rather than a value, so each call looks the fragment up again by its tag; the
        // safe cast yields null until the dialog has been added.
        val call = { about.supportFragmentManager.findFragmentByTag("CallPhoneDialog") as? com.taltatix.baseui.widget.dialog.CallPhoneDialog }
        waitUntil { call() != null }
        assertEquals("400-000-0000", call()!!.userPhone)
    }

    @Test
    fun settingsScrollToAboutUsAndLogOutAndClearTheCache() {
        signInWithPassword()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The page is laid out on screen first; getGlobalVisibleRect returns false for a view that
        // lies outside the visible area, which is what the first check relies on.
        settings.layOutOnScreen()
        val shown = { id: Int -> settings.findViewById<android.view.View>(id).getGlobalVisibleRect(android.graphics.Rect()) }
        assertFalse(shown(R.id.loginOut))
        // The log-out row's grandparent is cast to the ScrollView, so a change in that nesting
        // breaks this cast. Scrolling by the full height of the only child overshoots; ScrollView
        // clamps the scroll at the bottom, which brings both rows into view.
        val page = settings.findViewById<android.view.View>(R.id.loginOut).parent.parent as android.widget.ScrollView
        page.scrollBy(0, page.getChildAt(0).height)
        assertTrue(shown(R.id.mRlAboutUs) && shown(R.id.loginOut))
        settings.findViewById<android.view.View>(R.id.itemClearPicCache).performClick()
        // Clearing the cache is only confirmed by the toast text, so the test waits for it before
        // asserting it.
        waitUntil { toast() == "已清除" }
        assertEquals("已清除", toast())
    }

    @Test
    fun anAccountDeletionIsSent() {
        signInWithPassword()
        val del = Robolectric.buildActivity(DelAccountActivity::class.java).setup().get()
        del.findViewById<EditText>(R.id.mTvPwd).setText("passw0rd")
        del.findViewById<android.view.View>(R.id.actionText).performClick()
        // Uses the clock-driven wait. The button text changing to "审核中" marks the response as
        // handled, and only then is the toast read.
        waitUntilOnClock { del.findViewById<TextView>(R.id.actionText).text.toString() == "审核中" }
        assertEquals("提交成功", toast())
        // the tip stands in place of the form
        assertEquals(listOf(false, true), listOf(R.id.mTvPwd, R.id.mTvDelSuccessTip).map { del.findViewById<android.view.View>(it).isShown })
    }

    @Test
    fun anOfferedUpdateIsDownloadedAndHandedToTheInstaller() {
        // The backend serves these bytes at the path that upgradeUrl names, and the last assertion
        // reads the downloaded file back to compare against them.
        val apk = "apk 1.1".toByteArray()
        backend.open("GET", "apk/app-1.1.apk") { apk }
        // The current "version" entry is kept for the finally block. Gson's JsonObject.add
        // replaces an existing member of the same name, both here and when it is put back.
        val shell = backend.data("shell")
        val seeded = shell.get("version")
        // The dialog is expected to show latestVersionName as "v1.1" and upgradeFeature as its
        // content. upgradeUrl is built from this backend's url() plus the path opened above.
        shell.add("version", com.google.gson.JsonParser.parseString("""{"latestVersionCode": "2", "latestVersionName": "1.1", "froceUpgrade": false,
            "upgradeFeature": "修复已知问题", "upgradeUrl": "${backend.url()}apk/app-1.1.apk"}"""))
        try {
            stopKoin() // so that the sign-in runs the app's whole start-up (AppInitializer.initApp), which sets up the downloader
            signInWithPassword()
            val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
            // Looks the UpdateDialog up again on every call. It yields null when no such fragment
            // is attached or it has no view, so it also shows when the dialog has gone after
            // closing.
            val update = { settings.supportFragmentManager.fragments.filterIsInstance<UpdateDialog>().singleOrNull()?.view }
            settings.findViewById<android.view.View>(R.id.version).performClick()
            waitUntil { update() != null }
            val offered = update()!!
            assertEquals(listOf("v1.1", "修复已知问题"), listOf(R.id.mTvVersionName, R.id.mTvUpdateContent).map { offered.findViewById<TextView>(it).text.toString() })
            // Before any download, only the update button shows; the progress bar and the install
            // button are hidden.
            assertEquals(listOf(true, false, false), listOf(R.id.mTvUpdate, R.id.npb_progress, R.id.mTvInstall).map { offered.findViewById<android.view.View>(it).isShown })
            assertEquals(R.drawable.bg_dialog_update, shadowOf(offered.findViewById<android.widget.ImageView>(R.id.image).drawable).createdFromResId) // the dialog's art at its top
            offered.findViewById<android.view.View>(R.id.mRlClose).performClick()
            settle()
            assertEquals(null, update())

            settings.findViewById<android.view.View>(R.id.version).performClick()
            waitUntil { update() != null }
            // Storage permissions are granted only after the first offer was closed and just
            // before the download is started.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            update()!!.findViewById<android.view.View>(R.id.mTvUpdate).performClick()
            // The install button showing marks the download as finished.
            waitUntil { update()?.findViewById<android.view.View>(R.id.mTvInstall)?.isShown == true }
            assertTrue(backend.received().any { it.method == "GET" && it.path == "apk/app-1.1.apk" })
            // Drains every intent started so far, so that the next nextStartedActivity is the one
            // started by the install tap.
            while (shadowOf(settings).nextStartedActivity != null) Unit
            update()!!.findViewById<android.view.View>(R.id.mTvInstall).performClick()
            val install = shadowOf(settings).nextStartedActivity
            // The install intent is ACTION_VIEW with the APK MIME type. Its data path points at
            // the downloaded file, whose content must equal the served bytes.
            assertEquals(listOf(android.content.Intent.ACTION_VIEW, "application/vnd.android.package-archive"), listOf(install.action, install.type))
            assertEquals("apk 1.1", java.io.File(install.data!!.path!!).readText())
        } finally {
            // Puts the earlier "version" entry back even when an assertion above fails.
            shell.add("version", seeded)
        }
    }
}
