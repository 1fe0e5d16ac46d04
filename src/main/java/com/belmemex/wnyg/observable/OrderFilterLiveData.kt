/*
 * One app-wide LiveData that holds the current order filter, or null.
 */
package com.belmemex.wnyg.observable

import androidx.lifecycle.MutableLiveData

object OrderFilterLiveData:MutableLiveData<OrderFilterData?>()
