/*
 * Forwards each check change to the wrapped listener, so subclasses can act first and then call
 * super.
 */
package com.taltatix.baseui.comm.project.level.listener

open class CompanyLevelChooseChangeListenerProxy(val listener: CompanyLevelChooseChangeListener) :
    CompanyLevelChooseChangeListener {
    override fun onItemCheckChange() {
        listener.onItemCheckChange()
    }

}
