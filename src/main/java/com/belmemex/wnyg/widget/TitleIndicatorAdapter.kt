/*
 * Builds the tabs of a MagicIndicator navigator from titleList: one ColorTitleView per entry plus
 * one line indicator in colorPrimary. Each title view switches between bold monospace at
 * selectedTextSize and regular monospace at normalTextSize as it is entered, selected, left or
 * deselected. Tapping a title passes its index to magicIndicator.onPageSelected, and the title
 * views receive their callbacks from the navigator. The adapter itself keeps no selection state;
 * each ColorTitleView holds the adapter and reads the text sizes and onSelectAction from it.
 */
package com.belmemex.wnyg.widget

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import com.pelmeza.basecore.DensityUtil
import com.belmemex.wnyg.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * One tab per entry of titleList. onSelectAction receives the tab index whenever a title view's
 * onSelected runs.
 */
class TitleIndicatorAdapter(
    private val titleList: List<String>,
    private val magicIndicator: MagicIndicator,
    val selectedTextSize: Float,
    val normalTextSize: Float,
    val onSelectAction: (selectIndex: Int) -> Unit
) : CommonNavigatorAdapter() {
    /**
     * One tab per title, so an empty titleList yields no tabs.
     */
    override fun getCount(): Int {
        return titleList.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context)
        indicator.apply {
            // The line is 4 dp tall and 30 dp wide, converted to pixels; the corner radius of 2 is
            // a raw value with no dp conversion.
            setLineHeight(DensityUtil.dpToPx(context, 4f).toFloat());
            setLineWidth(DensityUtil.dpToPx(context, 30f).toFloat())
            setRoundRadius(2f);
            setStartInterpolator(OvershootInterpolator());
            setMode(2)
            setColors(ContextCompat.getColor(context, R.color.colorPrimary))
        }

        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = ColorTitleView(context, this)
        // Index runs from 0 to getCount() - 1, so it always falls inside titleList.
        title.text = titleList[index]
        title.setNormalColor(ContextCompat.getColor(context, R.color.color_title2))
        title.setSelectedColor(ContextCompat.getColor(context, R.color.textColor))
        // A click updates only the indicator's selection; the selection reaches onSelectAction
        // only through the title view's onSelected.
        title.setOnClickListener { onTabClicked(index, it) }
        return title
    }

    private fun onTabClicked(index: Int, view: View) {
        // The view argument is ignored; only the index is forwarded.
        magicIndicator.onPageSelected(index)
    }

    /**
     * Keeps a reference to its adapter so each style change uses the adapter's current text sizes
     * and callback.
     */
    class ColorTitleView(context: Context, private val adapter: TitleIndicatorAdapter) : net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context) {
        /**
         * onDeselected and onLeave restore the normal style: regular monospace at normalTextSize.
         */
        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            setTypeface(Typeface.MONOSPACE, Typeface.NORMAL)
            // The TextView textSize setter interprets the value in sp.
            textSize = adapter.normalTextSize
        }

        /**
         * onEnter and onSelected apply the selected style: bold monospace at selectedTextSize.
         */
        override fun onEnter(index: Int, totalCount: Int, fraction: Float, leftToRight: Boolean) {
            super.onEnter(index, totalCount, fraction, leftToRight)
            // The style switches in full as soon as onEnter runs, whatever the fraction; only the
            // colour transition in super depends on the fraction.
            setTypeface(Typeface.MONOSPACE, Typeface.BOLD)
            textSize = adapter.selectedTextSize
        }

        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            setTypeface(Typeface.MONOSPACE, Typeface.BOLD)
            textSize = adapter.selectedTextSize
            // Only onSelected reports the index; onEnter changes the style without calling onSelectAction.
            adapter.onSelectAction(index)
        }

        override fun onLeave(index: Int, totalCount: Int, fraction: Float, leftToRight: Boolean) {
            // As with onEnter, the normal style returns at once; only the colour blend follows the
            // fraction.
            super.onLeave(index, totalCount, fraction, leftToRight)
            setTypeface(Typeface.MONOSPACE, Typeface.NORMAL)
            textSize = adapter.normalTextSize
        }


    }
}
