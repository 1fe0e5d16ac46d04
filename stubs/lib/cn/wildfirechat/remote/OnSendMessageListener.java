/* Stand-in for the WildfireChat IM client (not served by Maven Central): called members only; nothing leaves the machine. */
package cn.wildfirechat.remote;

import cn.wildfirechat.message.Message;
import java.util.List;

public interface OnSendMessageListener {
    void onSendSuccess(Message message, long messageUid);
    void onProgress(Message message, int progress);
    void onSendFail(Message message);
}
