/* Stand-in for the WildfireChat IM client (not served by Maven Central): called members only; nothing leaves the machine. */
package cn.wildfirechat.message;

/** The custom (type 1001) JSON content the app registers. */
public class CustomMessageContent extends MessageContent {
    private final String json;

    public CustomMessageContent(String json) { this.json = json; }
    public String getJson() { return json; }
    @Override public int getMessageContentType() { return 1001; }
}
