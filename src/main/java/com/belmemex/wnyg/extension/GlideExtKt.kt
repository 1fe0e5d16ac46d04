package com.belmemex.wnyg.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.belmemex.wnyg.R

/**
 * This is a getter, so each access builds a fresh RequestOptions. RESOURCE disk caching stores the
 * decoded, transformed result rather than the source data, and onlyRetrieveFromCache(false) allows
 * fetching from the source.
 */
private val defaultRequestOptions get() = RequestOptions()
    .skipMemoryCache(skipMemoryCache)
    .onlyRetrieveFromCache(false)
    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

val placeholderRes @DrawableRes get() = R.drawable.shape_bg_gray_600

val fallbackRes @DrawableRes get() = R.drawable.shape_bg_gray_600

/**
 * Always false, so the memory cache stays in use, both here and in each request's repeated
 * skipMemoryCache call.
 */
private val skipMemoryCache: Boolean get() = false

fun loadImage(
    context: Context,
    avatarUrl: String?,
    avatar: ImageView
) {
    Glide.with(context)
        .load(avatarUrl)
        .apply(defaultRequestOptions)
        .skipMemoryCache(skipMemoryCache)
        .error(placeholderRes)
        .placeholder(fallbackRes)
        .fallback(placeholderRes)
        .centerCrop()
        .into(avatar)

}

/**
 * Any 使用 Glide 加载任意图片
 * @param context Context
 * @param avatarUrl Any
 * @param avatar ImageView
 */
fun loadAnyImage(
    context: Context,
    avatarUrl: Any?,
    avatar: ImageView,
    fallbackRes: Int = R.drawable.shape_bg_gray_600,
    placeholderRes: Int = R.drawable.shape_bg_gray_600
) {
    // The parameters shadow the top-level placeholderRes and fallbackRes, and both default to the
    // same gray shape.
    if (avatarUrl is String) {
        Glide.with(context)
            .load(avatarUrl)
            .apply(defaultRequestOptions)
            .skipMemoryCache(skipMemoryCache)
            .error(placeholderRes)
            .fallback(placeholderRes)
            .placeholder(fallbackRes)
            .into(avatar)
    }

    if (avatarUrl is Bitmap) {
        Glide.with(context)
            .load(avatarUrl)
            .apply(defaultRequestOptions)
            .skipMemoryCache(skipMemoryCache)
            .error(placeholderRes)
            .fallback(placeholderRes)
            .placeholder(fallbackRes)
            .into(avatar)
    }

    if (avatarUrl is Drawable) {
        Glide.with(context)
            .load(avatarUrl)
            .apply(defaultRequestOptions)
            .skipMemoryCache(skipMemoryCache)
            .error(placeholderRes)
            .fallback(placeholderRes)
            .placeholder(fallbackRes)
            .into(avatar)
    } else {
        Glide.with(context)
            .load(avatarUrl)
            .apply(defaultRequestOptions)
            .skipMemoryCache(skipMemoryCache)
            .error(placeholderRes)
            .fallback(placeholderRes)
            .placeholder(fallbackRes)
            .into(avatar)
    }

}

/**
 * 加载头像
 * @param context Context
 * @param avatarUrl String
 * @param avatar ImageView
 * @param usingSquareAvatar Boolean
 */
fun loadAvatar(
    context: Context,
    avatarUrl: String?,
    avatar: ImageView,
    usingSquareAvatar: Boolean
) {
    // Only an error drawable is set. Glide also shows it for a null URL when no fallback is given.
    // usingSquareAvatar picks the square or the round default face.
    Glide.with(context)
        .load(avatarUrl)
        .error(if (usingSquareAvatar) R.drawable.default_avatar_face_square else R.drawable.default_avatar_face)
        .into(avatar)
}

fun loadPlaceholderImage(
    context: Context,
    imgUrl: String?,
    imageView: ImageView,
    usingAvatar: Boolean
) {
    // usingAvatar true selects default_second_cate and false selects ic_default_avatar, shown on
    // failure or for a null URL.
    Glide.with(context)
        .load(imgUrl)
        .error(if (usingAvatar) R.drawable.default_second_cate else R.drawable.ic_default_avatar)
        .into(imageView)
}
