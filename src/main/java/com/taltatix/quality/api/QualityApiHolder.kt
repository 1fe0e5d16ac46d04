package com.taltatix.quality.api

import com.pelmeza.basecore.network.RetrofitClient

object QualityApiHolder {
    /**
     * Created on first use. Kotlin's lazy synchronizes that creation, so it happens only once.
     */
    val api: QualityApi by lazy { RetrofitClient.createService(QualityApi::class.java) }
}
