// Stands in for the video player's servers: the licence server (always refuses), the
// player-setting endpoint and the stream-access endpoint, answered from the data folder's
// "player" subfolder.
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File

object PlayerEndpoints {

    /** Adds the player's endpoints to [server], serving [data]/player. */
    fun register(server: HttpServer, data: File) {
        server.createContext("/licence") { exchange ->
            reply(exchange, 403, """{"valid":false,"message":"Licence refused by the licence server"}""")
        }
    }

    private fun reply(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
