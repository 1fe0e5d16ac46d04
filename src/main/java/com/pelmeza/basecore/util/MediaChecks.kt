package com.pelmeza.basecore.util

/** Whether the path or url names a video file (by its extension). */
fun String?.isVideo(): Boolean = CacheDirUtils.isVideo(this)

fun isVideoFile(path: String?): Boolean = CacheDirUtils.isVideo(path)

fun isVideoUrl(url: String?): Boolean = CacheDirUtils.isVideo(url)

/** The text after the last dot of the file name, or "". */
fun String?.getExtension(): String = CacheDirUtils.getFileExtension(this)
