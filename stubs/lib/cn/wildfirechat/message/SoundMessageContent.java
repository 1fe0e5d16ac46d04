/* Stand-in for the WildfireChat IM client (not served by Maven Central): called members only; nothing leaves the machine. */
package cn.wildfirechat.message;

public class SoundMessageContent extends MediaMessageContent {
    private int duration, readStatus;

    public SoundMessageContent(String localPath) { super(localPath); }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public int getReadStatus() { return readStatus; }
    public void setReadStatus(int readStatus) { this.readStatus = readStatus; }
    @Override public int getMessageContentType() { return 2; }
}
