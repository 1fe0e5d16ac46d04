/* Stand-in for the WildfireChat IM client (not served by Maven Central): called members only; nothing leaves the machine. */
package cn.wildfirechat.message;

public class ImageMessageContent extends MediaMessageContent {
    public ImageMessageContent(String localPath) { super(localPath); }
    public double getImageWidth() { return 0; }
    public double getImageHeight() { return 0; }
    @Override public int getMessageContentType() { return 3; }
}
