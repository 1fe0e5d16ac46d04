// Stand-in for the share SDK (loop share), which no served package provides; only what its util and model classes call.
package cn.sharesdk.loopshare;

/** The SDK's name and version as its logger reports them. */
public class SdkInfo {
    public static String getSdkTag() {
        return "LOOPSHARE";
    }

    public static int getSdkVersion() {
        return 1;
    }
}
