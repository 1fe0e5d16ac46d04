/*
 * Keeps one process-wide QualityInitInterface; getInitInterface returns null until
 * setInitInterface has been called.
 */
package com.taltatix.quality_internal.config

object InitInterfaceHolder {

    private var initInterface : QualityInitInterface? = null

    fun getInitInterface() = initInterface

    fun setInitInterface(initInterface: QualityInitInterface) {
        this.initInterface = initInterface
    }
}
