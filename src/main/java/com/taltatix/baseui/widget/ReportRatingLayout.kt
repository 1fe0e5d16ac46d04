/*
 * Lists titled star-rating rows inside a panel whose rating area animates between 32dp and 128dp
 * tall. The constructor reads background colour, arrow visibility, read-only mode and star spacing
 * from XML, then inflates. setRatingItems adds one row per title using those settings, and
 * getRatingList reads the rows' ratings back as whole-number strings. Clicking the arrow toggles
 * the panel, and setExpand stores the new state and sets the arrow to 0 degrees when open and 180
 * when closed.
 */
package com.taltatix.baseui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.helper.dp2px
import com.pelmeza.basecore.ext.animateHeight
import com.pelmeza.baseui.ColorRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.baseui.StyleableRes
import com.willy.ratingbar.BaseRatingBar

class ReportRatingLayout : FrameLayout {
    /**
     * Both heights are converted to pixels once, during construction, and serve as the fixed ends
     * of every animation.
     */
    private val collapsedHeight = dp2px(context, 32f) //完全折叠时的高度
    private val expandedHeight = dp2px(context, 128f) //展开时的高度
    private var expanded = false
    /**
     * A default that the constructor replaces with the backgroundColor attribute when one is set.
     */
    private var backgroundColor = ContextCompat.getColor(context, ColorRes.ratingLayoutBackground)
    private var arrowVisible = false //是否显示展开收起箭头
    private var isIndicator = false // 是否仅作展示（不允许拖动）
    private var starPadding = dp2px(context, 6f)

    private lateinit var mRootView: View
    private lateinit var mRatingLayout: LinearLayout
    private lateinit var mArrow: ImageView

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val attributes = context.obtainStyledAttributes(attributeSet, StyleableRes.ReportRatingLayout)
        backgroundColor = attributes.getColor(
            StyleableRes.ReportRatingLayout_backgroundColor,
            ContextCompat.getColor(context, ColorRes.ratingLayoutBackground)
        )
        arrowVisible = attributes.getBoolean(StyleableRes.ReportRatingLayout_showArrow, false)
        isIndicator = attributes.getBoolean(StyleableRes.ReportRatingLayout_isIndicator, false)
        // Falls back to the 6dp default above when no starPadding attribute is given.
        starPadding = attributes.getDimensionPixelSize(StyleableRes.ReportRatingLayout_starPadding, starPadding)

        attributes.recycle()
        // Must follow the attribute reads, because initViews applies arrowVisible and
        // backgroundColor.
        initViews()
    }

    private fun addRatingItem(title: String, rating: Float) {
        // Inflated with this view as parent only for layout params and not attached; the row is
        // added to mRatingLayout instead.
        val layoutVo = LayoutInflater.from(
            context
        ).inflate(
            LayoutIds.layoutRatingItem,
            this,
            false
        )
        val mTvTitle = layoutVo.findViewById<TextView>(ResourceIds.mTvTitle)
        val mRatingBar = layoutVo.findViewById<BaseRatingBar>(ResourceIds.mRatingBar)
        // Spacing and read-only mode are applied once, when the row is added.
        mRatingBar.setStarPadding(starPadding)
        mRatingBar.setIsIndicator(isIndicator)
        mTvTitle.text = title
        mRatingBar.rating = rating
        mRatingLayout.addView(layoutVo)
    }

    private fun initViews() {
        mRootView = LayoutInflater.from(context).inflate(LayoutIds.layoutReportRating, this, true)
        mRatingLayout = mRootView.findViewById(ResourceIds.ratingLayout)
        mArrow = mRootView.findViewById(ResourceIds.mIvArrow)
        mArrow.visibility = if (arrowVisible) {
            VISIBLE
        } else {
            GONE
        }
        mRootView.setBackgroundColor(backgroundColor)
        mArrow.setOnClickListener { toggleExpand(it) }
    }

    private fun toggleExpand(view: View) {

        // Chooses by the state before the click: an open panel collapses and a closed one expands.
        if (expanded) {
            animateCollapse()
            mArrow.rotation = 180f
        } else {
            animateExpand()
            mArrow.rotation = 0f
        }
        setExpand(!expanded)
    }

    private fun animateExpand() {
        val height = collapsedHeight
        val expandedHeight = expandedHeight
        // Always starts from the collapsed height, not the current one; the animator is started
        // only when animateHeight returns one.
        val animator = mRatingLayout.animateHeight(height, expandedHeight)
        animator?.start()
    }

    private fun animateCollapse() {
        val height = expandedHeight
        val collapsedHeight = collapsedHeight
        val animator = mRatingLayout.animateHeight(height, collapsedHeight)
        animator?.start()
    }

    fun setRatingItems(titleArray: List<String>, ratingArray: FloatArray) {
        // Iterates over the titles, so ratingArray needs at least titleArray.size entries or the
        // indexing throws; extra ratings are ignored. Rows are appended, so a second call adds to
        // the rows already there.
        for (index in titleArray.indices) {
            addRatingItem(titleArray[index], ratingArray[index])
        }
    }

    fun getRatingList(): List<String> {
        val ratingList = mutableListOf<String>()
        for (index in 0 until mRatingLayout.childCount) {
            val childView = mRatingLayout.getChildAt(index)
            val rating = childView.findViewById<BaseRatingBar>(ResourceIds.mRatingBar)
            // The float rating is truncated, so 3.5 becomes "3".
            ratingList.add(rating.rating.toInt().toString())
        }
        return ratingList
    }

    fun setExpand(expand: Boolean) {
        // The animation starts at the fixed opposite height: expanding always runs from 32dp to
        // 128dp, and collapsing from 128dp to 32dp.
        if (expand) {
            animateExpand()
            mArrow.rotation = 0f
        } else {
            animateCollapse()
            mArrow.rotation = 180f
        }
        expanded = expand
    }

}
