// The server stand-in: a small HTTP server on loopback that takes the place of the app's web API in runs and
// tests. It serves what a JSON data file holds and stores what the app posts, computing nothing:
// GET /api/a/b -> data["a"]["b"] (404 if missing); POST /api/a/b with a JSON body -> appends the body to the
// array at that path (created if missing) and answers 201 with the body.
package com.m360.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class StubServer(dataFile: File, port: Int = 0) {

    private var data: JsonElement = Json.parseToJsonElement(dataFile.readText())
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The bound port (useful when started on port 0). */
    val port: Int get() = server.address.port

    init {
        server.createContext("/api/") { handle(it) }
        server.start()
    }

    fun stop() = server.stop(0)

    @Synchronized
    private fun handle(exchange: HttpExchange) = exchange.use {
        val path = it.requestURI.path.removePrefix("/api/").split('/').filter(String::isNotEmpty)
        when (it.requestMethod) {
            "GET" -> respond(it, path.fold<String, JsonElement?>(data) { node, key -> (node as? JsonObject)?.get(key) })
            "POST" -> {
                val body = Json.parseToJsonElement(it.requestBody.readBytes().decodeToString())
                data = append(data, path, body)
                respond(it, body, 201)
            }
            else -> respond(it, null)
        }
    }

    private fun append(node: JsonElement?, path: List<String>, body: JsonElement): JsonElement =
        if (path.isEmpty()) {
            JsonArray(((node as? JsonArray) ?: emptyList()) + body)
        } else {
            val parent = (node as? JsonObject) ?: emptyMap()
            JsonObject(parent + (path[0] to append(parent[path[0]], path.drop(1), body)))
        }

    private fun respond(exchange: HttpExchange, value: JsonElement?, status: Int = 200) {
        val bytes = value?.toString()?.encodeToByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (value == null) 404 else status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

/** Run command: `StubServer <data file> <port>`; serves until the process ends. */
fun main(args: Array<String>) {
    val server = StubServer(File(args[0]), args.getOrNull(1)?.toInt() ?: 0)
    println("Stub server on http://localhost:${server.port}/api/")
}
