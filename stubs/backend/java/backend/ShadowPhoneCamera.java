package backend;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for a phone's back camera and the display of its preview (a device, which Robolectric lacks): a shadow of
 * {@code android.hardware.Camera} (registered in src/test/resources/robolectric.properties) over Robolectric's own,
 * which has no {@code takePicture} with a postview callback, so no picture ever came. The sensor takes a plain
 * picture of a grey scene and hands it as JPEG to the shutter and JPEG callbacks on the camera's looper, as the
 * platform does. {@link #install()} puts the camera in the phone (with its recording profiles); until then the phone
 * has none. {@link #showPreviews(View)} is the display: Robolectric has no GL, so each {@code GLSurfaceView} is told
 * once that its surface is made and sized, as its GL thread does on a phone.
 */
@Implements(Camera.class)
public class ShadowPhoneCamera extends ShadowCamera {
    private static final Set<GLSurfaceView> SHOWN = Collections.newSetFromMap(new WeakHashMap<>());
    @RealObject private Camera camera;

    /** The phone's back camera, recording 640x480 at the low and 480p qualities, and the shared storage its pictures go to (the app's media folder). */
    public static void install() {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated/0");
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        for (int quality : new int[]{CamcorderProfile.QUALITY_LOW, CamcorderProfile.QUALITY_480P}) {
            ShadowCamcorderProfile.addProfile(0, quality, ShadowCamcorderProfile.createProfile(30, quality,
                    MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 2_000_000, 30, 640, 480,
                    MediaRecorder.AudioEncoder.AAC, 96_000, 44_100, 1));
        }
    }

    /** Each GL surface under root not yet shown is made and sized to its view; true when there was one. */
    public static boolean showPreviews(View root) {
        boolean shown = false;
        if (root instanceof GLSurfaceView && SHOWN.add((GLSurfaceView) root)) {
            shown = true;
            GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(root, "mRenderer");
            GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (p, m, a) -> null);
            if (renderer != null) {
                renderer.onSurfaceCreated(gl, null);
                renderer.onSurfaceChanged(gl, Math.max(1, root.getWidth()), Math.max(1, root.getHeight()));
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) shown |= showPreviews(g.getChildAt(i));
        }
        return shown;
    }

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback postview,
                               Camera.PictureCallback jpeg) {
        Bitmap scene = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scene.compress(Bitmap.CompressFormat.JPEG, 90, out);
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        new Handler(looper).post(() -> {
            if (shutter != null) shutter.onShutter();
            if (jpeg != null) jpeg.onPictureTaken(out.toByteArray(), camera);
        });
    }
}
