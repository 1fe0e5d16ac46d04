/*
 * Nullable status strings as LiveData; WorkOrderStatusDialog posts to resultStatus.
 */
package com.taltatix.ticket.feature.list.filter

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel

class StatusViewModel : BaseViewModel() {

    val statusFilter = MutableLiveData<String?>()

    val resultStatus = MutableLiveData<String?>()

}
