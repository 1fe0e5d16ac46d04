/*
 * Mutable pairing of a file URL with its integer sort order.
 */
package com.pelmeza.basecore.entity

class KQFileBean(var sort: Int, var url: String)
