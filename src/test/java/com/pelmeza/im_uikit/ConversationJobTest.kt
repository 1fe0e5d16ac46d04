/*
 * Drives the conversation screen in Robolectric against an in-process Backend, which the companion
 * object starts before the class's tests and stops after them. Each test starts the chat client
 * with a fixed account and produces messages through ConversationViewModel or ChatManager. It then
 * opens ConversationActivity from an intent that a host activity recorded, either from a chat list
 * row or through the router. Lists fill asynchronously, so every check waits with idleUntil, which
 * drains the main looper between short sleeps. Rows are then read by view type, adapter data or
 * row text.
 */
package com.pelmeza.im_uikit

import android.Manifest
import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import backend.Backend
import com.google.gson.JsonObject
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.pelmeza.im_uikit.service.YhConnectService
import com.pelmeza.im_uikit.ui.ChatFragment
import com.pelmeza.im_uikit.ui.ConversationActivity
import com.pelmeza.im_uikit.message.content.ImageMessageContent
import com.pelmeza.im_uikit.message.content.TextMessageContent
import com.pelmeza.im_uikit.viewmodel.ConversationViewModel
import com.pelmeza.router.RouterApi
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.xiaojinzi.component.impl.Router
import cn.wildfirechat.message.CustomMessageContent
import cn.wildfirechat.message.Message
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.remote.ChatManager
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Chat: a tap on a chat list row opens its conversation with its messages and the partner's house; a text sent there shows as its last row, and recalling it leaves a notice in its place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ConversationJobTest {
    companion object {
        /**
         * The backend is shared by all tests of the class. If startBackend throws before assigning
         * it, stopBackend fails with UninitializedPropertyAccessException.
         */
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
     * Checks done at most 100 times, draining the main looper first and sleeping 20 ms after each
     * miss, about two seconds in all. On timeout it returns silently, so the assertion that
     * follows is what reports a list that never filled.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Uses the attached child index, which matches the adapter position only while the list shows
     * its first row at the top.
     */
    private fun text(list: RecyclerView, row: Int) =
        list.getChildAt(row).findViewById<TextView>(ViewIds.textContent).text.toString()

    /** Signs staff1 in to the chat client, as the app does after login. */
    private fun startIm(app: android.app.Application) {
        Settings.Account.marsUserId = "staff1"
        Settings.Account.marsToken = "im-token"
        UikitApplication().onCreate(app)
        Robolectric.buildService(YhConnectService::class.java).create()
    }

    /** Opens the conversation with target through the router, as a contact row's message icon does. */
    private fun openConversation(target: String): ConversationActivity {
        // Under Robolectric the router's start is only recorded on host, and the conversation
        // screen is built from that recorded intent. Both route arguments get the same target.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.withApi(RouterApi::class.java).go2Conversation(host, target, target)
        return Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun openConversationFromChatListAndSendText() {
        val app = RuntimeEnvironment.getApplication()
        // Only this test signs in to the backend, with staffId s-1. It stores the returned token
        // before the chat client starts.
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "s-1") })
        startIm(app)
        ConversationViewModel(app, "owner9").sendByType(1, "The plumber comes at 3")
        shadowOf(Looper.getMainLooper()).idle()

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ChatFragment()).commitNow()
        val rows = host.findViewById<RecyclerView>(ViewIds.recyclerView)
        idleUntil { rows.childCount > 0 }
        // The click on the first row records an intent on host, and the conversation screen is
        // built from it next.
        rows.getChildAt(0).performClick()

        val chat = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = chat.findViewById<RecyclerView>(R.id.conversation_lv)
        idleUntil { list.childCount > 0 }
        assertEquals("owner9", chat.findViewById<TextView>(R.id.title_tv).text.toString())
        assertEquals("The plumber comes at 3", text(list, 0))
        val house = chat.findViewById<TextView>(R.id.sub_title_tv)
        // The house subtitle is waited for separately from the list, since it may be filled after
        // the messages.
        idleUntil { house.text.isNotEmpty() }
        assertEquals("Green Garden 3-1-101", house.text.toString())

        val edit = chat.findViewById<EditText>(R.id.edit_et)
        edit.setText("  Thanks, see you  ")
        // The send action sends the edit text. Below, the new row must show it without the outer
        // spaces, the adapter must hold exactly two items and the field must be empty.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND)
        idleUntil { list.childCount > 1 }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Thanks, see you", text(list, 1))
        assertEquals("", edit.text.toString())

        list.getChildAt(1).findViewById<TextView>(ViewIds.textContent).performLongClick()
        val menu = shadowOf(app).latestPopupWindow.contentView as android.view.ViewGroup
        // The long press shows a popup menu, and its third child, at index 2, is clicked. The test
        // then waits until row 1's view type becomes 20. The item count stays 2, so the notice
        // takes the sent message's place instead of being added.
        menu.getChildAt(2).performClick()
        idleUntil { list.adapter!!.getItemViewType(1) == 20 }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("您撤回了一条消息", list.getChildAt(1).findViewById<TextView>(ViewIds.promptText).text.toString())
    }

    @Test
    fun pickedPictureIsSentAsAPictureRow() {
        val app = RuntimeEnvironment.getApplication()
        startIm(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val pic = File(app.cacheDir, "leak.jpg")
        // A real 40×30 JPEG is written to the cache and registered as the picker's gallery media,
        // so choosing a photo returns this file.
        pic.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        PictureSelector.setGalleryMedia(listOf(LocalMedia.generateLocalMedia(pic.path, "image/jpeg")))

        val chat = openConversation("owner5")
        chat.findViewById<ImageView>(R.id.more_iv).performClick()
        // The main looper is drained after the more panel opens so that its photo entry can be
        // clicked.
        shadowOf(Looper.getMainLooper()).idle()
        chat.findViewById<android.view.View>(R.id.ll_photo).performClick()
        val list = chat.findViewById<RecyclerView>(R.id.conversation_lv)
        idleUntil { list.childCount > 0 }
        assertEquals(3, list.adapter!!.getItemViewType(0))
        assertEquals(pic.path, ((list.adapter as ChatMessageAdapter).data[0].message.content as ImageMessageContent).localPath)
    }

    @Test
    fun olderHistoryAfterAFailedSendAtTheTopOfThePage() {
        val app = RuntimeEnvironment.getApplication()
        startIm(app)
        val sender = ConversationViewModel(app, "owner21")
        (1..5).forEach { sender.sendByType(1, "older $it") }
        sender.sendVoice(File(app.cacheDir, "gone.amr").path, 2) // no file: the send fails, so it has no server uid
        (1..19).forEach { sender.sendByType(1, "newer $it") }
        shadowOf(Looper.getMainLooper()).idle()

        val chat = openConversation("owner21")
        val list = chat.findViewById<RecyclerView>(R.id.conversation_lv)
        idleUntil { list.adapter!!.itemCount == ConversationViewModel.PAGE_SIZE }
        ViewModelProvider(chat)[ConversationViewModel::class.java].loadHistory(null) // as the screen's pull at the top does
        idleUntil { list.adapter!!.itemCount > ConversationViewModel.PAGE_SIZE }
        val rows = (list.adapter as ChatMessageAdapter).data.map { (it.message.content as? TextMessageContent)?.content ?: "voice" }
        // The expected list is all 25 messages in send order, with the failed voice between the
        // older and newer texts. The page boundary must therefore neither skip nor repeat any of
        // them.
        assertEquals((1..5).map { "older $it" } + "voice" + (1..19).map { "newer $it" }, rows)
    }

    @Test
    fun aCustomMessageWhoseTextIsNoJsonOpensAsAPlainRow() {
        val app = RuntimeEnvironment.getApplication()
        startIm(app)
        // Sent through ChatManager directly, with 0 and null for the other arguments, instead of
        // through ConversationViewModel. The custom content carries the bare word hello rather
        // than JSON.
        ChatManager.Instance().sendMessage(Message().apply {
            conversation = Conversation(Conversation.ConversationType.Single, "owner22")
            sender = "staff1"
            toUsers = arrayOf("owner22")
            content = CustomMessageContent("hello")
        }, 0, null)
        shadowOf(Looper.getMainLooper()).idle()

        val chat = openConversation("owner22")
        val list = chat.findViewById<RecyclerView>(R.id.conversation_lv)
        idleUntil { list.adapter!!.itemCount > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        // Exactly one row, with view type 1000, is expected: content that is not JSON still opens
        // as a row instead of being dropped.
        assertEquals(1000, list.adapter!!.getItemViewType(0))
    }
}
