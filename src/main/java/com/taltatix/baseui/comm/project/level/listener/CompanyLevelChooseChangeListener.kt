/*
 * Callback fired whenever a row's check state changes.
 */
package com.taltatix.baseui.comm.project.level.listener

interface CompanyLevelChooseChangeListener {
    fun onItemCheckChange()
}
