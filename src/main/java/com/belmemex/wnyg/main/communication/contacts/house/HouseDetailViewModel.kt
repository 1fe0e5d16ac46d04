/*
 * Holds the state of a house detail screen. It loads a house's detail and its member list from the
 * API and publishes them through LiveData. Dictionary codes in the detail are turned into display
 * names, and removing a member reports its result through deleteResult. Whichever of
 * getHouseMember or loadHouseInfo ran last sets currentHouseCode. Incoming house info events
 * reload from that code, so one of these loads must run before an event can refresh the right
 * house.
 */
package com.belmemex.wnyg.main.communication.contacts.house

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.ui.helper.showToastMessage
import com.pelmeza.basecore.entity.response.AppDictionary
import com.pelmeza.basecore.entity.response.User
import com.pelmeza.basecore.event.EventBus
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.response.HouseInfoDetailV2Bean
import com.belmemex.wnyg.entity.response.LinkHouseBean
import com.belmemex.wnyg.event.HouseInfoEvent
import com.belmemex.wnyg.main.communication.contacts.house.options.HouseFilterOptions
import app.ui.mvvm.BaseViewModel

class HouseDetailViewModel : BaseViewModel() {

    // 当前查看的详情房间code,用于刷新
    private var currentHouseCode = ""

    // 房屋详情
    val houseInfo = MutableLiveData<HouseInfoDetailV2Bean>()

    // 状态显示
    val houseStatusName = MutableLiveData<String>()
    val statusNameVisible = MutableLiveData<Boolean>()

    // 房屋成员
    val userInHouse = MutableLiveData<List<User>>()

    // 删除成员结果
    val deleteResult = MutableLiveData(false)

    // 关联房间
    private val linkHouses = MutableLiveData<List<LinkHouseBean>>()

    // 应用字典表
    private var dictionary = AppDictionary.getBean()

    init {
        // Registers this instance so HouseInfoEvent messages under this key reach post.
        EventBus.subscribe("event_house_info", HouseInfoEvent::class.java, this)
    }

    /**
     * 删除成员
     */
    fun deleteHouseMember(houseCode: String, userId: String) {
        launch {
            val result = ApiHolder.api.removeHouseMember(houseCode, userId)
            // Observers get true on success; on failure the server message is shown and false is
            // posted.
            if (result.result) {
                deleteResult.value = true
            } else {
                showToastMessage(result.message)
                deleteResult.value = false
            }
        }
    }

    /**
     * 获取房间成员
     */
    fun getHouseMember(houseCode: String) {
        // An empty code returns before currentHouseCode is overwritten, so a later event still
        // refreshes the previous house.
        if (TextUtils.isEmpty(houseCode)) {
            return
        }
        currentHouseCode = houseCode
        launch {
            val result = ApiHolder.api.listHouseUsers(houseCode)
            if (result.result) {
                userInHouse.value = result.data
            } else {
                // Failure clears the list rather than leaving the old members on screen.
                userInHouse.value = emptyList()
                showToastMessage(result.message)
            }
        }
    }

    /**
     * 查看房间详情
     */
    fun loadHouseInfo(houseCode: String) {
        currentHouseCode = houseCode
        launch {
            val result = ApiHolder.api.getHouseInfoDetail(houseCode)
            if (result.result) {
                val houseInfo = result.data
                // 格式化数据
                houseInfo.formatNameShow =
                    dictionary?.HOUSE_FORMAT?.items?.firstOrNull { it.value == houseInfo.format }?.name
                houseInfo.fitmentStatusNameShow =
                    dictionary?.FITMENT_STATUS?.items?.firstOrNull { it.value == houseInfo.fitmentStatus }?.name
                houseInfo.houseStatusNameShow =
                    dictionary?.HOUSE_STATUS?.items?.firstOrNull { it.value == houseInfo.houseStatus }?.name
                houseInfo.houseTowardNameShow =
                    dictionary?.HOUSE_TOWARD?.items?.firstOrNull { it.value == houseInfo.houseToward }?.name
                houseInfo.usageNameShow =
                    dictionary?.HOUSE_USAGE?.items?.firstOrNull { it.value == houseInfo.usage }?.name
                // Decoration and room type names come from the fixed filter options rather than
                // the dictionary.
                houseInfo.fitmentTypeNameShow =
                    HouseFilterOptions.decorationTypes.firstOrNull { it.value == houseInfo.fitmentType }?.name
                houseInfo.houseModelNameShow =
                    HouseFilterOptions.roomTypes.firstOrNull { it.value == houseInfo.houseModel }?.name
                // The qualifier is needed because the local houseInfo shadows the LiveData
                // property.
                this@HouseDetailViewModel.houseInfo.value = houseInfo
                // A null status name becomes "", so the status label is hidden exactly when no
                // status name matched.
                houseStatusName.value = houseInfo.houseStatusNameShow ?: ""
                statusNameVisible.value = !TextUtils.isEmpty(houseStatusName.value)

            } else {
                showToastMessage(result.message)
            }
        }
    }

    override fun post(data: Any) {
        when (data) {
            is HouseInfoEvent -> {
                when (data.from) {
                    // 0 reloads the detail, 1 the members and 2 both, each in its own launch; any
                    // other value does nothing.
                    0 -> loadHouseInfo(currentHouseCode)
                    1 -> getHouseMember(currentHouseCode)
                    2 -> {
                        getHouseMember(currentHouseCode)
                        loadHouseInfo(currentHouseCode)
                    }
                }
            }
        }
    }
}
