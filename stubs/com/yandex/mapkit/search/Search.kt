// Stand-in for the Yandex MapKit search SDK (not served here): address suggestions. With no
// search server, every suggest request is answered with an empty list.
package com.yandex.mapkit.search

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point

enum class SearchManagerType { ONLINE, OFFLINE, COMBINED }

class SearchFactory private constructor() {
    fun createSearchManager(type: SearchManagerType) = SearchManager()

    companion object {
        private val instance = SearchFactory()

        @JvmStatic
        fun getInstance() = instance
    }
}

class SearchManager internal constructor() {
    fun createSuggestSession() = SuggestSession()
}

class SuggestOptions

class SuggestResponse(val items: List<SuggestItem>)

class SpannableString(val text: String)

class LocalizedValue(val value: Double, val text: String)

class SuggestItem(
    val type: Type,
    val title: SpannableString,
    val subtitle: SpannableString?,
    val tags: List<String>,
    val searchText: String,
    val displayText: String?,
    val uri: String?,
    val distance: LocalizedValue?,
    val isPersonal: Boolean,
    val action: Action,
    val logId: String?,
    val isOffline: Boolean,
    val isWordItem: Boolean,
    val properties: List<String>,
    val center: Point?
) {
    enum class Type { UNKNOWN, TOPONYM, BUSINESS, TRANSIT }
    enum class Action { SEARCH, SUBSTITUTE }
}

class SuggestSession internal constructor() {
    interface SuggestListener {
        fun onResponse(suggestResponse: SuggestResponse)
        fun onError(error: com.yandex.runtime.Error)
    }

    fun suggest(text: String, window: BoundingBox, options: SuggestOptions, listener: SuggestListener) {
        listener.onResponse(SuggestResponse(emptyList()))
    }
}
