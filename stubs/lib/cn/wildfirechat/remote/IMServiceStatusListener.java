/* Stand-in for the WildfireChat IM client (not served by Maven Central): called members only; nothing leaves the machine. */
package cn.wildfirechat.remote;

import cn.wildfirechat.message.Message;
import java.util.List;

public interface IMServiceStatusListener {
    void onServiceConnected();
    void onServiceDisconnected();
}
