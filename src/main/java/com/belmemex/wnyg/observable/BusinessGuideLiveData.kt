/*
 * Single app-wide LiveData of BusinessGuideData; active observers receive the most recently set
 * value.
 */
package com.belmemex.wnyg.observable

import androidx.lifecycle.MutableLiveData

object BusinessGuideLiveData : MutableLiveData<BusinessGuideData>()
