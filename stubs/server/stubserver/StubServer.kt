// Stands in for the app's servers: the content API (GET data/?query=..., POST sendPreference),
// the video API (GET content/), the media host (images by handle) and the video thumbnail host.
// It listens on 127.0.0.1 on a free port and answers from the JSON files of a data folder,
// filtered by the request's parameters; what it lacks is answered with 404.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

class StubServer(val data: File) : Closeable {

    /** One request as the server received it. */
    data class Request(val method: String, val path: String, val query: Map<String, String>, val body: String)

    val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** Every request received, in order. */
    val requests: MutableList<Request> = CopyOnWriteArrayList()

    /** The bodies POSTed to sendPreference, in order. */
    val sentPreferences: MutableList<JsonObject> = CopyOnWriteArrayList()

    init {
        server.createContext("/api/") { handle(it, ::content) }
        server.createContext("/video/") { handle(it, ::videos) }
        server.createContext("/media/") { handle(it, ::image) }
        server.createContext("/thumbnails/") { handle(it, ::image) }
        PlayerEndpoints.register(server, data)
        server.start()
    }

    /** Points the app's outside addresses (see Constants) at this server. */
    fun pointAppHere(): StubServer {
        System.setProperty("dtm.api.url", "${url}api/")
        System.setProperty("dtm.video.url", "${url}video/")
        System.setProperty("dtm.media.url", "${url}media")
        System.setProperty("dtm.thumbnail.url", "${url}thumbnails/")
        System.setProperty("dtm.player.setting.url", "${url}player/content/{contentId}/player-setting")
        System.setProperty("avv.licence.url", "${url}licence")
        return this
    }

    override fun close() = server.stop(0)

    private class Reply(val status: Int, val body: ByteArray, val type: String = "application/json")

    /** Image URLs of the data files name the media host; they are answered with this server's. */
    private fun json(status: Int, body: JsonElement) =
        Reply(status, body.toString().replace(MEDIA_HOST, "${url}media").toByteArray())

    private fun notFound(what: String) =
        json(404, JsonObject().apply { addProperty("error", "not_found"); addProperty("message", what) })

    private fun handle(exchange: HttpExchange, answer: (Request) -> Reply) {
        exchange.let {
            val query = (it.requestURI.rawQuery ?: "").split("&").filter { p -> p.isNotEmpty() }.associate { p ->
                URLDecoder.decode(p.substringBefore("="), "UTF-8") to URLDecoder.decode(p.substringAfter("=", ""), "UTF-8")
            }
            val request = Request(it.requestMethod, it.requestURI.rawPath, query, it.requestBody.readBytes().decodeToString())
            requests.add(request)
            val reply = try {
                answer(request)
            } catch (e: Exception) {
                json(500, JsonObject().apply { addProperty("message", e.toString()) })
            }
            it.responseHeaders.add("Content-Type", reply.type)
            it.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
            if (reply.body.isNotEmpty()) it.responseBody.write(reply.body)
            it.close()
        }
    }

    /** The data file [name], in the request's language when the folder has one for it. */
    private fun read(name: String, lang: String?): JsonElement? {
        val file = listOf(File(data, "$name.$lang.json"), File(data, "$name.json")).firstOrNull { it.isFile }
            ?: return null
        return JsonParser.parseString(file.readText())
    }

    private fun list(name: String, lang: String?): List<JsonObject> =
        (read(name, lang) as? JsonArray)?.map { it.asJsonObject } ?: emptyList()

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

    private fun JsonObject.strings(key: String): List<String> =
        (get(key) as? JsonArray)?.map { it.asString } ?: emptyList()

    private fun wrap(key: String, items: List<JsonElement>) =
        json(200, JsonObject().apply { add(key, JsonArray().apply { items.forEach { add(it) } }) })

    /** The one item found by [key] = [value], under [wrapKey], or 404. */
    private fun single(wrapKey: String, items: List<JsonObject>, key: String, value: String?) =
        items.firstOrNull { it.str(key) == value }?.let { wrap(wrapKey, listOf(it)) }
            ?: notFound("No $wrapKey entry with $key '$value'")

    private fun seriesMatches(item: JsonObject, series: String?) =
        series == null || series.equals("All", true) ||
            item.strings("raceSeries").ifEmpty { listOfNotNull(item.str("raceSeries")) }
                .any { it.equals(series, true) }

    private fun inRange(item: JsonObject, start: String?, end: String?): Boolean {
        val day = item.str("startDate")?.take(10) ?: return true
        return (start == null || day >= start) && (end == null || day <= end)
    }

