/*
 * A vertical, centred layout with a picture over a message. Setting errorMsg or emptyDrawable
 * updates the child view at once.
 */
package com.belmemex.wnyg.widget

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** An empty list's picture with its message under it. */
class EmptyRoomView(context: Context) : LinearLayout(context) {
    private val image = ImageView(context)
    private val text = TextView(context)

    var errorMsg: String = ""
        set(value) { field = value; text.text = value }

    /**
     * The image stays blank until a resource id is set here.
     */
    var emptyDrawable: Int = 0
        set(value) { field = value; image.setImageResource(value) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // The image is added first, so it sits above the text.
        addView(image)
        addView(text)
    }
}
