/*
 * Each test instance starts a JDK HttpServer on a free loopback port, sends a GET through rxhttp
 * and parses the answer with FtResponseParser. The query picks the reply: "ok" gives errCode
 * "000000" and anything else gives "100001". "fail" also sets status 500, so one handler covers
 * success, an error code and an HTTP failure.
 */
package com.lanrolor.fantasyhouse.help.http.parser

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import rxhttp.wrapper.BaseRxHttp
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam
import java.net.InetSocketAddress

/** A GET through rxhttp reaches a local server, and FtResponseParser gives the data of an "000000" answer only. */
class FtResponseParserTest {
    private class Get(url: String) : BaseRxHttp<NoBodyParam, Get>(NoBodyParam(url, Method.GET))

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val query = exchange.requestURI.query
            val status = if (query == "fail") 500 else 200
            val body = """{"errCode":"${if (query == "ok") "000000" else "100001"}","msg":"bad","data":"[1,2]"}"""
            exchange.sendResponseHeaders(status, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    private fun fetch(query: String) = runBlocking {
        // The parameter is added with a null value, so the query is the bare key that the handler
        // compares.
        Get("/r").setDomainIfAbsent(base).also { it.param.add(query, null) }.toParser(FtResponseParser()).await()
    }

    @Test
    fun getReturnsTheDataOfASuccessAnswer() {
        assertEquals("[1,2]", fetch("ok"))
    }

    @Test
    fun errorCodeAndHttpFailureThrowWithTheirCode() {
        assertEquals("100001", assertThrows(ParseException::class.java) { fetch("err") }.errorCode)
        // The "fail" body still says "100001", so getting "500" shows that the HTTP status wins
        // over the body's code.
        assertEquals("500", assertThrows(ParseException::class.java) { fetch("fail") }.errorCode)
    }
}
