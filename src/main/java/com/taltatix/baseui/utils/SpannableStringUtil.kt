/*
 * Builds styled text for Android views by chaining calls on one instance. The segment-adding calls
 * (setText, setDrawable, setTextSuperscript, setTextSubscript) append characters to a shared
 * SpannableStringBuilder and record each segment's range, and every style call attaches a span
 * object to the most recently added segment. Nothing is applied to the text until build(), which
 * sets every recorded span over its segment's range and returns the same builder. The Context used
 * for resources lives in the companion object, so create() must run before any call that resolves
 * colors, drawables or densities, and that Context is shared by all instances.
 */
package com.taltatix.baseui.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.os.Parcel
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.LeadingMarginSpan
import android.text.style.MaskFilterSpan
import android.text.style.QuoteSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

/**
 * @desc  SpannableString 构建工具
 */
class SpannableStringUtil {

    companion object {

        /**
         * Set by create() and read by the drawable, color and dip conversion code; reading it
         * before create() has ever run throws UninitializedPropertyAccessException.
         */
        private lateinit var context: Context

        fun create(mContext: Context): SpannableStringUtil {
            context = mContext
            return SpannableStringUtil()
        }
    }

    /**
     * Range of one appended segment in the builder, end exclusive, plus the spans that build()
     * will later set over that range.
     */
    private class StringInfo {

        var startIndex = 0
        var endIndex = 0
        var styleList: MutableList<Any> = mutableListOf()

    }

    private val infoList: MutableList<StringInfo> = mutableListOf()


    private var builder = SpannableStringBuilder()


    /**
     * Most recently added segment; a style call made before any segment exists throws
     * IndexOutOfBoundsException because the list is empty.
     */
    private val lastInfo: StringInfo
        get() = infoList[infoList.size - 1]


    /**
     * 设置文本
     */
    fun setText(text: String): SpannableStringUtil {
        builder.append(text)
        infoList.add(StringInfo())
        lastInfo.let {
            // The segment starts where the builder ended before the append: with "ab" already
            // present, appending "cde" gives length 5, so start 2 and end 5.
            it.startIndex = builder.length - text.length
            it.endIndex = builder.length
        }
        return this
    }

    /**
     * 设置响应点击事件
     */
    fun setClick(
        textView: TextView,
        listener: (String) -> Unit,
        isUnderline: Boolean = false,
    ): SpannableStringUtil {

        //setClickListener 之前一定要  setMovementMethod  LinkMovementMethod 这个对象，否则点击事件不会响应
        textView.movementMethod = LinkMovementMethod.getInstance()
        //去除点击时高亮的问题
        textView.highlightColor = Color.TRANSPARENT

        // 点击时取的是添加此点击事件时的那段文本
        val info = lastInfo
        // Captures this segment's range rather than its text, so the listener receives whatever
        // characters occupy that range in the builder at click time.
        val span = object : ClickableSpan() {
            override fun onClick(view: View) {
                listener(builder.subSequence(info.startIndex, info.endIndex).toString())

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //去除链接的下划线
                if (!isUnderline) {
                    // Only when underlining is off are the link underline and background fill
                    // removed; otherwise the appearance set by the superclass stays.
                    ds.isUnderlineText = false
                    //默认背景色为 Color.TRANSPARENT 透明
                    ds.bgColor = Color.TRANSPARENT
                }
            }
        }
        info.styleList.add(span)
        return this

    }


    /**
     * 设置带色带图文本
     */
    fun setDrawable(
        drawableId: Int,
        drawableWidth: Int,
        drawableHeight: Int,
    ): SpannableStringUtil {
        // Resolves the resource through the shared context; if no drawable is returned, the
        // non-null assertion throws NullPointerException.
        val drawable = ContextCompat.getDrawable(context, drawableId)!!
        drawable.setBounds(0, 0, drawableWidth, drawableHeight)
        val imageSpan = ImageSpan(drawable)
        //这里的数字0 是一个占位符
        builder.append("0")
        infoList.add(StringInfo())
        // The segment is exactly the one placeholder character, which the ImageSpan replaces with
        // the drawable when drawn.
        lastInfo.let { info ->
            info.startIndex = builder.length - 1
            info.endIndex = builder.length
            info.styleList.add(imageSpan)
        }
        return this

    }

    /**
     * 设置文本模糊
     */
    fun setBlur(radius: Float, style: BlurMaskFilter.Blur): SpannableStringUtil {
        val maskFilterSpan = MaskFilterSpan(BlurMaskFilter(radius, style))
        lastInfo.styleList.add(maskFilterSpan)
        return this
    }


    /**
     * 设置边距
     */
    fun setTextLeadingMargin(first: Int, rest: Int = 0): SpannableStringUtil {
        // Both margins are given in dp and converted with dip2px, so first = 10 on a 2.0 density
        // screen becomes 20 px for the first line.
        lastInfo.styleList.add(
            LeadingMarginSpan.Standard(
                dip2px(first.toFloat()),
                dip2px(rest.toFloat())
            )
        )
        return this
    }

    /**
     * 引用样式
     *   @param color   前面竖线颜色
     * @param stripeWidth   前面竖线宽度
     * @param gapWidth   前面竖线与文字的间隙
     */
    @SuppressLint("NewApi")
    fun setQuote(color: Int, stripeWidth: Int = 5, gapWidth: Int = 20): SpannableStringUtil {
        // The color argument is a color resource id resolved through the shared context, not an
        // ARGB value; stripe and gap widths are passed through unconverted as pixels.
        val quoteSpan = QuoteSpan(ContextCompat.getColor(context, color), stripeWidth, gapWidth)
        lastInfo.styleList.add(quoteSpan)
        return this
    }

