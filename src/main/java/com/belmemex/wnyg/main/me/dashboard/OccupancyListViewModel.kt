/*
 * Requests one page of V2 occupancy houses inside the base class's launch block and publishes the
 * rows to the paged list's LiveData. On failure it shows the server message and publishes an empty
 * page. The nested Factory lets a ViewModelProvider build the model with a chosen occupancy flag.
 */
package com.belmemex.wnyg.main.me.dashboard

import com.belmemex.wnyg.api.getOccupancyListV2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.helper.showToastMessage
import app.ui.mvvm.PagedListViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.HouseBeanV2

class OccupancyListViewModel(
    private val occupancy: Boolean = true
) : PagedListViewModel<HouseBeanV2>() {
    override fun getData(page: Int) {
        launch {
            val response = ApiHolder.api.getOccupancyListV2(
                page = page, occupancy = occupancy
            )
            if (response.result) {
                // A successful response without data or rows still publishes an empty list, so the
                // list never keeps the previous page.
                mListData.value = response.data?.rows ?: emptyList()
            } else {
                showToastMessage(response.message)
                mListData.value = emptyList()
            }
        }
    }

    class Factory(private val occupancy: Boolean) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OccupancyListViewModel(occupancy) as T
        }
    }
}
