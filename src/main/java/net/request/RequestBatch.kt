package net.request

/**
 * The body of a widgets batch call: the server answers each request in order, one widget each.
 */
data class RequestBatch(
    val requests: List<HttpRequestOp>
)
