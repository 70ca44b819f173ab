// Stands in for the video player's servers: the player-setting endpoint (the player config of a
// content id), the stream-access endpoint (the stream of a content id, for requests that carry an
// authorization header), the heartbeat endpoint (a ticket per initialization, validated while the
// stream plays; content ids in heartbeat-refused.json are refused) and the licence server, which
// always refuses. Answers come from the data
// folder's "player" subfolder; "{server}" in its files stands for this server's address.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object PlayerEndpoints {

    /**
     * Adds to [server]: GET /player/content/{id}/player-setting, POST /player/stream-access/{id},
     * POST /player/heartbeat/{id}/initialize and .../validate, and /licence, serving [data]/player.
     */
    fun register(server: HttpServer, data: File) {
        val folder = File(data, "player")
        val tickets = ConcurrentHashMap<String, String>()
        server.createContext("/player/content/") { exchange ->
            val id = exchange.requestURI.path.removePrefix("/player/content/").substringBefore('/')
            val config = entries(folder, "configs.json").firstOrNull { it.get("videoid")?.asString == id }
            if (config == null) reply(exchange, 404, "")
            else reply(exchange, 200, config.toString())
        }
        server.createContext("/player/stream-access/") { exchange ->
            val id = exchange.requestURI.path.removePrefix("/player/stream-access/")
            val stream = entries(folder, "streams.json").firstOrNull { it.get("id")?.asString == id }
            when {
                exchange.requestHeaders.getFirst("authorization").isNullOrEmpty() ->
                    reply(exchange, 401, error("Authorization required", 401))
                stream == null -> reply(exchange, 404, error("No stream for content $id", 404))
                else -> reply(exchange, 200, JsonObject().apply {
                    addProperty("status", "success")
                    add("data", JsonObject().apply { add("stream", stream.get("stream")) })
                }.toString())
            }
        }
        server.createContext("/player/heartbeat/") { exchange ->
            val (id, action) = exchange.requestURI.path.removePrefix("/player/heartbeat/").split('/') + listOf("", "")
            val refusal = entries(folder, "heartbeat-refused.json").firstOrNull { it.get("id")?.asString == id }
            val form = exchange.requestBody.readBytes().decodeToString().split('&').associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            when {
                exchange.requestMethod != "POST" -> reply(exchange, 405, error("POST only", 405))
                refusal != null -> reply(exchange, 403, error(refusal.get("message").asString, 403))
                action == "initialize" -> reply(exchange, 200, JsonObject().apply {
                    addProperty("status", "success")
                    addProperty("data", UUID.randomUUID().toString().also { tickets[it] = id })
                }.toString())
                action == "validate" && form["ticket"].isNullOrEmpty() -> reply(exchange, 401, error("Ticket required", 401))
                action == "validate" && tickets[form["ticket"]] != id -> reply(exchange, 403, error("Unknown ticket", 403))
                action == "validate" -> reply(exchange, 200, """{"status":"success"}""")
                else -> reply(exchange, 404, error("No heartbeat action '$action'", 404))
            }
        }
        server.createContext("/licence") { exchange ->
            reply(exchange, 403, """{"valid":false,"message":"Licence refused by the licence server"}""")
        }
    }

    private fun entries(folder: File, name: String): List<JsonObject> =
        File(folder, name).takeIf { it.isFile }
            ?.let { (JsonParser.parseString(it.readText()) as JsonArray).map { e -> e.asJsonObject } }
            ?: emptyList()

    private fun error(message: String, code: Int) = JsonObject().apply {
        addProperty("status", "error")
        addProperty("message", message)
        addProperty("code", code)
    }.toString()

    private fun reply(exchange: HttpExchange, status: Int, body: String) {
        exchange.requestBody.readBytes()
        val host = exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:${exchange.localAddress.port}"
        val bytes = body.replace("{server}", "http://$host/").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
