/*
 * A list item for sectioned adapters that is marked as a header by a private constructor flag.
 * childList and externalLinkUrl are set after construction.
 */
package com.belmemex.wnyg.entity.datasource

import com.chad.library.adapter.base.entity.SectionEntity

class ServiceEntity (var id: String,
                     var name: String,
                     private val header: Boolean = false,
):SectionEntity {

    var childList: List<ServiceEntity>? = null

    var externalLinkUrl: String? = null

    override val isHeader: Boolean get() {
        return header;
    }

    /**
     * Keeps the default item type from the SectionEntity interface.
     */
    override val itemType: Int get() {
        return super.itemType
    }
}
