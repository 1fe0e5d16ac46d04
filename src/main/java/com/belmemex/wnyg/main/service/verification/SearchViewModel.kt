/*
 * Holds the latest search text so that list pages can observe it.
 */
package com.belmemex.wnyg.main.service.verification

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel

class SearchViewModel : BaseViewModel() {
    val query = MutableLiveData<String>()
}
