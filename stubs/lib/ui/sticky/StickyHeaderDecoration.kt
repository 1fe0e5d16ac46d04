// Stand-in for the sticky-header decoration library the app uses (not identified, not served by Maven Central):
// the row of a registered view type is drawn again, from its own layout, at the top of the list while its section
// scrolls, and a tap on it is handed to the click callback; only the members the app calls.
package ui.sticky

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StickyHeaders private constructor(internal val recyclerView: RecyclerView) {
    internal val layouts = HashMap<Int, Int>()
    internal var bind: ((View, Int) -> Unit)? = null
    internal var click: ((View, Int) -> Unit)? = null

    fun header(viewType: Int, layoutRes: Int) = apply { layouts[viewType] = layoutRes }

    fun onBind(bind: (View, Int) -> Unit) = apply { this.bind = bind }

    fun onClick(click: (View, Int) -> Unit) = apply { this.click = click }

    companion object {
        fun with(recyclerView: RecyclerView) = StickyHeaders(recyclerView)
    }
}

class StickyHeaderDecoration(
    private val adapter: RecyclerView.Adapter<*>,
    private val headers: StickyHeaders
) : RecyclerView.ItemDecoration() {
    private val views = HashMap<Int, View>()
    private var header: View? = null
    private var headerPosition = RecyclerView.NO_POSITION
    private var bottom = 0

    init {
        headers.recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) =
                header != null && e.action == MotionEvent.ACTION_DOWN && e.y < bottom

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                val view = header ?: return
                if (e.action == MotionEvent.ACTION_UP && e.y < bottom) headers.click?.invoke(view, headerPosition)
            }
        })
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        header = null
        val first = parent.getChildAt(0)?.let { parent.getChildAdapterPosition(it) } ?: return
        if (first == RecyclerView.NO_POSITION) return
        var position = first
        while (position >= 0 && !headers.layouts.containsKey(adapter.getItemViewType(position))) position--
        if (position < 0) return
        val type = adapter.getItemViewType(position)
        val view = views.getOrPut(type) { LayoutInflater.from(parent.context).inflate(headers.layouts[type]!!, parent, false) }
        headers.bind?.invoke(view, position)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            view.layoutParams.height.let { if (it > 0) View.MeasureSpec.makeMeasureSpec(it, View.MeasureSpec.EXACTLY) else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) }
        )
        view.layout(0, 0, parent.width, view.measuredHeight)
        // The next section's row pushes this one up.
        var top = 0
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            val p = parent.getChildAdapterPosition(child)
            if (p != RecyclerView.NO_POSITION && headers.layouts.containsKey(adapter.getItemViewType(p))) {
                if (child.top < view.measuredHeight) top = child.top - view.measuredHeight
                break
            }
        }
        c.save()
        c.translate(0f, top.toFloat())
        view.draw(c)
        c.restore()
        header = view
        headerPosition = position
        bottom = top + view.measuredHeight
    }
}
