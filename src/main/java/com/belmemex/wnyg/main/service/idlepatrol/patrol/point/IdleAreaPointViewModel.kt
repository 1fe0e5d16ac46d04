/*
 * Sends the add-area, delete-area and delete-point requests, each in its own coroutine. On
 * success, each request posts to its own LiveData. On failure, it shows the server message and
 * posts nothing.
 */
package com.belmemex.wnyg.main.service.idlepatrol.patrol.point

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.IdleAddAreaAndPointsBody
import com.belmemex.wnyg.entity.request.IdleDelAreaParam
import com.belmemex.wnyg.entity.request.IdleDelPointParam

/**
 * 巡检区域与点位：新增区域（及其点位）、删除区域、删除点位
 */
class IdleAreaPointViewModel : BaseViewModel() {

    /** The saved area with the ids the server gave it and its points. */
    val addAreaResult = MutableLiveData<IdleAddAreaAndPointsBody?>()
    /** The area id deleted. */
    val deleteAreaResult = MutableLiveData<String>()
    /** The taskItemId of the point deleted. */
    val deletePointResult = MutableLiveData<String>()

    fun addAreaAndPoints(body: IdleAddAreaAndPointsBody) {
        launch {
            val response = ApiHolder.api.addIdleAreaAndPoints(body)
            // The response data is posted as it comes and may be null.
            if (response.result) addAreaResult.value = response.data else showToastMessage(response.message)
        }
    }

    fun deleteArea(param: IdleDelAreaParam) {
        launch {
            val response = ApiHolder.api.deleteIdleArea(param)
            // Posts the area id taken from the request itself, not from the response.
            if (response.result) deleteAreaResult.value = param.areaId ?: "" else showToastMessage(response.message)
        }
    }

    fun deletePoint(pointId: String, taskItemId: String) {
        launch {
            val response = ApiHolder.api.deleteIdlePoint(IdleDelPointParam().also { it.pointId = pointId; it.taskItemId = taskItemId })
            // Echoes back the caller's taskItemId rather than reading an id from the response.
            if (response.result) deletePointResult.value = taskItemId else showToastMessage(response.message)
        }
    }
}
