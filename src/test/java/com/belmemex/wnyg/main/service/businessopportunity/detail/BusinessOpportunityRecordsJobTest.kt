/*
 * Tests three add-record screens of an opportunity. Each opens with key_id "bo-1", is filled in
 * through its views and dialogs, and is submitted. The result is then read from the last entry of
 * the matching array ("progress", "costs" or "files") under bo-1 in the backend's "rental" data.
 * Dialog rows are picked through choose, which finds whichever list dialog is showing, selects the
 * row by its exact text and idles the main looper. texts and recyclers walk a view tree
 * depth-first to reach widgets inside dialogs that have no id to look up. The profile's staffName,
 * "Li Ming", is expected back as the creator of the follow-up and cost records.
 */
package com.belmemex.wnyg.main.service.businessopportunity.detail

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import backend.Backend
import backend.startSignedIn
import backend.waitUntilOnClock as waitUntil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.businessopportunity.detail.attachement.AddBusinessOpportunityAttachmentActivity
import com.belmemex.wnyg.main.service.businessopportunity.detail.attachement.AddBusinessOpportunityAttachmentViewModel
import com.belmemex.wnyg.main.service.businessopportunity.detail.fee.AddBusinessOpportunityFeeRecordActivity
import com.belmemex.wnyg.main.service.businessopportunity.detail.fee.FeeRecordViewModel
import com.belmemex.wnyg.main.service.businessopportunity.detail.followup.AddBusinessOpportunityFollowUpRecordActivity
import com.belmemex.wnyg.main.service.businessopportunity.detail.followup.FollowUpViewModel
import com.belmemex.wnyg.main.service.businessopportunity.detail.followup.dialog.ContactSelectDialog
import com.belmemex.wnyg.main.service.businessopportunity.detail.followup.dialog.ProgressListDialog
import com.belmemex.wnyg.main.service.businessopportunity.viewmodel.BusinessOpportunityViewModel
import com.belmemex.wnyg.widget.dialog.PickerDialog
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.gson.JsonObject
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.pelmeza.baseui.binding.AvatarGridBaseBinding
import com.taltatix.baseui.widget.dialog.SelectDialog
import com.pelmeza.basecore.BaseApplication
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The records an opportunity's detail adds: a follow-up record (with a new contact), a cost record and an attachment, each kept on the opportunity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BusinessOpportunityRecordsJobTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The profile gives userId "u-1001" and staffName "Li Ming"; the four view models cover
        // the three add screens plus BusinessOpportunityViewModel.
        backend = startSignedIn(JsonObject().apply { addProperty("userId", "u-1001"); addProperty("staffName", "Li Ming") }, BaseUiModule, module { viewModel { FollowUpViewModel() }; viewModel { FeeRecordViewModel() }; viewModel { AddBusinessOpportunityAttachmentViewModel() }; viewModel { BusinessOpportunityViewModel() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aFollowUpRecordIsKeptWithItsNewContact() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddBusinessOpportunityFollowUpRecordActivity::class.java).putExtra("key_id", "bo-1")
        val controller = Robolectric.buildActivity(AddBusinessOpportunityFollowUpRecordActivity::class.java, intent).setup()
        val act = controller.get()
        val fm = act.supportFragmentManager
        // A local function, so every call queries the fragment manager again; the picker's view is
        // null until the dialog has been created.
        fun picker() = fm.fragments.filterIsInstance<PickerDialog>().firstOrNull()?.view
        act.findViewById<View>(R.id.llSelectPerson).performClick()
        waitUntil { picker() != null }
        // tvPickerAdd opens the form for a new contact, which the next wait expects to see as a
        // ContactSelectDialog.
        picker()!!.findViewById<View>(R.id.tvPickerAdd).performClick()
        waitUntil { fm.fragments.any { it is ContactSelectDialog && it.view != null } }
        val form = fm.fragments.filterIsInstance<ContactSelectDialog>().first().requireView()
        form.findViewById<EditText>(R.id.etContactName).setText("Zhao Lei")
        form.findViewById<EditText>(R.id.etContactPhone).setText("13900000003")
        form.findViewById<View>(R.id.tvContactConfirm).performClick()
        // the contact is saved, the list reloaded and offered again with it
        waitUntil { fm.fragments.none { it is ContactSelectDialog } }
        // choose matches the text exactly, so this fails if the reloaded list does not include the
        // contact just saved.
        choose(fm, "Zhao Lei")
        assertEquals("Zhao Lei", act.findViewById<TextView>(R.id.contactNameText).text.toString())
        act.findViewById<EditText>(R.id.mEtFollowUpContent).setText("Showed the shop")
        act.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { act.isFinishing }

        // last() takes the newest progress entry, because submitting is expected to append the
        // record at the end of the array.
        val record = backend.data("rental").getAsJsonObject("opportunities").getAsJsonObject("bo-1").getAsJsonArray("progress").last().asJsonObject
        assertEquals("Showed the shop", record["progressContent"].asString)
        assertEquals("Zhao Lei", record["contactName"].asString)
        // createdName is typed nowhere on the screen; it must come from the signed-in profile's
        // staffName.
        assertEquals("Li Ming", record["createdName"].asString)
        controller.pause().stop().destroy()
    }

    @Test
    fun aCostRecordIsKeptWithItsTypeStageAndContact() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddBusinessOpportunityFeeRecordActivity::class.java).putExtra("key_id", "bo-1")
        val controller = Robolectric.buildActivity(AddBusinessOpportunityFeeRecordActivity::class.java, intent).setup()
        val act = controller.get()
        val fm = act.supportFragmentManager
        act.findViewById<EditText>(R.id.mEtFeeName).setText("Site visit taxi")
        // Compared later as the string "35.50", so the stored amount must keep the two decimals as
        // typed.
        act.findViewById<EditText>(R.id.mTvFeeAmount).setText("35.50")
        act.findViewById<EditText>(R.id.mEtFeeDesc).setText("Taxi to the site")
        act.findViewById<View>(R.id.mBtnCostType).performClick()
        choose(fm, "Travel")
        act.findViewById<View>(R.id.mBtnProgress).performClick()
        // The stage row joins a time and a name with two spaces; after the choice, mTvProgress is
        // expected to show only the time, "2026-12-01 10:00:00".
        choose(fm, "2026-12-01 10:00:00  First visit")
        act.findViewById<View>(R.id.mBtnContact).performClick()
        choose(fm, "Wang Fang")
        act.findViewById<View>(R.id.mBtnDate).performClick()
        // The date button opens a platform dialog rather than a fragment, so it is reached through
        // ShadowDialog, and its confirm button is found by the text "OK" among every TextView in
        // its window.
        texts(ShadowDialog.getLatestDialog().window!!.decorView).first { it.text == "OK" }.performClick()
        assertEquals(listOf("Travel", "2026-12-01 10:00:00", "Wang Fang"), listOf(R.id.mTvCostType, R.id.mTvProgress, R.id.mTvContact).map { act.findViewById<TextView>(it).text.toString() })
        // The chosen date is read back from the screen instead of being computed, so the stored
        // costAt is checked against whatever day the picker defaulted to.
        val date = act.findViewById<TextView>(R.id.mTvDate).text.toString()
        act.findViewById<View>(R.id.mBtnSubmit).performClick()
        waitUntil { act.isFinishing }

        val cost = backend.data("rental").getAsJsonObject("opportunities").getAsJsonObject("bo-1").getAsJsonArray("costs").last().asJsonObject
        // Expected values pair with the six string fields by position, then the nested costType
        // name, then the creator; "bo-1-pg-0" and "bo-1-ct-1" are the ids the record must carry
        // for the chosen "First visit" stage and "Wang Fang".
        assertEquals(listOf("Site visit taxi", "35.50", "Taxi to the site", date, "bo-1-pg-0", "bo-1-ct-1", "Travel", "Li Ming"),
            listOf("costName", "costAmount", "remark", "costAt", "progressId", "contactId").map { cost[it].asString } +
                cost["costType"].asJsonObject["costTypeName"].asString + cost["createdName"].asString)
        controller.pause().stop().destroy()
    }

    @Test
    fun anAttachmentIsUploadedAndKept() {
        val app = RuntimeEnvironment.getApplication()
        // Granting camera, storage and audio up front lets the picture flow continue without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        // Sixteen zero bytes are enough; this test never reads the file's content, only its path.
        val pic = File(app.cacheDir, "contract.jpg").apply { writeBytes(ByteArray(16)) }
        // The gallery is given only this file, so choosing the gallery should add exactly one
        // selected path.
        PictureSelector.setGalleryMedia(listOf(LocalMedia.generateLocalMedia(pic.path, "image/jpeg")))
        val intent = Intent(app, AddBusinessOpportunityAttachmentActivity::class.java).putExtra("key_id", "bo-1")
        val controller = Robolectric.buildActivity(AddBusinessOpportunityAttachmentActivity::class.java, intent).setup()
        val act = controller.get()
        act.findViewById<EditText>(R.id.mEtAttachmentDesc).setText("Signed lease")
        val pics = act.findViewById<RecyclerView>(R.id.mRvPic)
        // A RecyclerView creates view holders only when it is laid out; before this,
        // findViewHolderForAdapterPosition returns null.
        pics.measure(0, 0); pics.layout(0, 0, 1080, 300)
        // The holder's generic binding type is unchecked at runtime; the cast exists to reach
        // mLLTakePic, the take-picture tile at position 0.
        @Suppress("UNCHECKED_CAST")
        (pics.findViewHolderForAdapterPosition(0) as BaseDataBindingHolder<AvatarGridBaseBinding>).dataBinding!!.mLLTakePic.performClick()
        // the camera or the gallery: the gallery
        val sources = { act.supportFragmentManager.fragments.firstNotNullOfOrNull { (it as? SelectDialog)?.view }?.let { recyclers(it).firstOrNull() } }
        // Two rows means the dialog's options are bound; the row at position 1 is then laid out
        // and tapped.
        waitUntil { (sources()?.adapter?.itemCount ?: 0) == 2 }
        sources()!!.apply { measure(0, 0); layout(0, 0, 1080, 400) }.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // One selected path means the gallery pick has come back into the picture grid; submitting
        // earlier could send no file.
        waitUntil { (pics.adapter as PicAdapter).getSelectedPaths().size == 1 }
        act.findViewById<View>(R.id.mBtnSubmit).performClick()
        waitUntil { act.isFinishing }

        val file = backend.data("rental").getAsJsonObject("opportunities").getAsJsonObject("bo-1").getAsJsonArray("files").last().asJsonObject
        assertEquals("Signed lease", file["remark"].asString)
        // The stored URL must start with the backend's own files path, which shows the picture was
        // uploaded and the returned URL kept instead of the local file path.
        assertTrue(file["fileUrl"].asString.startsWith(backend.url() + "files/opportunity-"))
        controller.pause().stop().destroy()
    }

    /**
     * Depth-first collection in child order; a RecyclerView is returned as is, without looking
     * inside it.
     */
    private fun recyclers(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { recyclers(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the row showing [text] in the list dialog (contact, cost type or follow-up stage) that opens. */
    private fun choose(fm: FragmentManager, text: String) {
        // Both dialog types are searched because the lists may be shown by either; a dialog whose
        // view is not created yet is skipped.
        fun list() = fm.fragments.filter { it is PickerDialog || it is ProgressListDialog }.firstNotNullOfOrNull { it.view?.findViewById<ListView>(R.id.lvPickerItems) }
        waitUntil { list()?.adapter != null }
        val items = list()!!
        // Items are compared to the text with ==, so the adapter's items must be the display
        // strings themselves; first throws NoSuchElementException when no row matches.
        val position = (0 until items.count).first { items.adapter.getItem(it) == text }
        // With a null view, performItemClick still calls the ListView's item-click listener for
        // that position and id.
        items.performItemClick(null, position, position.toLong())
        // Idling runs everything the click posted to the main thread before the caller reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Button is a subclass of TextView, so this walk also returns the dialog's "OK" button.
     */
    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
