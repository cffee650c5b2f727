/*
 * Wraps one Ktor CIO HttpClient so callers get Either results instead of exceptions. get and post
 * join a relative path to the base URL, which is read from UrlConfigProvider on each call. They
 * then decode the JSON body to T, and call turns any thrown error except cancellation into
 * Failure.
 */
package com.m360.mobile.util.network

import com.m360.mobile.util.Either
import com.m360.mobile.util.Failure
import com.m360.mobile.util.Success
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.Json

/** The one HTTP client of the app: JSON calls relative to the API base URL of [urls]. */
class ApiClient(@PublishedApi internal val urls: UrlConfigProvider) {

    /**
     * PublishedApi is needed because the public inline get and post reference this internal
     * client.
     */
    @PublishedApi
    internal val http = HttpClient(CIO) {
        // Non-2xx responses therefore throw, and call returns them as Failure.
        expectSuccess = true
        // Unknown JSON fields are skipped rather than failing decoding.
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
    }

    suspend inline fun <reified T> get(path: String): Either<T, Throwable> =
        call { http.get(urls.apiBaseUrl + path).body<T>() }

    suspend inline fun <reified T, reified B : Any> post(path: String, body: B): Either<T, Throwable> = call {
        http.post(urls.apiBaseUrl + path) {
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body<T>()
    }

    @PublishedApi
    internal suspend fun <T> call(block: suspend () -> T): Either<T, Throwable> = try {
        Success(block())
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of becoming a Failure.
        throw e
    } catch (e: Throwable) {
        Failure(e)
    }
}
