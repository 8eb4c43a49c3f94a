/*
 * Normalizes URLs and cleans, encodes and decodes strings, turns HTML into plain text and produces
 * MD5 hex digests. normalizeUrl runs its fixes in a fixed order: it sets the scheme, then the
 * authority, then adds the marketing query flag and the API query flag. Each later step works on
 * the URI the earlier one built.
 */
package app.numeric

import android.net.Uri
import androidx.core.text.HtmlCompat
import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Locale

fun normalizeUrl(
    url: String?,
    newDomain: String,
    withSsl: Boolean,
    modifyDomain: Boolean,
    isMarketing: Boolean,
    isApi: Boolean,
): String {
    // Null or blank input returns "" before any parsing.
    if (url.isNullOrBlank()) return ""

    var uri = Uri.parse(url)

    uri = when {
        uri.scheme == null -> uri.buildUpon().scheme(if (withSsl) "https" else "http").build()
        withSsl && uri.scheme != "https" -> uri.buildUpon().scheme("https").build()
        !withSsl && uri.scheme != "http" -> uri.buildUpon().scheme("http").build()
        else -> uri
    }

    // An existing authority is swapped only when modifyDomain is set. With no authority and no
    // dotted last segment, newDomain is set as the authority whatever modifyDomain says.
    uri = when {
        !uri.authority.isNullOrBlank() ->
            if (modifyDomain && uri.authority != newDomain) uri.buildUpon().authority(newDomain).build() else uri

        // Without an authority, a host-like last path segment is treated as the domain
        uri.pathSegments.lastOrNull()?.contains(".") == true -> {
            // A dotted last segment moves into the authority only when it equals newDomain and
            // modifyDomain is set; any other dotted segment leaves the URI as it is.
            if (modifyDomain && uri.pathSegments.lastOrNull() == newDomain) {
                uri.buildUpon().path(uri.pathSegments.dropLast(1).joinToString("/")).authority(newDomain).build()
            } else {
                uri
            }
        }

        else -> uri.buildUpon().authority(newDomain).build()
    }

    // Both flags are appended only when absent, so normalizing an already normalized URL adds no
    // duplicate parameters.
    if (isMarketing && !uri.queryParameterNames.contains("pet_content_only")) {
        uri = uri.buildUpon().appendQueryParameter("pet_content_only", "1").build()
    }

    if (isApi && !uri.queryParameterNames.contains("from")) {
        uri = uri.buildUpon().appendQueryParameter("from", "app_android").build()
    }

    return uri.toString()
}

@JvmName("normalizeUrlOf")
fun String?.normalizeUrl(newDomain: String, withSsl: Boolean, modifyDomain: Boolean, isMarketing: Boolean, isApi: Boolean) =
    normalizeUrl(this, newDomain, withSsl, modifyDomain, isMarketing, isApi)

/**
 * A site URL is forced to https and keeps its own host. The fixed domain is used only when the URL
 * has no authority and no dotted last segment.
 */
fun String?.normalizeSiteUrl() = normalizeUrl(this, "store.example", true, false, false, false)

@JvmName("normalizeSiteUrlOf")
fun normalizeSiteUrl(url: String?) = url.normalizeSiteUrl()

/**
 * Keeps only digits and dots: "$1,234.50" gives "1234.50".
 */
fun String.stripNonNumeric() = replace("[^\\d.]".toRegex(), "")

/**
 * Each special character becomes its percent escape passed through URLEncoder, so the '%' of that
 * escape is encoded again: '#' gives "%2523".
 */
fun String.encodeUrlSpecials(): String =
    buildList(capacity = this.length) {
        for (element in this@encodeUrlSpecials) {
            add(
                when (element) {
                    '#' -> URLEncoder.encode("%23", StandardCharsets.UTF_8.name())
                    '%' -> URLEncoder.encode("%25", StandardCharsets.UTF_8.name())
                    '&' -> URLEncoder.encode("%26", StandardCharsets.UTF_8.name())
                    '\r' -> URLEncoder.encode("%0D", StandardCharsets.UTF_8.name())
                    '\n' -> URLEncoder.encode("%0A", StandardCharsets.UTF_8.name())
                    else -> element.toString()
                }
            )
        }
    }.joinToString("")

fun String.urlDecode() =
    try {
        // Decoding errors return the input unchanged; '+' decodes to a space.
        URLDecoder.decode(this, StandardCharsets.UTF_8.name()) ?: ""
    } catch (uee: UnsupportedEncodingException) {
        this
    } catch (iae: IllegalArgumentException) {
        this
    }

/**
 * Appends '.' to a non-empty string that does not already end with one, so "abc" gives "abc."; an
 * empty string stays empty.
 */
fun String.ensureLeadingDot(): String =
    if (this.isNotEmpty() && this.last() != '.') "${this}." else this

fun String?.normalizeText(): String {
    // Null is turned into "" first. The compact mode parse drops tags and decodes entities into
    // plain text.
    return HtmlCompat.fromHtml(stringOrEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
}

fun String?.md5Hex(): String {
    this ?: return ""
    // toByteArray uses UTF-8, and the digest is always 16 bytes.
    val bytes = MessageDigest.getInstance("MD5").digest(toByteArray())
    return BigInteger(1, bytes).let {
        // The positive BigInteger's hex form drops leading zeros, so padStart restores the full 32
        // characters.
        it.toString(16)
    }.padStart(32, '0')
}

inline fun String.capitalize(locale: Locale): String = replaceFirstChar {
    // Only a lowercase first character changes, and its title case depends on the locale; in
    // Turkish, "istanbul" gives "İstanbul".
    if (it.isLowerCase())
        it.titlecase(locale)
    else
        it.toString()
}
