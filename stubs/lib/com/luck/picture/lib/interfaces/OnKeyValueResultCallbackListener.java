// Stand-in for PictureSelector's OnKeyValueResultCallbackListener (com.luck.picture.lib.interfaces): source path to result path.
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}
