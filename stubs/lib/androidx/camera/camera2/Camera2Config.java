/* Stand-in for CameraX's Camera2 configuration (androidx.camera is not served at the names tried): called members only. */
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

public final class Camera2Config {
    public static CameraXConfig defaultConfig() {
        return new CameraXConfig();
    }
}
