package com.belmemex.wnyg.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.b_2
import com.bumptech.glide.load.p.j_2
import com.bumptech.glide.q.f_2
import com.belmemex.wnyg.R

/**
 * Getters run at each read, so this builds fresh options every time. skipMemoryCache is read at
 * call time, so declaring it later is fine.
 */
private val defaultRequestOptions get() = f_2()
    .j0(skipMemoryCache)
    .Q(false)
    .g(j_2.d)

/**
 * placeholderRes and fallbackRes currently resolve to the same drawable.
 */
val placeholderRes @DrawableRes get() = R.drawable.shape_bg_gray_600

val fallbackRes @DrawableRes get() = R.drawable.shape_bg_gray_600

private val skipMemoryCache: Boolean get() = false

fun loadImage(
    context: Context,
    avatarUrl: String?,
    avatar: ImageView
) {
    b_2.w(context)
        .w(avatarUrl)
        .a(defaultRequestOptions)
        .j0(skipMemoryCache)
        .i(placeholderRes)
        .a0(fallbackRes)
        .k(placeholderRes)
        .d()
        .B0(avatar)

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
    // The fallbackRes and placeholderRes parameters shadow the top-level properties of the same
    // names inside this function.
    if (avatarUrl is String) {
        b_2.w(context)
            .w(avatarUrl)
            .a(defaultRequestOptions)
            .j0(skipMemoryCache)
            .i(placeholderRes)
            .k(placeholderRes)
            .a0(fallbackRes)
            .B0(avatar)
    }

    if (avatarUrl is Bitmap) {
        b_2.w(context)
            .r(avatarUrl)
            .a(defaultRequestOptions)
            .j0(skipMemoryCache)
            .i(placeholderRes)
            .k(placeholderRes)
            .a0(fallbackRes)
            .B0(avatar)
    }

    if (avatarUrl is Drawable) {
        b_2.w(context)
            .s(avatarUrl)
            .a(defaultRequestOptions)
            .j0(skipMemoryCache)
            .i(placeholderRes)
            .k(placeholderRes)
            .a0(fallbackRes)
            .B0(avatar)
    } else {
        b_2.w(context)
            .v(avatarUrl)
            .a(defaultRequestOptions)
            .j0(skipMemoryCache)
            .i(placeholderRes)
            .k(placeholderRes)
            .a0(fallbackRes)
            .B0(avatar)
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
    // The flag chooses the square or the round default avatar.
    b_2.w(context)
        .w(avatarUrl)
        .i(if (usingSquareAvatar) R.drawable.default_avatar_face_square else R.drawable.default_avatar_face)
        .B0(avatar)
}

fun loadPlaceholderImage(
    context: Context,
    imgUrl: String?,
    imageView: ImageView,
    usingAvatar: Boolean
) {
    // This is the same selection loadAvatarByType makes for type "2": true gives
    // default_second_cate.
    b_2.w(context)
        .w(imgUrl)
        .i(if (usingAvatar) R.drawable.default_second_cate else R.drawable.ic_default_avatar)
        .B0(imageView)
}
