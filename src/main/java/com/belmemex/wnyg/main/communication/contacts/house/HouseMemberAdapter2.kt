/*
 * Binds each User in a house member list to an item_house_member row. Each row gets a masked real
 * name, a portrait, a gender icon and a role badge whose background level follows the role value.
 * Messaging and calling permissions are read once when the adapter is built. The editable flag,
 * also fixed at that point, decides which child views report clicks: only the clear button when
 * editable, otherwise the call and message buttons.
 */
package com.belmemex.wnyg.main.communication.contacts.house

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltatix.baseui.utils.UserAuthWrapper
import com.taltatix.baseui.widget.KQUserPortraitWidget
import com.pelmeza.basecore.entity.response.User
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.GenderEnum
import com.belmemex.wnyg.extension.maskNameChars

/**
 * 楼栋成员列表适配器
 * @param editable 是否可编辑
 */
class HouseMemberAdapter2(
    data: MutableList<User>,
    private val editable: Boolean = false,
    /** 是否使用角色 */
    private val isShowUseRole: Boolean = true
) : BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_house_member, data) {


    /** 是否允许发起聊天 */
    private var canSendMsg = true

    /** 是否允许打电话 */
    private var canSendMobile = true

    init {
        // Both flags keep their default of true when no auth wrapper is returned, so the buttons
        // are hidden only when a wrapper exists and denies the permission.
        val userAuthWrapper = UserAuthWrapper.getUserAuthWrapper()
        if (userAuthWrapper != null) {
            canSendMsg = userAuthWrapper.hasAuthorization("MD_USER_SEND_MSG")
            canSendMobile = userAuthWrapper.hasAuthorization("MD_USER_SEND_MOBILE")
        }

        // Only the ids registered here reach an OnItemChildClickListener; the other buttons may
        // still be visible but send no child click.
        if (editable) {
            addChildClickViewIds(R.id.clearMemberBtn)
        } else {
            addChildClickViewIds(R.id.call, R.id.message)
        }
    }

    override fun convert(holder: BaseViewHolder, item: User) {
        // 角色
        holder.setGone(R.id.role, !isShowUseRole)
        // 是否过期
        holder.setGone(R.id.expired, !(item.expired ?: false))
        holder.setText(R.id.realName, item.realName.maskNameChars())
        // 角色
        holder.setGone(R.id.role, !isShowUseRole)
        // 头像
        holder.getView<KQUserPortraitWidget>(R.id.head).let {
            val userImageUrl = item.avatar
            val contactName = item.realName
            val gender = item.gender?.value
            it.bindUser(userImageUrl, contactName, gender)
        }
        // 角色名称
        holder.setText(R.id.role, item.relationType?.name)
        // 更改成员角色背景
        holder.getView<TextView>(R.id.role).let {
            // The role value becomes a drawable level ten times its size, so a value of 2 selects
            // level 20, and a missing type or value selects level 0.
            it.background.level = ((item.relationType?.value?.toFloat() ?: 0f) * 10).toInt()
        }
        // 性别icon资源
        val genderIconRes = when (item.gender?.value) {
            GenderEnum.WOMAN.genderValue -> R.mipmap.icon_woman
            GenderEnum.MAN.genderValue -> R.mipmap.icon_man
            else -> -1
        }
        holder.setGone(R.id.gender, genderIconRes == -1)
        // 如果存在显示图标
        if (genderIconRes != -1) {
            holder.setImageResource(R.id.gender, genderIconRes)
        }
        // 是否已经认证
        holder.setGone(R.id.provedIcon, !(item.hasVerified ?: false))
        // 是否已经绑定微信
        holder.setGone(R.id.wechatIcon, !(item.hasBindWechat ?: false))
        // item可编辑
        holder.setGone(R.id.editZone, editable)
        // 非编辑状态的下发送消息icon
        holder.setGone(R.id.message, item.userId == null)
        // The clear button shows only when editable. The message visibility set after this line
        // keeps the userId check above.
        holder.setGone(R.id.clearMemberBtn, !editable)
        // 发起会话
        holder.setGone(R.id.message, !canSendMsg || item.userId == null)
        // 拨打电话
        holder.setGone(R.id.call, !canSendMobile)
    }
}
