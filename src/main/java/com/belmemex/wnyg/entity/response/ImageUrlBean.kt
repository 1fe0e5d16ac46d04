/*
 * Carries a single nullable image URL as a read-only property.
 */
package com.belmemex.wnyg.entity.response

class ImageUrlBean(val imageUrl: String?)
