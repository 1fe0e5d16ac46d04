package com.pelmeza.basecore.config

/**
 * Build settings. This machine's build reads them from system properties (the tests and the start
 * command set them): "wnyg.debug" (default true) and "wnyg.baseUrl", the backend address.
 */
object KQConfigs {

    /** Debug builds log bodies and send and expect them unencrypted. */
    @JvmField
    val IS_DEBUG: Boolean = System.getProperty("wnyg.debug", "true").toBoolean()

    @JvmField
    val BASE_URL_DEV: String = System.getProperty(Configs.BASE_URL_KEY, "http://127.0.0.1:8080/")

    @JvmField
    val BASE_URL_RELEASE: String = BASE_URL_DEV

    @JvmField
    val USER_PROTOCOL: String = BASE_URL_DEV + "h5/protocol/user"

    @JvmField
    val PRIVATE_PROTOCOL: String = BASE_URL_DEV + "h5/protocol/private"
}
