/*
 * Backs a form for adding a rental house source: it holds the request parameters, loads dictionary
 * options, searches communities and fetches the building, unit, floor and door lists by id, then
 * submits the form. The loaders run on the IO dispatcher inside viewModelScope with handler added
 * to the context, publish results through postValue, and switch to the main dispatcher only to
 * show an error toast. The API method names suggest each id comes from the level above (community,
 * building, unit, floor), but the view decides the order of calls. addHouseSource instead uses the
 * base class launch and reports through addResult.
 */
package com.belmemex.wnyg.main.service.rental.housesource.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.pelmeza.basecore.config.Settings
import com.belmemex.wnyg.api.ApiHolder
import com.belmemex.wnyg.entity.request.AddHouseSourceParam
import com.belmemex.wnyg.entity.response.Dictionary
import com.belmemex.wnyg.entity.response.RentalCommunityResponse
import com.belmemex.wnyg.entity.response.RidgepoleListResponse
import com.belmemex.wnyg.extension.showToastMessage
import com.belmemex.wnyg.widget.picker2.DictionaryPicker
import app.ui.mvvm.BaseViewModel
import com.belmemex.wnyg.ext.ToastUtils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddHouseSourceViewModel : BaseViewModel() {

    /**
     * 小区列表响应
     */
    val communities = MutableLiveData<List<RentalCommunityResponse>>()

    /**
     * 栋列表
     */
    val ridgepoles = MutableLiveData<List<RidgepoleListResponse>>()

    /**
     * 单元列表
     */
    val units = MutableLiveData<List<RidgepoleListResponse>>()

    /**
     * 楼层列表
     */
    val floors = MutableLiveData<List<RidgepoleListResponse>>()

    /**
     * 门牌号列表
     */
    val doors = MutableLiveData<List<RidgepoleListResponse>>()


    /**
     * 搜索小区搜索框关键字
     */
    val keywordText = MutableLiveData<String>()

    /**
     * 请求参数
     */
    val param = MutableLiveData<AddHouseSourceParam>().apply {
        // The form starts with a fresh parameter object whose sex field is preset to "先生", so the
        // form has a value before the user picks one.
        value = AddHouseSourceParam()
        value?.sex = "先生"
    }

    /**
     * 添加是否成功
     */
    val addResult = MutableLiveData<Boolean>()


    /**
     * 通用类
     */
    val dictionary = MutableLiveData<Dictionary>()



    /**
     * Takes the parameter as an argument rather than reading the param LiveData, so the caller
     * decides which object is sent.
     */
    fun addHouseSource(param:AddHouseSourceParam) {
        launch {

            param.let {

                val response = ApiHolder.api.addHouseSource(
                    param
                )

                // Success has two levels: response.result must be true and then data.success must
                // be true; addResult becomes true only when both hold, and false in every other
                // case.
                if (response.result) {
                    if(response.data!!.success){
                        // Uses setValue, which LiveData only allows on the main thread, unlike the
                        // postValue calls in the loaders below.
                        addResult.value = true
                        // An empty or null server message falls back to a default text, so the
                        // user always sees a non-empty toast.
                        showToastMessage(
                            if (response.data!!.message.isNullOrEmpty()) {
                                "添加成功"
                            } else {
                                response.data!!.message
                            }
                        )
                    }else{
                        addResult.value = false
                        showToast(
                            if (response.data!!.message.isNullOrEmpty()) {
                                "添加失败"
                            } else {
                                response.data!!.message
                            }
                        )
                    }

                } else {
                    addResult.value = false
                    // When the outer call fails, the top-level message is shown instead of
                    // anything from data.
                    showToast(response.message)
                }

        }}
    }

    /**
     * 加载常用选项
     */
    fun getCommonOption() {
        viewModelScope.launch(Dispatchers.IO + handler) {
            val response = ApiHolder.api.getDictionary()
            if (response.result) {
                // If result is true but data is null, the !! throws here before anything is posted
                // or stored.
                dictionary.postValue(response.data!!)
                // Also stores the dictionary in DictionaryPicker and as JSON in Settings, so
                // pickers and later reads can use it without this ViewModel.
                DictionaryPicker.dictionary = response.data!!
                val json = Gson().toJson(response.data)
                Settings.DICTIONARY.dictionary = json
            } else {
                // Toasts touch the UI, so the failure path leaves the IO dispatcher first.
                withContext(context = Dispatchers.Main) {
                    showToast(response.message)
                }
            }
        }
    }

    fun getCommunityList(keyword:String) {
        viewModelScope.launch(Dispatchers.IO + handler) {
            val response = ApiHolder.api.searchCommunities(
                keyword
            )
            if (response.result) {
                // A missing data or rows becomes an empty list, so observers still get a value and
                // any earlier search results are replaced.
                val rows = response.data?.rows ?: listOf()
                communities.postValue(rows)
            } else {
                withContext(context = Dispatchers.Main) {
                    showToast(response.message)
                }
            }
        }
    }

    /**
     * 获取门牌号列表
     */
    fun getDoor(id:String){
        viewModelScope.launch(Dispatchers.IO + handler) {
            val response = ApiHolder.api.getFloorDoors(
                id
            )
            if (response.result) {
                // Unlike the community search, a null list here is not replaced; the !! throws
                // instead of posting an empty list.
                doors.postValue(response.data!!)
            } else {
                withContext(context = Dispatchers.Main) {
                    showToast(response.message)
                }
            }
        }
    }

    /**
     * 获取楼层列表
     */
    fun getFloor(id:String){
        viewModelScope.launch(Dispatchers.IO + handler) {
            val response = ApiHolder.api.getUnityFloors(
                id
            )
            if (response.result) {
                floors.postValue(response.data!!)
            } else {
                withContext(context = Dispatchers.Main) {
                    showToast(response.message)
                }
            }
        }
    }

    /**
     * 获取栋列表
     */
    fun getRidgepole(id:String){
        viewModelScope.launch(Dispatchers.IO + handler) {
            val response = ApiHolder.api.getCommunityRidgepoles(
                id
            )
            if (response.result) {
                ridgepoles.postValue(response.data!!)
            } else {
                withContext(context = Dispatchers.Main) {
                    showToast(response.message)
                }
            }
        }
    }

    /**
     * 获取单元
     */
    fun getUnit(id:String){
        viewModelScope.launch(Dispatchers.IO + handler) {
            val response = ApiHolder.api.getRidgepoleUnities(
                id
            )
            if (response.result) {
                units.postValue(response.data!!)
            } else {
                withContext(context = Dispatchers.Main) {
                    showToast(response.message)
                }
            }
        }
    }


}
