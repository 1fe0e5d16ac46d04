/*
 * Shows a list of titled star rating bars inside an inflated layout that can animate between a
 * collapsed and an expanded height. The init block reads styled attributes for background color,
 * arrow visibility, indicator-only mode and star padding. It reads them before initViews and
 * before any rows exist, because addRatingItem applies the padding and indicator flag to each new
 * bar. Callers append rows with setRatings and read integer ratings back with getRatingList. They
 * toggle the height with setExpand or the arrow, and both routes share the expanded flag.
 */
package com.belmemex.wnyg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.willy.ratingbar.BaseRatingBar
import com.belmemex.wnyg.R
import com.belmemex.wnyg.ext.animateHeight
import com.belmemex.wnyg.ext.dpToPx

class ReportRatingLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    private lateinit var mRootView: View
    private lateinit var mRatingLayout: LinearLayout
    private lateinit var mArrow: ImageView

    private val collapsedHeight = context.dpToPx(32f) // 折叠后的高度，这里假设为32dp
    private val expandedHeight = context.dpToPx(128f) // 展开后的高度，这里假设为128dp

    private var expanded = false
    private var backgroundColor: Int = ContextCompat.getColor(context, R.color.white)
    private var showArrow  = false
    private var indicatorOnly  = false
    /**
     * Defaults to 6dp in pixels and is kept as the fallback when the styled attribute at index 3
     * is absent.
     */
    private var starPadding = context.dpToPx(6f)

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ReportRatingLayout)

        backgroundColor = typedArray.getColor(
            0,
            ContextCompat.getColor(context, R.color.white)
        )
        showArrow = typedArray.getBoolean(1, false)
        indicatorOnly = typedArray.getBoolean(2, false)
        starPadding = typedArray.getDimensionPixelSize(3, starPadding)
        typedArray.recycle()

        // Runs after the attributes are read, since it uses showArrow and backgroundColor.
        initViews()
    }

    /**
     * Inflates a row without attaching it, configures its bar with the shared padding and
     * indicator flag, then appends it to mRatingLayout. Rows accumulate across calls and are never
     * cleared here.
     */
    private fun addRatingItem(title: String, rating: Float) {
        val itemView = LayoutInflater.from(context).inflate(2131493358, this, false)
        val titleTextView = itemView.findViewById<TextView>(R.id.ratingTitleTextView)
        val baseRatingBar = itemView.findViewById<BaseRatingBar>(R.id.baseRatingBar)
        baseRatingBar.starPadding = starPadding
        baseRatingBar.setIsIndicator(indicatorOnly)
        titleTextView.text = title
        baseRatingBar.rating = rating
        mRatingLayout.addView(itemView)
    }

    private fun collapse() {
        mRatingLayout.animateHeight(expandedHeight, collapsedHeight).start()
    }

    private fun expand() {
        mRatingLayout.animateHeight(collapsedHeight, expandedHeight).start()
    }

    private fun initViews() {
        mRootView = LayoutInflater.from(context).inflate(
            2131493369,
            this@ReportRatingLayout, true
        )

        mRatingLayout = mRootView.findViewById(R.id.ratingLayout)
        mArrow = mRootView.findViewById(R.id.mIvArrow)
        mArrow.visibility = if (showArrow) View.VISIBLE else View.GONE

        mRootView.setBackgroundColor(backgroundColor)
        mArrow.setOnClickListener { onArrowClick(it) }
    }

    /**
     * Chooses the animation from the current expanded flag, then hands the inverted flag to
     * setExpand, which records it.
     */
    private fun onArrowClick(view: View) {
        // 切换展开/折叠状态
        if (expanded) {
            collapse()
            mArrow.rotation = 180f // 旋转图标
        } else {
            expand()
            mArrow.rotation = 0f // 旋转图标
        }
        // 更新展开状态
        setExpand(!expanded)
    }

    /**
     * Pairs titles and ratings by index. Extra ratings are ignored, and a ratings array shorter
     * than the titles throws ArrayIndexOutOfBoundsException partway through, leaving earlier rows
     * added.
     */
    fun setRatings(titleArray: List<String>, ratingArray: FloatArray) {
        titleArray.indices.forEach {
            addRatingItem(titleArray[it], ratingArray[it])
        }
    }

    /**
     * Produces one string per child of mRatingLayout by truncating each rating to Int, so 3.5
     * becomes "3". It expects every child to contain a baseRatingBar view.
     */
    fun getRatingList(): List<String> = ArrayList<String>().apply {
        for (i in 0 until mRatingLayout.childCount) {
            add(mRatingLayout.getChildAt(i).findViewById<BaseRatingBar>(R.id.baseRatingBar).rating.toInt().toString())
        }
    }

    /**
     * Rotation 0 marks expanded and 180 marks collapsed. Each animation starts from the fixed
     * opposite height, not from the current height.
     */
    fun setExpand(isExpand: Boolean) {
        // 切换展开/折叠状态
        if (isExpand) {
            expand()
            mArrow.rotation = 0f // 旋转图标
        } else {
            collapse()
            mArrow.rotation = 180f // 旋转图标
        }
        expanded = isExpand
    }

}
