/*
 * Runs the chat flow end to end in Robolectric. With a fixed chat account it starts the chat
 * module and its connect service, then sends one text through ConversationViewModel. It then hosts
 * ChatFragment in a bare activity and reads the first row of its list. The list fills
 * asynchronously, so the test alternates draining the main looper with short sleeps before it
 * reads the row.
 */
package com.pelmeza.im_uikit

import android.os.Looper
import android.text.Spanned
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.pelmeza.im_uikit.service.YhConnectService
import com.pelmeza.im_uikit.ui.ChatFragment
import com.pelmeza.im_uikit.viewmodel.ConversationViewModel
import com.pelmeza.im_uikit.widget.emotion.EmojiSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Chat: the module starts its client and connects; a text with an emoji sent in a conversation becomes that conversation's row in the chat list screen, the emoji as a picture. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ChatListJobTest {

    @Test
    fun sentTextShowsInTheChatList() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Account.marsUserId = "staff1"
        Settings.Account.marsToken = "im-token"
        UikitApplication().onCreate(app)
        Robolectric.buildService(YhConnectService::class.java).create()

        ConversationViewModel(app, "owner7").sendByType(1, "水管漏水已派单[微笑]")
        shadowOf(Looper.getMainLooper()).idle()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ChatFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(ViewIds.recyclerView)
        // Polls at most 100 times, about two seconds of sleeps in all, draining the main looper
        // each time. If no row appears, the loop simply ends, getChildAt(0) below returns null and
        // the test fails there.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.childCount > 0) break
            Thread.sleep(20)
        }
        val row = list.getChildAt(0)
        assertEquals("owner7", row.findViewById<TextView>(ViewIds.conversationName).text.toString())
        // The cast fails with a ClassCastException if the row shows plain text without spans.
        val last = row.findViewById<TextView>(ViewIds.lastMessageText).text as Spanned
        assertEquals("水管漏水已派单[微笑]", last.toString())
        // The stored text keeps its bracketed token as characters, as the line above shows. The
        // emoji appears only as exactly one EmojiSpan laid over the text.
        assertEquals(1, last.getSpans(0, last.length, EmojiSpan::class.java).size)
    }
}
