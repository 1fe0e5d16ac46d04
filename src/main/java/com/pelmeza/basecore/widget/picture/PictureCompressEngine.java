/*
 * Compresses picked images before the picture selector returns them, reporting each source as a
 * pair of source key and output path through the callback. When the account platform is "vivo" and
 * the model is v2244a, it compresses each local non-GIF image itself through ImageUtils into the
 * compress cache dir, falling back to the source path when no output file appears. On any other
 * device it hands the whole list to Luban, which names outputs with a "CMP_" prefix, leaves small
 * files alone and reports either the output or a null path on error.
 */
package com.pelmeza.basecore.widget.picture;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.pelmeza.basecore.config.Settings;
import com.pelmeza.basecore.util.CacheDirUtils;
import com.pelmeza.basecore.util.ImageUtils;
import com.pelmeza.basecore.util.device.DeviceUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.LubanUtils;
import top.zibin.luban.Checker;
import top.zibin.luban.OnNewCompressListener;

/**
 * <p>
 * 图片压缩
 * </p>
 *
 */

public class PictureCompressEngine implements CompressFileEngine {


    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener callback) {

        //判断是vivo并且是v2244a机型时改变压缩逻辑
        String appPlatform = Settings.Account.INSTANCE.getAppDevicePlatform();
        // Both conditions must hold for the per-file branch; the model comparison ignores the case
        // of the reported model.
        boolean isVivo = TextUtils.equals(appPlatform, "vivo");
        String model = DeviceUtils.getModel();
        boolean huaweiModel = !TextUtils.isEmpty(model) && TextUtils.equals(model.toLowerCase(), "v2244a");
        if (isVivo&&huaweiModel) {
            for (Uri uri : source) {

                String srcPath = LubanUtils.getPath(context, uri);
                // The key reported back is either the whole uri string or its path, chosen by
                // Checker.isContent.
                String srcFinalPath = Checker.isContent(uri.toString()) ? uri.toString() : uri.getPath();
                // Only local, non-GIF image paths are compressed; any other path is reported with
                // the key as both source and result, meaning unchanged.
                if (PictureMimeType.isUrlHasImage(srcPath) && !PictureMimeType.isHasHttp(srcPath) && !PictureMimeType.isUrlHasGif(srcPath)){
                    int index = srcPath.lastIndexOf(".");
                    // Keeps the source extension, or uses .jpg when the path has no dot.
                    String postfix = index != -1 ? srcPath.substring(index) : ".jpg";
                    String fileName = DateUtils.getCreateFileName("CMP_") + postfix;
                    ImageUtils.compressImageFile(context, srcPath, fileName);
                    // Success is judged only by whether a file with that name exists in the
                    // compress cache dir afterwards.
                    File file = new File(CacheDirUtils.getCompressDir(context), fileName);
                    if (file.exists()) {
                        if (callback != null) {
                            callback.onCallback(srcFinalPath, file.getAbsolutePath());
                        }
                    }else {
                        if (callback != null) {
                            callback.onCallback(srcFinalPath, srcFinalPath);
                        }
                    }
                }else {
                    if (callback != null) {
                        callback.onCallback(srcFinalPath, srcFinalPath);
                    }
                }

            }
        }else {
            // ignoreBy(200) sets Luban's size threshold below which a file is left uncompressed.
            Luban.with(context)
                    .load(source)
                    .ignoreBy(200)
                    .setRenameListener(path -> {
                        int i = path.lastIndexOf(".");
                        String postfix = i != -1 ? path.substring(i) : ".jpg";
                        return DateUtils.getCreateFileName("CMP_") + postfix;
                    })
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Local images always pass; any other path passes unless it is a GIF,
                            // so remote non-GIF paths are accepted as well.
                            if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                                return true;
                            }

                            return !PictureMimeType.isUrlHasGif(path);
                        }
                    })
                    .setCompressListener(new OnNewCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(String source, File compressFile) {
                            if (callback != null) {
                                callback.onCallback(source, compressFile.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(String source, Throwable e) {
                            if (callback != null) {
                                // A null result path marks a failed compression for that source.
                                callback.onCallback(source, null);
                            }
                        }
                    }).launch();
        }


    }


}
