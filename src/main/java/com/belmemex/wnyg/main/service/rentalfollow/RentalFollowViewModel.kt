package com.belmemex.wnyg.main.service.rentalfollow

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.entity.response.BaseListMoreResponse
import com.belmemex.wnyg.entity.response.RentalFollowListResponse

class RentalFollowViewModel: BaseViewModel() {


    /**
     * Private, so only this view model can post or read the follow list.
     */
    private val followList = MutableLiveData<BaseListMoreResponse.Data<RentalFollowListResponse>>()

}
