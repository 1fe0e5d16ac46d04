// Stand-in for PictureSelector's PermissionConfig (com.luck.picture.lib.permissions): permission groups it asks for.
package com.luck.picture.lib.permissions;

import android.Manifest;

public final class PermissionConfig {
    public static final String[] CAMERA = new String[]{Manifest.permission.CAMERA};
    public static final String[] RECORD_AUDIO = new String[]{Manifest.permission.RECORD_AUDIO};
}
