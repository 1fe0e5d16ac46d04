/*
 * Result of one submission: an optional correction task number and a nullable finished flag.
 */
package com.taltatix.quality.entity.response

class QualityTaskSingleSubmitResultBean(var correctTaskNo: String?, val finished: Boolean?)
