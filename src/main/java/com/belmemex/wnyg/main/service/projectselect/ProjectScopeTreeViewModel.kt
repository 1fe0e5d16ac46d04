/*
 * Keeps the project scope tree request in LiveData, seeded with a default request so a value
 * exists from the start.
 */
package com.belmemex.wnyg.main.service.projectselect

import androidx.lifecycle.MutableLiveData
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.entity.request.GetProjectScopeTreeRequest

class ProjectScopeTreeViewModel : BaseViewModel() {

    val getProjectScopeTreeRequestBody = MutableLiveData<GetProjectScopeTreeRequest>().apply {
        value = GetProjectScopeTreeRequest()
    }
}
