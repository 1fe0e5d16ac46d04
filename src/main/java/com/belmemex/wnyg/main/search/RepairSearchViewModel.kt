/*
 * Runs a keyword search against one of three list endpoints, picked by `type`, and wraps that
 * single request in a cold Flow that emits one list. Loading and completed states are pushed to
 * mStateLiveData around the call. A failed result shows the server message as a toast and emits an
 * empty list. Callers set type, communityId and buildingId before collecting, because each request
 * reads them.
 */
package com.belmemex.wnyg.main.search

import com.belmemex.wnyg.api.getComplainList
import com.belmemex.wnyg.api.getRepairList
import com.belmemex.wnyg.api.getReportList
import app.ui.helper.showToastMessage
import app.ui.mvvm.CompletedState
import app.ui.mvvm.LoadingState
import com.taltatix.baseui.comm.search.BaseSearchViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.RepairListResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RepairSearchViewModel : BaseSearchViewModel<RepairListResponse.Data.Row>() {

    /**
     * "REPORT" and "REPAIR" select their own endpoints; any other value, including the empty
     * default, falls through to the complaint list.
     */
    var type: String = ""
    var communityId = ""
    var buildingId = ""

    /**
     * Sent as the page number of every request; the private setter means only this class can
     * change it.
     */
    var page = 1
        private set

    override fun search(query: String): Flow<List<RepairListResponse.Data.Row>> {
        return flow {
            mStateLiveData.value = LoadingState
            // All three branches send identical arguments: repairId is always empty and the search
            // text goes in repairName.
            val raw = when (type) {
                "REPORT" -> ApiHolder.api.getReportList(
                    page = page,
                    communityId = communityId,
                    buildingId = buildingId,
                    repairId = "",
                    repairName = query
                )
                "REPAIR" -> ApiHolder.api.getRepairList(
                    page = page,
                    communityId = communityId,
                    buildingId = buildingId,
                    repairId = "",
                    repairName = query
                )
                else -> ApiHolder.api.getComplainList(
                    page = page,
                    communityId = communityId,
                    buildingId = buildingId,
                    repairId = "",
                    repairName = query
                )
            }
            // Set as soon as the call returns and before `result` is checked, so a failed response
            // still ends the loading state.
            mStateLiveData.value = CompletedState
            val list = if (raw.result) {
                raw.data.rows
            } else {
                showToastMessage(raw.message)
                listOf()
            }
            // Exactly one emission per collection; collecting the flow again repeats the whole
            // request.
            emit(list)
        }
    }
}
