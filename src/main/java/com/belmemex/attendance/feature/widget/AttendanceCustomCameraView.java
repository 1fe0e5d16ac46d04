/*
 * Wraps a CameraView in a FrameLayout that runs a take-then-confirm photo flow. A shoot click
 * while shootLayout is visible starts a capture. The camera listener then saves the result to a
 * new JPEG, shows it in the preview and switches to the confirm state. In that state the same
 * button reports the file to the FlowCameraListener, while retake deletes the file and restores
 * shooting. shootLayout's visibility and photoFile are the shared state that tells each click
 * which step it is in. setBindToLifecycle ties opening, closing and destroying the camera to a
 * LifecycleOwner.
 */
package com.belmemex.attendance.feature.widget;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.solvodex.open.flowcamera.listener.ClickListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.controls.WhiteBalance;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.belmemex.attendance.AttendanceIds;
import com.belmemex.attendance.AttendanceLayouts;

import java.io.File;

public class AttendanceCustomCameraView extends FrameLayout {
    private Context context;
    private CameraView cameraView;
    private ImageView photoPreview;
    private ImageView leftButton;
    private ImageView retakeButton;
    private View shootButton;
    private View switchButton;
    private View shootLayout;
    private View confirmLayout;
    private View operatorLayout;
    private com.solvodex.open.flowcamera.listener.FlowCameraListener flowListener;
    private ClickListener leftClickListener;
    /**
     * Holds the last picture saved by the camera listener; resetCapture deletes the file but
     * leaves this reference set.
     */
    private File photoFile;
    /**
     * Optional listener, notified when a capture starts and after a reset; each call site checks
     * it for null.
     */
    private OperationListener operationListener;


