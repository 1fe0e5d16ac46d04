/*
 * Walks the property fee screens from the service grid, opened with pageType PAY, down to the
 * share page. Each next activity is built by hand from the intent the previous screen recorded,
 * read through shadowOf(...).nextStartedActivity. setUp signs in with a companies array holding
 * one company code and staff id. row finds the tappable view holding a text after forcing a
 * 1080×1920 layout. assertDials and assertEnlarged check, then dismiss, the call dialog and the QR
 * code dialog, so that a later check on the same activity finds a new one. latestToast reads the
 * newest toast's text.
 */
package com.belmemex.wnyg.main.service.expediting

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.layOutOnScreen
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.main.service.CommServiceActivity
import com.belmemex.wnyg.main.service.expediting.list.ExpeditionGroupNode
import com.belmemex.wnyg.main.service.expediting.list.ExpeditionTitleNode
import com.belmemex.wnyg.main.service.expediting.share.PropertyFeeScanPayYxActivity
import com.belmemex.wnyg.main.service.expediting.share.PropertyFeeSharePayYxActivity
import com.belmemex.wnyg.main.service.qrcode.dialog.QrCodeDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.baseui.ResourceIds
import com.taltatix.baseui.di.BaseUiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** Property fees (grid `PAY`): an owing house opens its fee items, an item its bill (a month its fee lines), the bill's pay code its scan page for that house, and the scan page's share action its share page; the house's payer called from the house and the scan page, the pay code enlarged on both pages, the share page's bill shared and saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ExpeditingJobTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // Here the sign-in JSON nests the staff id inside a company object in a companies array,
        // instead of carrying a top-level staffId.
        val company = JsonObject().apply { addProperty("companyCode", "org-1"); addProperty("staffId", "s-1") }
        backend = startSignedIn(JsonObject().apply { add("companies", JsonArray().apply { add(company) }) }, AppModule, BaseUiModule)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /** The clickable row showing the text, once the screen shows it. */
    private fun row(root: View, text: String): View {
        val found = ArrayList<View>()
        waitUntil {
            // Measuring and laying out again on every retry lets rows that arrived since the last
            // try get positions and be found; findViewsWithText matches by content.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty()
        }
        // The first match is taken, so when a text appears in several views, the earlier one in
        // the tree wins.
        var row = found.first()
        // Climbs from the matched text view to its nearest clickable ancestor. If none is
        // clickable up to the window's root, the cast of the root's parent fails.
        while (!row.isClickable) row = row.parent as View
        return row
    }

    @Test
    fun anOwingHouseOpensItsFeesItsBillAndItsPayCode() {
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(CommServiceActivity::class.java,
            Intent(app, CommServiceActivity::class.java).putExtra("pageType", "PAY")).setup().get()
        row(page.window.decorView, "1栋101").performClick()
        // Robolectric records started intents instead of starting them, so the intent from the
        // tapped house row is built into the room activity here.
        val room = Robolectric.buildActivity(ExpeditingRoomActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        row(room.window.decorView, "公摊水费").performClick()
        // The house shows two fee items in charges_list.
        assertEquals(2, room.findViewById<RecyclerView>(R.id.charges_list).adapter!!.itemCount)
        val item = shadowOf(room).nextStartedActivity
        assertEquals(ExpeditingItemDetailActivity::class.java.name, item.component!!.className)
        // The item click carries the house code H-1-101 and the item name into the bill activity.
        assertEquals("H-1-101", item.getStringExtra("houseCode"))
        val bill = Robolectric.buildActivity(ExpeditingItemDetailActivity::class.java, item).setup().get()
        waitUntil { (bill.findViewById<RecyclerView>(R.id.recyclerview).adapter?.itemCount ?: 0) > 0 }
        // The bill's title is the itemName extra, so both come from the same intent.
        assertEquals(item.getStringExtra("itemName"), bill.findViewById<android.widget.TextView>(R.id.titleTextView).text.toString())
        assertTrue(bill.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount > 0)
        // the bill of that item's code: the month holding its fee, at that fee
        val months = (bill.viewModel.billItems.value!!.single() as ExpeditionTitleNode).childNode!!.map { it as ExpeditionGroupNode }
        // Month and fee are compared as strings, so the fee's text form 20.5 is part of the
        // expectation.
        assertEquals(listOf("2026-10" to "20.5"), months.map { it.month to it.fee })
        // tapping the owing month opens it to its fee line
        row(bill.window.decorView, "2026-10").performClick()
        // Three rows are expected: the title, the month, and the one fee line the month unfolds
        // to.
        waitUntil { bill.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount == 3 }
        assertEquals(3, bill.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)

        // Both room buttons must have text before the qrcode button is used.
        assertTrue(listOf(R.id.qrcode, R.id.bill).all { room.findViewById<android.widget.Button>(it).text.isNotEmpty() })
        room.findViewById<View>(R.id.qrcode).performClick()
        // The scan page intent is recorded only after the click's work completes, so the test
        // waits for an intent before taking it.
        waitUntil { shadowOf(room).peekNextStartedActivity() != null }
        val scan = Robolectric.buildActivity(PropertyFeeScanPayYxActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        val house = ArrayList<View>().also { scan.window.decorView.findViewsWithText(it, "1栋101", View.FIND_VIEWS_WITH_TEXT) }
        // The scan page must show the house text exactly once.
        assertEquals(1, house.size)

        // The title's right action starts the share page, which must also show the house once.
        scan.findViewById<View>(R.id.title_right_layout).performClick()
        val share = Robolectric.buildActivity(PropertyFeeSharePayYxActivity::class.java, shadowOf(scan).nextStartedActivity).setup().get()
        assertEquals(1, ArrayList<View>().also { share.window.decorView.findViewsWithText(it, "1栋101", View.FIND_VIEWS_WITH_TEXT) }.size)
    }

    /** The call dialog shown on [act] dials [phone] when its number is tapped. */
    private fun assertDials(act: FragmentActivity, phone: String) {
        // Waits until the fragment tagged CallPhoneDialog has a view, taps its content view, and
        // expects a tel: URI for the number. Dismissing it and running the pending transactions
        // removes it, so the next call on this activity finds the next dialog instead of this one.
        waitUntil { act.supportFragmentManager.findFragmentByTag("CallPhoneDialog")?.view != null }
        val dialog = act.supportFragmentManager.findFragmentByTag("CallPhoneDialog") as DialogFragment
        dialog.requireView().findViewById<View>(ResourceIds.content).performClick()
        assertEquals("tel:$phone", shadowOf(act).nextStartedActivity.data.toString())
        dialog.dismiss()
        act.supportFragmentManager.executePendingTransactions()
    }

    /** The pay code shown enlarged on [act]. */
    private fun assertEnlarged(act: FragmentActivity) {
        // Any QrCodeDialog with a view counts, and its image must have a drawable set. It is
        // dismissed the same way as the call dialog, so a later wait on the same activity does not
        // see it.
        waitUntil { act.supportFragmentManager.fragments.any { it is QrCodeDialog && it.view != null } }
        val code = act.supportFragmentManager.fragments.first { it is QrCodeDialog } as DialogFragment
        assertNotNull(code.requireView().findViewById<ImageView>(R.id.mIvQrCode).drawable)
        code.dismiss()
        act.supportFragmentManager.executePendingTransactions()
    }

    /**
     * Prefers the message TextView inside a toast's custom view and falls back to the shadow's
     * recorded text. It gives null when no toast has been shown.
     */
    private fun latestToast(): String? = ShadowToast.getLatestToast()?.let { it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast() }

    @Test
    fun aHousesPayerIsCalledItsPayCodeEnlargedAndItsBillSharedAndSaved() {
        val app = RuntimeEnvironment.getApplication()
        // The room is opened directly with houseCode H-1-101, skipping the grid and house steps of
        // the first test.
        val room = Robolectric.buildActivity(ExpeditingRoomActivity::class.java, Intent(app, ExpeditingRoomActivity::class.java).putExtra("houseCode", "H-1-101")).setup().get()
        // Waiting for the two fee items shows that the house's data has arrived before its phone
        // is tapped.
        waitUntil { room.findViewById<RecyclerView>(R.id.charges_list).adapter!!.itemCount == 2 }
        room.findViewById<View>(R.id.mTvPhone).performClick()
        // The room's phone view and, below, the scan page's tv_two must both dial the same payer
        // number, 13900000001.
        assertDials(room, "13900000001")
        room.findViewById<View>(R.id.qrcode).performClick()
        waitUntil { shadowOf(room).peekNextStartedActivity() != null }
        val scan = Robolectric.buildActivity(PropertyFeeScanPayYxActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        // count_text on the scan page opens the enlarged pay code.
        scan.findViewById<View>(R.id.count_text).performClick()
        assertEnlarged(scan)
        scan.findViewById<View>(R.id.tv_two).performClick()
        assertDials(scan, "13900000001")

        scan.findViewById<View>(R.id.title_right_layout).performClick()
        val share = Robolectric.buildActivity(PropertyFeeSharePayYxActivity::class.java, shadowOf(scan).nextStartedActivity).setup().get()
        // layOutOnScreen gives the share page its size before image_source is clicked.
        share.layOutOnScreen()
        share.findViewById<View>(R.id.image_source).performClick()
        assertEnlarged(share)
        // sharing draws the bill and hands it to WeChat (none on this phone); saving it, once storage is allowed, puts it in the album
        share.findViewById<View>(R.id.saveImageTv).performClick()
        waitUntil { latestToast() == "未检测到微信客户端" }
        assertEquals("未检测到微信客户端", latestToast())
        // The storage permissions are granted only after the first click, so that click runs with
        // them denied and only the second runs with them allowed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        share.findViewById<View>(R.id.shareTv).performClick()
        waitUntil { latestToast() == "图片已保存到相册！" }
        assertEquals("图片已保存到相册！", latestToast())
    }
}
