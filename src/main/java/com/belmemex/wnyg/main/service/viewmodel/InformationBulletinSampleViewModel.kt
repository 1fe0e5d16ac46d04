/*
 * Fetches the bulletin's sample texts through BulletinApi when fetchSample is called. On success
 * it publishes the bean to sampleLiveData; on failure it toasts the server's message.
 */
package com.belmemex.wnyg.main.service.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.response.InformationBulletinSampleBean
import com.belmemex.wnyg.main.service.bulletin.BulletinApi

/** The example texts of a bulletin (verbal, written, reminder). */
class InformationBulletinSampleViewModel : BaseViewModel() {

    /**
     * Stays unset until a call succeeds, and may then hold null if the response carried no data.
     */
    val sampleLiveData = MutableLiveData<InformationBulletinSampleBean?>()

    fun fetchSample() {
        launch {
            BulletinApi.api.getSample().also {
                if (it.result) sampleLiveData.value = it.data else showToastMessage(it.message)
            }
        }
    }
}
