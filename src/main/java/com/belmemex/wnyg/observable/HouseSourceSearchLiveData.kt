/*
 * Single app-wide LiveData of SearchData; active observers receive the most recently set value.
 */
package com.belmemex.wnyg.observable

import androidx.lifecycle.MutableLiveData

object HouseSourceSearchLiveData : MutableLiveData<SearchData>()
