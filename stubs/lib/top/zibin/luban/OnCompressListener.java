// Stand-in for Luban's OnCompressListener (top.zibin.luban). The app's callers implement both forms the Luban
// versions have: per-index results (PictureSelector's compress fork) and plain results (Curzibn's Luban 1.x);
// Luban reports the indexed form, which by default passes on to the plain one.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    default void onSuccess(int index, File compressFile) {
        onSuccess(compressFile);
    }

    default void onError(int index, Throwable e) {
        onError(e);
    }

    default void onSuccess(File file) {
    }

    default void onError(Throwable e) {
    }
}
