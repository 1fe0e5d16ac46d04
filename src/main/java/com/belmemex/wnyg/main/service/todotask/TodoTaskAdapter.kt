/*
 * Binds each MyTodoTaskResponse1 row of the to-do list through data binding. It fills in the
 * combined module label and picks a leading icon from the item's numeric itemType.
 * BaseQuickAdapter inflates item_my_todo_work_order and calls convert for each visible row,
 * reusing holders as the list scrolls.
 */
package com.belmemex.wnyg.main.service.todotask

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.TodoTaskItemBinding
import com.belmemex.wnyg.entity.response.MyTodoTaskResponse1

class TodoTaskAdapter : BaseQuickAdapter<MyTodoTaskResponse1, BaseDataBindingHolder<TodoTaskItemBinding>>(R.layout.item_my_todo_work_order) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<TodoTaskItemBinding>, item: MyTodoTaskResponse1) {
        // If the holder has no binding, the row is left as it is and nothing is set.
        holder.dataBinding?.run {
            setTodoTask(item)
            // Joins the first-level and second-level module names with a hyphen, for example "A"
            // and "B" give "A-B".
            stateText.text = item.firstModuleName+"-"+item.moduleName
            // Every branch sets an image, so a reused row always gets a fresh icon. Types 1 and 22
            // and every unknown code, such as 0 or 25, share ic_supervision_copy_list. Types 12
            // and 16 share ic_my_launch, and 19 and 20 share ic_all_task.
            when (item.itemType) {
                1 -> avatarImage.setImageResource(R.drawable.ic_supervision_copy_list)
                2 -> avatarImage.setImageResource(R.drawable.ic_audit_duty)
                3 -> avatarImage.setImageResource(R.drawable.ic_all_type)
                4 -> avatarImage.setImageResource(R.drawable.ic_finance_statistics)
                5 -> avatarImage.setImageResource(R.drawable.ic_attendance)
                6 -> avatarImage.setImageResource(R.drawable.ic_my_ticket)
                7 -> avatarImage.setImageResource(R.drawable.ic_my_apply)
                8 -> avatarImage.setImageResource(R.drawable.ic_apply_audit)
                9 -> avatarImage.setImageResource(R.drawable.ic_supervision_audit)

                10 -> avatarImage.setImageResource(R.drawable.ic_ticket_apply)
                11 -> avatarImage.setImageResource(R.drawable.ic_ticket_audit)
                12 -> avatarImage.setImageResource(R.drawable.ic_my_launch)
                13 -> avatarImage.setImageResource(R.drawable.ic_ticket_check)
                14 -> avatarImage.setImageResource(R.drawable.ic_supervision_reform)
                15 -> avatarImage.setImageResource(R.drawable.ic_safe_patrol)
                16 -> avatarImage.setImageResource(R.drawable.ic_my_launch)
                17 -> avatarImage.setImageResource(R.drawable.ic_complete_statistics)

                18 -> avatarImage.setImageResource(R.drawable.ic_supervision_copy_task)
                19 -> avatarImage.setImageResource(R.drawable.ic_all_task)
                20 -> avatarImage.setImageResource(R.drawable.ic_all_task)

                21 -> avatarImage.setImageResource(R.drawable.ic_workbench)


                22 -> avatarImage.setImageResource(R.drawable.ic_supervision_copy_list)
                23 -> avatarImage.setImageResource(R.drawable.ic_rent_customer)
                24 -> avatarImage.setImageResource(R.drawable.ic_rent_business)
                else -> avatarImage.setImageResource(R.drawable.ic_supervision_copy_list)
            }
        }
    }
}
