/*
 * Loads the areas under a parent code into one of three LiveData lists chosen by level. It also
 * keeps the chosen path in selectedAreas, one entry per level plus an optional trailing
 * placeholder. getAreaChildList runs its request inside launch and routes the result through
 * postLevelValue. selectArea rewrites the path so that nothing deeper than the newly chosen level
 * survives.
 */
package com.taltatix.baseui.widget.address

import androidx.lifecycle.MutableLiveData
import com.pelmeza.basecore.entity.response.AreaBean
import app.ui.mvvm.BaseViewModel
import com.taltatix.baseui.api.BaseUiApiClient
import app.ui.helper.showToastMessage

class ChooseAddressViewModel : BaseViewModel() {

    val provinces: MutableLiveData<List<AreaBean>> = MutableLiveData()
    val cities: MutableLiveData<List<AreaBean>> = MutableLiveData()
    val districts: MutableLiveData<List<AreaBean>> = MutableLiveData()

    /**
     * Level 0 maps to provinces, 1 to cities and 2 to districts; any other level posts nothing.
     */
    private fun postLevelValue(list: List<AreaBean>?, level: Int) {
        when (level) {
            0 -> provinces.value = list
            1 -> cities.value = list
            2 -> districts.value = list
        }
    }

    fun getAreaChildList(parentCode: String, level: Int) {
        launch {
            val resp = BaseUiApiClient.service.queryAreasByParentCode(parentCode)
            if (resp.result) {
                postLevelValue(resp.data, level)
            } else {
                // A failed query posts null, so observers of that level clear old items before the
                // toast shows, and no empty list reads as "no lower level".
                postLevelValue(null, level)
                showToastMessage(resp.message)
            }
        }
    }

    val selectedAreas: MutableLiveData<List<AreaBean>> = MutableLiveData()

    /**
     * The path is indexed by level - 1, so a level 1 bean sits at index 0. When the path is not
     * empty, the bean's level must not exceed its size, or the assignment below throws.
     */
    fun selectArea(selectedBean: AreaBean, addPlaceholder: Boolean) {
        selectedBean.selected = false
        // The list already held by selectedAreas is edited in place and then set again, so
        // observers receive the same instance.
        val existAreas: MutableList<AreaBean> = (selectedAreas.value ?: ArrayList()) as MutableList<AreaBean>
        if (existAreas.isEmpty()) {
            // On an empty path the bean goes to index 0 whatever its level.
            existAreas.add(selectedBean)
        } else {
            // 更新已选择的区域
            existAreas[selectedBean.level - 1] = selectedBean
            // Only entries with level ≤ the new level are kept, which drops deeper choices and the
            // old placeholder. For example, [province L1, city L2, placeholder L3] followed by a
            // new L1 pick becomes [new province].
            var tempList = ArrayList<AreaBean>()
            for (e in existAreas) {
                if (selectedBean.level >= e.level) {
                    tempList.add(e)
                }
            }
            existAreas.clear()
            existAreas.addAll(tempList)
        }
        // 根据已选择的信息可知是否需要placeHolder
        if (addPlaceholder) {
            // A placeholder is added only when the new bean ended up last. For a level 1 pick with
            // a size of 1, 0 == 0 holds and a level 2 "请选择市" is appended.
            if (selectedBean.level - 1 == existAreas.size - 1) {
                val type = when (selectedBean.level) {
                    1 -> "市"
                    2 -> "区"
                    3 -> "街道"
                    else -> "省份"
                }
                // The placeholder has an empty code and copies the selected bean's parentCode; any
                // level outside 1–3 falls to "省份".
                val areaBean = AreaBean("", selectedBean.level + 1, "请选择$type", selectedBean.parentCode)
                areaBean.selected = true
                existAreas.add(areaBean)
            }
        }
        selectedAreas.value = existAreas
    }
}
