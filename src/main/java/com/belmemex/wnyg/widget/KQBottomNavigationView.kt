/*
 * Draws a three-item bottom bar as one View: a rounded background rectangle, then for each item an
 * icon, a label and a quadratic bulge whose control-point height is kept in curveControlYs. A
 * touch down or setCurrentPosition goes to selectItem. selectItem tells the listener at once, then
 * runs a 150 ms animation that lifts the new item's bulge and icon while lowering the old item's.
 * Each frame writes curveControlYs and iconYPositions and invalidates, and onDraw reads them.
 * currentIndex and the attached ViewPager change only when that animation ends. Item positions
 * come from itemWidth, which is set in onMeasure, so drawing and hit-testing need a measure pass
 * first.
 */
package com.belmemex.wnyg.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.belmemex.wnyg.R
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.min

/**
 * 自定义底部导航栏
 *
 */
class KQBottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * 当前位置
     */
    var currentIndex = 0

    /**
     * 导航按钮 Item的宽度
     */
    private var itemWidth = 0
    /**
     * ViewPager
     */
    private var viewPager: ViewPager? = null
    /**
     * Item监听器
     */
    private var onItemSelectedListener: OnItemSelectedListener? = null
    /**
     * 底部导航按钮 Text资源文件
     */
    private val navigationTextList = arrayListOf("首页", "服务", "我的")
    /**
     * 底部导航按钮 Icon 选中资源文件
     */
    private val navigationIconSelectedList = arrayListOf(R.mipmap.main_home_on, R.mipmap.main_service_on, R.mipmap.main_mine_on)
    /**
     * 底部导航按钮 Icon 未选中资源文件
     */
    private val navigationIconNormalList = arrayListOf(R.mipmap.main_home, R.mipmap.main_service, R.mipmap.main_mine)

    /**
     * These starting values are raw numbers. init replaces the first four with dp-converted
     * pixels, and selectedOffset stays as it is.
     */
    private var topOffset = 20f
    private var minCurveHeight = 30f
    private var maxCurveHeight = 35f
    private var curveHalfWidth = 50f
    /**
     * This value is negative, so a selected item's control point sits above topOffset and its
     * curve bulges up over the bar's top edge.
     */
    private var selectedOffset = -15f

    /**
     * Both maps are keyed by item index 0 to 2, and every reader uses !!, so any other index
     * throws. They are built from topOffset and maxCurveHeight before init converts those fields.
     */
    private var curveControlYs = mutableMapOf(0 to topOffset, 1 to topOffset, 2 to topOffset)
    private var iconYPositions = mutableMapOf(0 to maxCurveHeight, 1 to maxCurveHeight, 2 to maxCurveHeight)

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val curvePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var backgroundColor = Color.parseColor("#584575")
    private var normalTextColor = Color.WHITE
    private var selectedTextColor = Color.parseColor("#00000000")

    private var horizontalMargin = 0

    /**
     * init runs after the property initializers. selectItem(0) is called before the dp conversions
     * at the end, so it reads its start Y from the map built with the raw topOffset. No listener
     * or ViewPager is set at that point.
     */
    init {
        horizontalMargin = 10f.px
        // 默认选中第一个
        selectItem(0)
        backgroundPaint.color = backgroundColor

        curvePaint.style = Paint.Style.FILL_AND_STROKE
        curvePaint.color = backgroundColor

        topOffset = 7f.px.toFloat()
        minCurveHeight = 10f.px.toFloat()
        maxCurveHeight = 12f.px.toFloat()
        curveHalfWidth = 17f.px.toFloat()
    }

    /**
     * dp 转 px
     */
    private val Float.px: Int
        get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * sp 转 px
     */
    private val Float.sp: Int
        get() = (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

    /**
     * 绘制底部导航按钮 Icon
     * @param bitmap Bitmap 图片文件
     * @param index Int BottomNavigation 角标
     * @param canvas Canvas 画布
     */
    private fun drawIcon(bitmap: Bitmap, index: Int, canvas: Canvas) {
        val bitmapWidth = bitmap.width
        val itemBounds = getItemBounds(index)
        // 居中
        val centerX = itemBounds.center - bitmapWidth / 2
        val bitmapPaint = Paint()
        // The icon's top edge is the animated iconYPositions value, and the icon is centred
        // horizontally on the center from getItemBounds.
        canvas.drawBitmap(bitmap, centerX.toFloat(), iconYPositions[index]!!, bitmapPaint)
    }

    /**
     * 绘制底部导航按钮文字
     * @param text String 文本文字
     * @param index Int BottomNavigation 角标
     * @param canvas Canvas 画布
     */
    private fun drawText(text: String, index: Int, canvas: Canvas) {
        val itemBounds = getItemBounds(index)

        // A new Paint is made on each call with an 11sp size. The label baseline below is
        // measuredHeight - 25 in raw pixels, not converted from dp.
        val textPaint = Paint().apply { textSize = 11f.sp.toFloat() }
        if(index == currentIndex){
            textPaint.color = selectedTextColor
        } else {
            textPaint.color = normalTextColor
        }
        val measureTextWidth = textPaint.measureText(text)
        canvas.drawText(text, itemBounds.center - measureTextWidth / 2, (measuredHeight - 25f).toFloat(), textPaint)
    }

    /**
     * Only center is read outside; left and right are private.
     */
    inner class ItemBounds(private var left: Int, private var right: Int, val center: Int)

    /**
     * Splits the width into equal thirds, but shifts the first item's left edge right by 15sp and
     * the last item's left edge left by 15sp; right is never shifted. With itemWidth 360 and 15sp
     * = 41px, item 0 spans 41..360 with center 41 + 159 = 200. Item 1 centres at 540, and item 2
     * spans 679..1080 with center 879.
     */
    private fun getItemBounds(index: Int): ItemBounds {
        var left: Int = itemWidth * index
        if(index == 0){
            left += 15f.sp
        }else if(index == navigationTextList.size - 1){
            left -= 15f.sp
        }
        val right = itemWidth * index + itemWidth
        val center = left + (right - left) / 2
        return ItemBounds(left, right, center)
    }

    /**
     * 加载位图文件(为了适配各种屏幕)
     * @param id Int 位图文件id
     * @return Bitmap
     */
    private fun loadBitmap(id: Int): Bitmap {
        // Setting inDensity to the screen's own density means the decoder sees no density
        // difference. It keeps the file's pixel size instead of scaling the image from its
        // resource bucket.
        val options = BitmapFactory.Options()
        options.inDensity = resources.displayMetrics.densityDpi
        return BitmapFactory.decodeResource(resources, id, options)
    }

    /**
     * 获取导航按钮 Item总宽度
     * @return Int Item总宽度
     */
    private fun getTotalWidth(): Int {
        // This is zero until the view has been measured.
        return this.measuredWidth
    }

    private fun selectItem(newIndex: Int) {
        // The listener fires before the animation, even when newIndex is already selected.
        onItemSelectedListener?.onItemSelected(newIndex)  //回调选中位置

        // The start value is the new item's current control Y, which is topOffset for an item that
        // was lowered by an earlier animation.
        val oldY = curveControlYs[newIndex]!!

        val animator = ValueAnimator.ofFloat(oldY, selectedOffset)
        animator.duration = 150
        animator.addUpdateListener { animation ->
            //更新点的Y坐标
            val newY = animation.animatedValue as Float
            val oldIndex = currentIndex
            // Mirrors the new item so the two control Ys always sum to selectedOffset + topOffset:
            // as the new one rises to selectedOffset, the old one falls back to topOffset.
            // oldIndex is read again on each frame, and when it equals newIndex the next line
            // overwrites this write.
            curveControlYs[oldIndex] = selectedOffset + topOffset - newY
            curveControlYs[newIndex] = newY

            //更新Icon位置
            val factor: Float = 1 - (newY + abs(min(oldY, selectedOffset))) / (abs(oldY) + abs(selectedOffset))

            // At factor 1 the old icon reaches maxCurveHeight, which is lower, and the new one
            // reaches minCurveHeight, which is higher, because a smaller y is nearer the top.
            iconYPositions[oldIndex] = minCurveHeight + (maxCurveHeight - minCurveHeight) * factor
            iconYPositions[newIndex] = maxCurveHeight - (maxCurveHeight - minCurveHeight) * factor

            invalidate()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Because currentIndex is set only here, onDraw keeps showing the previous
                // selection's icons and label colours until the bulge animation has finished.
                currentIndex = newIndex
                viewPager?.setCurrentItem(currentIndex)
            }

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
        animator.start()
    }

    /**
     * Item选中监听事件
     */
    fun interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        backgroundPaint.color = Color.parseColor("#584575")

        // The rectangle starts at topOffset, leaving room above it for the bulges. It is inset by
        // horizontalMargin on both sides and uses a 30dp corner radius.
        canvas.drawRoundRect(horizontalMargin.toFloat(), topOffset, width.toFloat() - horizontalMargin, measuredHeight.toFloat(),
                30f.px.toFloat(), 30f.px.toFloat(), backgroundPaint)

        for (i in navigationTextList.indices) {
            val icon =
                if (currentIndex == i) {
                    navigationIconSelectedList[i]
                } else {
                    navigationIconNormalList[i]
                }
            // 绘制icon
            drawIcon(loadBitmap(icon), i, canvas)
            // 绘制text
            val text = navigationTextList[i]
            drawText(text, i, canvas)

            val itemBounds = getItemBounds(i)
            // The curve runs from curveHalfWidth left of center to the same distance right, at
            // height topOffset, with its control point at curveControlYs[i]. A control point at
            // topOffset gives a flat line that adds nothing. A control point above it draws a hump
            // filled in the bar colour.
            val path = Path().apply {
                moveTo(itemBounds.center - curveHalfWidth, topOffset)
                quadTo(itemBounds.center.toFloat(), curveControlYs[i]!!, itemBounds.center + curveHalfWidth, topOffset)
            }

            canvas.drawPath(path, curvePaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Integer division by the fixed item count, so a 1000px width gives itemWidth 333.
        itemWidth = getTotalWidth() / 3
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Maps x to a column and clamps it to the last index, so a tap at x 800 with itemWidth
            // 360 gives floor(2.22) = 2. Only ACTION_DOWN selects, and returning true keeps the
            // view receiving the rest of the gesture.
            selectItem(min(floor(event.x / itemWidth).toInt(), navigationTextList.size - 1))
        }
        return true
    }

    fun setCurrentPosition(currentPosition: Int) {
        // Out-of-range positions are ignored. An in-range position still animates and notifies the
        // listener even if it is already current.
        if (currentPosition in 0 until navigationTextList.size) {
            selectItem(currentPosition)
        }
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        onItemSelectedListener = listener
    }

    fun setUpWidthViewPager(viewPager: ViewPager) {
        // Only stores the pager. selectItem moves it from onAnimationEnd, and no page-change
        // listener is added here.
        this.viewPager = viewPager
    }
}
