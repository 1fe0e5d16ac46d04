package com.belmemex.wnyg.main.service.feecollection.util.style

import android.graphics.Color
import android.view.View

/** Paints a task level's colour (such as "#E57373") behind a view; a blank or bad colour leaves it as it is. */
object LevelColorStyler {
    fun applyLevelColor(view: View, color: String?) {
        try {
            view.setBackgroundColor(Color.parseColor(color))
        } catch (e: Exception) {
        }
    }
}
