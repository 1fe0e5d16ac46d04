// Stand-in for PictureSelector (com.luck.picture.lib.basic): the gallery is a device service, so this hands back
// the media that the host (or a test) put in the gallery with setGalleryMedia.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final List<LocalMedia> GALLERY = new ArrayList<>();

    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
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
