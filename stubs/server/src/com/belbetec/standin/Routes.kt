/*
 * Stand-in game server (test scope): the router of StandInServer. A route is a method, a path
 * pattern relative to the REST base URL ("{x}" is one segment) and a handler that reads the call
 * (path parts, query, form or JSON body, the session that the Authentication header names) and
 * returns a status and a JSON value made of maps, lists, strings, numbers and booleans.
 */
package com.belbetec.standin

import com.squareup.moshi.Moshi
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

private val moshi = Moshi.Builder().build()
val moshiAny = moshi.adapter(Any::class.java)!!

fun toJson(value: Any?): String = moshiAny.serializeNulls().toJson(value)

fun json(code: Int, value: Any?): MockResponse = MockResponse().setResponseCode(code)
    .addHeader("Content-Type", "application/json").setBody(if (value == null) "" else toJson(value))

/** An answer: status and body (null = empty body); a [page] goes out as HTML, a [location] as a redirect, a [png] as an image. */
class Reply(val code: Int, val body: Any?, val page: String? = null, val location: String? = null, val png: okio.Buffer? = null)

fun html(page: String) = Reply(200, null, page = page)
fun redirect(location: String) = Reply(302, null, location = location)

fun ok(body: Any? = null) = Reply(200, body)

/** An error body as the app's ErrorResponse reads it: code, message, details. */
fun fail(code: Int, errorCode: String, message: String = errorCode, details: Any? = null) =
    Reply(code, mapOf("code" to errorCode, "message" to message, "details" to details))

/** The error code of a stake that the player has not (see State.stake). */
const val NO_MONEY = "error.payment.noMoney"

/** The refusal of a checkout whose stake the player has not (see State.stake). */
fun noMoney() = fail(400, NO_MONEY, "Not enough money")

/**
 * One page of [list] as the app's paged responses read it (data, pageNumber, totalPages,
 * totalElements): the query's page (from 0) and size ([defaultSize] when not given), each item
 * of the page made by [item].
 */
fun <T> Call.page(list: List<T>, defaultSize: Int = 25, item: (T) -> Any? = { it }): Reply {
    val size = maxOf(1, queryInt("size", defaultSize))
    val page = queryInt("page", 0)
    return ok(mapOf("data" to list.drop(page * size).take(size).map(item), "pageNumber" to page,
        "totalPages" to maxOf(1, (list.size + size - 1) / size), "totalElements" to list.size))
}

class Call(val request: RecordedRequest, val params: Map<String, String>, val state: State) {
    val url = request.requestUrl!!
    val bodyText: String = request.body.clone().readUtf8()

    fun path(name: String) = params.getValue(name)
    fun query(name: String): String? = url.queryParameter(name)
    fun queryInt(name: String, default: Int) = query(name)?.toIntOrNull() ?: default

    /** A form field (application/x-www-form-urlencoded body). */
    fun form(name: String): String? = "http://form/?$bodyText".toHttpUrl().queryParameter(name)

    /** The JSON body as maps, lists, strings, doubles and booleans. */
    @Suppress("UNCHECKED_CAST")
    val body: Map<String, Any?> by lazy {
        if (bodyText.isBlank()) emptyMap() else moshiAny.fromJson(bodyText) as? Map<String, Any?> ?: emptyMap()
    }

    @Suppress("UNCHECKED_CAST")
    val bodyList: List<Any?> by lazy { if (bodyText.isBlank()) emptyList() else moshiAny.fromJson(bodyText) as List<Any?> }

    fun str(name: String): String? = body[name]?.toString()
    fun num(name: String): Double? = (body[name] as? Number)?.toDouble() ?: (body[name] as? String)?.toDoubleOrNull()

    val session: Session? get() = state.sessionFor(request.getHeader("Authentication"))
}

class Routes(private val state: State) {
    private class Route(val method: String, val pattern: Regex, val names: List<String>, val auth: Boolean, val handler: Call.() -> Reply)

    private val list = mutableListOf<Route>()

    /** A public route. */
    fun open(method: String, path: String, handler: Call.() -> Reply) = add(method, path, false, handler)

    /** A route for a signed-in player whose device is confirmed (see State.check). */
    fun player(method: String, path: String, handler: Call.(Player) -> Reply) =
        add(method, path, true) { handler(session!!.player) }

    private fun add(method: String, path: String, auth: Boolean, handler: Call.() -> Reply) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val pattern = Regex(path.trimStart('/').replace(Regex("\\{\\w+}"), "([^/]+)"))
        list += Route(method, pattern, names, auth, handler)
    }

    fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath.trimStart('/')
        for (route in list) {
            if (route.method != request.method) continue
            val match = route.pattern.matchEntire(path) ?: continue
            val params = route.names.zip(match.groupValues.drop(1).map { java.net.URLDecoder.decode(it, "UTF-8") }).toMap()
            val call = Call(request, params, state)
            val reply = if (route.auth) state.check(call) ?: route.handler(call) else route.handler(call)
            log("${request.method} /$path -> ${reply.code}")
            return when {
                reply.png != null -> MockResponse().addHeader("Content-Type", "image/png").setBody(reply.png)
                reply.page != null -> MockResponse().addHeader("Content-Type", "text/html").setBody(reply.page)
                reply.location != null -> MockResponse().setResponseCode(302).addHeader("Location", reply.location)
                else -> json(reply.code, reply.body)
            }
        }
        log("${request.method} /$path -> 404 (no route)")
        return json(404, mapOf("code" to "error.notFound", "message" to "No route for ${request.method} /$path"))
    }
}
