/*
 * Shows a reminder dialog when the picture selector reports a denied permission, with a message
 * chosen by the first denied permission: camera, audio recording, or storage for any other. The
 * dialog's single button opens the app's settings screen through the fragment with the same
 * request code and then closes the dialog.
 */
package com.pelmeza.basecore.widget.picture;

import android.Manifest;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.dialog.RemindDialog;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.luck.picture.lib.permissions.PermissionUtil;

public class PermissionDeniedHandler implements OnPermissionDeniedListener {


    @Override
    public void onDenied(Fragment fragment, String[] permissionArray, int requestCode, OnCallbackListener<Boolean> call) {
        String content;
        // Only the first entry of the array is inspected; an empty array would throw here.
        if (TextUtils.equals(permissionArray[0], PermissionConfig.CAMERA[0])) {
            content = "缺少相机权限\n可能会导致不能使用摄像头功能";
        } else if (TextUtils.equals(permissionArray[0], Manifest.permission.RECORD_AUDIO)) {
            content = "缺少录音权限\n访问您设备上的音频、媒体内容和文件";
        } else {
            content = "缺少存储权限\n访问您设备上的照片、媒体内容和文件";
        }

        RemindDialog dialog = RemindDialog.buildDialog(fragment.getContext(), content);
        dialog.setButtonText("去设置");
        dialog.setButtonTextColor(0xFF7D7DFF);
        dialog.setContentTextColor(0xFF333333);
        dialog.setOnDialogClickListener(view -> {
            // Opens settings first, then dismisses the dialog.
            PermissionUtil.goIntentSetting(fragment, requestCode);
            dialog.dismiss();
        });
        dialog.show();
    }
}
