/*
 * Models one notice whose id is fixed and whose other fields are mutable and nullable, and
 * provides a DiffUtil callback for lists of notices.
 */
package com.belmemex.wnyg.entity.response

import androidx.recyclerview.widget.DiffUtil

/**
 * Equality and hashCode of this data class use only id, because every other field is declared in
 * the body, not the constructor.
 */
data class NoticeResponse(
    val id: String
) {
    // 标题
    var title: String? = null

    var content: String? = null

    var sendAt: String? = null

    var createdAt: String? = null

    // 是否已读
    var read: Boolean? = null

    // 是否置顶
    var top: Boolean? = null

    var h5Url: String? = null

    /**
     * A null top counts as not pinned, so only an explicit true returns true.
     */
    fun topFlag(): Boolean {
        return top == true
    }


    data class  IsRead(
        var code: String,
        val name: String,
    )

    companion object {
        val diffCallback: DiffUtil.ItemCallback<NoticeResponse>
            get() = DiffCallback

        /**
         * The callback object has no state, so this one instance is shared by everything that
         * reads diffCallback.
         */
        private val DiffCallback: DiffUtil.ItemCallback<NoticeResponse> =
            object : DiffUtil.ItemCallback<NoticeResponse>() {
                override fun areItemsTheSame(
                    oldItem: NoticeResponse,
                    newItem: NoticeResponse
                ): Boolean {
                    // Rows with the same id are the same item, so DiffUtil can move or update them
                    // instead of removing and reinserting.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: NoticeResponse,
                    newItem: NoticeResponse
                ): Boolean {
                    // Title, read and top are compared, so a change to any of them rebinds the
                    // row.
                    return oldItem.title == newItem.title &&
                            oldItem.read == newItem.read &&
                            oldItem.top == newItem.top
                }
            }
    }


}
