/* Stand-in for the WildfireChat IM client (not served by Maven Central): called members only. A chat
 * server can't be had: conversations and messages are kept in memory and handed back to the
 * conversation and the listeners; nothing leaves the machine. */
package cn.wildfirechat.remote;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.wildfirechat.message.MediaMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.message.notification.RecallMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.UserInfo;

public class ChatManager {
    private static ChatManager INST;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Message> messages = new ArrayList<>();
    private final Map<Conversation, ConversationInfo> conversations = new LinkedHashMap<>();
    private final List<OnReceiveMessageListener> receiveListeners = new ArrayList<>();
    private final List<OnRecallMessageListener> recallListeners = new ArrayList<>();
    private final List<OnDeleteMessageListener> deleteListeners = new ArrayList<>();
    private final List<OnMessageUpdateListener> updateListeners = new ArrayList<>();
    private final List<OnSendMessageListener> sendListeners = new ArrayList<>();
    private final List<OnConnectionStatusChangeListener> connectionListeners = new ArrayList<>();
    private final List<IMServiceStatusListener> serviceListeners = new ArrayList<>();
    private String userId = "";
    private long lastId;

    /**
     * Both the application and the host are ignored and only the instance is made, unlike the
     * library, which starts its client service here and points it at that server.
     */
    public static void init(Application application, String host) {
        if (INST == null) INST = new ChatManager();
    }

    public static ChatManager Instance() {
        if (INST == null) INST = new ChatManager();
        return INST;
    }

    /**
     * This does nothing. Messages here stay the objects they were sent as and are never decoded,
     * so every content class works without being registered.
     */
    public void registerMessageContent(Class<? extends MessageContent> type) {
    }

    /**
     * The token is not checked and no server is contacted. The service and connection listeners
     * are told at once, on the calling thread, not later when a server answers.
     */
    public void connect(String userId, String token) {
        this.userId = userId;
        for (IMServiceStatusListener l : serviceListeners) l.onServiceConnected();
        for (OnConnectionStatusChangeListener l : connectionListeners) l.onConnectionStatusChange(1);
    }

    public void addOnReceiveMessageListener(OnReceiveMessageListener l) { receiveListeners.add(l); }
    public void addRecallMessageListener(OnRecallMessageListener l) { recallListeners.add(l); }
    public void addDeleteMessageListener(OnDeleteMessageListener l) { deleteListeners.add(l); }
    public void addOnMessageUpdateListener(OnMessageUpdateListener l) { updateListeners.add(l); }
    public void addSendMessageListener(OnSendMessageListener l) { sendListeners.add(l); }
    public void addConnectionChangeListener(OnConnectionStatusChangeListener l) { connectionListeners.add(l); }
    public void addIMServiceStatusListener(IMServiceStatusListener l) { serviceListeners.add(l); }

    public Handler getMainHandler() { return handler; }
    /**
     * This returns the same main-thread handler, so work posted here runs on the main thread,
     * unlike the library's separate worker thread.
     */
    public Handler getWorkHandler() { return handler; }
    public String getClientId() { return "local-" + userId; }

    /**
     * The user is made up from the uid alone, which serves as both names, with no portrait;
     * nothing is looked up.
     */
    public UserInfo getUserInfo(String uid, boolean refresh) {
        UserInfo info = new UserInfo();
        info.uid = uid;
        info.name = uid;
        info.displayName = uid;
        return info;
    }

    public void getUserInfo(String uid, boolean refresh, GetUserInfoCallback callback) {
        callback.onSuccess(getUserInfo(uid, refresh));
    }

    /**
     * The lines argument is not used: matching conversations of every line are listed, newest
     * first.
     */
    public synchronized List<ConversationInfo> getConversationList(List<Conversation.ConversationType> types, List<Integer> lines) {
        List<ConversationInfo> list = new ArrayList<>();
        for (ConversationInfo info : conversations.values()) if (types.contains(info.conversation.type)) list.add(info);
        list.sort((a, b) -> Long.compare(b.timestamp, a.timestamp));
        return list;
    }

