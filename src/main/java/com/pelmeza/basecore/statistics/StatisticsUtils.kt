package com.pelmeza.basecore.statistics

/** The events that callers report under this name go through AnalyticsTracker. */
typealias StatisticsUtils = com.pelmeza.basecore.analytics.AnalyticsTracker
