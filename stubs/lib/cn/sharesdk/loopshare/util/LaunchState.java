// Stand-in for the share SDK (loop share), which no served package provides; only what its util and model classes call.
package cn.sharesdk.loopshare.util;

/** Whether this process's launch has been recorded. */
class LaunchState {
    private static volatile boolean recorded;

    static boolean isRecorded() {
        return recorded;
    }

    static void setRecorded(boolean value) {
        recorded = value;
    }
}
