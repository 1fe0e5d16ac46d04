package com.belmemex.wnyg.main.service.pay.detail

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.GetMultiCalledSmsMessageTemplateRequest
import com.belmemex.wnyg.main.service.pay.PayApi
import com.pelmeza.basecore.network.RetrofitClient

/** The bill of several houses' chosen bills: its pay link, shown as a QR code. */
class PayDetailViewModel : BaseViewModel() {

    private val api: PayApi by lazy { RetrofitClient.createService(PayApi::class.java) }

    val multiPayQrCodeUrl = MutableLiveData<String?>()

    fun getMultiCalledSmsMessageTemplate(request: GetMultiCalledSmsMessageTemplateRequest) {
        launch {
            val response = api.getMultiCalledSmsMessageTemplate(request)
            if (response.result) multiPayQrCodeUrl.value = response.data else showToastMessage(response.message)
        }
    }
}
