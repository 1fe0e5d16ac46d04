// Stand-in for PictureSelector's PictureSelectionModel (com.luck.picture.lib.basic): the picker's options; forResult
// picks from the gallery media the host set, applies type/count/size limits, runs the compress engine, then answers.
package com.luck.picture.lib.basic;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * No selector screen is shown here. The style, image engine, camera tile, record limit and the
 * thumbnail, camera and permission listeners are kept but never read, whereas the library's picker
 * screen uses them.
 */
public final class PictureSelectionModel {
    private final Context context;
    private final int chooseMode;
    private int maxSelectNum = 9;
    private int maxVideoSelectNum = 1;
    private int recordVideoMaxSecond;
    private int filterVideoMaxSecond;
    private long selectMaxFileSize;
    private boolean displayCamera = true;
    private boolean withSelectVideoImage;
    private ImageEngine imageEngine;
    private CompressFileEngine compressEngine;
    private OnVideoThumbnailEventListener videoThumbnailListener;
    private OnCameraInterceptListener cameraInterceptListener;
    private OnPermissionDeniedListener permissionDeniedListener;
    private PictureSelectorStyle style;
    private final List<LocalMedia> selected = new ArrayList<>();

    PictureSelectionModel(Context context, int chooseMode) {
        this.context = context;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel setMaxVideoSelectNum(int maxVideoSelectNum) {
        this.maxVideoSelectNum = maxVideoSelectNum;
        return this;
    }

    public PictureSelectionModel setRecordVideoMaxSecond(int second) {
        recordVideoMaxSecond = second;
        return this;
    }

    public PictureSelectionModel setFilterVideoMaxSecond(int second) {
        filterVideoMaxSecond = second;
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean displayCamera) {
        this.displayCamera = displayCamera;
        return this;
    }

    public PictureSelectionModel isWithSelectVideoImage(boolean with) {
        withSelectVideoImage = with;
        return this;
    }

    public PictureSelectionModel setSelectMaxFileSize(long fileKbSize) {
        selectMaxFileSize = fileKbSize;
        return this;
    }

    public PictureSelectionModel setVideoThumbnailListener(OnVideoThumbnailEventListener listener) {
        videoThumbnailListener = listener;
        return this;
    }

    public PictureSelectionModel setCameraInterceptListener(OnCameraInterceptListener listener) {
        cameraInterceptListener = listener;
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        compressEngine = engine;
        return this;
    }

    public PictureSelectionModel setPermissionDeniedListener(OnPermissionDeniedListener listener) {
        permissionDeniedListener = listener;
        return this;
    }

    public PictureSelectionModel setSelectorUIStyle(PictureSelectorStyle style) {
        this.style = style;
        return this;
    }

    public PictureSelectionModel setSelectedData(List<LocalMedia> list) {
        selected.clear();
        if (list != null) {
            selected.addAll(list);
        }
        return this;
    }

    private boolean accepts(LocalMedia media) {
        boolean video = PictureMimeType.isHasVideo(media.getMimeType());
        if (chooseMode == SelectMimeType.TYPE_IMAGE && video) return false;
        if (chooseMode == SelectMimeType.TYPE_VIDEO && !video) return false;
        if (video && filterVideoMaxSecond > 0 && media.getDuration() > filterVideoMaxSecond * 1000L) return false;
        return selectMaxFileSize <= 0 || media.getSize() <= selectMaxFileSize;
    }

    /** Answers on the main thread with the already selected media plus gallery media, up to the limits. */
    public void forResult(OnResultCallbackListener<LocalMedia> call) {
        ArrayList<LocalMedia> result = new ArrayList<>(selected);
        int videos = 0;
        for (LocalMedia m : result) {
            if (PictureMimeType.isHasVideo(m.getMimeType())) videos++;
        }
        for (LocalMedia media : PictureSelector.galleryMedia()) {
            if (result.size() >= maxSelectNum) break;
            if (!accepts(media) || result.contains(media)) continue;
            boolean video = PictureMimeType.isHasVideo(media.getMimeType());
            if (video && (videos >= maxVideoSelectNum || (!withSelectVideoImage && hasImage(result)))) continue;
            if (video) videos++;
            result.add(media);
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (result.size() == selected.size()) {
            main.post(call::onCancel);
            return;
        }
        if (compressEngine == null) {
            main.post(() -> call.onResult(result));
            return;
        }
        ArrayList<Uri> sources = new ArrayList<>();
        Map<String, LocalMedia> byKey = new HashMap<>();
        for (LocalMedia media : result) {
            if (selected.contains(media) || PictureMimeType.isHasVideo(media.getMimeType())) continue;
            String path = media.getPath();
            Uri uri = PictureMimeType.isContent(path) ? Uri.parse(path) : Uri.fromFile(new File(path));
            sources.add(uri);
            byKey.put(PictureMimeType.isContent(path) ? uri.toString() : uri.getPath(), media);
        }
        if (sources.isEmpty()) {
            main.post(() -> call.onResult(result));
            return;
        }
        int[] pending = {sources.size()};
        compressEngine.onStartCompress(context, sources, (srcPath, resultPath) -> {
            LocalMedia media = byKey.get(srcPath);
            if (media != null && resultPath != null) {
                media.setCompressPath(resultPath);
                media.setCompressed(!resultPath.equals(srcPath));
            }
            if (--pending[0] == 0) {
                main.post(() -> call.onResult(result));
            }
        });
    }

    private static boolean hasImage(List<LocalMedia> list) {
        for (LocalMedia m : list) {
            if (!PictureMimeType.isHasVideo(m.getMimeType())) return true;
        }
        return false;
    }
}
