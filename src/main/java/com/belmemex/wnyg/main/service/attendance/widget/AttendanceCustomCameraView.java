/*
 * A FrameLayout that inflates a camera layout, configures the embedded CameraView and switches
 * between a live-preview state and a result state that shows the captured photo. When a picture
 * arrives, the camera listener writes it to a timestamped JPEG, loads it into photoView with Glide
 * and calls showResultState. In the result state, the confirm button hands the file to the flow
 * listener and asks the media scanner to index it. Retake deletes the file and calls resetState.
 * setBindToLifecycle routes host lifecycle events to open, close and destroy the camera. Each
 * optional listener is null-checked before use.
 */
package com.belmemex.wnyg.main.service.attendance.widget;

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

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.solvodex.open.flowcamera.n.a_2;
import com.solvodex.open.flowcamera.n.b_2;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.controls.WhiteBalance;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.belmemex.wnyg.R;

import java.io.File;

/**
 * desc   : 自定义拍照
 */

public class AttendanceCustomCameraView extends FrameLayout {

    private CameraView cameraView;
    private View captureButton;
    private View modeButton;
    private a_2 leftClickListener;
    private ImageView leftButton;
    private ImageView retakeButton;
    private ImageView photoView;
    private View confirmButton;
    private View previewPanel;

    /**
     * Set only in onFileReady, and only to a file that exists. resetState deletes the file on disk
     * but leaves this reference in place.
     */
    private File photoFile;
    private OperationListener operationListener;
    private b_2 flowCameraListener;
    /**
     * Kept from the constructor for inflation, Glide, the toast and the media scan.
     */
    private Context context;

