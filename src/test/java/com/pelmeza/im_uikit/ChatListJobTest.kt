package com.pelmeza.im_uikit

import android.os.Looper
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import com.pelmeza.im_uikit.message.content.TextMessageContent
import com.pelmeza.im_uikit.service.YhConnectService
import com.pelmeza.im_uikit.ui.ChatListViewModel
import com.pelmeza.im_uikit.viewmodel.ConversationViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Chat: the module starts its client and connects; a text sent in a conversation becomes that conversation's entry in the chat list. */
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

        ConversationViewModel(app, "owner7").sendByType(1, "水管漏水已派单")
        shadowOf(Looper.getMainLooper()).idle()

        val list = ChatListViewModel()
        list.loadConversations()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.conversationList.value != null) break
            Thread.sleep(20)
        }
        val rows = list.conversationList.value!!
        assertEquals(1, rows.size)
        assertEquals("owner7", rows[0].conversation.target)
        val last = rows[0].lastMessage!!
        assertEquals("staff1", last.sender)
        assertEquals(1, last.status)
        assertEquals("水管漏水已派单", (last.content as TextMessageContent).content)
    }
}
