/*
 * Section header node: a title text over a non-null list of child nodes.
 */
package com.belmemex.wnyg.main.service.expediting.list

import com.chad.library.adapter.base.entity.node.BaseNode

class ExpeditionTitleNode(val title: String, override val childNode: MutableList<BaseNode>) : BaseNode()
