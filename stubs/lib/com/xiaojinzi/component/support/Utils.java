// Stand-in for the component router library (com.xiaojinzi.component), which Maven Central does not serve.
package com.xiaojinzi.component.support;

public final class Utils {
    private Utils() {
    }

    public static <T> T checkNullPointer(T value) {
        if (value == null) {
            throw new NullPointerException("parameter can not be null");
        }
        return value;
    }
}
