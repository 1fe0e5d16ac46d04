/*
 * Binds one approval row in one of two modes. When myDeal is true, the row shows the approve,
 * reject and adjust buttons and the undo hang-up/delay bar. Otherwise it shows who handled the
 * request and when. Both modes then fill a detail block chosen by auditFlowType. That block sets
 * the title label and up to two label/value rows, and type "5" adds a changed-hours block once the
 * request has passed.
 */
package com.taltatix.ticket.feature.approval.mydeal

import android.text.TextUtils
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.ticket.LayoutIds
import com.taltatix.ticket.TicketResourceIds
import com.taltatix.ticket.databinding.WorkOrderStartApprovalBinding
import com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse

/**
 * 审批列表
 */
class WorkOrderApprovalAdapter(list:MutableList<WorkOrderMyStartApprovalResponse>, val myDeal:Boolean): BaseQuickAdapter<WorkOrderMyStartApprovalResponse,BaseDataBindingHolder<WorkOrderStartApprovalBinding>>(LayoutIds.workOrderApprovalItem,list) {
    init {
        // Registering these ids sends taps on the five buttons to the adapter's child-click
        // listener instead of the row click.
        addChildClickViewIds(TicketResourceIds.mTvPass,TicketResourceIds.mTvReject,TicketResourceIds.mTvAdjustWorkTime,TicketResourceIds.mTvUnHangUp,
            TicketResourceIds.mTvUnDelay)
    }
    override fun convert(
        holder: BaseDataBindingHolder<WorkOrderStartApprovalBinding>,
        item: WorkOrderMyStartApprovalResponse
    ) {
        holder.dataBinding?.let {
            it.item=item
            // Project info and the photo header are hidden on every bind.
            it.mClRProjectInfo.isVisible=false
            it.mClPic.isVisible=false //头部照片容器
            it.mTvCustomTicketFlag.isVisible=item.isCustomTicket() //显示客户工单
            // This is set for both modes, but the "started by me" branch below hides it again.
            it.mLayoutOperator.isVisible=item.showApprovalOperator()//审批操作相关
            if (myDeal){//我审批的
                item.showOperatorView(it.mTvPass,it.mTvReject,it.mTvAdjustWorkTime)
                it.mGroupApprovalUserInfo.isVisible=false
                it.mIdDivideLine2.isVisible=!item.showApprovalOperator() //在下面显示审批操作栏就不显示底部分割线
                // showUnApprovalView decides from the two views it is given, and the divider then
                // follows the undo bar's visibility.
                if(item.showUnApprovalView(it.mTvUnHangUp,it.mTvUnDelay)){
                    it.mClUnApproval.isVisible=true
                    it.mIdDivideLine2.isVisible=true
                }else{
                    it.mClUnApproval.isVisible=false
                    it.mIdDivideLine2.isVisible=false
                }
            }else{//我发起的
                it.mIdDivideLine2.isVisible=true
                it.mLayoutOperator.isVisible=false
                it.mGroupApprovalUserInfo.isVisible=true
                // labelTwo is cleared first, so a row without handleAt shows none.
                it.labelTwo.text=""
                // If auditResult is null, firstRow's right text is not set here.
                item.auditResult?.let {value->
                    it.firstRow.setRightText(value.participantName)
                    if (!TextUtils.isEmpty(value.handleAt)){
                        it.labelTwo.text=value.handleAt
                    }
                }
            }
            // This is reset on every bind because rows are recycled, and only type "5" with a
            // passed result shows it again.
            it.mCLChangeHour.isVisible=false//审核后的审批信息
            it.thirdRow.setLeftText(item.showApprovalInfo())
            // Values other than "1" to "6" fall to the empty else branch, which leaves the detail
            // rows and title label as they were.
            when(item.auditFlowType){
                "1"->{//转派说明
                    it.mClRSecond1.setLeftText("转  派  人：")
                    it.mClRSecond1.setRightText(item.specialData?.redeployUserName)
                    it.mClRSecond1.isVisible=true
                    it.mClRSecond2.isVisible=false
                    it.titleText.text="转派说明："
                }
                "2"->{//挂起
                    it.mClRSecond1.isVisible=false
                    it.mClRSecond2.isVisible=false
                    it.titleText.text="挂起原因："
                }
                "3"->{//延期说明
                    // delayTime is called twice, once to choose visibility and once to fill the
                    // labels.
                    it.mClRSecond1.isVisible=item.delayTime()!=null
                    // first fills the left label and second the right. If null, the row is
                    // hidden.
                    item.delayTime()?.apply {
                        it.mClRSecond1.setLeftText(first)
                        it.mClRSecond1.setRightText(second)
                    }
                    it.mClRSecond2.isVisible=false
                    it.titleText.text="延期说明："
                }
                "4"->{//强关原因：
                    it.mClRSecond1.isVisible=false
                    it.mClRSecond2.isVisible=false
                    it.titleText.text="强关原因："
                }
                "5"->{//申诉说明  展示科目工时
                    it.mClRSecond1.isVisible=true
                    it.mClRSecond1.setLeftText("科目工时：")
                    it.mClRSecond1.setRightText(item.mainHourInfo())
                    it.mClRSecond2.isVisible=true
                    it.mClRSecond2.setLeftText("权重：")
                    it.mClRSecond2.setRightText(item.specialData?.weight)
                    it.titleText.text="申诉说明："
                    // The changed-hours block appears only when auditResult exists and hasPass
                    // returns true.
                    item.auditResult?.takeIf { data-> data.hasPass() }?.let { data->
                        it.mCLChangeHour.isVisible=true
                       //修改后的工时
                        it.fourthRow.setRightText(item.specialData?.changeManHourShow())
                        //改变的权重
                        it.fifthRow.setRightText(item.specialData?.changeWeight)
                    }
                }
                "6"->{//加人原因
                    // The assistant's name comes straight from the row, not from specialData.
                    it.mClRSecond1.isVisible=true
                    it.mClRSecond1.setLeftText("协  助  人：")
                    it.mClRSecond1.setRightText(item.assistantUserName)
                    it.mClRSecond2.isVisible=false
                    it.titleText.text="加人原因："
                }
                else->{}
            }
        }
    }
}
