// Stand-in for PictureSelector's OnCallbackListener (com.luck.picture.lib.interfaces): a one-value callback.
package com.luck.picture.lib.interfaces;

public interface OnCallbackListener<T> {
    void onCall(T data);
}
