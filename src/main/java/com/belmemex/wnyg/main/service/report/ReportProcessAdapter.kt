/*
 * Binds each ProcessVoEntity of a report timeline into a process_item_v2 row showing time, date,
 * title, handler name with an optional mobile, a description, appraisal ratings and a horizontal
 * picture strip. convert fills the shared parts and passes the state code and description to the
 * abstract setStateText, which each subclass implements to choose the description wording.
 * Appraisal data goes through bindAppraise, which resets the row and wires an expand arrow that
 * animates the ratings block between 46dp and 154dp. The row's index decides its colours and
 * whether the connector line is drawn. Taps on the call view reach the adapter's child-click
 * listener.
 */
package com.belmemex.wnyg.main.service.report

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.DensityUtil
import com.pelmeza.basecore.ext.previewPictures
import com.willy.ratingbar.BaseRatingBar
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.ProcessVoEntity
import com.pelmeza.basecore.ext.animateHeight
import com.belmemex.wnyg.main.service.repair.ImageListAdapter

abstract class ReportProcessAdapter(data: MutableList<ProcessVoEntity>) : BaseQuickAdapter<ProcessVoEntity, BaseViewHolder>(R.layout.process_item_v2, data) {

    init {
        // Registers the call view so taps on it reach the adapter's child-click listener rather
        // than the row click.
        addChildClickViewIds(R.id.call)
    }

    override fun convert(holder: BaseViewHolder, item: ProcessVoEntity) {
        holder.setText(R.id.time, item.time)
        holder.setText(R.id.data, item.date)
        holder.setText(R.id.state, item.title)
        // These three fields use setVisible, so an empty one keeps its space; the name, call and
        // describe views below use setGone and collapse instead.
        holder.setVisible(R.id.time, TextUtils.isEmpty(item.time).not())
        holder.setVisible(R.id.data, TextUtils.isEmpty(item.date).not())
        holder.setVisible(R.id.state, TextUtils.isEmpty(item.title).not())

        // Joins name and mobile with a space when a mobile is present, so name A and mobile 123
        // give "A 123"; with no mobile the bare name is used, which may be null or empty.
        val name = item.run { if (TextUtils.isEmpty(mobile)) name else "$name $mobile" }
        // The call button appears only when there is a mobile number.
        holder.setGone(R.id.call, TextUtils.isEmpty(item.mobile))
        holder.setGone(R.id.name, TextUtils.isEmpty(name))
        holder.setText(R.id.name, String.format(context.getString(R.string.report_timeline_deal_people), name))

        // A null content becomes the empty string, so describe is hidden and setStateText always
        // receives a non-null description.
        val content = item.content ?: ""
        holder.setGone(R.id.describe, TextUtils.isEmpty(content))

        item.state?.let { state ->
            setStateText(holder, state, content)
        }

        // 评价
        val appraiseVo = item.appraiseVo
        // For views and for expand the second setGone call overrides the first, so views shows
        // only when result is non-null and expand only when resultSpeed is non-null.
        holder.setGone(R.id.views, appraiseVo == null)
        holder.setGone(R.id.views, appraiseVo?.result == null)
        holder.setGone(R.id.expand, appraiseVo == null)
        holder.setGone(R.id.expand, appraiseVo?.resultSpeed == null)
        // Ratings and the expand toggle are bound only when an appraisal exists.
        if (appraiseVo != null) {
            bindAppraise(holder, appraiseVo)
        }

        // 第一项与其余项的背景不同
        if (getItemPosition(item) != 0) {
            // Rows after index 0 get the orange dot and title colour, and index 0 gets green.
            holder.setBackgroundResource(R.id.icon, R.drawable.circle_orange)
            holder.setTextColor(R.id.state, ContextCompat.getColor(context, R.color.orange))
        } else {
            holder.setBackgroundResource(R.id.icon, R.drawable.circle_green)
            holder.setTextColor(R.id.state, ContextCompat.getColor(context, R.color.green))
        }

        //线的隐藏显示
        holder.setVisible(R.id.line, getItemPosition(item) != data.size - 1)
        // The last row hides the connector line, keeping its space, and removes the view spacer;
        // with 3 items only index 2 does this.
        holder.setGone(R.id.view, getItemPosition(item) == data.size - 1)


        //图片
        val list = item.picUrls

        // The strip is hidden for a null or empty list, but any non-null list still gets a new
        // horizontal layout manager and ImageListAdapter on each bind.
        holder.setGone(R.id.picList, list.isNullOrEmpty())
        if (list != null) {
            val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val imageListAdapter = ImageListAdapter(list.toMutableList())
            // Tapping a thumbnail opens the picture preview for all of this item's pictures,
            // starting at the tapped position.
            recyclerView.adapter = imageListAdapter

            imageListAdapter.setOnItemClickListener { _, _, position ->
                context.previewPictures(item.picUrls, position)
            }
        }
    }

