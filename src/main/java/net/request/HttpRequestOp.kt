package net.request

/**
 * One GET request of a widgets batch: the render URL of a single widget.
 */
data class HttpRequestOp(
    val url: String,
    val method: String = "GET"
)
