/*
 * Renders each correction-standard row: the standard text, the required-correction text, a
 * horizontal strip of its pictures, and a correction user and deadline. Each row's user and
 * deadline are resolved in the same order: the item's temporary choice, then its saved value, then
 * the adapter-wide default. When `changeable` is set, the user row appears only on the first row
 * or where the resolved user differs from the previous row's. Consecutive items with the same user
 * therefore share one visible user header. The two child view ids are registered so the host's
 * child-click listener receives taps on them.
 */
package com.taltatix.quality.feature.confirm

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import workorder.pic.WorkOrderPicAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.QualityColors
import com.taltatix.quality.QualityIds
import com.taltatix.quality.binding.RecyclerListBaseBinding
import com.taltatix.quality.entity.response.QualityTaskStandardItemBean
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.entity.YMDHMSBean
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.pelmeza.basecore.util.CacheDirUtils
import com.chad.library.adapter.base.BaseQuickAdapter

class CorrectStandardAdapter : BaseQuickAdapter<QualityTaskStandardItemBean, BaseDataBindingHolder<RecyclerListBaseBinding>> {
    val act: FragmentActivity
    private val showChangeUser: Boolean
    /**
     * When false, the user row stays hidden on every item and the previous-row comparison is
     * skipped.
     */
    var changeable = false
    /**
     * Last fallback for items with neither a temporary nor a saved user; it also feeds the
     * previous-row comparison.
     */
    var defaultUser: WorkOrderHandle? = null
    var defaultLimitDate: YMDHMSBean? = null

    constructor(act: FragmentActivity, showChangeUser: Boolean = false) : super(LayoutIds.correctStandardItem) {
        this.act = act
        this.showChangeUser = showChangeUser
        addChildClickViewIds(QualityIds.changeCorrectUserButton, QualityIds.correctItemAction)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<RecyclerListBaseBinding>, item: QualityTaskStandardItemBean) {
        // Holders without a data binding are left untouched.
        val dataBinding = holder.dataBinding ?: return
        dataBinding.apply {
            // Views are recycled, so visibility is reset before being decided again below.
            mClCorrectUserLayout.visibility = View.GONE
            mTvChangeCorrectUser.setTextColor(ContextCompat.getColor(context, QualityColors.changeUserColor)); mTvChangeCorrectUser.textSize = 15f
            titleText.text = item.standardItemText
            subtitleText.text = item.correctRequired ?: ""
            recyclerList.layoutManager = LinearLayoutManager(act, RecyclerView.HORIZONTAL, false)
            // Null picture paths become empty strings before their media type is stored.
            val picList = item.getPicFile().map { WorkOrderPicVideoData(it ?: "", CacheDirUtils.getMediaType(it)) }.toMutableList()
            recyclerList.adapter = WorkOrderPicAdapter(act, picList, 9, 1, false)

            // 判断数据
            val temUser = item.mTempCorrectUser ?: item.correctUser ?: defaultUser
            val temLimitDate = item.mTempCorrectLimitDate ?: item.correctLimitDate ?: defaultLimitDate

            // The user row is shown only when the user differs from the previous item's user
            val judgeDiff = if (!changeable || holder.layoutPosition == 0) {
                true
            } else {
                // Must use the same resolution chain as `temUser`, or rows with identical
                // effective users would compare as different.
                val userBefore = data[holder.layoutPosition - 1].mTempCorrectUser ?: data[holder.layoutPosition - 1].correctUser ?: defaultUser
                // Two users whose `staffId` are both null compare equal, so the row is hidden.
                userBefore?.staffId != temUser?.staffId
            }
            mClCorrectUserLayout.visibility = if (changeable && judgeDiff) View.VISIBLE else View.GONE

            mClCorrectUserLayout.setRightText(temUser?.getStaffNameAndPhone())
            firstRowLayout.setRightText(temLimitDate?.getFullDateTime())

            if (showChangeUser) mTvChangeCorrectUser.visibility = View.VISIBLE
        }
    }
}
