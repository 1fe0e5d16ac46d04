/*
 * Lazily builds one shared TicketApi service through RetrofitClient on first access.
 */
package com.taltatix.ticket.api

import com.pelmeza.basecore.network.RetrofitClient

object ApiClient {
    val api: TicketApi by lazy {
        RetrofitClient.createService(TicketApi::class.java)
    }
}
