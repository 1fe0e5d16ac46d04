/* Stand-in for the WildfireChat IM client (not served by Maven Central): called members only; nothing leaves the machine. */
package cn.wildfirechat.message;

public class VideoMessageContent extends MediaMessageContent {
    public VideoMessageContent(String localPath) { super(localPath); }
    @Override public int getMessageContentType() { return 6; }
}
