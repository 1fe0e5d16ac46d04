// Stand-in for PictureSelector's SimpleCameraX (com.luck.lib.camerax): the camera is a device service, so start()
// asks the system camera app (MediaStore capture intent) for a photo or video, with the options as extras.
package com.luck.lib.camerax;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

/**
 * Mode 0 still asks only for a photo, and only the mode and time limit are passed on; the other
 * settings stay unused, while the library applies them on its own CameraX capture screen.
 */
public class SimpleCameraX {
    public static final String EXTRA_CAMERA_MODE = "com.luck.lib.camerax.CameraMode";
    private int cameraMode;
    private boolean autoRotation;
    private int videoFrameRate;
    private int recordVideoMaxSecond;
    private int videoBitRate;
    private boolean displayRecordChangeTime;
    private boolean manualFocus;
    private boolean zoomPreview;
    private CameraImageEngine imageEngine;

    public static SimpleCameraX of() {
        return new SimpleCameraX();
    }

    public SimpleCameraX isAutoRotation(boolean autoRotation) {
        this.autoRotation = autoRotation;
        return this;
    }

    /** 0 both, 1 photo, 2 video. */
    public SimpleCameraX setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
        return this;
    }

    public SimpleCameraX setVideoFrameRate(int videoFrameRate) {
        this.videoFrameRate = videoFrameRate;
        return this;
    }

    public SimpleCameraX setRecordVideoMaxSecond(int second) {
        recordVideoMaxSecond = second;
        return this;
    }

    public SimpleCameraX setVideoBitRate(int bitRate) {
        videoBitRate = bitRate;
        return this;
    }

    public SimpleCameraX isDisplayRecordChangeTime(boolean display) {
        displayRecordChangeTime = display;
        return this;
    }

    public SimpleCameraX isManualFocusCameraPreview(boolean manualFocus) {
        this.manualFocus = manualFocus;
        return this;
    }

    public SimpleCameraX isZoomCameraPreview(boolean zoom) {
        zoomPreview = zoom;
        return this;
    }

    public SimpleCameraX setImageEngine(CameraImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        Intent intent = new Intent(cameraMode == 2 ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(EXTRA_CAMERA_MODE, cameraMode);
        if (cameraMode == 2 && recordVideoMaxSecond > 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, recordVideoMaxSecond);
        }
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
