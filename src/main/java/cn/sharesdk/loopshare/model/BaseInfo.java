/*
 * Holds the status code of a server response; an object counts as successful only when it is
 * non-null and its code is 200, and subclasses can add further conditions on top of that.
 */
package cn.sharesdk.loopshare.model;

import com.mob.tools.proguard.PrivateMemberKeeper;

public abstract class BaseInfo implements PrivateMemberKeeper {

    public static class Meta implements PrivateMemberKeeper {

    }

    private int statusCode;

    public static boolean isSuccessful(BaseInfo baseInfo) {
        return (baseInfo != null && 200 == baseInfo.getStatusCode());
    }

    public boolean isSuccess() {
        return isSuccessful(this);
    }

    public int getStatusCode() {
        return unwrap(statusCode);
    }

    protected static int unwrap(int val) {
        return val;
    }
}
