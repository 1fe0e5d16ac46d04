/*
 * Binds each AddQualityPointParam to a row with an address label and two edit fields, and writes
 * typing back into that row's item through per-row watchers. A watcher is attached only while its
 * field has focus, and it is detached when focus leaves or the row is rebound. This keeps a
 * recycled row from feeding text into the item it showed before. validateAll checks every item
 * before submission.
 */
package com.taltatix.quality.feature.point.add

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.QualityIds
import com.taltatix.quality.binding.EditInfoBinding
import com.taltatix.quality.entity.request.AddQualityPointParam

class PointAddAdapter : BaseQuickAdapter<AddQualityPointParam, BaseDataBindingHolder<EditInfoBinding>>(LayoutIds.itemAddQualityPoint) {

    init {
        this.addChildClickViewIds(QualityIds.pointActionView, QualityIds.pointExtraActionView)
    }

    private fun onNameFocusChanged(binding: EditInfoBinding, watcher: PointNameWatcher, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // addTextChangedListener
            binding.firstEdit.addTextChangedListener(watcher)
        } else {
            // removeTextChangedListener
            binding.firstEdit.removeTextChangedListener(watcher)
        }
    }
    
    private fun onRemarkFocusChanged(binding: EditInfoBinding, watcher: RemarkWatcher, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.secondEdit.addTextChangedListener(watcher)
        } else {
            binding.secondEdit.removeTextChangedListener(watcher)
        }
    }

    /**
     * 提交之前检查所有点位信息是否完整
     * 不完整就用Pair返回false及提示文字
     */
    fun validateAll(): Pair<Boolean, String> {
        // i is the 1-based row number shown in the message. The loop returns at the first
        // incomplete item, so if rows 1 and 3 fail, only row 1 is reported. An empty list passes
        // with an empty message.
        var i = 0
        data.forEach {
            i++
            if (!it.checkParam().first) {
                return Pair(false, "请完善第${i}条点位信息")
            }
        }
        return Pair(true, "")
    }

    override fun convert(holder: BaseDataBindingHolder<EditInfoBinding>, item: AddQualityPointParam) {
        val binding = holder.dataBinding ?: return

        binding.actionText.text = item.address
        // Calling the previous binding's focus listener with false detaches the old item's watcher
        // before setText, so the new values are not written into the old item. On a fresh row the
        // listener is null and nothing runs.
        binding.firstEdit.onFocusChangeListener?.onFocusChange(binding.firstEdit, false)
        binding.secondEdit.onFocusChangeListener?.onFocusChange(binding.secondEdit, false)
        binding.firstEdit.setText(item.pointName)
        binding.secondEdit.setText(item.extra)

        val mEtPointNameTextWatcher = PointNameWatcher(item)
        binding.firstEdit.setOnFocusChangeListener { v, hasFocus -> this.onNameFocusChanged(binding, mEtPointNameTextWatcher, v, hasFocus) }
        // A field that already has focus gets no focus-change event, so its watcher is attached
        // here directly.
        if (binding.firstEdit.hasFocus()) binding.firstEdit.addTextChangedListener(mEtPointNameTextWatcher)

        val mEtRemarkTextWatcher = RemarkWatcher(item)
        binding.secondEdit.setOnFocusChangeListener { v, hasFocus -> this.onRemarkFocusChanged(binding, mEtRemarkTextWatcher, v, hasFocus) }
        if (binding.secondEdit.hasFocus()) binding.secondEdit.addTextChangedListener(mEtRemarkTextWatcher)
    }

    override fun convert(holder: BaseDataBindingHolder<EditInfoBinding>, item: AddQualityPointParam, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        
        // Payload 1 refreshes only the address label and leaves the edit fields and their watchers
        // untouched. Other payload values do nothing here.
        if (payloads.isNotEmpty()) {
            val binding = holder.dataBinding ?: return

            payloads.forEach {
                if (it == 1) {
                    binding.actionText.text = item.address
                }
            }
        }
    }

}