    public synchronized ConversationInfo getConversation(Conversation conversation) {
        ConversationInfo info = conversations.get(conversation);
        if (info == null) {
            info = new ConversationInfo();
            info.conversation = conversation;
        }
        return info;
    }

    public synchronized void clearUnreadStatus(Conversation conversation) {
        ConversationInfo info = conversations.get(conversation);
        if (info != null) info.unreadCount.unread = 0;
    }

    public synchronized void deleteMessage(Message message) {
        if (messages.removeIf(m -> m.messageId == message.messageId)) {
            for (OnDeleteMessageListener l : deleteListeners) l.onDeleteMessage(message);
        }
    }

    /** Keeps the message as sent (the stand-in's server takes everything; a media message whose file is not there
     *  can't be uploaded and is kept as failed) and tells the send listeners. A resent message keeps its id. */
    public void sendMessage(Message message, int expireDuration, SendMessageCallback callback) {
        MediaMessageContent media = message.content instanceof MediaMessageContent ? (MediaMessageContent) message.content : null;
        boolean failed = media != null && (media.remoteUrl == null || media.remoteUrl.isEmpty())
                && (media.localPath == null || !new File(media.localPath).exists());
        synchronized (this) {
            if (message.messageId == 0) message.messageId = ++lastId;
            message.messageUid = failed ? 0 : message.messageId;
            message.direction = MessageDirection.Send;
            message.status = failed ? MessageStatus.Send_Failure : MessageStatus.Sent;
            message.serverTime = System.currentTimeMillis();
            messages.add(message);
            ConversationInfo info = getConversation(message.conversation);
            info.lastMessage = message;
            info.timestamp = message.serverTime;
            conversations.put(message.conversation, info);
        }
        handler.post(() -> {
            for (OnSendMessageListener l : new ArrayList<>(sendListeners)) {
                if (failed) l.onSendFail(message); else l.onSendSuccess(message, message.messageUid);
            }
            if (callback != null) {
                if (failed) callback.onFail(-1); else callback.onSuccess(message.messageUid, message.serverTime);
            }
        });
    }

    public synchronized void updateMessage(long messageId, MessageContent content, boolean updateTime) {
        for (Message m : messages) {
            if (m.messageId != messageId) continue;
            m.content = content;
            if (updateTime) m.serverTime = System.currentTimeMillis();
            for (OnMessageUpdateListener l : updateListeners) l.onMessageUpdate(m);
        }
    }

    public void recallMessage(Message message, GeneralCallback callback) {
        synchronized (this) {
            for (Message m : messages) if (m.messageId == message.messageId) m.content = new RecallMessageContent();
        }
        message.content = new RecallMessageContent();
        for (OnRecallMessageListener l : recallListeners) l.onRecallMessage(message);
        if (callback != null) callback.onSuccess();
    }

    /** Messages of the conversation before (or after) fromIndex (0: the newest), oldest first. */
    public void getMessages(Conversation conversation, long fromIndex, boolean before, int count, String withUser, GetMessageCallback callback) {
        List<Message> list = new ArrayList<>();
        synchronized (this) {
            for (Message m : messages) {
                if (m.conversation.equals(conversation) && (fromIndex == 0 || (before ? m.messageId < fromIndex : m.messageId > fromIndex))) list.add(m);
            }
        }
        boolean hasMore = list.size() > count;
        if (hasMore) list = before ? list.subList(list.size() - count, list.size()) : list.subList(0, count);
        callback.onSuccess(new ArrayList<>(list), hasMore);
    }

    /** No server here: its history is what the local store holds, so nothing more comes back. */
    public void getRemoteMessages(Conversation conversation, long beforeMessageUid, int count, GetRemoteMessageCallback callback) {
        callback.onSuccess(new ArrayList<>());
    }
}
