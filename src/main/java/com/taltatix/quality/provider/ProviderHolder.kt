/*
 * Keeps one ServiceProvider set by init; it stays null until init runs.
 */
package com.taltatix.quality.provider

object ProviderHolder {
    var provider: ServiceProvider? = null
        private set

    fun init(initInterface: ServiceProvider) {
        this.provider = initInterface
    }
}
