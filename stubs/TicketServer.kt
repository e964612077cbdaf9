// Stand-in for the SDK's ticket server, which can't be had: serves the query and verify calls on
// 127.0.0.1 for the given unused Douyin ticket codes.
package stubs

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetSocketAddress

class TicketServer(port: Int, codes: Collection<String>) {
    private val unused = codes.toMutableSet()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/douyin/ticket/") { exchange ->
            val code = JSONObject(exchange.requestBody.reader().readText()).optString("code")
            val answer = synchronized(unused) {
                if (code !in unused) return@synchronized JSONObject().put("code", "1001").put("msg", "券码无效或已核销")
                if (exchange.requestURI.path.endsWith("/verify")) unused.remove(code)
                JSONObject().put("code", "0").put("data", code)
            }
            val bytes = answer.toString().toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