    public AttendanceCustomCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttendanceCustomCameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // initView runs from the constructor, so all views and CameraView settings are ready
        // before any setter is called.
        initView();
    }

    private void onSwitchClick(View view) {
        cameraView.toggleFacing();
    }

    private void onShootClick(View view) {
        // shootLayout's visibility selects the step. Visible means shooting; anything else means a
        // picture is on screen awaiting confirmation, because showConfirmState sets it GONE.
        if (shootLayout.getVisibility() == View.VISIBLE) {
            // INVISIBLE rather than GONE keeps the switch button's space in the layout while the
            // capture is in flight.
            switchButton.setVisibility(View.INVISIBLE);
            takePicture();
        } else {
            // Confirming hands the saved file to the listener, then asks the media scanner to
            // index it. The view stays in the confirm state.
            if (flowListener != null) {
                flowListener.captureSuccess(photoFile);
            }
            scanMediaFile(photoFile);
        }
    }

    private void onLeftClick(View view) {
        if (leftClickListener != null){
            leftClickListener.onClick();
        }
    }

    private void onRetakeClick(View view) {
        resetCapture();
    }

    private void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event) {
        com.solvodex.open.flowcamera.util.LogUtil.i("event---", event.toString());
        // Only resume, pause and destroy act on the camera; other events are just logged above.
        if (event == Lifecycle.Event.ON_RESUME) {
            cameraView.open();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            cameraView.close();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            cameraView.destroy();
        }
    }

    private void showConfirmState() {
        leftButton.setVisibility(View.GONE);
        switchButton.setVisibility(View.GONE);
        cameraView.setVisibility(View.GONE);
        shootLayout.setVisibility(View.GONE);
        retakeButton.setVisibility(View.VISIBLE);
        confirmLayout.setVisibility(View.VISIBLE);
    }

    private void resetCapture() {
        photoPreview.setVisibility(View.INVISIBLE);
        // A failed delete only skips the log line; the visibility reset and onReset still run.
        if (photoFile != null && photoFile.exists()) {
            if (photoFile.delete()) {
                com.solvodex.open.flowcamera.util.LogUtil.i("photoFile is clear");
            }
        }
        leftButton.setVisibility(View.VISIBLE);
        switchButton.setVisibility(View.VISIBLE);
        cameraView.setVisibility(View.VISIBLE);
        shootLayout.setVisibility(View.VISIBLE);
        retakeButton.setVisibility(View.GONE);
        confirmLayout.setVisibility(View.GONE);
        if (operationListener != null) {
            operationListener.onReset();
        }
    }

    private void scanMediaFile(File file) {
        if (file == null) {
            return;
        }
        // The extension is everything after the last dot: .../123.jpeg gives jpeg, which
        // MimeTypeMap maps to image/jpeg. A path with no dot would yield the whole path.
        String fileType = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf(".") + 1);
        String singleType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType);
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{singleType}, null);
    }

    private void takePicture() {
        // The mode is set to PICTURE before every capture call. onTakePhoto fires right after
        // takePicture() returns, not when the picture result arrives.
        cameraView.setMode(Mode.PICTURE);
        cameraView.takePicture();
        if (operationListener != null) {
            operationListener.onTakePhoto();
        }
    }

    public File createPhotoFile(Context context) {
        // Uses the first external media directory and names the file by the current millisecond,
        // so two calls in the same millisecond produce the same path.
        return new File(context.getExternalMediaDirs()[0], String.valueOf(System.currentTimeMillis()) + ".jpeg");
    }

    public void initView() {
        // Clears the no-draw flag that a FrameLayout sets by default, so this view's onDraw is
        // called.
        setWillNotDraw(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(AttendanceLayouts.custom_camera_view, this);
        cameraView = view.findViewById(AttendanceIds.camera_view);
        photoPreview = view.findViewById(AttendanceIds.photo_preview);
        leftButton = view.findViewById(AttendanceIds.left_button);
        retakeButton = view.findViewById(AttendanceIds.retake_button);
        shootButton = view.findViewById(AttendanceIds.shoot_button);
        shootLayout = view.findViewById(AttendanceIds.shoot_layout);
        confirmLayout = view.findViewById(AttendanceIds.confirm_layout);
        switchButton = view.findViewById(AttendanceIds.switch_button);
        operatorLayout = view.findViewById(AttendanceIds.operator_layout);
        switchButton.setOnClickListener(this::onSwitchClick);
        // 预览窗口画面
        cameraView.setPreview(Preview.GL_SURFACE);
        // 关闭拍照声音
        cameraView.setPlaySounds(false);
        // 设置这个值，在点击对焦后，就不会自动重置对焦了
        cameraView.setAutoFocusResetDelay(0);
        // 设置拍照最大高度
        cameraView.setSnapshotMaxHeight(2160);
        // 设置拍照宽度
        cameraView.setSnapshotMaxWidth(1080);
        // 设置成像实际大小,预览尺寸和照片尺寸
        com.otaliastudios.cameraview.size.SizeSelector previewStreamSize = SizeSelectors.and(SizeSelectors.maxWidth(1080), SizeSelectors.maxHeight(2160));
        com.otaliastudios.cameraview.size.SizeSelector pictureSize = SizeSelectors.aspectRatio(com.otaliastudios.cameraview.size.AspectRatio.of(9, 16), 0F);
        // or() uses the first selector that yields any size: 9:16 sizes within 1080 by 2160, else
        // any exact 9:16 size (tolerance 0F), else the biggest. Example: if the only 9:16 size is
        // 1440 by 2560, the first selector is empty and the second picks it.
        com.otaliastudios.cameraview.size.SizeSelector maxSize = SizeSelectors.or(SizeSelectors.and(pictureSize,previewStreamSize), pictureSize, SizeSelectors.biggest());
        // The same selector drives the preview, video and picture sizes, so all three follow the
        // same order of preference.
        cameraView.setPreviewStreamSize(maxSize);
        cameraView.setVideoSize(maxSize);
        cameraView.setPictureSize(maxSize);
        cameraView.addCameraListener(new com.otaliastudios.cameraview.CameraListener() {
            private void showPhoto(File file) {
                if (file != null && file.exists()) {
                    // photoFile is assigned only here, and only once the saved file exists.
                    photoFile = file;
                    com.bumptech.glide.Glide.with(context).load(photoFile).into(photoPreview);
                    photoPreview.setVisibility(View.VISIBLE);
                    showConfirmState();
                } else {
                    Toast.makeText(context, "文件不存在!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onPictureTaken(PictureResult result) {
                super.onPictureTaken(result);
                // toFile writes the result to a fresh timestamped JPEG and calls back with the
                // file, which showPhoto checks before using it.
                result.toFile(createPhotoFile(context), file -> showPhoto(file));
            }

            @Override
            public void onVideoTaken(VideoResult result) {
                super.onVideoTaken(result);
            }

            @Override
            public void onCameraError(com.otaliastudios.cameraview.CameraException error) {
                super.onCameraError(error);
                error.printStackTrace();
                String errorMessage = error.getMessage();
                // A null or empty message is passed on as an empty string, together with code 0
                // and a null third argument.
                errorMessage = TextUtils.isEmpty(errorMessage) ? "" : errorMessage;
                if (flowListener != null) {
                    flowListener.onError(0, errorMessage, null);
                }
            }
        });

        shootButton.setOnClickListener(this::onShootClick);
        leftButton.setOnClickListener(this::onLeftClick);
        retakeButton.setOnClickListener(this::onRetakeClick);
    }

    public View getOperatorLayout() {
        return operatorLayout;
    }

    public void setBindToLifecycle(LifecycleOwner lifecycleOwner) {
        cameraView.setLifecycleOwner(lifecycleOwner);
        // Besides handing the owner to CameraView, this registers an observer that forwards each
        // event to onLifecycleEvent. Each call adds another observer.
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            onLifecycleEvent(source, event);
        });
    }

    public void setFacing(Facing facing){
        cameraView.setFacing(facing);
    }

    public void setFlowCameraListener(com.solvodex.open.flowcamera.listener.FlowCameraListener listener) {
        flowListener = listener;
    }

    public void setHdrEnable(Hdr hdr){
        cameraView.setHdr(hdr);
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    public void setOnOperationClickListener(OperationListener listener) {
        this.operationListener = listener;
    }

    public void setWhiteBalance(WhiteBalance whiteBalance){
        cameraView.setWhiteBalance(whiteBalance);
    }

    public void setZoom(Float zoom){
        cameraView.setZoom(zoom);
    }

    /**
     * onTakePhoto fires when a capture is requested; onReset fires after retake has restored the
     * shooting state.
     */
    public interface OperationListener {
        void onReset();
        void onTakePhoto();
    }
}
