package com.belmemex.wnyg.main.service.feecollection.company

/** A stage of a company task's process, done, current or still to come. */
class ProcessNode(val name: String, val done: Boolean, val current: Boolean)

/** The stages of a company task (follow-up, invoicing, payment documents, returned) marked against its process point. */
object ProcessNodeMapper {
    private val names = listOf("跟进催缴", "标记开票", "回款资料", "完成回款")

    fun getNodeList(processPoint: String): MutableList<ProcessNode> {
        val point = processPoint.toIntOrNull() ?: 0
        return names.mapIndexed { i, name -> ProcessNode(name, i < point, i == point) }.toMutableList()
    }

    fun map(processPoint: String) = getNodeList(processPoint)
}
