/*
 * Loads images into ImageViews through Glide. loadImage sends strings, bitmaps, drawables and any
 * other value through the same chain: shared default options, then placeholder, error and fallback
 * drawables. loadAvatar uses a bare request with only an error drawable, picked by isOfficial. The
 * memory-cache flag comes from shouldSkipMemoryCache, which returns false, so memory caching stays
 * on.
 */
package app.ui.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelmeza.baseui.DrawableIds

/**
 * A new instance is built on each call. RESOURCE stores only the decoded and transformed result on
 * disk, not the source data.
 */
private fun defaultRequestOptions(): RequestOptions = RequestOptions()
    .skipMemoryCache(shouldSkipMemoryCache())
    .onlyRetrieveFromCache(false)
    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

/**
 * 加载图片
 */
fun loadImage(
    context: Context,
    o: Any?,
    imageView: ImageView,
    placeholder: Int = DrawableIds.placeholderImage,
    error: Int = DrawableIds.placeholderImage
) {

    // String, Bitmap and Drawable each use their typed load overload. Any other type, including
    // null, goes through load(Any?).
    if (o is String) {
        // skipMemoryCache is set again after apply with the same value, so it changes nothing.
        // fallback shows the error drawable when the model is null.
        Glide.with(context)
            .load(o)
            .apply(defaultRequestOptions())
            .skipMemoryCache(shouldSkipMemoryCache())
            .error(error)
            .fallback(error)
            .placeholder(placeholder)
            .into(imageView)
    } else if (o is Bitmap) {
        Glide.with(context)
            .load(o)
            .apply(defaultRequestOptions())
            .skipMemoryCache(shouldSkipMemoryCache())
            .error(error)
            .fallback(error)
            .placeholder(placeholder)
            .into(imageView)
    } else if (o is Drawable) {
        Glide.with(context)
            .load(o)
            .apply(defaultRequestOptions())
            .skipMemoryCache(shouldSkipMemoryCache())
            .error(error)
            .fallback(error)
            .placeholder(placeholder)
            .into(imageView)
    } else {
        // A null o ends up here. Glide then shows the fallback, which is the error drawable,
        // instead of starting a load.
        Glide.with(context)
            .load(o)
            .apply(defaultRequestOptions())
            .skipMemoryCache(shouldSkipMemoryCache())
            .error(error)
            .fallback(error)
            .placeholder(placeholder)
            .into(imageView)
    }
}

/**
 * A null url is still passed to Glide. The error drawable is chosen by isOfficial.
 */
fun loadAvatar(context: Context, url: String?, avatar: ImageView, isOfficial: Boolean) {
    // No placeholder or fallback is set. A null url therefore shows the chosen error drawable.
    Glide.with(context)
        .load(url)
        .error(if (isOfficial) DrawableIds.placeholderAvatarAlt else DrawableIds.placeholderAvatar)
        .into(avatar)
}

/**
 * defaultRequestOptions and every loadImage branch share this flag, so memory-cache use is
 * switched in one place.
 */
private fun shouldSkipMemoryCache(): Boolean {
    return false
}
