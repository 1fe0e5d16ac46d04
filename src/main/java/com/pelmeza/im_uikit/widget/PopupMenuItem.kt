package com.pelmeza.im_uikit.widget

/**
 * One entry of a message's long-press menu.
 */
class PopupMenuItem(val title: String)
