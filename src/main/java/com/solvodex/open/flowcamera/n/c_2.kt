/*
 * Declares an interface whose only member is a no-argument method returning Unit.
 */
package com.solvodex.open.flowcamera.n

interface c_2 {
    fun a()
}
