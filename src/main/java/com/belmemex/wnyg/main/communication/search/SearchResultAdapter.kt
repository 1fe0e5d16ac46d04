/*
 * Shows paged ContactItem entries as SearchItemBinding rows, loading an avatar when one is present
 * and passing taps to an optional listener. The diff callback decides row identity by code and
 * redraws a row when equals reports a change.
 */
package com.belmemex.wnyg.main.communication.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.belmemex.wnyg.databinding.SearchItemBinding
import com.belmemex.wnyg.extension.loadAvatar
import com.belmemex.wnyg.main.communication.search.multitype.item.ContactItem

class SearchResultAdapter(
    private val listener: OnItemClickListener?,
) : PagingDataAdapter<ContactItem, BindingViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ContactItem>() {
            override fun areItemsTheSame(oldItem: ContactItem, newItem: ContactItem): Boolean {
                // Code holds the house or user id, or an empty string when that id was missing, so
                // all id-less items count as the same row.
                return oldItem.code == newItem.code
            }

            override fun areContentsTheSame(oldItem: ContactItem, newItem: ContactItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as SearchItemBinding
        getItem(position)?.let { item ->
            binding.setViewModel(item)
            // Items without an avatar URL skip image loading.
            item.avatar?.let { url ->
                loadAvatar(binding.avatarImage.context, url, binding.avatarImage, item.female!!)
            }
            // The index passed on click is the position captured at bind time.
            holder.itemView.setOnClickListener { listener?.onItemClick(position, item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = SearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    interface OnItemClickListener {
        fun onItemClick(index: Int, item: ContactItem)
    }
}
