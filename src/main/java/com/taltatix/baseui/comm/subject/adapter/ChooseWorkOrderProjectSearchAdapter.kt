/*
 * Renders search hits for work-order subjects. Each row shows the name with the keyword
 * highlighted, a breadcrumb of its two ancestor levels and its hours. convert finds the hit's
 * parent in the level-2 list, then that parent's parent in the level-1 list. Those lists and the
 * keyword are only read during binding, so they should be set before setSearchContent swaps in the
 * results.
 */
package com.taltatix.baseui.comm.subject.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltatix.baseui.utils.AppStringUtils
import com.pelmeza.basecore.entity.response.SubjectBean
import com.pelmeza.baseui.R
import java.util.regex.Pattern

class ChooseWorkOrderProjectSearchAdapter(val list: MutableList<SubjectBean>) :
    BaseQuickAdapter<SubjectBean, BaseViewHolder>(R.layout.item_subject_search, list) {

    /**
     * Parent lookups for the breadcrumb; setting them does not refresh rows that are already
     * bound.
     */
    private var level1List: List<SubjectBean>? = null
    private var level2List: List<SubjectBean>? = null

    /**
     * Keyword to highlight; when it is null or empty, names are shown unmarked.
     */
    private var searchContent: String? = null

    private fun  setKeyWordColor(keyWords: String, key: String):SpannableString{
        val spannableSting = SpannableString(keyWords)
        val p = Pattern.compile(key)
        val m = p.matcher(spannableSting)
        while (m.find()) {
            val s = m.start()
            val e = m.end()
            spannableSting.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF6464")),
                s,
                e,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableSting
    }

    fun setLevel1Data(list: List<SubjectBean>?){
        this.level1List = list
    }

    fun setLevel2Data(list: List<SubjectBean>?){
        this.level2List = list
    }

    /**
     * Stores the keyword before setList, so rows rebound for the new list already use it.
     */
    fun setSearchContent(key: String, list: List<SubjectBean>?){
        searchContent = key
        setList(list)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SubjectBean) {
        val nameLevelType2Tv: TextView = holder.getView(R.id.nameLevelType2Tv)
        val nameItem: TextView = holder.getView(R.id.title)
        val manHour: TextView = holder.getView(R.id.manHour)

        var l2Name: String? = ""
        var l1Name: String? = ""

        // Stays empty when no level-2 parent is found, which also skips the level-1 lookup below.
        var l2ParentId: String? = ""
        this.level2List?.run {
            if(this.isNotEmpty()){
                // When several entries share the id, only the first one is used.
                val filter = this.filter {
                    it.id == item.parentId
                }
                if(filter.isNotEmpty()){
                    val firstOrNull = filter.firstOrNull()
                    if(firstOrNull != null){
                        l2ParentId = firstOrNull.parentId
                        l2Name = firstOrNull.name
                    }
                }
            }
        }
        this.level1List?.run {
            if(this.isNotEmpty() && !TextUtils.isEmpty(l2ParentId)){
                val filter = this.filter {
                    it.id == l2ParentId
                }
                if(filter.isNotEmpty()){
                    val firstOrNull = filter.firstOrNull()
                    if(firstOrNull != null){
                        l1Name = firstOrNull.name
                    }
                }
            }
        }
        // Example: the hit has parentId "b"; level 2 holds id "b" named "Pump" with parentId "a";
        // level 1 holds id "a" named "Plant". The prefix is then "Plant > Pump > ", and with no
        // level-2 match it is empty.
        val sb = StringBuilder()
        if (!l1Name.isNullOrEmpty()) {
            sb.append("$l1Name > ")
        }
        if (!l2Name.isNullOrEmpty()) {
            sb.append("$l2Name > ")
        }

        nameLevelType2Tv.text = sb.toString()
        // Every branch sets the title, so a recycled row never keeps another hit's text.
        searchContent?.run {
            if(this.isNotEmpty()){
                nameItem.text = AppStringUtils.setKeyWordColor(item.name,this,Color.parseColor("#FF6464"))
            }else{
                nameItem.text = item.name
            }
        }?: kotlin.run {
            nameItem.text = item.name
        }

        manHour.text = "工时：${item.manHourShow()}"
    }


}
