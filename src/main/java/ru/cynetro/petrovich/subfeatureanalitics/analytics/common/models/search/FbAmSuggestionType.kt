/*
 * Pairs each search suggestion source with the lowercase string held in paramName.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.search

enum class FbAmSuggestionType(val paramName: String) {
    HISTORY("history"),
    POPULAR("popular"),
    TAPS("taps");
}