    /**
     * 设置文本横向缩放
     *   @param proportion   //横向拉伸 1.2倍、2倍、3倍每个值代表不一样的系数
     */
    fun setScaleX(proportion: Float): SpannableStringUtil {
        val proportionSpan = ScaleXSpan(proportion)
        lastInfo.styleList.add(proportionSpan)
        return this
    }

    /**
     * 文本背景色样式
     * @param color   背景色
     */
    fun setTextBgColor(color: Int): SpannableStringUtil {
        val backgroundColorSpan = BackgroundColorSpan(ContextCompat.getColor(context, color))
        lastInfo.styleList.add(backgroundColorSpan)
        return this
    }

    /**
     *  文本子弹颜色样式（用于分点时的前面圆点）
     *   @param color   圆点的颜色
     *   @param gapWidth   圆点与文字的间隙
     *   @param gapRadius   圆点的半径
     */
    @SuppressLint("NewApi")
    fun setBullet(
        color: Int,
        gapWidth: Int = 10,
        gapRadius: Int = 10
    ): SpannableStringUtil {
        // Arguments are reordered for BulletSpan: gapWidth first, then the resolved color
        // resource, then gapRadius as the bullet radius.
        val backgroundColorSpan = BulletSpan(gapWidth, ContextCompat.getColor(context, color), gapRadius)
        lastInfo.styleList.add(backgroundColorSpan)
        return this
    }

    /**
     * 文字对齐方式
     */
    fun setAlign(align: Layout.Alignment): SpannableStringUtil {
        lastInfo.styleList.add(AlignmentSpan.Standard(align))
        return this
    }

    /**
     *文字字体颜色
     */
    fun setTextColor(color: Int): SpannableStringUtil {
        lastInfo.styleList.add(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    color
                )
            )
        )
        return this
    }

    /**
     * 文本样式（粗体、斜体、等等）
     */
    fun setTextStyle(style: Int): SpannableStringUtil {
        lastInfo.apply {
            styleList.add(StyleSpan(style))
        }
        return this
    }


    /**
     * 文本字体相对大小(1.2f表示体表尺寸的1.2倍)
     */
    fun setTextRelativeSize(proportion: Float): SpannableStringUtil {
        lastInfo.let {
            it.styleList.add(RelativeSizeSpan(proportion))
        }
        return this
    }

    /**
     * 设置绝对大小
     */
    fun setTextSize(size: Int): SpannableStringUtil {
        lastInfo.let {
            //应用这个绝对大小。如果dip为true，则该大小将乘以当前显示的密度值
           it.styleList.add(AbsoluteSizeSpan(size, true))
        }
        return this
    }

    /**
     * 删除线
     */
    fun setTextStrikeThrough():SpannableStringUtil{
        lastInfo.styleList.add(StrikethroughSpan())
        return this
    }

    /**
     *下划线
     */
    fun setTextUnderline(): SpannableStringUtil {
        lastInfo.styleList.add(UnderlineSpan())
        return this
    }

    /**
     * 上标（学和x²）
     */
    fun setTextSuperscript(number: Int): SpannableStringUtil {
        val parcel = Parcel.obtain()
        parcel.writeInt(number)
        val superscriptSpan = SuperscriptSpan(parcel)
        // Appends the number's decimal digits as a new segment and styles only those characters,
        // so 12 gives a two-character range and -5 also gives two, counting the minus sign.
        builder.append(number.toString())
        infoList.add(StringInfo())
        lastInfo.let {
            it.startIndex = builder.length - number.toString().length
            it.endIndex = builder.length
            it.styleList.add(superscriptSpan)
        }
        parcel.recycle()
        return this
    }

    /**
     * 下标（普通下标如HO2）
     */
    fun setTextSubscript(number: Int): SpannableStringUtil {
        val parcel = Parcel.obtain()
        parcel.writeInt(number)
        val subscriptSpan = SubscriptSpan(parcel)
        builder.append(number.toString())
        infoList.add(StringInfo())
        lastInfo.let {
            it.startIndex = builder.length - number.toString().length
            it.endIndex = builder.length
            it.styleList.add(subscriptSpan)
        }
        parcel.recycle()
        return this
    }

    /**
     * 构建SpannableStringBuilder
     */
    fun build(): SpannableStringBuilder {
        // Spans are applied in segment order and, within a segment, in the order the style calls
        // were made; segments with no styles are skipped.
        for (info in infoList) {
            //setSpan(预设span, 起始位置, 结束位置, 类型)
            //SPAN_INCLUSIVE_EXCLUSIVE:前面包含，后面不包含.
            if (info.styleList.size > 0) {
                for (index in info.styleList.indices) {
                    builder.setSpan(
                        info.styleList[index],
                        info.startIndex,
                        info.endIndex,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // Returns the shared builder itself, so later appends on this instance also change the
        // returned text.
        return builder
    }

    // 根据手机的分辨率从 dp 的单位转成为 px(像素)
    private fun dip2px(dpValue: Float): Int {
        // Rounds dp to pixels by adding 0.5 before truncating: 5 dp at density 1.5 gives 7.5 + 0.5
        // = 8 px.
        val scale: Float = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

}
