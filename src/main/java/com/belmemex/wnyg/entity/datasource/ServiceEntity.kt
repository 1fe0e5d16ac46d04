package com.belmemex.wnyg.entity.datasource

import f.d.a.c.a.o.b_2
import f.d.a.c.a.o.c_2

class ServiceEntity (var id: String,
                     var name: String,
                     private val header: Boolean = false,
):c_2 {

    var childList: List<ServiceEntity>? = null

    var externalLinkUrl: String? = null

    /**
     * header defaults to false, so an entity counts as a header only when built with header =
     * true.
     */
    override fun isHeader(): Boolean {
        return header;
    }

    override fun getItemType(): Int {
        return b_2.a(this)
    }
}
