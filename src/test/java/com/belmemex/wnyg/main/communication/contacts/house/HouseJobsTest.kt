/*
 * Covers the jobs reached from a house's detail and member screens: editing a house and its picked
 * fields, removing and adding members, opening a paid bill's order, downloading its invoice and
 * filling the member form from a known phone. Every test runs against a local Backend signed in as
 * staff-1, with five view models in Koin. A menu tree of four codes is stored before any screen is
 * built. Assertions read screen texts, the intents Robolectric recorded, or the contacts data the
 * backend keeps after a save. Shared helpers build the detail and the member form for house H101
 * and search view trees depth-first. The local waitUntil advances the looper's clock as it polls.
 */
package com.belmemex.wnyg.main.communication.contacts.house

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.contacts.house.payrecord.PropertyFeeOrderDetailActivity
import com.belmemex.wnyg.main.communication.contacts.house.payrecord.invoice.PropertyInvoiceDetailActivity
import com.taltatix.baseui.utils.DownloadManager
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.belmemex.wnyg.widget.input.HouseSourceInputView
import com.belmemex.wnyg.extension.maskNameChars
import com.pelmeza.baseui.ResourceIds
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A house edited from its menu (read back on the detail), its format, usage and sale status (with its date) picked and saved, its member manager (remove one, the list shrinks; remove the last, it empties) and a paid-bill row opening its order detail; a new member's form shows no verified tip; a member added with its rows picked (type, dates, the dictionary rows, the phone type: a landline) and its typed rows is kept and read back; a known phone fills the form from its person; the order's invoice downloaded and opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HouseJobsTest {

    /**
     * Assigned fresh in setUp; tests read its contacts and sharedui data.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, module {
            // Declares HouseDetailViewModel, HouseBillViewModel, HouseWorkOrderViewModel,
            // EditHouseInfoViewModel and EditOwnerInfoViewModel for the detail, the house form and
            // the member form.
            viewModel { HouseDetailViewModel() }; viewModel { HouseBillViewModel() }; viewModel { HouseWorkOrderViewModel() }; viewModel { EditHouseInfoViewModel() }; viewModel { EditOwnerInfoViewModel() }
        })
        // Written before any activity is built, so every screen created in these tests starts with
        // all four codes stored.
        Settings.Account.menuTree = """[{"name":"成员","code":"MD_HOUSE_MEMBER"},{"name":"成员编辑","code":"MD_HOUSE_MEMBER_EDIT"},{"name":"已缴","code":"MD_HOUSE_FEE_Y"},{"name":"编辑","code":"MD_HOUSE_UPDATE"}]"""
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /**
     * Unlike the chooser tests, each round advances the main looper's clock by 100 ms with
     * idleFor, so work posted with a delay also runs. It stops when check holds or after 10
     * wall-clock seconds, and it never fails by itself.
     */
    private fun waitUntil(root: View, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first texts of every TextView below v, in child order; other leaves add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Builds the detail of house H101 through create, start and resume.
     */
    private fun detail() = Robolectric.buildActivity(HouseInfoDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), HouseInfoDetailActivity::class.java).putExtra("houseCode", "H101")).setup().get()

    @Test
    fun anEditedHouseNameIsReadBackOnTheDetail() {
        // the app keeps the dictionary it reads at start (zs/dictionary)
        Settings.Account.globalDictionary = backend.data("sharedui").get("dictionary").toString()
        val house = detail()
        // The full name appearing marks that the detail has loaded.
        waitUntil(house.window.decorView) { texts(house.window.decorView).contains("Building 1 Unit 1 101") }
        house.findViewById<View>(R.id.imageRight).performClick()
        // mTvEditMember in the popup is the entry whose started intent is read on the next line to
        // build EditHouseInfoActivity.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.mTvEditMember).performClick()
        val edit = Robolectric.buildActivity(EditHouseInfoActivity::class.java, shadowOf(house).nextStartedActivity).setup().get()
        val name = edit.findViewById<HouseSourceInputView>(R.id.houseName)
        // The edit waits for the loaded name 101, so it is made on top of the loaded house and not
        // before that house arrives.
        waitUntil(edit.window.decorView) { name.getContentViewText() == "101" }
        name.setContentText("101A")
        val fullName = edit.findViewById<HouseSourceInputView>(R.id.mHsivHouseFullName)
        // The full-name row follows the name row: Building 1 Unit 1 plus 101A.
        waitUntil(edit.window.decorView) { fullName.getContentViewText() == "Building 1 Unit 1 101A" }
        edit.findViewById<View>(R.id.next).performClick()
        // The form finishing marks the save as done before the detail is checked.
        waitUntil(edit.window.decorView) { edit.isFinishing }
        // The still-open detail must show the new name without being rebuilt.
        waitUntil(house.window.decorView) { texts(house.window.decorView).contains("Building 1 Unit 1 101A") }
        assertTrue(texts(house.window.decorView).contains("Building 1 Unit 1 101A"))
    }

    @Test
    fun aHousesFormatUsageFitmentAndSaleStatusArePickedAndSaved() {
        // Stores the backend's dictionary as the app's global dictionary before the form is built.
        Settings.Account.globalDictionary = backend.data("sharedui").get("dictionary").toString()
        val edit = Robolectric.buildActivity(EditHouseInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EditHouseInfoActivity::class.java).putExtra("houseCode", "H101")).setup().get()
        // All picking waits until the form shows the loaded name.
        waitUntil(edit.window.decorView) { edit.findViewById<HouseSourceInputView>(R.id.houseName).getContentViewText() == "101" }
        // each row opens its picker; the wheel turned to the item (the sale date: today) and confirmed fills the row
        for ((id, item) in listOf(R.id.mHsivFormat to "Shop", R.id.mHsivUsage to "Office", R.id.mHsivFitmentStatus to "已装修", R.id.mViewSaleStatus to "已售", R.id.mViewSaleAt to null)) {
            // The count of shown dialogs before the click tells whether this row opened a new one.
            val dialogs = ShadowDialog.getShownDialogs().size
            edit.findViewById<View>(id).performClick()
            assertTrue("row ${edit.resources.getResourceEntryName(id)} opens no picker", ShadowDialog.getShownDialogs().size > dialogs)
            val picker = ShadowDialog.getLatestDialog().window!!.decorView
            // For a named item the wheel's value becomes that item's index among its displayed
            // labels. The sale-date row passes null and confirms the wheel as it opened.
            if (item != null) findWheel(picker)!!.let { it.value = it.displayedValues.indexOf(item) }
            val confirm = ArrayList<View>()
            // The confirm button may carry either the platform OK text or the app's confirm
            // string, so both are searched and the first match is tapped.
            for (t in listOf(edit.getString(android.R.string.ok), edit.getString(R.string.confirm))) picker.findViewsWithText(confirm, t, View.FIND_VIEWS_WITH_TEXT)
            confirm.first().performClick()
        }
        // next saves the form and, once the save is done, the form finishes.
        edit.findViewById<View>(R.id.next).performClick()
        waitUntil(edit.window.decorView) { edit.isFinishing }
        // Reads H101 as the backend stored it after the save.
        val kept = backend.data("contacts").getAsJsonArray("houses").first { it.asJsonObject["houseId"].asString == "H101" }.asJsonObject
        // The labels picked are stored as codes: Shop as SHOP, Office as OFFICE, 已装修 as DONE and
        // 已售 as sold.
        assertEquals(listOf("SHOP", "OFFICE", "DONE", "sold"), listOf("format", "usage", "fitmentStatus", "saleStatus").map { kept[it].asString })
        // The status row is never picked here and still shows Rented.
        assertEquals("Rented", edit.findViewById<HouseSourceInputView>(R.id.houseStatus).getContentViewText())
        // dealAt must be a date with a four-digit year and a one- or two-digit month and day.
        assertTrue(kept.toString(), kept["dealAt"].asString.matches(Regex("\\d{4}-\\d{1,2}-\\d{1,2}")))
    }

    /**
     * Depth-first: the first NumberPicker below v, or null if none.
     */
    private fun findWheel(v: View): android.widget.NumberPicker? = when (v) {
        is android.widget.NumberPicker -> v
        is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { findWheel(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    @Test
    fun removingAMemberShrinksTheList() {
        val house = detail()
        waitUntil(house.window.decorView) { texts(house.window.decorView).contains("Building 1 Unit 1 101") }
        // mIvEdit starts the member manager, which is built from the recorded intent.
        house.findViewById<View>(R.id.mIvEdit).performClick()
        val manager = Robolectric.buildActivity(HouseMemberManagerActivity::class.java, shadowOf(house).nextStartedActivity).setup().get()
        val rows = manager.findViewById<RecyclerView>(R.id.recyclerView)
        // H101 starts with two members.
        waitUntil(manager.window.decorView) { rows.adapter?.itemCount == 2 }
        assertEquals(2, rows.adapter?.itemCount)

        // clearMemberBtn asks for confirmation first; tapping secondLabelText on the newest dialog
        // is what removes the member.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.clearMemberBtn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.secondLabelText).performClick()
        // After the removal the list reloads with one row.
        waitUntil(manager.window.decorView) { rows.adapter?.itemCount == 1 }
        assertEquals(1, rows.adapter?.itemCount)

        // the last member removed: the reloaded empty list leaves no row behind
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.clearMemberBtn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.secondLabelText).performClick()
        // The adapter's data list is checked rather than itemCount, because an empty list can
        // count an empty-view row, as in the member chooser test.
        waitUntil(manager.window.decorView) { (rows.adapter as HouseMemberAdapter2).data.isEmpty() }
        assertTrue((rows.adapter as HouseMemberAdapter2).data.isEmpty())
    }

    @Test
    fun aPaidBillRowOpensItsOrder() {
        val house = detail()
        val decor = house.window.decorView
        waitUntil(decor) { texts(decor).contains("Building 1 Unit 1 101") }
        // Page 1 of the detail's pager shows the paid bills. The list fragment is then found by
        // its type among the activity's fragments.
        house.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        val fragment = house.supportFragmentManager.fragments.first { it is com.belmemex.wnyg.main.communication.contacts.house.payrecord.PropertyFeeOrderListFragment }
        // recycler returns the first RecyclerView found depth-first in the fragment's view.
        val list = recycler(fragment.requireView())!!
        // Both the single row and its bound holder are needed before position 0 can be tapped.
        waitUntil(decor) { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val order = Robolectric.buildActivity(PropertyFeeOrderDetailActivity::class.java, shadowOf(house).nextStartedActivity).setup().get()
        // The order code showing marks that the order detail has loaded.
        waitUntil(order.window.decorView) { texts(order.window.decorView).contains("ORD1001") }
        assertTrue(texts(order.window.decorView).contains("ORD1001"))
        // The amount sits inside a longer text, so only containment is checked.
        assertTrue(texts(order.window.decorView).any { it.contains("600.00") })
    }

    @Test
    fun anOrdersInvoiceDownloadsAndOpens() {
        // The order detail is opened directly with key_id and KEY_HOUSE_ID, not through the house.
        val order = Robolectric.buildActivity(PropertyFeeOrderDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            PropertyFeeOrderDetailActivity::class.java).putExtra("key_id", "ORD1001").putExtra("KEY_HOUSE_ID", "H101")).setup().get()
        // Waits on the view model's loaded order instead of the screen text, since the bill URL
        // below is read from that value.
        waitUntil { order.viewModel.feeOrderDetailLiveData.value != null }
        // Tapping the order code copies it to the clipboard, where it is read back.
        order.findViewById<View>(R.id.mTvOrderCode).performClick()
        val clip = order.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!
        assertEquals("ORD1001", clip.getItemAt(0).text.toString())
        // the paid order's invoice row opens the page on its bill URL
        val url = order.viewModel.feeOrderDetailLiveData.value!!.billJPGUrl!!
        order.findViewById<View>(R.id.constraintLayout2).performClick()
        val invoice = Robolectric.buildActivity(PropertyInvoiceDetailActivity::class.java, shadowOf(order).nextStartedActivity).setup().get()
        // The expected file name is the cache folder plus kygj/fapiao, the bill URL passed through
        // DownloadManager.urlToMd5, and .pdf.
        val file = java.io.File(invoice.cacheDir, "kygj/fapiao" + DownloadManager.urlToMd5(url) + ".pdf")
        // The file's end marker must be present, so a partly written file is not read.
        waitUntil { file.exists() && file.readText().endsWith("%%EOF\n") }
        // The PDF header and the text of invoice I1 for order ORD1001 identify the invoice the
        // backend served.
        assertTrue(file.readText(), file.readText().startsWith("%PDF") && file.readText().contains("(Invoice I1 Li Lei order ORD1001 600.00)"))
        // Tapping iv_back is followed by an ACTION_VIEW intent whose data path ends with the
        // downloaded file's name.
        invoice.findViewById<View>(R.id.iv_back).performClick()
        val view = shadowOf(invoice).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(view.data.toString(), view.data!!.path!!.endsWith(file.name))
    }

    /** The member form of house H101, for a new member or, with [userId], for that member. */
    private fun memberForm(userId: String? = null) = Robolectric.buildActivity(com.belmemex.wnyg.main.communication.contacts.owner.EditOwnerInfoActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), com.belmemex.wnyg.main.communication.contacts.owner.EditOwnerInfoActivity::class.java).putExtra("houseCode", "H101").putExtra("userId", userId)).setup().get()

    @Test
    fun aNewMemberFormShowsNoVerifiedTip() {
        // Opened without userId, the form is for a new member and its mTvBaseInfoEditTip stays
        // GONE.
        assertEquals(View.GONE, memberForm().findViewById<View>(R.id.mTvBaseInfoEditTip).visibility)
    }

    @Test
    fun aMemberAddedWithItsRowsPickedIsKept() {
        // Stores the dictionary first, so the dictionary-backed rows have items to list.
        Settings.Account.globalDictionary = backend.data("sharedui").get("dictionary").toString()
        val add = memberForm()
        // each picker row lists its items (the dictionary's, the dates) and the one confirmed fills the row
        for (id in listOf(R.id.ownerType, R.id.startDate, R.id.endDate, R.id.idCardType, R.id.maritalStatus, R.id.politicalStatus, R.id.education, R.id.nation,
                R.id.nationality, R.id.occupation, R.id.jobLevel, R.id.incomeRange, R.id.cooperationLevel, R.id.relation, R.id.redList, R.id.blackList)) {
            // The same dialog-count check as the house form: every row must open a new dialog.
            val dialogs = ShadowDialog.getShownDialogs().size
            add.findViewById<View>(id).performClick()
            assertTrue("row ${add.resources.getResourceEntryName(id)} opens no list", ShadowDialog.getShownDialogs().size > dialogs)
            val found = ArrayList<View>()
            // Looks for either confirm label on the newest dialog; the item each list opened on is
            // the one confirmed.
            for (t in listOf(add.getString(android.R.string.ok), add.getString(R.string.confirm))) ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, t, View.FIND_VIEWS_WITH_TEXT)
            found.first().performClick()
        }
        // the name, ID number, native place and social resources are typed into their rows' text fields
        val typed = mapOf(R.id.mHsivClientName to "Wang Fang", R.id.idCardNo to "A1234567", R.id.mHsivNativePlace to "Hangzhou", R.id.socialResource to "Lawyer")
        for ((id, text) in typed) {
            // The row's inner contentView must be an EditText that is shown; otherwise the row
            // takes no typing.
            val field = add.findViewById<HouseSourceInputView>(id).contentView
            assertTrue("row ${add.resources.getResourceEntryName(id)} takes no typing", field is android.widget.EditText && field.isShown)
            field.setText(text)
        }
        // the phone type row: 座机 chosen from its list, a landline typed
        add.findViewById<View>(R.id.mLLChangePhoneType).performClick()
        // The phone type list opens in a popup window; measuring it and laying it out at 300x300
        // binds its rows.
        val types = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(ResourceIds.mRecyclerView)
        types.measure(0, 0); types.layout(0, 0, 300, 300)
        // Position 1 is the entry whose label 座机 then shows in mTvSearchType.
        types.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("座机", add.findViewById<TextView>(R.id.mTvSearchType).text.toString())
        add.findViewById<android.widget.EditText>(R.id.mEtPhone).setText("010-12345678")
        add.findViewById<View>(R.id.next).performClick()
        // The form finishing marks the save as done.
        waitUntil(add.window.decorView) { add.isFinishing }
        // The new member is the last entry in the backend's users data.
        val kept = backend.data("contacts").getAsJsonArray("users").last().asJsonObject
        // The landline type is stored as phoneType 2, next to the typed number.
        assertEquals(listOf("2", "010-12345678"), listOf(kept["phoneType"].asString, kept["phone"].asString))
        // relationType and idCardType are stored as objects; the items confirmed carry code 1 and
        // value ID_CARD.
        assertEquals("1", kept["relationType"].asJsonObject["code"].asString)
        assertEquals("ID_CARD", kept["idCardType"].asJsonObject["value"].asString)
        // createdAt must be a year-month-day date.
        assertTrue(kept.toString(), kept["createdAt"].asString.matches(Regex("\\d{4}-\\d{1,2}-\\d{1,2}")))
        // read back: the house's members list them, and the member's form shows what was typed
        val house = detail()
        waitUntil(house.window.decorView) { texts(house.window.decorView).contains("Building 1 Unit 1 101") }
        house.findViewById<View>(R.id.mIvEdit).performClick()
        val manager = Robolectric.buildActivity(HouseMemberManagerActivity::class.java, shadowOf(house).nextStartedActivity).setup().get()
        // The manager shows the name masked, so the expected text is masked the same way with
        // maskNameChars.
        val listed = "Wang Fang".maskNameChars()
        waitUntil(manager.window.decorView) { texts(manager.window.decorView).contains(listed) }
        assertTrue(texts(manager.window.decorView).toString(), texts(manager.window.decorView).containsAll(listOf(listed, "业主")))
        // Opening the form with the stored userId loads the saved member.
        val member = memberForm(kept["userId"].asString)
        waitUntil(member.window.decorView) { member.findViewById<HouseSourceInputView>(R.id.mHsivClientName).getContentViewText() == "Wang Fang" }
        // Each typed row reads back its own text, in the map's order.
        assertEquals(typed.values.toList(), typed.keys.map { member.findViewById<HouseSourceInputView>(it).getContentViewText() })
        // The stored ID_CARD is shown as the label 身份证.
        assertEquals("身份证", member.findViewById<HouseSourceInputView>(R.id.idCardType).getContentViewText())
    }

    @Test
    fun typingTheNewPhoneOfAKnownPersonFillsTheFormFromThem() {
        val add = memberForm()
        // 13900000002 belongs to a person the backend already holds, whose name Li Na the
        // assertion below expects.
        add.findViewById<android.widget.EditText>(R.id.mEtPhone).setText("13900000002")
        // The offer to use that person is a ConfirmDialog3 fragment, looked up again on each poll
        // until its view exists.
        val asked = { add.supportFragmentManager.fragments.filterIsInstance<com.taltatix.baseui.widget.dialog.ConfirmDialog3>().firstOrNull() }
        waitUntil(add.window.decorView) { asked()?.view != null }
        // Confirming fills the form's name row from the known person.
        asked()!!.requireView().findViewById<View>(ResourceIds.mTvConfirm).performClick()
        assertEquals("Li Na", add.findViewById<HouseSourceInputView>(R.id.mHsivClientName).getContentViewText())
    }

    /**
     * Depth-first: the first RecyclerView below v, or null if none.
     */
    private fun recycler(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { recycler(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
