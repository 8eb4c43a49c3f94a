/*
 * Checks whether a URL serves HTML by sending a GET request through OkHttp on the IO dispatcher
 * and reading the media type of the response body. A success with text/html gives true, a success
 * with another or missing type gives false, and a failed status throws.
 */
package ru.cynetro.petrovich.catalog.domain

import okhttp3.OkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class CheckUrlContentTypeIsHtmlUseCase(
    private val okHttpClient: OkHttpClient
) : UseCaseUnary<String, Boolean>() {

    override suspend fun execute(params: String): Boolean = withContext(Dispatchers.IO) {

        // Request.Builder defaults to GET, and url() throws IllegalArgumentException when the
        // string is not a valid HTTP or HTTPS URL.
        val okRequest = Request.Builder()
            .url(params)
            .build()

        // execute() blocks the thread, which is why the IO dispatcher is used, and use closes the
        // response even when mapping throws.
        okHttpClient.newCall(okRequest)
            .execute()
            .use { it.mapResponse() }
    }

    private fun okhttp3.Response.mapResponse(): Boolean {
        if (this.isSuccessful) {
            // Only type and subtype are compared, so "text/html; charset=utf-8" still gives true.
            return body?.contentType()?.let { it.type == "text" && it.subtype == "html" } == true
        } else {
            // A status such as 404 throws instead of returning false, so callers can tell a failed
            // request from a page that is not HTML.
            throw IllegalStateException()
        }
    }
}
