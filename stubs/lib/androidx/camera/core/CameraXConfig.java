/* Stand-in for CameraX's configuration (androidx.camera is not served at the names tried): called members only. */
package androidx.camera.core;

public final class CameraXConfig {
    public interface Provider {
        CameraXConfig getCameraXConfig();
    }
}
