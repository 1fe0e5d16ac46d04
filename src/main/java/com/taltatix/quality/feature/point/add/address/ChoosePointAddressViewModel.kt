/*
 * Loads a community's floor tree through the quality API and exposes it as LiveData. Calling the
 * overload with a communityId starts a load, and the no-argument overload returns the LiveData to
 * observe.
 */
package com.taltatix.quality.feature.point.add.address

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.taltatix.quality.api.QualityApiHolder
import com.pelmeza.basecore.entity.response.CommunityFloorTreeBean

class ChoosePointAddressViewModel : BaseViewModel() {

    /**
     * 楼栋树结构
     * */
    private val communityFloorTree = MutableLiveData<List<CommunityFloorTreeBean>>()

    /**
     * 获取小区楼栋树
     *
     * */
    fun getCommunityFloorTree(communityId: String) {
        launch {
            val response = QualityApiHolder.api.getCommunityFloorTree(communityId)
            if (response.result) {
                communityFloorTree.value = response.data
            } else {
                showToastMessage(response.message)
                // On failure an empty list is posted after the toast, so observers still receive a
                // value.
                communityFloorTree.value = mutableListOf()
            }
        }
    }

    fun getCommunityFloorTree(): MutableLiveData<List<CommunityFloorTreeBean>> {
        return communityFloorTree
    }
}
