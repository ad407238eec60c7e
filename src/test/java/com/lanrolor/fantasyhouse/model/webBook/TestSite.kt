/*
 * Wraps a JDK HttpServer that binds a free loopback port and starts at construction. Every request
 * goes to the page callback, and an absent query is passed as an empty string.
 */
package com.lanrolor.fantasyhouse.model.webBook

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/** A small site on 127.0.0.1 that answers each path and query from [page]; null is a 404. */
class TestSite(page: (path: String, query: String) -> String?) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = page(exchange.requestURI.path, exchange.requestURI.query ?: "")
            // The Content-Length is taken from the encoded bytes, so it also matches pages with
            // multi-byte characters.
            val bytes = (body ?: "not here").toByteArray()
            exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    val url = "http://127.0.0.1:${server.address.port}"

    fun stop() = server.stop(0)
}
