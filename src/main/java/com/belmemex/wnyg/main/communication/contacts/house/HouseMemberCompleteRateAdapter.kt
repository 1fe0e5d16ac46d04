/*
 * Binds each User to an item_house_member_complete_rate row, showing house name, masked real name,
 * portrait, gender, verification and WeChat icons. The role badge appears only when a relation
 * type exists. The call and message buttons always report child clicks with no permission check,
 * and the message button is hidden for members without a user id. The showCompleteRate flag, fixed
 * when the adapter is built, swaps a placeholder view for the completion text.
 */
package com.belmemex.wnyg.main.communication.contacts.house

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltatix.baseui.widget.KQUserPortraitWidget
import com.pelmeza.basecore.entity.response.User
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.GenderEnum
import com.belmemex.wnyg.extension.maskNameChars

/**
 * 楼栋成员列表信息完善率适配器
 * @param showCompleteRate 是否显示完成率内容
 */
class HouseMemberCompleteRateAdapter(
    data: MutableList<User>,
    /** 是否显示信息完成度 */
    private val showCompleteRate: Boolean = false,
) : BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_house_member_complete_rate, data) {

    init {
        addChildClickViewIds(R.id.call, R.id.message)
    }

    override fun convert(holder: BaseViewHolder, item: User) {
        // The portrait widget is fetched first; the other setters inside this block do not use it
        // and could run outside it.
        holder.getView<KQUserPortraitWidget>(R.id.head).let {
            // 头像
            holder.setGone(R.id.role, false)
            // 是否过期
            val expired = item.expired
            holder.setGone(R.id.expired, !(expired ?: false))
            // 楼栋名称
            holder.setText(R.id.contactAddress, item.houseName)
            // 真实姓名
            holder.setText(R.id.realName, item.realName.maskNameChars())
            val userImageUrl = item.avatar
            val contactName = item.realName
            val gender = item.gender?.value
            it.bindUser(userImageUrl, contactName, gender)
        }

        // 更改成员角色文本
        holder.setText(R.id.role, item.relationType?.name)
        // 更改成员角色背景
        holder.getView<TextView>(R.id.role).let { role ->
            if (item.relationType != null) {
                // This visibility overrides the earlier setGone(role, false), so the badge shows
                // only when relationType is non-null.
                role.visibility = View.VISIBLE
                // The level is ten times the role value, so a value of 3 gives level 30.
                role.background.level = ((item.relationType?.value?.toFloat() ?: 0f) * 10).toInt()
            } else {
                role.visibility = View.GONE
            }

        }
        // 性别icon资源
        val genderIconRes = when (item.gender?.value) {
            GenderEnum.WOMAN.genderValue -> R.mipmap.icon_woman
            GenderEnum.MAN.genderValue -> R.mipmap.icon_man
            else -> -1
        }

        // -1 stands for a null or unknown gender, which hides the icon view.
        holder.setGone(R.id.gender, genderIconRes == -1)
        if (genderIconRes != -1) {
            holder.setImageResource(R.id.gender, genderIconRes)
        }

        val hasVerified = item.hasVerified
        holder.setGone(R.id.provedIcon, !(hasVerified ?: false))
        // 是否已经绑定微信
        val hasBindWechat = item.hasBindWechat
        holder.setGone(R.id.wechatIcon, !(hasBindWechat ?: false))
        // 非编辑状态的下发送消息icon
        holder.setGone(R.id.message, item.userId == null)

        // The two views are alternates: vInfoCompleteRate is hidden when the rate text is shown,
        // and shown when it is hidden.
        holder.setGone(R.id.vInfoCompleteRate, showCompleteRate)
        holder.setGone(R.id.tvInfoCompleteRate, !showCompleteRate)
        // The text is set even when its view is hidden, so completeRateShow() runs for every row.
        holder.setText(R.id.tvInfoCompleteRate, "完善度：${item.completeRateShow()}")
    }
}
