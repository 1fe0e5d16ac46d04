// Stand-in for Luban's Checker (top.zibin.luban): path checks used before compressing.
package top.zibin.luban;

import android.text.TextUtils;

public final class Checker {
    private Checker() {
    }

    public static boolean isContent(String path) {
        return !TextUtils.isEmpty(path) && path.startsWith("content://");
    }
}
