/*
 * Runs the repair and report pages of CommServiceActivity under Robolectric, against a backend
 * signed in with one company, C1 with staff S1. idleUntil advances the main looper and sleeps in
 * 20 ms steps for up to 10 s, and start builds any activity from an intent; together they let a
 * test follow the intents recorded by nextStartedActivity. allRows, openRow and shows build on
 * these to wait for the first tab's list, tap a row found by its text, and look for text in a
 * window. The launch tests fill each form by feeding picker results back with receiveResult. They
 * check the POST the backend received and reopen the page from the intent the launch started,
 * expecting one more row.
 */
package com.belmemex.wnyg.main.service.repair

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import backend.startSignedIn
import com.belmemex.wnyg.R
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.main.search.RepairSearchActivity
import com.belmemex.wnyg.main.service.report.ReportDetailActivity
import com.belmemex.wnyg.main.service.CommServiceActivity
import com.belmemex.wnyg.main.service.report.LaunchReportActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.pelmeza.basecore.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import androidx.lifecycle.ViewModelProvider
import com.belmemex.wnyg.main.service.repair.project.CompanyChooseFragment
import com.pelmeza.basecore.config.Settings
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.widget.dialog.SelectDialog2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import java.io.File
import java.net.URL
import java.time.Duration

/** The repair page of CommServiceActivity: its tabs and list, the search, launching a repair and a report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class RepairPageJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        val company = JsonObject().apply { addProperty("companyCode", "C1"); addProperty("staffId", "S1") }
        // The account JSON holds a companies array with one company, and the launched repair's
        // POST is later expected to carry its companyCode, C1.
        backend = startSignedIn(JsonObject().apply { add("companies", JsonArray().apply { add(company) }) }, AppModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Returns when done holds or after 10 000 ms, whichever comes first, and never fails on its
     * own, so callers assert afterwards. Each round both advances the looper clock by 20 ms, which
     * runs posted and delayed tasks, and sleeps 20 ms of real time, which gives other threads time
     * to answer.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20)
        }
    }

    /**
     * setClass points the intent at cls in the application's context, so an intent recorded from
     * another activity can be replayed here; setup() takes the activity to resumed.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /**
     * The page kind goes in the "pageType" extra; these tests use "REPAIR" and "REPORT".
     */
    private fun page(type: String) = start(CommServiceActivity::class.java, Intent().putExtra("pageType", type))

    /** The rows of the page's first tab (all states) once count of them show. */
    private fun allRows(act: Activity, count: Int): RecyclerView {
        // The ViewPager gets its adapter only later; once it has one, its child 0 is taken as the
        // first tab's page.
        idleUntil { act.findViewById<ViewPager>(R.id.viewpager)?.adapter != null }
        val list = act.findViewById<ViewPager>(R.id.viewpager).getChildAt(0).findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.adapter?.itemCount == count }
        // This assert reports the actual count if idleUntil ran out of time.
        assertEquals(count, list.adapter?.itemCount)
        return list
    }

    /** Taps the row of the page's first tab that shows the text; the intent it starts. */
    private fun openRow(act: Activity, count: Int, text: String): Intent {
        val rows = allRows(act, count)
        // The list is laid out at 1080 by 1920 so findViewsWithText can reach the row views;
        // first() throws if no row shows the text.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        var row = ArrayList<View>().also { rows.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()
        // Climbs from the matched view to the nearest clickable ancestor; the cast throws if it
        // climbs past the view hierarchy without finding one.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        return shadowOf(act).nextStartedActivity
    }

    private fun shows(act: Activity, text: String): Boolean {
        val shown = ArrayList<View>()
        // Each try appends to the same list, so the loop ends as soon as anything is found; shows
        // returns false only after the 10 s are used up.
        idleUntil { act.window.decorView.findViewsWithText(shown, text, View.FIND_VIEWS_WITH_TEXT); shown.isNotEmpty() }
        return shown.isNotEmpty()
    }

    @Test
    fun repairPageShowsTabsOpensARepairAndSearchFindsRepair() {
        val act = page("REPAIR")
        val detail = start(RepairtDetailActivity::class.java, openRow(act, 3, "Kitchen tap leaks"))
        assertTrue(shows(detail, "Building 1, Unit 2, Room 301"))
        val tabs = act.findViewById<TabLayout>(R.id.tabLayout)
        // The tab labels are read in order and must be exactly these four.
        assertEquals(listOf("All", "Waiting", "In progress", "Done"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        act.findViewById<View>(R.id.searchLayout).performClick()
        // peekNextStartedActivity only looks without taking, so the intent is still there for
        // nextStartedActivity below.
        idleUntil { shadowOf(act).peekNextStartedActivity() != null }
        val search = start(RepairSearchActivity::class.java, shadowOf(act).nextStartedActivity)
        search.findViewById<EditText>(R.id.editText).setText("lock")
        val found = search.findViewById<RecyclerView>(R.id.mRvSearchList)
        idleUntil { found.adapter?.itemCount == 1 }
        assertEquals(1, found.adapter?.itemCount)
        // The backend must have seen a request to a path ending in "repair" whose "query"
        // parameter is the typed text, "lock".
        assertTrue(backend.received().any { it.path.endsWith("repair") && it.query("query") == "lock" })
    }

    @Test
    fun launchedRepairIsKeptWithItsPhotosAndListed() {
        val act = page("REPAIR")
        allRows(act, 3)
        act.findViewById<View>(R.id.floatingBtn).performClick()
        val launch = start(LaunchRepairActivity::class.java, shadowOf(act).nextStartedActivity)

        assertTrue(launch.findViewById<TextView>(R.id.next).text.isNotEmpty())
        // each field tells what it asks for
        for (id in listOf(R.id.reportTypeTv, R.id.reportAddressTv, R.id.reportPeopleEt, R.id.reportPhoneEt, R.id.reportContentEt))
            // The field's resource entry name is the assert's message, so a failure names the
            // field.
            assertTrue(launch.resources.getResourceEntryName(id), launch.findViewById<TextView>(id).hint?.isNotEmpty() == true)
        launch.findViewById<View>(R.id.next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping next with no type chosen shows a toast asking for the repair type, and its
        // message is read from the toast's own view.
        assertEquals(launch.getString(R.string.please_choose_repair_type),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())

        launch.findViewById<View>(R.id.reportTypeTv).performClick()
        // Each picker is a started activity whose result is delivered by hand: the type comes with
        // typeId and typeName, the address with house_address, houseCode and communityCode.
        shadowOf(launch).receiveResult(shadowOf(launch).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra("typeId", "RT1").putExtra("typeName", "Plumbing"))
        launch.findViewById<View>(R.id.reportAddressTv).performClick()
        shadowOf(launch).receiveResult(shadowOf(launch).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra("house_address", "Block 2 Room 301").putExtra("houseCode", "H301").putExtra("communityCode", "CM1"))
        launch.findViewById<EditText>(R.id.reportPeopleEt).setText("Wang Fang")
        launch.findViewById<EditText>(R.id.reportPhoneEt).setText("13800000031")
        launch.findViewById<EditText>(R.id.reportContentEt).setText("Bathroom window will not close")
        // two photos from the gallery
        val app = RuntimeEnvironment.getApplication()
        // Camera, storage and audio permissions are granted before the photo cell is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        // Two files of 8 and 16 bytes whose bytes all equal their number, so their contents differ
        // and sort by size.
        val photos = (1..2).map { n -> File(app.cacheDir, "photo$n.jpg").apply { writeBytes(ByteArray(8 * n) { n.toByte() }) } }
        PictureSelector.setGalleryMedia(photos.map { LocalMedia.generateLocalMedia(it.path, "image/jpeg") })
        val pics = launch.findViewById<RecyclerView>(R.id.imgRecyclerView).apply { measure(0, 0); layout(0, 0, 1080, 300) }
        // Tapping the first cell's iv_image adds the gallery media; the list must then hold two
        // items.
        pics.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_image).performClick()
        idleUntil { pics.adapter?.itemCount == 2 }
        launch.findViewById<View>(R.id.next).performClick()

        idleUntil { shadowOf(launch).peekNextStartedActivity() != null }
        // The POST to repair must carry companyCode C1 as a query parameter.
        assertTrue(backend.received().any { it.method == "POST" && it.path.endsWith("repair") && it.query("companyCode") == "C1" })
        // each photo is read back, as sent, from its own address
        val kept = backend.data("services").getAsJsonArray("repair").last().asJsonObject["detail"].asJsonObject["repairPics"].asJsonArray
        // Each URL is fetched and its bytes compared with a file's; sorting by size puts the
        // 8-byte photo first, matching the order of photos whatever order the URLs come in.
        assertEquals(photos.map { it.readBytes().toList() }, kept.map { URL(it.asString).readBytes().toList() }.sortedBy { it.size })
        val again = start(CommServiceActivity::class.java, shadowOf(launch).nextStartedActivity)
        // The reopened page must now list four rows, one more than the three before the launch.
        allRows(again, 4)
    }

    @Test
    fun reportOpensItsDetailAndALaunchedOneIsKeptAndListed() {
        val act = page("REPORT")
        // The report page lists two rows, and the row with this text opens ReportDetailActivity,
        // which must show BS0001.
        val detail = start(ReportDetailActivity::class.java, openRow(act, 2, "Broken railing on floor 3"))
        assertTrue(shows(detail, "BS0001"))
        act.findViewById<View>(R.id.floatingBtn).performClick()
        val launch = start(LaunchReportActivity::class.java, shadowOf(act).nextStartedActivity)

        launch.findViewById<View>(R.id.reportTypeTv).performClick()
        shadowOf(launch).receiveResult(shadowOf(launch).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra("typeId", "PT1").putExtra("typeName", "Safety"))
        launch.findViewById<View>(R.id.chooseContactsIv).performClick()
        // The contact picker's result carries customer_id and customer_name.
        shadowOf(launch).receiveResult(shadowOf(launch).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra("customer_id", "S2").putExtra("customer_name", "Chen Jie"))
        launch.findViewById<EditText>(R.id.reportContentEt).setText("Loose paving stone by gate 1")
        launch.findViewById<View>(R.id.next).performClick()

        idleUntil { shadowOf(launch).peekNextStartedActivity() != null }
        assertTrue(backend.received().any { it.method == "POST" && it.path.endsWith("report") })
        // After the launch the report list grows from two rows to three.
        allRows(start(CommServiceActivity::class.java, shadowOf(launch).nextStartedActivity), 3)
    }

    /** The project row tapped while the kept list shows and the server's fresh one is on its way: the picker opens once, not again when it arrives. */
    @Test
    fun projectPickerTappedBeforeTheFreshCompanyListOpensOnce() {
        // Two companies, C0 and C1, are kept locally while the signed-in account has only C1, so
        // waiting for a one-company list later tells the fresh list apart from the kept one.
        Settings.Account.appCompanyCodeList = "[{\"companyCode\":\"C0\",\"staffId\":\"S0\"},{\"companyCode\":\"C1\",\"staffId\":\"S1\"}]"
        // a slow server: the stand-in answers nothing until released (10 s at most)
        val held = CountDownLatch(1); val release = CountDownLatch(1)
        // The handler for GET hold counts held down, then blocks until release is counted down or
        // 10 s pass, and answers ok with null.
        backend.open("GET", "hold", { held.countDown(); release.await(10, TimeUnit.SECONDS); Backend.ok(null) })
        thread { URL(backend.url() + "hold").readText() }
        // The hold request runs on its own thread; held.await() makes sure it is being handled
        // before the page is opened.
        held.await()
        val act = page("REPAIR")
        idleUntil { act.findViewById<View>(R.id.mClProject) != null }
        act.findViewById<View>(R.id.menuTv).performClick()
        // The project row is tapped before release, while the fresh company list has not yet
        // arrived.
        act.findViewById<View>(R.id.mClProject).performClick()
        release.countDown()
        val companies = ViewModelProvider(act)[CommonViewModel::class.java].companyCodeList
        // The activity's CommonViewModel is watched until companyCodeList holds a single company,
        // which is the fresh list.
        idleUntil { companies.value?.size == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        // Each single() fails unless exactly one ServiceFragment and exactly one
        // CompanyChooseFragment exist.
        val drawer = act.supportFragmentManager.fragments.filterIsInstance<ServiceFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<CompanyChooseFragment>().single()
        // Exactly one SelectDialog2 must exist under the drawer: the picker opened on the tap and
        // did not open again when the fresh list arrived.
        assertEquals(1, drawer.childFragmentManager.fragments.filterIsInstance<SelectDialog2>().size)
    }
}
