// Stand-in for the cricket API server (the real server cannot be had): a loopback HTTP server on
// a plain JVM answering GET /fixtures/{yyyy-MM-dd} and GET /series from a JSON data file that is
// read at each request (format: see cricket-data.json).
package apiserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDate
import java.time.format.DateTimeParseException

object CricketApiServer {
    const val PORT = 18765

    private var server: HttpServer? = null

    @Volatile
    private var dataFile = File("stubs/apiserver/cricket-data.json")

    /** Starts serving [dataFile]; while running it returns the running server, now serving [dataFile]. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(dataFile: File = File("stubs/apiserver/cricket-data.json"), port: Int = PORT): HttpServer {
        this.dataFile = dataFile
        server?.let { return it }
        val created = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        created.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                exchange.sendResponseHeaders(500, -1)
            } finally {
                exchange.close()
            }
        }
        created.start()
        server = created
        return created
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val s = start(args.firstOrNull()?.let(::File) ?: dataFile)
        println("Cricket API stand-in serving on http://127.0.0.1:${s.address.port}/")
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val fixtureDay = Regex("/fixtures/([^/]*)").matchEntire(path)?.groupValues?.get(1)
        val (status, body) = when {
            exchange.requestMethod != "GET" -> 404 to null
            path == "/series" -> 200 to series(load())
            fixtureDay != null -> try {
                200 to fixtures(load(), LocalDate.parse(fixtureDay))
            } catch (e: DateTimeParseException) {
                400 to null
            }
            else -> 404 to null
        }
        val bytes = (if (body != null) Gson().toJson(body) else "").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun load(): JsonObject = dataFile.reader().use { JsonParser.parseReader(it).asJsonObject }

    private fun JsonObject.list(name: String): List<JsonObject> = getAsJsonArray(name)?.map { it.asJsonObject } ?: emptyList()

    /** The fixtures on [day] (today + dayOffset, local time zone), each with "date" instead of dayOffset and time. */
    private fun fixtures(data: JsonObject, day: LocalDate): JsonArray {
        val out = JsonArray()
        val today = LocalDate.now()
        for (fixture in data.list("fixtures")) {
            if (today.plusDays(fixture.get("dayOffset")?.asLong ?: 0) != day) continue
            val copy = fixture.deepCopy()
            copy.remove("dayOffset")
            val time = copy.remove("time")?.asString ?: "00:00"
            copy.addProperty("date", "$day $time")
            out.add(copy)
        }
        return out
    }

    /** The series grouped by type, in the order the types first appear. */
    private fun series(data: JsonObject): JsonArray {
        val groups = LinkedHashMap<String, JsonArray>()
        for (entry in data.list("series")) {
            val copy = entry.deepCopy()
            val type = copy.remove("type")?.asString ?: ""
            groups.getOrPut(type) { JsonArray() }.add(copy)
        }
        val out = JsonArray()
        for ((type, list) in groups) {
            out.add(JsonObject().apply { addProperty("type", type); add("series", list) })
        }
        return out
    }
}
