// Stand-in for the push aggregation library's logger.
package push.platform.core;

public interface PushLogger {
    void log(String tag, String message);
}
