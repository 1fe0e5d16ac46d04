/*
 * Shows each task standard with yes and no options, marks the one that matches item.result, and
 * lets the user choose when editable is true. A tap writes the new result into the bean, refreshes
 * the row with payload 1 so that only the selection is redrawn, and then reports the position,
 * previous result and new result to onOptionClick. The payload overload handles that partial
 * refresh and falls back to the full convert when there are no payloads.
 */
package com.taltatix.quality_internal.feature.detail.adapter

import android.view.View
import app.ui.helper.setSafeClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality_internal.QualityInternalLayoutRes
import com.taltatix.quality_internal.binding.CountSummaryBinding
import com.taltatix.quality_internal.entity.response.QualityInternalTaskStandardBean

class TaskStandardAdapter(
    private val editable: Boolean,
    private val onOptionClick: (Int, Boolean?, Boolean)->Unit
) : BaseQuickAdapter<QualityInternalTaskStandardBean,BaseDataBindingHolder<CountSummaryBinding>>(QualityInternalLayoutRes.item_task_standard){
    /**
     * Does nothing when editable is false: the bean is not changed and no callback runs. On a
     * first choice last is null, so tapping yes reports (position, null, true). Tapping yes again
     * reports (position, true, true).
     */
    private fun onYesClick(item: QualityInternalTaskStandardBean, holder: BaseDataBindingHolder<CountSummaryBinding>, view: View) {
        if(!editable){
            return
        }
        val last =  item.result
        item.result = true
        // Payload 1 sends the refresh to the payload overload of convert, which only updates the
        // selection states.
        notifyItemChanged(holder.layoutPosition,1)
        onOptionClick.invoke(holder.layoutPosition,last,true)
    }
    private fun onNoClick(item: QualityInternalTaskStandardBean, holder: BaseDataBindingHolder<CountSummaryBinding>, view: View) {
        if(!editable){
            return
        }
        val last =  item.result
        item.result = false
        notifyItemChanged(holder.layoutPosition,1)
        onOptionClick.invoke(holder.layoutPosition,last,false)
    }

    override fun convert(holder: BaseDataBindingHolder<CountSummaryBinding>, item: QualityInternalTaskStandardBean) {
       holder.dataBinding?.apply {
           this.labelOne.text = item.standardName
           this.mTvYes.text = item.optionYes //是
           this.mTvNo.text = item.optionNo  //否
           // A null result leaves both options unselected.
           this.mTvYes .isSelected = item.result==true
           this.mTvNo.isSelected = item.result==false
           this.mTvYes.setSafeClickListener {
               onYesClick(item,holder,it)
           }
           this.mTvNo.setSafeClickListener {
               onNoClick(item,holder,it)
           }
       }
    }

    /**
     * notifyItemChanged(position, 1) arrives here with payloads [1], which re-marks only the yes
     * and no selection. Payload values other than 1 change nothing, and an empty payload list runs
     * the full convert.
     */
    override fun convert(holder: BaseDataBindingHolder<CountSummaryBinding>, item: QualityInternalTaskStandardBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.dataBinding?.apply {
            if(payloads.isNotEmpty()){
                // payload 1 only refreshes the selected option
                payloads.iterator().forEach {
                    if(it==1){
                        this.mTvYes .isSelected = item.result==true
                        this.mTvNo.isSelected = item.result==false
                    }
                }
            }else{
                convert(holder, item)
            }
        }
    }

}
