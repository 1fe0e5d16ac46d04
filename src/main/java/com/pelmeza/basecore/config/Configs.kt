package com.pelmeza.basecore.config

/**
 * Server addresses and the request encryption key. BASE_URL is read on every use, so a test that
 * starts its own server points the app at it by setting the "wnyg.baseUrl" system property.
 */
object Configs {

    const val BASE_URL_KEY = "wnyg.baseUrl"

    val BASE_URL: String
        get() = System.getProperty(BASE_URL_KEY)
            ?: if (KQConfigs.IS_DEBUG) KQConfigs.BASE_URL_DEV else KQConfigs.BASE_URL_RELEASE

    /** AES key of the request and response bodies (16 characters), the "wnyg.aesKey" setting. */
    val AES_KEY_VALUE: String
        get() = System.getProperty("wnyg.aesKey", "wnyg-local-key16")

    val BASE_H5_URL: String
        get() = BASE_URL + "h5/"

    val IM_URL: String
        get() = BASE_URL

    val MEETING_SHARE_URL: String
        get() = BASE_H5_URL + "meeting/share?id="

    val VERIFICATION_DESCRIPTION: String
        get() = BASE_H5_URL + "verification/description"

    val PROJECT_MAP: String
        get() = BASE_H5_URL + "project-map"

    val JTJSC: String
        get() = BASE_H5_URL + "jtjsc"

    val PQJSC: String
        get() = BASE_H5_URL + "pqjsc"

    val XMJSC: String
        get() = BASE_H5_URL + "xmjsc"

    val ZJKB: String
        get() = BASE_H5_URL + "zjkb"

    val ZJRBB: String
        get() = BASE_H5_URL + "zjrbb"
}