    /**
     * Called from convert only when the item's state is non-null, with describe set to content or
     * ""; implementations write the describe text for that state.
     */
    abstract fun setStateText(holder: BaseViewHolder, state: String, describe: String)

    /**
     * Each of the four ratings and its label shows only when its string is non-empty, and the
     * string is parsed with toFloat, so a non-empty value must be numeric text.
     */
    private fun bindAppraise(holder: BaseViewHolder, vo: ProcessVoEntity.AppraiseVo) {
        val expand = holder.getView<ImageView>(R.id.expand)
        val views = holder.getView<LinearLayout>(R.id.views)

        val ratingBar1 = holder.getView<BaseRatingBar>(R.id.rating_bar1)
        val ratingBar2 = holder.getView<BaseRatingBar>(R.id.rating_bar2)
        val ratingBar3 = holder.getView<BaseRatingBar>(R.id.rating_bar3)
        val ratingBar4 = holder.getView<BaseRatingBar>(R.id.rating_bar4)

        holder.setGone(R.id.label1, TextUtils.isEmpty(vo.result))
        holder.setGone(R.id.label2, TextUtils.isEmpty(vo.resultSpeed))
        holder.setGone(R.id.label3, TextUtils.isEmpty(vo.resultAttitude))
        holder.setGone(R.id.label4, TextUtils.isEmpty(vo.resultCapability))

        if (TextUtils.isEmpty(vo.result).not()) {
            ratingBar1.rating = vo.result!!.toFloat()
            ratingBar1.visibility = View.VISIBLE
        } else {
            ratingBar1.visibility = View.GONE
        }

        if (TextUtils.isEmpty(vo.resultSpeed).not()) {
            ratingBar2.rating = vo.resultSpeed!!.toFloat()
            ratingBar2.visibility = View.VISIBLE
        } else {
            ratingBar2.visibility = View.GONE
        }

        if (TextUtils.isEmpty(vo.resultAttitude).not()) {
            ratingBar3.rating = vo.resultAttitude!!.toFloat()
            ratingBar3.visibility = View.VISIBLE
        } else {
            ratingBar3.visibility = View.GONE
        }

        if (TextUtils.isEmpty(vo.resultCapability).not()) {
            ratingBar4.rating = vo.resultCapability!!.toFloat()
            ratingBar4.visibility = View.VISIBLE
        } else {
            ratingBar4.visibility = View.GONE
        }

        // Hides the expand arrow when resultSpeed is null, the same check that convert applies.
        holder.setGone(R.id.expand, vo.resultSpeed == null)

        // A recycled holder may carry the previous row's toggle state, so start each bind from the initial state.
        expand.tag = null
        expand.rotation = 0F
        // Resets the container to wrap its content, so a height left by an earlier animation does
        // not carry into this row.
        views.layoutParams = views.layoutParams.apply { height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT }

        // The tag holds the toggle state. From the reset null tag, the first click takes the else
        // branch: it sets "expand", keeps rotation 0 and animates from 154dp to 46dp. The next
        // click sees "expand", rotates the arrow 180 degrees, sets "collapse" and animates back to
        // 154dp. An animator starts only if animateHeight returns one.
        expand.setOnClickListener {

            if (expand.tag == "expand") {
                expand.rotation = 180F
                expand.tag = "collapse"
                views.animateHeight(DensityUtil.dpToPx(context, 46F), DensityUtil.dpToPx(context, 154F))?.start()
            } else {
                expand.rotation = 0F
                expand.tag = "expand"
                views.animateHeight(DensityUtil.dpToPx(context, 154F), DensityUtil.dpToPx(context, 46F))?.start()
            }
        }
    }
}
