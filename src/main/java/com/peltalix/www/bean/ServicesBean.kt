/*
 * Holds one service configuration as plain strings: a reassignable type, app and quote RESTful and
 * WebSocket addresses, register, payment and forget links, and a log value.
 */
package com.peltalix.www.bean

data class ServicesBean(
    var type: String,
    val app: RealBean,
    val quote: QuoteBean,
    val links: LinksBean,
    val log: String
) {
    data class RealBean(
        val restful: String,
        val websocket: String,
        val name: String
    )

    data class QuoteBean(
        val restful: String,
        val websocket: String
    )

    data class LinksBean(
        val register: String,
        val payment: String,
        val forget: String
    )
}
