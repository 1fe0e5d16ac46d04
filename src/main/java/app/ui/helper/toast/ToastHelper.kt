package app.ui.helper.toast

/** The toasts that callers reach under this name are ToastUtils'. */
typealias ToastHelper = com.belmemex.wnyg.ext.ToastUtils
