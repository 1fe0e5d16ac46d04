/*
 * Holds a status name and value plus a chooseStatus flag, false initially.
 */
package com.taltatix.ticket.entity

class WorkOrderStatusBean(val name: String, val value: String) {

    var chooseStatus: Boolean = false
}
