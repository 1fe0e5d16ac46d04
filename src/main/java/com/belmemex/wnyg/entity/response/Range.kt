/*
 * Keeps two read-only nullable strings; as a plain class, equality is by reference.
 */
package com.belmemex.wnyg.entity.response

class Range(val f: String?, val t: String?)
