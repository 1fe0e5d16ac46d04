/*
 * Holds a GetProjectScopeTreeRequest in LiveData, seeded with a default-constructed request so its
 * value starts non-null.
 */
package com.taltatix.baseui.comm.filter

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.pelmeza.basecore.entity.request.GetProjectScopeTreeRequest

class ProjectCommunityFilterViewModel : BaseViewModel() {
    val getProjectScopeTreeRequestBody = MutableLiveData<GetProjectScopeTreeRequest>().apply {
        value = GetProjectScopeTreeRequest()
    }
}
