/* Stand-in for the WildfireChat IM client (not served by Maven Central): called members only; nothing leaves the machine. */
package cn.wildfirechat.message;

public class PTextMessageContent extends MessageContent {
    private final String content;

    public PTextMessageContent(String content) { this.content = content; }
    public String getContent() { return content; }
    @Override public int getMessageContentType() { return 9; }
}
