/*
 * Wraps a data-binding object in a RecyclerView view holder built on the binding's root view.
 */
package com.belmemex.wnyg.main.communication.search

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root)
