package com.belmemex.wnyg.main.project.level.contract

/** Told when a choice changes somewhere in the company level tree. */
interface CompanyLevelChooseContract {
    fun onItemCheckChange() {}
}
