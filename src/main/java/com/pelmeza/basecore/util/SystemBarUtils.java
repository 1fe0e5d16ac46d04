/*
 * Styles an Activity window's status and navigation bars through legacy system UI visibility
 * flags. setImmersiveMode lays content out under transparent bars and, on P and above, into
 * display cutouts; its flag set depends on the full-screen choice and the API level.
 * setLightSystemBars instead shows a white status bar with dark icons and a white navigation bar.
 */
package com.pelmeza.basecore.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class SystemBarUtils {

    public static void setImmersiveMode(Activity activity, Boolean isFullScreen) {
        // Short-edges cutout mode lets the window extend into a notch; the field exists only from
        // P.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }

        // Not full screen: content lies behind both bars, the bars stay visible and status icons
        // are dark. Full screen on P and up hides both bars. Below P, only the navigation bar is
        // hidden and LOW_PROFILE dims the rest, while the status bar stays visible over the
        // content. isFullScreen is unboxed, so it must not be null.
        int mode = !isFullScreen ? (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        ) :
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                ) : (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                );
        activity.getWindow().getDecorView().setSystemUiVisibility(mode);
        // This flag is what lets the transparent status and navigation bar colors below take
        // effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setLightSystemBars(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );
        // -1 is 0xFFFFFFFF, opaque white, matching the status bar color.
        activity.getWindow().setNavigationBarColor(-1);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.WHITE);
    }

}
