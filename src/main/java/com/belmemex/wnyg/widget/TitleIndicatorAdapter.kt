package com.belmemex.wnyg.widget

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import com.pelmeza.basecore.DensityUtil
import com.belmemex.wnyg.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.f.c.b.a
import net.lucode.hackware.magicindicator.f.c.b.c_2
import net.lucode.hackware.magicindicator.f.c.b.d_2

/**
 * One tab per entry of titleList. onSelectAction receives the tab index whenever a title view's c
 * runs.
 */
class TitleIndicatorAdapter(
    private val titleList: List<String>,
    private val magicIndicator: MagicIndicator,
    val selectedTextSize: Float,
    val normalTextSize: Float,
    val onSelectAction: (selectIndex: Int) -> Unit
) : a() {
    override fun a(): Int {
        return titleList.size
    }

    override fun b(context: Context): c_2 {
        val indicator = net.lucode.hackware.magicindicator.f.c.c.a(context)
        indicator.apply {
            // Line height and width are converted from dp. The round radius of 2f is passed on
            // unconverted.
            setLineHeight(DensityUtil.dp2px(context, 4f));
            setLineWidth(DensityUtil.dp2px(context, 30f))
            setRoundRadius(2f);
            setStartInterpolator(OvershootInterpolator());
            setMode(2)
            setColors(ContextCompat.getColor(context, R.color.colorPrimary))
        }

        return indicator
    }

    override fun c(context: Context, index: Int): d_2 {
        // Each view keeps the adapter so it can read the two text sizes and call onSelectAction.
        val title = ColorTitleView(context, this)
        title.text = titleList[index]
        title.setNormalColor(ContextCompat.getColor(context, R.color.color_title2))
        title.setSelectedColor(ContextCompat.getColor(context, R.color.textColor))
        // index is captured per view, so each title forwards its own position to magicIndicator.
        title.setOnClickListener { onTabClicked(index, it) }
        return title
    }

    private fun onTabClicked(index: Int, view: View) {
        magicIndicator.a(index)
    }

    class ColorTitleView(context: Context, private val adapter: TitleIndicatorAdapter) : net.lucode.hackware.magicindicator.f.c.e.a(context) {
        /**
         * a and d restore the normal style: regular monospace at normalTextSize.
         */
        override fun a(index: Int, totalCount: Int) {
            super.a(index, totalCount)
            setTypeface(Typeface.MONOSPACE, Typeface.NORMAL)
            textSize = adapter.normalTextSize
        }

        /**
         * b and c apply the selected style: bold monospace at selectedTextSize.
         */
        override fun b(index: Int, totalCount: Int, fraction: Float, leftToRight: Boolean) {
            super.b(index, totalCount, fraction, leftToRight)
            setTypeface(Typeface.MONOSPACE, Typeface.BOLD)
            textSize = adapter.selectedTextSize
        }

        override fun c(index: Int, totalCount: Int) {
            super.c(index, totalCount)
            setTypeface(Typeface.MONOSPACE, Typeface.BOLD)
            textSize = adapter.selectedTextSize
            // Only c reports the index; b changes the style without calling onSelectAction.
            adapter.onSelectAction(index)
        }

        override fun d(index: Int, totalCount: Int, fraction: Float, leftToRight: Boolean) {
            super.d(index, totalCount, fraction, leftToRight)
            setTypeface(Typeface.MONOSPACE, Typeface.NORMAL)
            textSize = adapter.normalTextSize
        }


    }
}
