/*
 * Loads one page of a user's shopping orders into orders, publishing an empty list when the
 * request fails or returns no rows, and toasting the server message on failure.
 */
package com.belmemex.wnyg.main.communication.contacts.owner.detail

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.api.userShoppingOrderV2
import com.belmemex.wnyg.entity.response.OrderListResponse

class ShoppingListViewModel : BaseViewModel() {

    val orders = MutableLiveData<List<OrderListResponse.Data.Order>>()

    fun loadShoppingList(userId: String, page: Int) {
        launch {
            val response = ApiHolder.api.userShoppingOrderV2(userId, page)
            if (response.result) {
                // Each call replaces the whole list rather than appending pages.
                orders.value = response.data?.rows ?: ArrayList()
            } else {
                orders.value = ArrayList()
                showToastMessage(response.message)
            }
        }
    }
}
