/*
 * Binds each form item into a summary row showing its form name, line and category, plus a project
 * name and community list that every row shares. The caller sets those two shared fields before
 * rows bind; while they are null the rows show no project or communities. The community text is
 * the shared list minus the ids the item excludes. In detail mode the delete-apply button and its
 * divider are hidden.
 */
package com.taltatix.quality_internal.feature.form.list

import androidx.core.view.isGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality_internal.QualityInternalLayoutRes
import com.taltatix.quality_internal.ViewResIds
import com.taltatix.quality_internal.binding.SummaryBinding
import com.taltatix.quality_internal.entity.response.QualityInternalFormListBean
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.basecore.util.StringFormatter

class FormListAdapter(
    val isDetail: Boolean,
) : BaseQuickAdapter<QualityInternalFormListBean, BaseDataBindingHolder<SummaryBinding>>(
    QualityInternalLayoutRes.item_quality_internal_form_list
) {

    /**
     * Shared by all rows and read on every bind, so a change shows only in rows bound after it.
     */
    var projectName: String? = null
    var communityList: List<NameAndValueBean>? = null

    init {
        // Registered so that taps on the delete-apply view reach the item-child click listener.
        addChildClickViewIds(ViewResIds.mTvApplyDel)
    }

    override fun convert(holder: BaseDataBindingHolder<SummaryBinding>, item: QualityInternalFormListBean) {
        holder.dataBinding?.run {
            if (isDetail) {
                mDivideView2.isGone = true
                mTvApplyDel.isGone = true
            }
            row3.setRightText(item.formName)
            row5.setRightText(projectName)
            // Leave out the communities that the form excludes
            val communityList = communityList?.filter {
                val nonCommunityIds = item.nonCommunityIds
                // A null or empty exclusion list keeps every community. For example, communities
                // with values A, B and C and nonCommunityIds [B] give A and C.
                nonCommunityIds.isNullOrEmpty() || !nonCommunityIds.contains(it.value)
            }

            // Null names become empty strings, and a null list gives empty text.
            row2.setRightText(StringFormatter.joinList(communityList?.map { it.name ?: "" }.orEmpty(), "、"))
            row4.setRightText(item.lineName)
            row1.setRightText(item.categoryName)
        }
    }

}
