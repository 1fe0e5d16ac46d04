// Stand-in for PictureSelector's OnPermissionDeniedListener (com.luck.picture.lib.interfaces): reacts to a refused permission.
package com.luck.picture.lib.interfaces;

import androidx.fragment.app.Fragment;

public interface OnPermissionDeniedListener {
    void onDenied(Fragment fragment, String[] permissionArray, int requestCode, OnCallbackListener<Boolean> call);
}
