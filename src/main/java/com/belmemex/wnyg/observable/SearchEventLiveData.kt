/*
 * Single app-wide LiveData through which the latest SearchEvent reaches every active observer.
 */
package com.belmemex.wnyg.observable

import androidx.lifecycle.MutableLiveData

import com.belmemex.wnyg.event.SearchEvent

object SearchEventLiveData : MutableLiveData<SearchEvent>()
