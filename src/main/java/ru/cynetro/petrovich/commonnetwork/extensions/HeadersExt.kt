/*
 * Turns a possibly null OkHttp header set into stack-trace elements, one per header name whose
 * values are all joined with "; ", with each built through the prefix's stackTrace call; any
 * header named in maskedHeaderNames is shown with its value replaced by asterisks.
 */
package ru.cynetro.petrovich.commonnetwork.extensions

import logging.stackTrace
import okhttp3.Headers

private val maskedHeaderNames: List<String> = listOf("pet-auth-token".lowercase())

fun Headers?.toStackTraceElements(prefix: String): Array<StackTraceElement> {
    return this?.toMultimap()?.mapNotNull {
        val valueString = it.value?.takeIf { it.isNotEmpty() }
            ?.joinToString("; ") { it } ?: return@mapNotNull null
        // The header name is lowercased before comparing, so any casing of pet-auth-token is
        // masked. The asterisk count equals the joined value length, so a value of "abc; de"
        // becomes seven asterisks.
        val maskedValueString = if (maskedHeaderNames.any { maskedHeader -> maskedHeader == it.key.lowercase() }) {
            var masked = ""
            if (valueString.isNotEmpty()) {
                repeat(valueString.length) { masked += "*" }
            }
            masked
        } else {
            valueString
        }
        prefix.stackTrace("${it.key}: $maskedValueString")
    }?.toTypedArray() ?: emptyArray()
}
