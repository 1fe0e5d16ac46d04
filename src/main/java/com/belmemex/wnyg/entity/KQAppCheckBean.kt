/*
 * Models a tree of checkable items. Children come from childItemList, which by default returns
 * childItemListVar but can be overridden. One companion method reports whether a subtree is all
 * selected or all cleared, and the other pushes one state down the tree.
 */
package com.belmemex.wnyg.entity

abstract class KQAppCheckBean(var isChoose: Boolean = true) {
    /**
     * When false, a select-all pass leaves this node's isChoose untouched. Clearing still applies,
     * and the node's children are still visited.
     */
    var allChooseClickIncludeFlag = true
    var childItemListVar: List<KQAppCheckBean>? = null
    open val childItemList: List<KQAppCheckBean>?
        get() = childItemListVar

    companion object {
        //返回（是否全选，是否全不选）
        fun isAllChooseOrUnChoose(item: KQAppCheckBean): Pair<Boolean, Boolean> {
            //是否全选
            var isAllChoose = false
            //是否全不选
            var isAllUnChoose = false
            val childItemList = item.childItemList
            // A node with no children counts as a leaf. The pair is simply (isChoose, !isChoose),
            // so a chosen leaf gives (true, false).
            if (childItemList == null || childItemList.isEmpty()) {
                isAllChoose = item.isChoose
                isAllUnChoose = !item.isChoose
                return Pair(isAllChoose, isAllUnChoose)
            }
            // With children, the node's own isChoose is ignored. tempIsChoose records that
            // something below is unchosen, and tempUnIsChoose stays true only while everything is
            // unchosen. For example, one chosen and one unchosen leaf child gives (false, false).
            var tempIsChoose = false
            var tempUnIsChoose = true
            for (bean in childItemList) {
                if (bean.isChoose) {
                    tempUnIsChoose = false
                } else {
                    tempIsChoose = true
                }
                val pair2: Pair<Boolean, Boolean> = isAllChooseOrUnChoose(bean)
                if (!pair2.first) {
                    tempIsChoose = true
                }
                if (!pair2.second) {
                    tempUnIsChoose = false
                }
            }
            return Pair(!tempIsChoose, tempUnIsChoose)
        }

        //方法：设置Item中每个对象的isChoose字段
        /**
         * @param isChoose 是否设置为选择状态
         * @param item     递归对象
         */
        fun setItemChooseState(isChoose: Boolean, item: KQAppCheckBean) {
//item 的全选点击标记为false，则不需要设置选中状态
            if (item.allChooseClickIncludeFlag || !isChoose) { //设置当前选中状态
                item.isChoose = isChoose
            }
            val childItemList = item.childItemList
            if (childItemList == null) return
            if (childItemList.isEmpty()) return
            for (bean in item.childItemList ?: return) {
                if (bean.allChooseClickIncludeFlag || !isChoose) {
                    bean.isChoose = isChoose
                }
                setItemChooseState(isChoose, bean)
            }
        }
    }

}
