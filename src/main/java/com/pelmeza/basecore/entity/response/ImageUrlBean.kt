/*
 * Holds a single nullable image URL in a read-only wrapper.
 */
package com.pelmeza.basecore.entity.response

class ImageUrlBean(
    val imageUrl: String?
)
