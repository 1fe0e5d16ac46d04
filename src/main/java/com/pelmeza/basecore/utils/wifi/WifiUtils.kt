package com.pelmeza.basecore.utils.wifi

/** The Wi-Fi look-ups that callers reach under this package are util.wifi's. */
typealias WifiUtils = com.pelmeza.basecore.util.wifi.WifiUtils
