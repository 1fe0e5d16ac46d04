// Stand-in for PictureSelector (com.luck.picture.lib.basic): the gallery is a device service, so this hands back
// the media that the host (or a test) put in the gallery with setGalleryMedia.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final List<LocalMedia> GALLERY = new ArrayList<>();

    private final Context context;
    private final Fragment fragment;

    private PictureSelector(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context, null);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireContext(), fragment);
    }

    /** What the device's gallery holds; the picker picks from these in order. */
    public static void setGalleryMedia(List<LocalMedia> media) {
        GALLERY.clear();
        if (media != null) {
            GALLERY.addAll(media);
        }
    }

    static List<LocalMedia> galleryMedia() {
        return new ArrayList<>(GALLERY);
    }

    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(context, selectMimeType);
    }
}
