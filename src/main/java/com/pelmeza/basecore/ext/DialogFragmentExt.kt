package com.pelmeza.basecore.ext

import androidx.fragment.app.DialogFragment

/** Whether the dialog fragment is there and its dialog is on screen. */
fun DialogFragment?.isShowing(): Boolean = this?.dialog?.isShowing == true
