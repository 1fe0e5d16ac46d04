/*
 * Declares a view model whose only state is a private LiveData holding a list of user tags.
 */
package com.belmemex.wnyg.main.communication.contacts.owner.dialog

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.response.UserTagBean

class TagListViewModel : BaseViewModel() {
    private val tagList = MutableLiveData<List<UserTagBean>>()
}
