/*
 * Renders transaction tracking rows whose detail section expands and collapses with a height
 * animation. convert binds the item, picks footer labels by deal type, then restores the expanded
 * or collapsed look from item.isOpen. The trackBadge click handler animates the change and flips
 * isOpen on the data item itself, so the open state survives row recycling and rebinding. The
 * expanded height lives in a local that only the post callback and click listener of that same
 * bind share.
 */
package com.belmemex.wnyg.main.service.rental.bargain

import android.animation.Animator
import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.TrackListItemBinding
import com.belmemex.wnyg.entity.response.TrackListDataResponse
import com.belmemex.wnyg.extension.heightAnimator

class TrackListAdapter(data: MutableList<TrackListDataResponse>) : BaseQuickAdapter<TrackListDataResponse,
    BaseDataBindingHolder<TrackListItemBinding>>(R.layout.item_track_list1, data) {
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<TrackListItemBinding>,
        item: TrackListDataResponse
    ) {
        holder.dataBinding?.run {
            setItem(item)
            // Sets the background drawable's level from the item's status, so a drawable that
            // reacts to its level can vary with the status.
            trackDuration.background.level = item.getStatusLevel
            // Sale records show the transfer time, or -- when closedAt is null; all others show
            // the start and stop dates joined by 至.
            if (item.type.contains("买卖")) {
                trackSeparator.text = "过户时间"
                trackFooter.text = item.closedAt ?: "--"
            } else {
                trackSeparator.text = "出租日期"
                trackFooter.text = "${item.startAt()}至${item.stopAt()}"
            }
            var height = 0
            // Remember the expanded height once the layout has been measured
            expandLayout.post {
                height = expandLayout.measuredHeight
            }
            // Applied on every bind because a recycled view keeps whatever visibility, label and
            // arrow rotation its previous item left.
            if (item.isOpen) {
                expandLayout.visibility = View.VISIBLE
                trackBadge.text = "收起"
                trackImage.rotation = 180f
            } else {
                expandLayout.visibility = View.GONE
                trackBadge.text = context.getString(R.string.detail)
                trackImage.rotation = 0f
            }
            trackBadge.setOnClickListener {
                // isOpen is flipped right after start(), not when the animation ends, so a second
                // tap during the animation already takes the other branch.
                if (item.isOpen) {
                    expandLayout.heightAnimator(height, 0).apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) = Unit

                            override fun onAnimationEnd(animation: Animator) {
                                expandLayout.visibility = View.GONE
                                trackBadge.text = context.getString(R.string.detail)
                                trackImage.rotation = 0f
                            }

                            override fun onAnimationCancel(animation: Animator) = Unit

                            override fun onAnimationRepeat(animation: Animator) = Unit
                        })
                        start()
                        item.isOpen = false
                    }
                } else {
                    // A row bound collapsed is GONE, so the posted read yields 0; measuring here
                    // with the parent's width as an upper bound and no height limit gives the full
                    // content height, e.g. a 1080 px parent allows a width up to 1080.
                    if (height == 0) {
                        expandLayout.measure(
                            View.MeasureSpec.makeMeasureSpec((expandLayout.parent as View).width, View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        height = expandLayout.measuredHeight
                    }
                    expandLayout.heightAnimator(0, height).apply {
                        addListener(object : Animator.AnimatorListener {
                            // Made visible at start so the growing height shows; the collapse path
                            // hides the layout only at the end.
                            override fun onAnimationStart(animation: Animator) {
                                expandLayout.visibility = View.VISIBLE
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                trackBadge.text = "收起"
                                trackImage.rotation = 180f
                            }

                            override fun onAnimationCancel(animation: Animator) = Unit

                            override fun onAnimationRepeat(animation: Animator) = Unit
                        })
                        start()
                        item.isOpen = true
                    }
                }

            }
        }
    }

}
