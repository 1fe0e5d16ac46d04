// Stand-in for PictureSelector's OnCameraInterceptListener (com.luck.picture.lib.interfaces): opens a custom camera.
package com.luck.picture.lib.interfaces;

import androidx.fragment.app.Fragment;

public interface OnCameraInterceptListener {
    void openCamera(Fragment fragment, int cameraMode, int requestCode);
}
