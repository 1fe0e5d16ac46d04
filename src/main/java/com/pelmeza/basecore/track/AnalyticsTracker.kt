package com.pelmeza.basecore.track

/** The tracker that callers reach under this package is the analytics one. */
typealias AnalyticsTracker = com.pelmeza.basecore.analytics.AnalyticsTracker
