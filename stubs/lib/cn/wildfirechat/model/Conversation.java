/* Stand-in for the WildfireChat IM client (not served by Maven Central): called members only; nothing leaves the machine. */
package cn.wildfirechat.model;

public class Conversation {
    public enum ConversationType { Single }
    public ConversationType type;
    public String target;

    public Conversation(ConversationType type, String target) { this.type = type; this.target = target; }

    @Override public boolean equals(Object o) { return o instanceof Conversation && ((Conversation) o).type == type && target.equals(((Conversation) o).target); }
    @Override public int hashCode() { return target.hashCode(); }
}
