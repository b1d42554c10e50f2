// Stand-in for the store's backend, which can't be had here: one local HTTP server on this machine
// (127.0.0.1) that answers the calls the app makes from the data it holds. Each part of the app
// adds its routes in a file of its own beside this one (see README, "Stand-ins").
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class StandInServer {

    class Request(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: ByteArray, val params: Map<String, String>) {
        val text: String get() = String(body, Charsets.UTF_8)
        fun header(name: String): String? = headers[name.lowercase()]
    }

    class Response(val status: Int, val body: ByteArray, val contentType: String = "application/json") {
        constructor(status: Int, text: String, contentType: String = "application/json") : this(status, text.toByteArray(), contentType)
    }

    private class Route(val method: String, val segments: List<String>, val handler: (Request) -> Response)

    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null

    /** Every request received, as "METHOD /path?query", for tests to inspect. */
    val received = java.util.Collections.synchronizedList(mutableListOf<String>())

    /** Registers a handler; "{name}" segments of the pattern are handed to it in [Request.params]. */
    fun route(method: String, pattern: String, handler: (Request) -> Response) {
        routes += Route(method, pattern.trim('/').split('/'), handler)
    }

    fun start(port: Int = 0): StandInServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { exchange -> exchange.use { handle(it) } }
        s.start()
        server = s
        return this
    }

    val port: Int get() = server!!.address.port

    /** The base URL, ending in '/'. */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val rawQuery = exchange.requestURI.rawQuery
        received += exchange.requestMethod + " " + path + (rawQuery?.let { "?$it" } ?: "")
        val query = rawQuery?.split('&')?.filter { it.isNotEmpty() }?.associate {
            val i = it.indexOf('=')
            if (i < 0) decode(it) to "" else decode(it.substring(0, i)) to decode(it.substring(i + 1))
        } ?: emptyMap()
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        val body = exchange.requestBody.readBytes()
        val segments = path.trim('/').split('/')
        val response = routes.firstNotNullOfOrNull { route ->
            if (route.method != exchange.requestMethod || route.segments.size != segments.size) return@firstNotNullOfOrNull null
            val params = mutableMapOf<String, String>()
            for ((p, s) in route.segments.zip(segments)) {
                if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = decode(s)
                else if (p != s) return@firstNotNullOfOrNull null
            }
            route.handler(Request(exchange.requestMethod, path, query, headers, body, params))
        } ?: Response(404, """{"message":"no route for ${exchange.requestMethod} $path"}""")
        exchange.responseHeaders.add("Content-Type", response.contentType)
        exchange.sendResponseHeaders(response.status, if (response.body.isEmpty()) -1 else response.body.size.toLong())
        if (response.body.isNotEmpty()) exchange.responseBody.write(response.body)
    }

    private fun decode(s: String) = java.net.URLDecoder.decode(s, "UTF-8")
}
