/*
 * renderUrl is the one URL builder, and the other URL functions fill in widget and context values
 * and pass through to it. cacheKey joins a context id, widget value, page marker and extra string,
 * then hashes them to 32 lowercase hex digits of MD5. sortBuckets rebuilds a facet with its rating
 * buckets reordered.
 */
package app.widget.url

import app.content.Facet
import app.content.RatingAggregation
import java.security.MessageDigest
import net.request.HttpRequestOp
import ru.cynetro.petrovich.widgets.data.model.ContextParam
import ru.cynetro.petrovich.widgets.data.model.WidgetIdParam

/**
 * Builds the widgets server's render URLs and cache keys, and sorts facet buckets.
 */
class WidgetUrlsKt {

fun renderUrl(
    widgetId: WidgetIdParam,
    context: ContextParam,
    contextId: String,
    sort: String? = null,
    page: Int? = null,
    perPage: Int? = null
): String {
    return StringBuilder("/widgets/v2/render.json?authentication_token=YOUR_AUTH_TOKEN").apply {
        append("&widget_id=${widgetId.value}")
        append("&context=${context.value}")
        // For example, sort null, page 2 and perPage null end the URL with
        // "&context_id=<id>&page=2"; each optional parameter is appended only when it is non-null.
        append("&context_id=$contextId")
        if (null != sort) {
            append("&sort=$sort")
        }
        if (null != page) {
            append("&page=$page")
        }
        if (null != perPage) {
            append("&per_page=$perPage")
        }
    }.toString()
}

fun createProductQuestions(
    contextIdParam: String,
    page: Int? = null,
    perPage: Int? = null
): HttpRequestOp {
    return HttpRequestOp(
        renderUrl(
            WidgetIdParam.PRODUCT_QUESTIONS,
            ContextParam.PRODUCT,
            contextIdParam,
            page = page,
            perPage = perPage
        )
    )
}

fun cacheKeyOrDefault(contextId: String, param: WidgetIdParam? = null, page: Int? = null): String {
    return cacheKey(contextId, param, page, null)
}

/**
 * Parts are joined without separators and null parts are skipped; for example, code "A1", no
 * widget and page 3 hash the string "A1page3".
 */
fun cacheKey(productCode: String, param: WidgetIdParam?, page: Int?, any: String? = null): String {
    StringBuilder(productCode).apply {
        param?.run { append(this.value) }
        page?.run { append("page$this") }
        any?.run { append(this) }
    }.toString().run { return this.md5Hex() }
}

@JvmName("md5HexOf")
fun md5Hex(value: String): String = value.md5Hex()

private fun String.md5Hex(): String {
    val messageDigest = MessageDigest.getInstance("MD5")
    val digest = messageDigest.apply { update(this@md5Hex.toByteArray()) }.digest()
    val sb = StringBuilder()
    // toUByte maps a signed byte such as -1 to 255, so %02x prints "ff", and the zero padding
    // keeps every byte at two digits.
    digest.forEach { byte ->
        sb.append(String.format("%02x", byte.toUByte().toInt()))
    }
    return sb.toString()
}

/**
 * Sort is passed as null and paging is left unset, so only the three required query parameters
 * follow the token.
 */
fun renderUrlBasic(
    widgetId: WidgetIdParam,
    context: ContextParam,
    contextId: String
) = renderUrl(widgetId, context, contextId, null)

fun sortBuckets(facet: Facet?): Facet? {
    return facet?.let {
        // Swapping the compared keys sorts buckets in descending key order, so keys 1, 5, 3 become
        // 5, 3, 1. A null facet returns null and a null rating stays null.
        Facet(
            mostHelpfulReview = it.mostHelpfulReview,
            rating = it.rating?.let { agg ->
                RatingAggregation(
                    buckets = agg.buckets.sortedWith { o1, o2 -> compareValues(o2.key, o1.key) }
                )
            }
        )
    }
}
}
