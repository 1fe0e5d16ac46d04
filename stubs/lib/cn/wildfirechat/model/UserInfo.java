/* Stand-in for the WildfireChat IM client (not served by Maven Central): called members only; nothing leaves the machine. */
package cn.wildfirechat.model;

public class UserInfo {
    public String uid, name, displayName, portrait;
    public int type;
}
