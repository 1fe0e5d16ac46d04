/*
 * Runs owner chat flows under Robolectric, starting a backend per test through startSignedIn. The
 * first test goes from the people list through the customer search to ConversationActivity and
 * sends a text, a camera video and a voice. It then rebuilds the screen from the same intent to
 * check the stored rows and resends the failed voice. The second test sets the build's
 * manufacturer before sign-in and opens the report screen, and the third only opens the camera
 * page. After each test, tearDown stops Koin and also the backend, if one was started.
 */
package com.pelmeza.im_uikit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.startSignedIn
import backend.waitUntil
import backend.waitUntilOnClock
import androidx.fragment.app.FragmentActivity
import com.belmemex.wnyg.di.AppModule
import com.belmemex.wnyg.main.me.dashboard.SearchPeopleActivity
import com.pelmeza.basecore.entity.response.User
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router
import org.koin.core.context.stopKoin
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.me.dashboard.ManagerPeopleListActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.pelmeza.im_uikit.message.content.VoiceMessageContent
import com.pelmeza.im_uikit.service.YhConnectService
import com.pelmeza.im_uikit.ui.CameraViewActivity
import com.pelmeza.im_uikit.ui.ConversationActivity
import com.pelmeza.im_uikit.ui.IMReportActivity
import com.pelmeza.im_uikit.widget.emotion.EmojiSpan
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/** Chat with an owner from the me tab's customer search (a row's message icon): an emoji text, a camera video and a voice show in order with the time over the first; a voice whose file is missing fails, and resent once its file is there it is sent. On a Huawei phone the chat offers a report, which is not sent without a reason. A camera error closes the camera page without a result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OwnerChatJobTest {
    private lateinit var backend: Backend

    @After
    fun tearDown() {
        stopKoin()
        // The camera test never signs in, so the backend stays unset there and is stopped only
        // when initialized.
        if (::backend.isInitialized) backend.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun signInToChat() {
        // startSignedIn starts the backend with a staffId and the app's Koin module. The chat
        // account fields are then fixed before the chat module and connect service are created.
        backend = startSignedIn(JsonObject().apply { addProperty("staffId", "staff-1") }, AppModule)
        Settings.Account.marsUserId = "staff1"
        Settings.Account.marsToken = "im-token"
        UikitApplication().onCreate(app)
        Robolectric.buildService(YhConnectService::class.java).create()
    }

    /**
     * Looks rows up by adapter position, so the list must be measured and laid out first. For a
     * row that is not laid out, !! throws a NullPointerException.
     */
    private fun row(list: RecyclerView, i: Int): View = list.findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun messagesInOrderAndAFailedVoiceResent() {
        signInToChat()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val people = Robolectric.buildActivity(ManagerPeopleListActivity::class.java).setup().get()
        people.findViewById<View>(R.id.searchLayout).performClick()
        val search = Robolectric.buildActivity(SearchPeopleActivity::class.java, shadowOf(people).nextStartedActivity).setup().get()
        search.findViewById<EditText>(ResourceIds.mEtSearchContent).setText("Li")
        val found = search.findViewById<RecyclerView>(ResourceIds.recyclerView)
        waitUntilOnClock { (found.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        // A 1080×1920 layout pass gives the list its children, so the first result's view holder
        // exists for the click below.
        found.measure(0, 0); found.layout(0, 0, 1080, 1920)
        found.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.message).performClick()
        val open = shadowOf(search).nextStartedActivity
        // The opened intent's userId extra must equal the first search result's user id, which
        // ties the chat to the tapped row.
        assertEquals((found.adapter as BaseQuickAdapter<User, *>).data[0].userId, open.getStringExtra("userId"))
        // Koin is stopped here, before the conversation screen is built, and tearDown stops it
        // once more after the test.
        stopKoin()

        val chat = Robolectric.buildActivity(ConversationActivity::class.java, open).setup().get()
        val list = chat.findViewById<RecyclerView>(R.id.conversation_lv)
        val edit = chat.findViewById<EditText>(R.id.edit_et)
        edit.setText("漏水已修好[微笑]")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitUntil { list.adapter!!.itemCount == 1 }

        chat.findViewById<View>(R.id.more_iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        chat.findViewById<View>(R.id.ll_video).performClick()
        val camera = shadowOf(chat).nextStartedActivityForResult
        assertEquals(CameraViewActivity::class.java.name, camera.intent.component!!.className)
        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64)) }
        // The clip is only 64 zero bytes. The shadow retriever is given its duration as the string
        // 3000, plus one frame, so reading either from this path succeeds.
        ShadowMediaMetadataRetriever.addMetadata(clip.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        ShadowMediaMetadataRetriever.addFrame(clip.path, 1, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888))
        // The camera's result is delivered by hand, with the isVideo flag and the clip path under
        // camera_video.
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("isVideo", true).putExtra("camera_video", clip.path))
        waitUntil { list.adapter!!.itemCount == 2 }

        chat.findViewById<View>(R.id.show_voice_iv).performClick()
        chat.findViewById<View>(R.id.record_btn).performClick()
        // The record button is clicked twice without any audio file being written. The shown list
        // stays at two rows, and the voice appears only once the screen is rebuilt below.
        chat.findViewById<View>(R.id.record_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, list.adapter!!.itemCount)

        // A second screen is built from the same intent, so its three rows come from the stored
        // messages rather than from the first screen's list.
        val again = Robolectric.buildActivity(ConversationActivity::class.java, chat.intent).setup().get()
        val rows = again.findViewById<RecyclerView>(R.id.conversation_lv)
        waitUntil { rows.adapter!!.itemCount == 3 }
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // In send order, text, video and voice have view types 1, 13 and 5. The time label shows
        // over the first row and is hidden over the second.
        assertEquals(listOf(1, 13, 5), (0..2).map { rows.adapter!!.getItemViewType(it) })
        val text = row(rows, 0).findViewById<TextView>(ViewIds.textContent).text as Spanned
        assertEquals(1, text.getSpans(0, text.length, EmojiSpan::class.java).size)
        assertEquals(View.VISIBLE, row(rows, 0).findViewById<View>(ViewIds.timeText).visibility)
        assertEquals(View.GONE, row(rows, 1).findViewById<View>(ViewIds.timeText).visibility)
        val fail = row(rows, 2).findViewById<View>(ViewIds.failedIndicator)
        assertEquals(View.VISIBLE, fail.visibility)

        val voice = (rows.adapter as ChatMessageAdapter).data[2].message.content as VoiceMessageContent
        // Writing bytes to the voice's local path supplies the missing file before the failed
        // indicator is clicked to resend.
        File(voice.localPath).writeBytes(ByteArray(32))
        fail.performClick()
        // The resend is done once row 2's status reaches 1. The count stays 3, so the message is
        // resent in place, and a fresh layout pass rebinds the row so that its indicator is
        // hidden.
        waitUntil { (rows.adapter as ChatMessageAdapter).data[2].message.status == 1 }
        assertEquals(3, rows.adapter!!.itemCount)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        assertEquals(View.GONE, row(rows, 2).findViewById<View>(ViewIds.failedIndicator).visibility)
    }

    @Test
    fun aHuaweiPhoneOffersAReportThatNeedsAReason() {
        // The manufacturer is set before sign-in and before the chat screen is built, so the
        // screen sees it from the start.
        ShadowBuild.setManufacturer("HUAWEI")
        signInToChat()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.withApi(RouterApi::class.java).go2Conversation(host, "owner7", "owner7")
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        chat.findViewById<View>(R.id.report_tv).performClick()
        val report = Robolectric.buildActivity(IMReportActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        report.findViewById<View>(ViewIds.tvSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With no reason given, submitting shows no fragment tagged progressDialogFragment and
        // leaves the report screen open.
        assertEquals(null, report.supportFragmentManager.findFragmentByTag("progressDialogFragment"))
        assertEquals(false, report.isFinishing)
    }

    @Test
    fun aCameraErrorClosesTheCameraPageWithoutAResult() {
        // no camera device here: the camera reports an error as it opens
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val camera = Robolectric.buildActivity(CameraViewActivity::class.java).setup().get()
        waitUntilOnClock { camera.isFinishing } // the camera's error comes from its own thread
        // The page must finish without ever setting a result, so Robolectric still reports
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).resultCode)
    }
}
