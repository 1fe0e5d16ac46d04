/*
 * Produces a video thumbnail for the picture selector: Glide decodes a frame of the video as a
 * bitmap at 0.6 of its size, the bitmap is encoded as JPEG at quality 60 and written to a
 * time-named file in thumbnailDir, and the callback receives the video path with the file path. A
 * failed load reports an empty string, and a failed write reports null.
 */
package com.pelmeza.basecore.widget.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener;
import com.luck.picture.lib.utils.PictureFileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @desc：视频缩略图
 */

public class VideoThumbnailEngine implements OnVideoThumbnailEventListener {

    /**
     * Directory for the thumbnail files; it must already exist, since FileOutputStream does not
     * create parent directories.
     */
    private final String thumbnailDir;

    public VideoThumbnailEngine(String thumbnailDir) {
        this.thumbnailDir = thumbnailDir;
    }

    @Override
    public void onVideoThumbnail(Context context, String videoPath, OnKeyValueResultCallbackListener call) {
        Glide.with(context)
                .asBitmap()
                .sizeMultiplier(0.6f)
                .load(videoPath)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (call != null) {
                            call.onCallback(videoPath, "");
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> gl) {
                        // 数据写入到ByteArrayOutputStream
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // The JPEG is encoded fully into memory before the file is opened.
                        resource.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
                        FileOutputStream fos = null;
                        String path = null;
                        try {
                            // Named by the current time in milliseconds.
                            File file = new File(thumbnailDir, "thumbnails_" + System.currentTimeMillis() + ".jpg");
                            fos = new FileOutputStream(file);
                            fos.write(byteArrayOutputStream.toByteArray());
                            fos.flush();
                            path = file.getAbsolutePath();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // Both streams are closed whether or not the write failed.
                            PictureFileUtils.close(fos);
                            PictureFileUtils.close(byteArrayOutputStream);
                        }
                        if (call != null) {
                            // path is still null here if writing threw.
                            call.onCallback(videoPath, path);
                        }

                    }
                });
    }
}
