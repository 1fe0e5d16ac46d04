/*
 * Contract a tabbed screen implements to supply its tab titles, fragments, an enabled flag and a
 * title.
 */
package com.belmemex.wnyg.tabs

import androidx.fragment.app.Fragment

interface TabProvider {
    fun getTabTitles(): Array<String>
    fun getFragments(): List<Fragment>
    fun isEnabled(): Boolean
    fun getTitle(): String
}
