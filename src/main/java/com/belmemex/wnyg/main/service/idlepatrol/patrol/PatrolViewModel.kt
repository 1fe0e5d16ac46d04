package com.belmemex.wnyg.main.service.idlepatrol.patrol

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.response.HouseBeanV2
import com.belmemex.wnyg.main.service.idlepatrol.IdleApi

/** The vacant-house patrol list: its filter (projectMode: the staff may switch project) and the task houses of a patrol state. */
class PatrolViewModel : BaseViewModel() {
    var projectMode = false
    private val taskRequest = MutableLiveData(PatrolTaskRequest())

    fun getTaskRequest() = taskRequest

    /** State "0" (to patrol) lists regardless of dates; "1" (patrolled) and "2" (missed) within the date range. */
    fun loadTaskHouses(state: String, result: MutableLiveData<Pair<Int, List<HouseBeanV2>>>) {
        val request = taskRequest.value ?: return
        val param = mutableMapOf<String, Any?>("projectIds" to request.projectIds, "patrolState" to state)
        if (state != "0") {
            param["startAt"] = request.startAt
            param["endAt"] = request.endAt
        }
        launch {
            val data = IdleApi.api.taskHouses(param, 1, 100).data
            result.value = Pair(data?.total ?: 0, data?.rows.orEmpty())
        }
    }
}
