/*
 * Fetches a house list through one of three API calls and turns it into a three-level tree of
 * unit, floor and house nodes, published through treeLiveData. loadContactsHouses feeds
 * buildContactsResponseTree, while loadScopeTree and loadScopeHouseList both feed
 * buildHouseBeanTree. Each builder posts the finished list, or an empty list when the data is
 * null. A failed response also posts an empty list, then shows the server message on the main
 * thread. The view model registers for staff events when it is constructed and refreshes a private
 * auth LiveData in post.
 */
package com.belmemex.wnyg.main.communication.contacts

import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import app.ui.mvvm.BaseViewModel
import com.taltatix.baseui.utils.UserAuthWrapper
import com.pelmeza.basecore.event.EventBus
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.GetProjectScopeTreeRequest
import com.belmemex.wnyg.entity.response.ContactsHouseResponse
import com.belmemex.wnyg.entity.response.HouseBeanV2
import com.belmemex.wnyg.event.StaffEvent
import com.belmemex.wnyg.main.communication.contacts.tree.node.GroupNode
import com.belmemex.wnyg.main.communication.contacts.tree.node.HouseNode
import com.belmemex.wnyg.main.communication.contacts.tree.node.UnitNode
import com.chad.library.adapter.base.entity.node.BaseNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactsViewModel : BaseViewModel() {

    /**
     * The loaders write to this field and to nothing else. Each call replaces the whole list, and
     * it is written with postValue because the builders run on the IO dispatcher.
     */
    val treeLiveData = MutableLiveData<List<BaseNode>>()

    init {
        // Registration runs in init, so it is active as soon as the view model exists.
        EventBus.register("event_staff", StaffEvent::class.java, this)
    }

    /**
     * post sets this with value, not postValue, so post has to be called on the main thread.
     */
    private val userAuthLiveData = MutableLiveData<UserAuthWrapper>()


    /**
     * Walks HouseBeanV2 units, then their children as floors, then those floors' children as
     * houses. Null fields become 0 or an empty string. For example, floor 5 gives the label "5层"
     * and the key "5", while a null floor gives "层" and an empty key.
     */
    private suspend fun buildHouseBeanTree(data: List<HouseBeanV2>?) {
        if (data != null) {
            val mList = mutableListOf<BaseNode>()
            for (houseBean in data) {
                val unitName = houseBean.unitName

                val floors = houseBean.children
                val floorNodes = mutableListOf<BaseNode>()
                // In this tree the unit's duty name comes from parentsName, and its full name is
                // always empty.
                val unitDutyName = houseBean.parentsName ?: ""
                val unitFullName = ""
                if (floors != null) {
                    for (floor in floors) {
                        val houses = floor.children
                        val houseList = mutableListOf<BaseNode>()
                        if (houses != null) {
                            for (h in houses) {
                                val houseResponse = ContactsHouseResponse.Floor.House(
                                    h.floor ?: 0,
                                    h.fullName ?: "",
                                    h.houseId ?: "",
                                    h.houseName ?: "",
                                    h.ownerName ?: ""
                                ).apply {
                                    // projectId and communityId are not constructor parameters, so
                                    // they are set on the new object inside apply.
                                    projectId = h.projectId
                                    communityId = h.communityId
                                }
                                // The second and third arguments come from the enclosing unit bean
                                // (its houseName and unitId), not from the house itself.
                                val houseNode = HouseNode(
                                    h.houseName ?: "",
                                    houseBean.houseName ?: "",
                                    houseBean.unitId ?: "",
                                    houseResponse
                                )
                                houseList.add(houseNode)
                            }
                        }
                        val floorNode = GroupNode(
                            "${floor.floor ?: ""}层",
                            floor.parentsName ?: "",
                            "${floor.floor ?: ""}",
                            houseList
                        )
                        floorNodes.add(floorNode)
                    }
                }
                val unitNode = UnitNode(
                    unitDutyName,
                    unitFullName,
                    unitName ?: "",
                    houseBean.unitName ?: "",
                    floorNodes
                )
                // Units start collapsed
                unitNode.isExpanded = false
                mList.add(unitNode)

            }

            treeLiveData.postValue(mList)
        } else {
            treeLiveData.postValue(mutableListOf())
        }
    }

    /**
     * Builds the same unit, floor and house shape from ContactsHouseResponse. Each house object is
     * reused rather than copied, and it is changed in place to carry its unit's communityCode.
     */
    private suspend fun buildContactsResponseTree(data: List<ContactsHouseResponse>?) {
        if (data != null) {
            val mList = mutableListOf<BaseNode>()
            for (houseBean in data) {
                val buildingName = houseBean.buildingName
                val unitName = houseBean.unitName
                val fullName = houseBean.fullName

                val floors = houseBean.floors
                val floorNodes = mutableListOf<BaseNode>()
                val unitDutyName = houseBean.communityName ?: ""
                val communityId = houseBean.communityCode ?: ""
                if (floors != null) {
                    for (floor in floors) {
                        val houses = floor.houses
                        val houseList = mutableListOf<BaseNode>()
                        if (houses != null) {
                            for (h in houses) {
                                // apply returns h itself, so data is the same object after
                                // communityId has been written to it.
                                var data = h.apply { this.communityId = houseBean.communityCode }
                                // Here the third argument is the unit's communityCode, whereas
                                // buildHouseBeanTree passes unitId in that position.
                                val houseNode = HouseNode(
                                    h.houseName ?: "",
                                    h.houseName ?: "",
                                    communityId,
                                    data
                                )
                                houseList.add(houseNode)
                            }
                        }
                        // The floor number gives both the label and the key; for example, 3 gives
                        // "3层" and "3".
                        val floorNode = GroupNode(
                            "${floor.floor}层",
                            houseBean.unitName ?: "",
                            "${floor.floor}",
                            houseList
                        )
                        floorNodes.add(floorNode)
                    }
                }
                // Building name, unit name and fullName fill the second to fourth arguments, and
                // the community name is the duty name.
                val unitNode = UnitNode(
                    unitDutyName,
                    "${buildingName ?: ""}",
                    "${unitName ?: ""}",
                    fullName ?: "",
                    floorNodes
                )
                // Units start collapsed
                unitNode.isExpanded = false
                mList.add(unitNode)

            }

            treeLiveData.postValue(mList)
        } else {
            treeLiveData.postValue(mutableListOf())
        }
    }

    /**
     * The request runs inside withContext(IO). On success the builder posts the tree. On failure
     * an empty list is posted first, so the old tree clears, and then the code switches to Main
     * for the toast.
     */
    fun loadContactsHouses(yxStaffId: String) {
        launch {
            withContext(Dispatchers.IO) {
                val response = ApiHolder.api.listContactHouses(yxStaffId)
                if (response.result) {
                    buildContactsResponseTree(response.data)
                } else {
                    treeLiveData.postValue(mutableListOf())
                    withContext(Dispatchers.Main) {
                        showToastMessage(response.message)
                    }
                }
            }
        }

    }

    fun loadScopeTree(request: GetProjectScopeTreeRequest?) {
        // A null request makes no call and posts nothing, so treeLiveData keeps its previous
        // value.
        if (request != null) {
            launch {
                withContext(Dispatchers.IO) {
                    val response = ApiHolder.api.getProjectScopeTree(request)
                    if (response.result) {
                        buildHouseBeanTree(response.data)
                    } else {
                        treeLiveData.postValue(mutableListOf())
                        withContext(Dispatchers.Main) {
                            showToastMessage(response.message)
                        }
                    }

                }
            }
        }

    }

    /**
     * This follows the same success and failure flow as loadScopeTree, but it takes no request and
     * has no null check.
     */
    fun loadScopeHouseList() {
        launch {
            withContext(Dispatchers.IO) {
                val response = ApiHolder.api.getScopeHouses()
                if (response.result) {
                    buildHouseBeanTree(response.data)
                } else {
                    treeLiveData.postValue(mutableListOf())
                    withContext(Dispatchers.Main) {
                        showToastMessage(response.message)
                    }
                }
            }
        }
    }

    // A staff event reloads the current user's auth info
    override fun post(data: Any) {
        // The event payload is ignored; every event re-reads the auth wrapper from
        // getUserAuthWrapper.
        userAuthLiveData.value = UserAuthWrapper.getUserAuthWrapper()
    }
}
