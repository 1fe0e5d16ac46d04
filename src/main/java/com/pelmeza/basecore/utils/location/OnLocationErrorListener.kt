package com.pelmeza.basecore.utils.location

/**
 * The client installs a listener that ignores every error.
 */
interface OnLocationErrorListener {


    /**
     * 定位模块出现错误的回调
     * @param code 错误码
     * @param exception 错误时的异常
     */
    fun onError(code: Int, exception: Exception)
}