    /**
     * The XML inflation constructor delegates with defStyleAttr 0.
     */
    public AttendanceCustomCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttendanceCustomCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Child views are looked up here, so every field is populated before any public setter
        // runs.
        initView();
    }

    /**
     * 拍照
     */
    private void onCaptureClick(View view) {
        cameraView.I();
    }


    /**
     * 拍照，或确认已拍的照片
     */
    private void onModeClick(View view) {
        // modeButton visibility serves as the state flag: resetState makes it VISIBLE and
        // showResultState makes it GONE, so a confirm click after a capture takes the else branch.
        if (modeButton.getVisibility() == VISIBLE) {
            // INVISIBLE keeps captureButton's layout space; only resetState makes it visible
            // again.
            captureButton.setVisibility(View.INVISIBLE);
            cameraView.setMode(Mode.PICTURE);
            cameraView.G();

            if (operationListener != null) {
                operationListener.onCapture();
            }
        } else {
            if (flowCameraListener != null) {
                // Runs before the scan, so the listener gets the file even if scanning does
                // nothing.
                flowCameraListener.b(photoFile);
            }

            // 保存相册
            scanMediaFile(photoFile);
        }
    }

    /**
     * Forwards to the optional listener; without one, the click is ignored.
     */
    private void onLeftClick(View view) {
        if (leftClickListener != null) {
            leftClickListener.onClick();
        }
    }

    private void onRetakeClick(View view) {
        resetState();
    }

    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        com.solvodex.open.flowcamera.o.a_2.b("event---", event.toString());

        // Only these three events act on the camera; every other event is just logged.
        if (event == Lifecycle.Event.ON_RESUME) {
            cameraView.open();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            cameraView.close();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            cameraView.destroy();
        }
    }

    /**
     * photoView is made visible by onFileReady just before this call, so only the controls change
     * here.
     */
    private void showResultState() {
        leftButton.setVisibility(View.GONE);
        captureButton.setVisibility(View.GONE);
        cameraView.setVisibility(View.GONE);
        modeButton.setVisibility(View.GONE);
        retakeButton.setVisibility(View.VISIBLE);
        previewPanel.setVisibility(View.VISIBLE);
    }

    private void resetState() {
        photoView.setVisibility(View.INVISIBLE);

        // A failed delete is silent; only a successful one reaches the log call.
        if (photoFile != null && photoFile.exists()) {
            boolean deleted = photoFile.delete();
            if (deleted) {
                com.solvodex.open.flowcamera.o.a_2.a("photoFile is clear");
            }
        }

        leftButton.setVisibility(View.VISIBLE);
        captureButton.setVisibility(View.VISIBLE);
        cameraView.setVisibility(View.VISIBLE);
        modeButton.setVisibility(View.VISIBLE);
        retakeButton.setVisibility(View.GONE);
        previewPanel.setVisibility(View.GONE);

        // Listener notification runs last, after the view state has been restored.
        if (operationListener != null) {
            operationListener.onReset();
        }
    }


    private void scanMediaFile(final File mediaFile) {
        // A null file skips scanning entirely.
        if (mediaFile == null) {
            return;
        }

        String absolutePath = mediaFile.getAbsolutePath();
        // Takes the text after the last dot, for example "/dir/123.jpeg" gives "jpeg" and then
        // "image/jpeg". With no dot, lastIndexOf is -1 and the whole path becomes the suffix, so
        // the lookup returns null.
        String suffix = absolutePath.substring(absolutePath.lastIndexOf(".") + 1);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);

        MediaScannerConnection.scanFile(context, new String[]{absolutePath},
                new String[]{mimeType}, null);
    }

    /**
     * The name comes from the clock, for example 123 ms gives "123.jpeg" in the first external
     * media directory; two captures in the same millisecond would map to the same file.
     */
    public File createPhotoFile(Context context) {
        return new File(context.getExternalMediaDirs()[0],
                System.currentTimeMillis() + ".jpeg");
    }

    public void initView() {
        // Allows this ViewGroup's own drawing pass to run.
        setWillNotDraw(false);
        // Because this view is passed as the root, the layout's children attach here and the
        // returned view is this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.attendance_layout_custom_camera, this);
        cameraView = view.findViewById(R.id.camera_view);
        photoView = view.findViewById(R.id.photo_view);
        leftButton = view.findViewById(R.id.left_button);
        retakeButton = view.findViewById(R.id.retake_button);
        confirmButton = view.findViewById(R.id.confirm_button);
        modeButton = view.findViewById(R.id.mode_button);
        previewPanel = view.findViewById(R.id.bottom_preview_panel);
        captureButton = view.findViewById(R.id.capture_button);
        captureButton.setOnClickListener(v -> onCaptureClick(v));

        cameraView.setPreview(Preview.GL_SURFACE);
        cameraView.setPlaySounds(false);
        cameraView.setAutoFocusResetDelay(0);

        // The snapshot caps are 1080 by 2160 px, which is exactly 9:16 and matches the ratio used
        // below.
        int maxPhotoWidth = 1080;
        int maxPhotoHeight = 2160;
        int aspectRatioX = 9;
        int aspectRatioY = 16;
        cameraView.setSnapshotMaxHeight(maxPhotoHeight);
        cameraView.setSnapshotMaxWidth(maxPhotoWidth);

        SizeSelector widthSelector = SizeSelectors.f(maxPhotoWidth);
        SizeSelector heightSelector = SizeSelectors.e(maxPhotoHeight);
        SizeSelector sizeSelector = SizeSelectors.a(widthSelector, heightSelector);
        // 按 9:16 的宽高比选择尺寸
        SizeSelector aspectRatioSelector = SizeSelectors.aspectRatio(AspectRatio.of(aspectRatioX, aspectRatioY), 0);

        SizeSelector mixSelector = SizeSelectors.a(aspectRatioSelector, sizeSelector);
        SizeSelector finalSelector = SizeSelectors.j(mixSelector, aspectRatioSelector, SizeSelectors.c());
        // The same selector drives the preview stream, video and picture sizes, so all three
        // follow one rule.
        cameraView.setPreviewStreamSize(finalSelector);
        cameraView.setVideoSize(finalSelector);
        cameraView.setPictureSize(finalSelector);

        cameraView.l(new CameraListener() {

            // Callback for toFile. A null or missing file only shows a toast and leaves the view
            // in the preview state.
            private void onFileReady(File file) {
                if (file != null && file.exists()) {
                    photoFile = file;
                    Glide.with(context)
                            .load(file)
                            .into(photoView);
                    photoView.setVisibility(VISIBLE);
                    showResultState();
                } else {
                    Toast.makeText(context, "文件不存在!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onCameraError(CameraException cameraException) {
                super.onCameraError(cameraException);
                cameraException.printStackTrace();
                String message = cameraException.getMessage();

                // Null or empty messages become "", so the listener never receives null text.
                if (TextUtils.isEmpty(message)) {
                    message = "";
                }
                if (flowCameraListener != null) {
                    flowCameraListener.onError(0, message, null);
                }
            }

            @Override
            public void onPictureTaken(PictureResult snapshot) {
                super.onPictureTaken(snapshot);
                // Each capture gets a new file from createPhotoFile, and writing finishes
                // asynchronously in onFileReady.
                snapshot.toFile(createPhotoFile(context), file -> onFileReady(file));
            }

            @Override
            public void onVideoTaken(VideoResult result) {
                // Video results get no handling beyond the superclass.
                super.onVideoTaken(result);
            }
        });

        // The confirm button, not modeButton, is the one wired to onModeClick.
        confirmButton.setOnClickListener(v -> onModeClick(v));
        leftButton.setOnClickListener(v -> onLeftClick(v));
        retakeButton.setOnClickListener(v -> onRetakeClick(v));
    }

    /**
     * lifecycleOwner must not be null, because getLifecycle is called on it. Each call adds one
     * more observer.
     */
    public void setBindToLifecycle(LifecycleOwner lifecycleOwner) {
        // Bind the lifecycle.
        cameraView.setLifecycleOwner(lifecycleOwner);
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                onLifecycleEvent(source, event);
            }
        });
    }

    /**
     * Replaces any earlier listener; null is allowed because every use is checked.
     */
    public void setFlowCameraListener(b_2 flowCameraListener) {
        this.flowCameraListener = flowCameraListener;
    }

    /**
     * 设置Hdr模式
     */
    public void setHdrEnable(Hdr enable) {
        // Passed straight to the CameraView with no state kept here.
        cameraView.setHdr(enable);
    }

    public void setLeftClickListener(a_2 leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setOnOperationClickListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setWhiteBalance(WhiteBalance whiteBalance) {
        cameraView.setWhiteBalance(whiteBalance);
    }


    /**
     * onCapture fires from the preview branch of onModeClick; onReset fires at the end of
     * resetState.
     */
    public interface OperationListener {

        void onReset();

        void onCapture();
    }
}
