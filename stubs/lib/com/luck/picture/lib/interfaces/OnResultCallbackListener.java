// Stand-in for PictureSelector's OnResultCallbackListener (com.luck.picture.lib.interfaces): the picked media or cancel.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
