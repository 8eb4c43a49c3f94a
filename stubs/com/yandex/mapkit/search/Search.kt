// Stand-in for the Yandex MapKit search SDK (not served here): address suggestions. With no
// search server, a suggest request is answered from a small address list of the stand-in cities'
// streets: the addresses whose city and street hold every word typed, each with its point.
package com.yandex.mapkit.search

import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point

enum class SearchManagerType { ONLINE, OFFLINE, COMBINED }

class SearchFactory private constructor() {
    /**
     * Every type gives the same manager here, unlike MapKit, where an offline manager searches
     * downloaded data.
     */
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

    private val addresses = listOf(
        Triple("Санкт-Петербург", "Невский проспект, 28", Point(59.9358, 30.3259)),
        Triple("Санкт-Петербург", "улица Савушкина, 141", Point(59.9886, 30.2032)),
        Triple("Санкт-Петербург", "Пулковское шоссе, 25", Point(59.8, 30.32)),
        Triple("Санкт-Петербург", "Выборгское шоссе, 1", Point(60.05, 30.33)),
        Triple("Гатчина", "проспект 25 Октября, 1", Point(59.565, 30.128)),
        Triple("Луга", "проспект Кирова, 10", Point(58.737, 29.846)),
        Triple("Москва", "Тверская улица, 1", Point(55.7577, 37.6134)),
        Triple("Великий Новгород", "улица Большая Московская, 10", Point(58.52, 31.29)),
    )

    /**
     * Unlike MapKit, which asks its server and answers the listener later, this stub answers at
     * once from the list above, ignores the window and options, and never calls onError.
     */
    fun suggest(text: String, window: BoundingBox, options: SuggestOptions, listener: SuggestListener) {
        val words = text.lowercase().split(' ', ',').filter { it.isNotBlank() }
        listener.onResponse(SuggestResponse(addresses.filter { (city, street) -> words.all { "$city $street".lowercase().contains(it) } }
            .map { (city, street, point) ->
                SuggestItem(SuggestItem.Type.TOPONYM, SpannableString(street), SpannableString(city), emptyList(), "$city, $street",
                    "$city, $street", null, null, false, SuggestItem.Action.SEARCH, null, false, false, emptyList(), point)
            }))
    }
}
