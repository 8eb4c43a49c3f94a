/*
 * Classifies a deep-link string into a UrlType by testing its Uri path, its path plus query, its
 * full text or its host against an ordered chain of patterns, where the first match wins. Numeric
 * identifiers come from segmentAfter, and category and promo links also get a sort value from
 * getSortQuery. A non-numeric identifier falls back to Dashboard, and an unmatched string becomes
 * Other.
 */
package app.deeplink

import android.net.Uri
import app.numeric.urlDecode
import app.numeric.encodeUrlSpecials
import java.util.regex.Pattern
import ru.cynetro.petrovich.deeplinksandpush.model.UrlType

class UrlParser {
    /**
     * Возвращает сегмент пути, стоящий на [i] позиций после сегмента [str], или пустую строку.
     */
    fun segmentAfter(i: Int, url: String, str: String): String {
        val uri = Uri.parse(url)
        val list = uri.path.orEmpty().split("/")
        // Trailing empty segments are dropped so a trailing slash does not count: "/catalog/12/"
        // splits to ["", "catalog", "12", ""] and keeps the first three, so segmentAfter(1, url,
        // "catalog") gives "12".
        val list2 = list.take(list.indexOfLast { it.isNotEmpty() } + 1)
        // indexOf finds the first occurrence of str, so a marker repeated in the path is read from
        // its earliest position.
        val lastIndexOf = list2.indexOf(str)
        return if (lastIndexOf != -1 && lastIndexOf + i < list2.size) list2[lastIndexOf + i] else ""
    }

    fun getSortQuery(url: String): String? {
        // The whole URL is decoded before parsing, and a missing sort parameter leaves the result
        // null.
        val applyUrlDecode = url.urlDecode()
        val uri = Uri.parse(applyUrlDecode)
        var str: String? = null
        for (str2 in uri.queryParameterNames) {
            if (str2 == "sort") {
                str = uri.getQueryParameter(str2) ?: str
            }
        }
        return str
    }

    fun String?.parseUrlType(): UrlType {
        val str = this
        if (str == null || str.length == 0) {
            return UrlType.Dashboard
        }
        var path = Uri.parse(this).path
        path as CharSequence
        var query = Uri.parse(str).query
        val host = Uri.parse(str).host
        val joinWith = if (query != null) "$path?$query" else path
        // Favorite is tested before the generic catalog pattern, which it would also match and
        // then fail to parse as a number.
        return if (Regex("/catalog/favorite\\/?").matches(path)) {
            UrlType.Favorite
        } else if (Regex("/catalog/\\w+\\/?").matches(joinWith)) {
            try {
                UrlType.Category(segmentAfter(1, str, "catalog").toInt(), null, null)
            } catch (e: NumberFormatException) {
                UrlType.Dashboard
            }
        } else if (Regex("/catalog/\\w+/\\w+\\/?").matches(path)) {
            try {
                UrlType.Product(segmentAfter(2, str, "catalog").toInt())
            } catch (e: NumberFormatException) {
                UrlType.Dashboard
            }
        } else if (Regex("/product/\\w+\\/?").matches(path)) {
            try {
                UrlType.Product(segmentAfter(1, str, "product").toInt())
            } catch (e: NumberFormatException) {
                UrlType.Dashboard
            }
        } else if (Regex("/catalog/\\w+/\\?.*").matches(joinWith)) {
            try {
                val parseInt = segmentAfter(1, str, "catalog").toInt()
                val sortQuery = getSortQuery(str)
                val applyUrlEncodeSpecials = str.encodeUrlSpecials()
                val query2 = sortQuery
                UrlType.Category(parseInt, query2, applyUrlEncodeSpecials)
            } catch (e: NumberFormatException) {
                UrlType.Dashboard
            }
        } else if (Regex("/cabinet/estimates\\/?").matches(path)) {
            UrlType.Estimates
        } else if (Regex("/estimate/\\w+\\/?").matches(path) || Regex(
                "/profile/estimate/\\w+\\/?"
            ).matches(path) || Regex("/cabinet/estimate/\\w+\\/?").matches(path)
        ) {
            try {
                UrlType.Estimate(segmentAfter(1, str, "estimate").toLong())
            } catch (e: NumberFormatException) {
                UrlType.Dashboard
            }
        } else if (Regex("/order/.*/.+\\/?").matches(path) || Regex(
                "/qr/order/.*\\/?"
            ).matches(path)
        ) {
            UrlType.Order(segmentAfter(1, str, "order"), segmentAfter(2, str, "order"))
        } else if (Regex("/order/.+\\/?").matches(path)) {
            UrlType.Order(segmentAfter(1, str, "order"), null)
        } else if (Regex("/login\\/?").matches(path)) {
            UrlType.Login
        } else if (Regex("/cabinet/profile\\/?").matches(path)) {
            UrlType.Profile
        } else if (Regex(".*shop.example\\/?(\\?.*)?").matches(str)) {
            UrlType.Dashboard
        } else if (Pattern.compile("links.shop.example").matcher(host ?: "").matches()) {
            UrlType.OneLink
        } else if (str.contains("/cart")) {
            UrlType.Cart
        } else if (str.contains("webim_support_chat")) {
            UrlType.Chat
        } else if (Regex("/promos\\/?").matches(path)) {
            UrlType.Promos
        } else if (Regex("/promos/\\w+\\/?.*").matches(path)) {
            try {
                val parseInt2 = segmentAfter(1, str, "promos").toInt()
                // The section number is the segment after "section"; when absent it is empty and
                // becomes null instead of throwing, e.g. "/promos/12/section/3" gives Promo(12, 3,
                // ...).
                val segmentAfter = segmentAfter(1, str, "section")
                val num = if (segmentAfter.length == 0) null else segmentAfter.toInt()
                val sortQuery2 = getSortQuery(str)
                val applyUrlEncodeSpecials2 = str.encodeUrlSpecials()
                val query3 = sortQuery2
                UrlType.Promo(parseInt2, num, query3, applyUrlEncodeSpecials2)
            } catch (e: NumberFormatException) {
                UrlType.Dashboard
            }
        } else {
            UrlType.Other(str)
        }
    }
}
