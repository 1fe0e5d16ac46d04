/*
 * Opens the SimpleCameraX capture screen in place of the picture selector's built-in camera, with
 * auto rotation, tap focus, pinch zoom and Glide loading previews, and records video at 25 fps
 * with a bit rate of 3*1024*1024 for at most 15 seconds.
 */
package com.pelmeza.basecore.widget.picture;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.lib.camerax.SimpleCameraX;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;

/**
 * @desc：自定义相机调用方式
 */

public class CameraInterceptor implements OnCameraInterceptListener {

    private boolean cameraMode = false; //拍照或者录像

    public CameraInterceptor(boolean cameraMode) {
        this.cameraMode = cameraMode;
    }


    @Override
    public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
        SimpleCameraX camera = SimpleCameraX.of();
        camera.isAutoRotation(true);
        if (this.cameraMode) {
            camera.setCameraMode(0);
        } else {
            camera.setCameraMode(1);
        }

        // The mode passed in by the selector is applied after the field-based choice above.
        camera.setCameraMode(cameraMode);
        camera.setVideoFrameRate(25);
        //视频录制最大秒数
        camera.setRecordVideoMaxSecond(15);
        camera.setVideoBitRate(3 * 1024 * 1024);
        camera.isDisplayRecordChangeTime(true);
        camera.isManualFocusCameraPreview(true);
        camera.isZoomCameraPreview(true);
        camera.setImageEngine((context, url, imageView) -> Glide.with(context).load(url).into(imageView));
        // Started from the fragment's activity, with the fragment and requestCode passed through
        // to receive the result.
        camera.start(fragment.requireActivity(), fragment, requestCode);
    }
}
