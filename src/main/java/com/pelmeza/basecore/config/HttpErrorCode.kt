/*
 * Holds integer error codes, compared as Int values, never as strings.
 */
package com.pelmeza.basecore.config

object HttpErrorCode {

    const val CODE_TOKEN_INVALID = 1401

    // 账号不存在
    const val CODE_ACCOUNT_NOT_EXIT = 3001
}
