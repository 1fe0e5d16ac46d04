/*
 * Holds one app-wide KQShareInter, null until init stores it.
 */
package com.taltatix.baseui.utils

object KQShareUtils {

    var shareInter:KQShareInter? = null


    fun init(initInterface: KQShareInter){
        this.shareInter = initInterface
    }
}
