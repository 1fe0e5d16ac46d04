package com.pelmeza.im_uikit.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The message list of a conversation.
 */
class HookActionUpRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
