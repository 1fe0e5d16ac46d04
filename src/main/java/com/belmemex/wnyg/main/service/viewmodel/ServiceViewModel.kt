/*
 * Builds the service menu from the user's authorization tree and publishes it through services,
 * childServices and menus. The children of the FEATURES node become first-level entries, and their
 * own children become second-level entries. refreshAuth first rebuilds from the tree
 * UserAuthWrapper already holds. It then fetches the menu tree, stores it as JSON in
 * Settings.Account.menuTree and rebuilds again. A null or failed response clears all three lists,
 * and a StaffEvent post triggers the same refresh.
 */
package com.belmemex.wnyg.main.service.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.taltatix.baseui.utils.UserAuthWrapper
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.response.UserAuthMenuBean
import com.pelmeza.basecore.event.EventBus
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.datasource.ServiceEntity
import com.belmemex.wnyg.event.StaffEvent
import app.ui.mvvm.BaseViewModel
import kotlinx.coroutines.launch

class ServiceViewModel : BaseViewModel() {

    val services = MutableLiveData<List<ServiceEntity>>()
    val childServices = MutableLiveData<List<ServiceEntity>>()
    val menus = MutableLiveData<List<UserAuthMenuBean>>()

    init {
        // Registers under the event_staff key so that StaffEvent deliveries reach post below.
        EventBus.register("event_staff", StaffEvent::class.java, this)
    }

    private fun rebuildServices(){
        val services = arrayListOf<ServiceEntity>()
        val childServices = arrayListOf<ServiceEntity>()
        UserAuthWrapper.getUserAuthWrapper().authTree?.also { tree ->
            tree.find { it.code=="FEATURES" }.also { featureTree ->
                val dataList = featureTree?.children?.filter { !it.children.isNullOrEmpty() }
                dataList?.forEach {
                    val feature = ServiceEntity(
                        it.code ?: "", it.name, true
                    )
                    val list = arrayListOf<ServiceEntity>()
                    it.children?.forEach { menuChild ->
                        list.add(
                            ServiceEntity(
                                menuChild.code ?: "",
                                menuChild.name,
                                false)
                                .also {
                                    it.externalLinkUrl=menuChild.externalLinkUrl
                                })
                    }
                    feature.externalLinkUrl=it.externalLinkUrl
                    // These codes are removed after the list is built. A feature whose only
                    // children are excluded therefore ends up with an empty childList and is
                    // skipped below.
                    feature.childList = list.filter { entity -> (entity.id !in listOf("QUESTIONNAIRE", "ZUSHOU_SURVEY", "ZUSHOU_KEY", "TICKET_ORDER_DETAIL")) }
                    if (feature.childList?.isNotEmpty() == true) {//如果下面子view不为空才显示一级类目
                        childServices.addAll(feature.childList ?: arrayListOf())
                        services.add(feature)
                    }
                }
                // menus receives every FEATURES child, including those left out of services. It
                // becomes null when no FEATURES node exists, and it is left untouched when
                // authTree is null.
                menus.value = featureTree?.children
            }
        }
        this@ServiceViewModel.services.value = services
        this@ServiceViewModel.childServices.value = childServices
    }

    fun refreshAuth(){
        rebuildServices()
        // The first rebuild above publishes lists before this request completes.
        viewModelScope.launch(handler) {
            try {
                val response = ApiHolder.api.getMenuTree()
                if (response.result) {
                    if(response.data != null) {
                        val json = Gson().toJson(response.data)
                        Settings.Account.menuTree = json
                        rebuildServices()
                    } else {
                        Settings.Account.menuTree = ""
                        // All lists are cleared here.
                        services.value = arrayListOf()
                        childServices.value = arrayListOf()
                        menus.value = arrayListOf()
                    }
                } else {
                    services.value = arrayListOf()
                    childServices.value = arrayListOf()
                    menus.value = arrayListOf()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun post(data: Any) {
        refreshAuth()
    }
}
