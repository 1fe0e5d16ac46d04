package com.belmemex.wnyg.main.service.engineermanage.util

import com.pelmeza.basecore.utils.MediaUtils

/** Splits an item's file list into online addresses and device paths (written from its callers). */
object FileSplitter {
    /** The online addresses (online true) or the device paths (online false) of the list, in its order. */
    fun filterPaths(paths: List<String>?, online: Boolean): List<String> =
        paths.orEmpty().filter { MediaUtils.isUrl(it) == online }
}
