/*
 * Binds each owner certification application to one list row. The relation type name sits on a
 * rounded label whose background colour the item itself picks. The applicant's name and phone
 * share one line, and the house name, serial number and creation time are shown as given. Taps on
 * the tvCallPhone view are registered as child clicks, so the hosting screen handles them apart
 * from row taps.
 */
package com.belmemex.wnyg.main.service.certification.adapter

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.ext.setBackgroundColorWithRadius
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.OwnerCertificationItemBinding
import com.belmemex.wnyg.entity.response.OwnerCertificationApplyBean

class OwnerCertificationAdapter :
    BaseQuickAdapter<OwnerCertificationApplyBean, BaseDataBindingHolder<OwnerCertificationItemBinding>>(R.layout.item_owner_certification) {

    init {
        // Registering the id makes the library send taps on that view to the adapter's child click
        // listener instead of the item click listener.
        addChildClickViewIds(R.id.tvCallPhone)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<OwnerCertificationItemBinding>,
        item: OwnerCertificationApplyBean
    ) {
        // A holder without a data binding is left unbound rather than crashing the bind.
        val binding = holder.dataBinding ?: return

        binding.mTvOwnerType.text = item.relationType?.name
        binding.mTvOwnerType.setBackgroundColorWithRadius(
            color = ContextCompat.getColor(context, item.getUserTypeBgColor()),
            radius = 4f
        )
        // A null name or phone becomes an empty string, so "null" is never shown. For example,
        // name "A" and phone null give "A  ".
        binding.text9.text = StringBuilder().run {
            append(item.applicantName ?: "")
            append("  ")
            append(item.applicantPhone ?: "")
            toString()
        }

        binding.text7.text = item.houseFullName
        binding.text8.text = item.serialNumber
        binding.text6.text = item.createdAt
    }
}