    /** Keeps jsonText as given when it is a string, else sends the JSON it holds as text. */
    private fun withJsonText(item: JsonObject): JsonObject = item.deepCopy().apply {
        get("jsonText")?.takeIf { !it.isJsonPrimitive && !it.isJsonNull }?.let { addProperty("jsonText", it.toString()) }
    }

    private fun count(q: Map<String, String>, key: String = "count") = q[key]?.toIntOrNull() ?: Int.MAX_VALUE

    private fun content(r: Request): Reply {
        if (r.method == "POST" && r.path.endsWith("/sendPreference")) {
            sentPreferences.add(JsonParser.parseString(r.body).asJsonObject)
            return json(200, JsonObject())
        }
        val q = r.query
        val lang = q["lang"]
        val series = q["raceSeries"]
        return when (q["query"]) {
            "events" -> wrap("events", list("events", lang))
            "eventDetails" -> single("events", list("events", lang), "slug", q["slug"])
            "drivers" -> wrap("drivers", list("drivers", lang))
            "driverDetail" -> single("drivers", list("drivers", lang), "slug", q["slug"])
            "news", "newsByRaceSeries" ->
                wrap("newses", list("news", lang).filter { seriesMatches(it, series) }.take(count(q)))
            "newsHighlights", "newsHighlightsRaceSeries" -> wrap(
                "newses",
                list("news", lang).filter { it.get("highlight")?.asBoolean == true && seriesMatches(it, series) }
            )
            "newsByTags" -> {
                val tags = q["tagIds"].orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
                wrap("newses", list("news", lang).filter { n -> n.strings("tagIds").any { it in tags } }.take(count(q)))
            }
            "newsDetail" -> single("newses", list("news", lang), "slug", q["slug"])
            "newsDetailById" -> single("newses", list("news", lang), "id", q["id"])
            "page" -> single("pages", list("pages", lang), "slug", q["slug"])
            "globals" -> read("globals", lang)?.let { json(200, it) } ?: notFound("No globals")
            "infoPages" -> single("infoPages", list("infoPages", lang), "slug", q["slug"])
            "userPreference" -> single("userPreferences", list("userPreferences", lang), "key", q["key"])
            "partnersByRaceSeries" -> wrap("partners", list("partners", lang).filter { seriesMatches(it, series) })
            "moduleGeneric" -> list("modules", lang).firstOrNull { it.str("id") == q["id"] }
                ?.let { json(200, JsonObject().apply { add("moduleGeneric", it) }) }
                ?: notFound("No module with id '${q["id"]}'")
            "wigeStandings", "wigeStandingsTrophy", "wigeResults", "wigeResultsTrophy" -> {
                val query = q["query"]!!
                val trophy = query.endsWith("Trophy")
                val file = if (query.startsWith("wigeStandings")) "standings" else "results"
                val key = query.removeSuffix("Trophy") + if (trophy) "Trophies" else "es"
                wrap(key, list(file, lang).filter {
                    seriesMatches(it, series) && inRange(it, q["startDate"], q["endDate"])
                }.map(::withJsonText))
            }
            else -> notFound("Unknown query '${q["query"]}'")
        }
    }

    private fun videos(r: Request): Reply {
        val q = r.query
        val categories = q["cat3_id"]?.split(",")?.map { it.trim() }
        val items = list("videos", q["lang"]).filter { v ->
            (categories == null || v.str("cat3Id") in categories) &&
                (q["metadata_id"] == null || v.str("metadataId") == q["metadata_id"]) &&
                (q["distribution_type_id"] == null || v.str("distributionTypeId") == q["distribution_type_id"]) &&
                (q["status_id"] == null || v.getAsJsonObject("status")?.str("id") == q["status_id"])
        }
        return wrap("data", items.take(count(q, "limit")))
    }

    /** Images are looked up by the last path segment (the handle) in the data folder's images/. */
    private fun image(r: Request): Reply {
        val handle = r.path.substringAfterLast('/')
        val file = File(data, "images").listFiles()?.firstOrNull { it.nameWithoutExtension == handle || it.name == handle }
            ?: return notFound("No image '$handle'")
        val type = when (file.extension) {
            "svg" -> "image/svg+xml"
            "png" -> "image/png"
            else -> "application/octet-stream"
        }
        return Reply(200, file.readBytes(), type)
    }

    companion object {
        /** Serves the data folder given as the first argument (default stubs/server/data) until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer(File(args.firstOrNull() ?: "stubs/server/data"))
            println(server.url)
        }

        private const val MEDIA_HOST = "https://media.graphassets.com"
    }
}
