/*
 * Checkable tree item with companion helpers that read and set selection across an item and its
 * descendants. Children come from getChildItemList, by default childItemListVar, and
 * allChooseClickIncludeFlag lets an item refuse bulk selection while still being cleared.
 */
package com.pelmeza.basecore.entity

abstract class KQAppCheckBean(isChoose: Boolean = true) {
    var isChoose = isChoose

    /**
     * 子集合
     */
    open fun getChildItemList(): List<KQAppCheckBean>? {
        return this.childItemListVar
    }

    var childItemListVar: List<KQAppCheckBean>? = null

    /**
     * 点击全部选择时 当前Bean是否参与到全选
     */
    var allChooseClickIncludeFlag: Boolean = true

    companion object {

        /**
         * Returns (all chosen, all unchosen) over every descendant; once an item has children its
         * own flag is ignored, and a leaf reports its own state.
         */
        fun isAllChooseOrUnChoose(item: KQAppCheckBean): Pair<Boolean, Boolean> {
            var isAllChoose = true
            var isAllUnChoose = true

            val childItemList = item.getChildItemList()
            if (childItemList.isNullOrEmpty()) {
                isAllChoose = item.isChoose
                isAllUnChoose = !item.isChoose
            } else {
                childItemList.forEach {
                    if (it.isChoose) {
                        isAllUnChoose = false
                    } else {
                        isAllChoose = false
                    }

                    val pair = isAllChooseOrUnChoose(it)
                    if (!pair.first) {
                        isAllChoose = false
                    }
                    if (!pair.second) {
                        isAllUnChoose = false
                    }
                }
            }
            return Pair(isAllChoose, isAllUnChoose)
        }

        fun setItemChooseState(isChoose: Boolean, item: KQAppCheckBean) {
            // An excluded item can be unchosen but never set chosen here.
            if (item.allChooseClickIncludeFlag || !isChoose) {
                item.isChoose = isChoose
            }

            if (!item.getChildItemList().isNullOrEmpty()) {
                item.getChildItemList()?.forEach {
                    if (it.allChooseClickIncludeFlag || !isChoose) {
                        it.isChoose = isChoose
                    }
                    // Each child is set here and again inside the recursion, which also walks its
                    // children.
                    setItemChooseState(isChoose, it)
                }
            }
        }
    }

}
