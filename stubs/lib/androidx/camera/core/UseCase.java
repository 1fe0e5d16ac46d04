// Stand-in for CameraX's UseCase (androidx.camera.core): what a camera is bound to.
package androidx.camera.core;

public abstract class UseCase {
    /** Hands a frame of the bound camera to the use case. */
    public abstract void onFrame(android.graphics.Bitmap frame);
}
