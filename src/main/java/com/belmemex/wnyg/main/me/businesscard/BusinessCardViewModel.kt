/*
 * View model that keeps a staff business card bean and a Boolean flag in two private LiveData
 * holders.
 */
package com.belmemex.wnyg.main.me.businesscard

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.response.StaffBusinessCardBean

class BusinessCardViewModel : BaseViewModel() {

    private val staffBusinessCardLiveData = MutableLiveData<StaffBusinessCardBean>()
    private val booleanLiveData = MutableLiveData<Boolean>()
}
