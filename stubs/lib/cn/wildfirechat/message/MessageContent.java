/* Stand-in for the WildfireChat IM client (not served by Maven Central): called members only; nothing leaves the machine. */
package cn.wildfirechat.message;

public abstract class MessageContent {
    public String extra;

    public abstract int getMessageContentType();
}
