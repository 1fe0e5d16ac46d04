package com.pelmeza.im_uikit.audio;

import android.net.Uri;

/** Told when {@link AudioPlayerManager} starts, stops or finishes playing a uri. */
public interface AudioPlayCallback {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
