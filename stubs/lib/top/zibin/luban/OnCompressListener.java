// Stand-in for Luban's OnCompressListener (top.zibin.luban, PictureSelector's compress fork): per-index results.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(int index, File compressFile);

    void onError(int index, Throwable e);
}
