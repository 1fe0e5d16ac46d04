/*
 * Shows a list of tags in a FlowLayout held to one row. A spread control lifts the row limit and
 * animates the view taller, and a close control animates it back to 54dp. setTags rebuilds the
 * children through renderTags, which resets to one row with close hidden. After posting to the
 * FlowLayout, it shows spread only when rowsCount reports more than one row. An empty list shows a
 * single grey placeholder tag instead.
 */
package com.belmemex.wnyg.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelmeza.basecore.DensityUtil
import com.nex3z.flowlayout.FlowLayout
import com.belmemex.wnyg.R
import com.belmemex.wnyg.extension.heightAnimator

class UserTagLayout @JvmOverloads constructor(context: Context, attr : AttributeSet) : RelativeLayout(context,attr), View.OnClickListener {
    private lateinit var flowLayout : FlowLayout
    private lateinit var spread : TextView
    private lateinit var close : FrameLayout
    private var tags = listOf<String>()
    init {
        initViews()
    }

    private fun initViews(){
        val view = LayoutInflater.from(context).inflate(R.layout.view_user_tag_layout,this,true)
        flowLayout = view.findViewById(R.id.flowLayout)
        // This id comes from com.mobile.auth.R, and onClick matches the same id, so both places
        // have to keep using that R class.
        spread = view.findViewById(com.mobile.auth.R.id.spread)
        close = view.findViewById(R.id.close)
        spread.setOnClickListener(this)
        close.setOnClickListener(this)
    }

    private fun expand(){
        // Rows are read before the limit is lifted. The target is 45dp plus 29dp per row, so 3
        // rows expand to 132dp.
        var rows = flowLayout.rowsCount
        flowLayout.setMaxRows(Int.MAX_VALUE)
        //按行数计算展开后的高度
        val targetHeight = DensityUtil.dpToPx(context, 45f+29* rows)
        // Animates from the current measured height.
        val animator = heightAnimator(measuredHeight, targetHeight)
        spread.visibility = View.GONE
        close.visibility = View.VISIBLE
        animator.start()
    }

    private fun collapse() {
        val animator = heightAnimator(measuredHeight, DensityUtil.dpToPx(context, 54f))
        spread.visibility = View.VISIBLE
        close.visibility = View.GONE
        animator.start()
    }

    private fun renderTags(){
        val inflater = LayoutInflater.from(context)
        flowLayout.removeAllViews()
        if(tags.isNotEmpty()){
            for(t in tags){
                // The tag is inflated without a parent, so the layout attributes on the item's
                // root are not applied.
                val tag = inflater.inflate(R.layout.item_user_tag,null) as TextView
                tag.text = t
                flowLayout.addView(tag)
            }
        }else{
            val tag = inflater.inflate(R.layout.item_user_tag,null) as TextView
            tag.background = null
            tag.text = "暂未添加标签"
            //其余使用默认值即可
            tag.textSize = 14f
            tag.setTextColor(ContextCompat.getColor(context,R.color.color_999999))
            flowLayout.addView(tag)
            // The posted check below sets spread again from the row count.
            spread.visibility = View.GONE
        }
        close.visibility = View.GONE
        // Goes back to one row with close hidden, as in the collapsed state.
        flowLayout.setMaxRows(1)
        // Posted so the row count is read after the new children have had a chance to be laid out.
        flowLayout.post{
            val rows = flowLayout.rowsCount
            spread.visibility = if(rows>1) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(v: View) {
        // Both controls share this one listener and are told apart by view id.
        when(v.id){
            R.id.close->{
                collapse()
            }
            com.mobile.auth.R.id.spread->{
                expand()
            }
        }
    }

    fun setTags(tags: List<String>) {
        this.tags = tags
        renderTags()
    }
}
