/*
 * A base for ViewPager listeners with empty scroll callbacks, so subclasses only implement
 * onPageSelected.
 */
package com.pelmeza.basecore.widget

import androidx.viewpager.widget.ViewPager

abstract class PageChangeListener : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }
}
