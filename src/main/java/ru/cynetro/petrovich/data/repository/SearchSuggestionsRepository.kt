/*
 * Builds search suggestions by merging server hints with a locally stored history of queries, and
 * maintains that history. An empty query fetches popular hints and attaches the whole history. Any
 * other query fetches hints for it and attaches only history entries that start with it, ignoring
 * case. In both cases server strings already in the attached history are dropped and control
 * characters are stripped. Request errors are reported and replaced by empty data, so the stream
 * still emits.
 */
package ru.cynetro.petrovich.data.repository

import com.pushtorefresh.storio.sqlite.operations.delete.DeleteResult
import com.pushtorefresh.storio.sqlite.operations.put.PutResult

import ru.cynetro.petrovich.data.local.db.DatabaseHelper
import ru.cynetro.petrovich.data.model.LocalSuggestion
import ru.cynetro.petrovich.data.remote.PetrovichApiService
import ru.cynetro.petrovich.data.remote.WebResponse
import ru.cynetro.petrovich.data.remote.datamodels.SearchSuggestData
import ru.cynetro.petrovich.util.CrashReporter

import rx.Observable
import rx.Single

class SearchSuggestionsRepository(
    private val petrovichApiService: PetrovichApiService,
    private val databaseHelper: DatabaseHelper
) {
    companion object {
        /**
         * Cap on the stored history; saving a new query when 20 or more entries are stored deletes
         * one first.
         */
        private const val LOCAL_SUGGESTIONS_MAX_COUNT = 20
        /**
         * Matches any character in the Unicode "Other" category, such as control and format
         * characters.
         */
        private val CONTROL_CHARACTERS = "\\p{C}".toRegex()
    }

    fun getSearchHints(query: String): Observable<SearchSuggestData> {
        return if (query.isEmpty()) {
            petrovichApiService.popularSearchHints
                .onErrorResumeNext {
                    CrashReporter.parseError(it)
                    // A null item is emitted so the map below substitutes an empty
                    // SearchSuggestData; the error never reaches the subscriber.
                    Observable.just<WebResponse<SearchSuggestData>>(null)
                }
                .map {
                    val searchSuggestData = if (it != null) it.data else SearchSuggestData()
                    searchSuggestData.localSuggestions = getLocalSuggestions()
                    val suggestions = filterSuggestionsByLocalSuggestions(
                        searchSuggestData.list,
                        searchSuggestData.localSuggestions
                    )
                    searchSuggestData
                        .apply {
                            list = suggestions
                            // Marks the result as built from popular hints rather than from a
                            // typed query.
                            isItWithPopularSuggestions = true
                        }
                }
        } else {
            petrovichApiService.getSearchHints(query)
                .onErrorResumeNext {
                    CrashReporter.parseError(it)
                    Observable.just(WebResponse<SearchSuggestData>())
                }
                .map {
                    // Null data falls back to getEmptySearchSuggestData, so the fields copied
                    // below can still be read.
                    val searchSuggestData = (it.data ?: SearchSuggestData.getEmptySearchSuggestData())
                    // Prefix match ignoring case: query "pai" keeps "Paint" but not "Spain".
                    val localSuggestions = getLocalSuggestions().filter { localSug ->
                        localSug.suggestion.startsWith(query, true)
                    }
                    val suggestions =
                        filterSuggestionsByLocalSuggestions(searchSuggestData.list, localSuggestions)
                    // A new object is built rather than mutating the response, and it copies taps,
                    // categories and products unchanged.
                    SearchSuggestData(
                        suggestions,
                        searchSuggestData.taps,
                        searchSuggestData.categories,
                        searchSuggestData.products
                    ).apply {
                        this.localSuggestions = localSuggestions
                        isItWithPopularSuggestions = false
                    }
                }
        }
    }

    private fun deleteOldLocalSuggestionIfNeed(localSuggestions: List<LocalSuggestion>, suggestion: String) {
        // Matching here ignores case, so saving "Paint" while "paint" is stored deletes the old
        // entry and the new one takes its place. With no match and at least 20 entries, the last
        // entry in the query's order is deleted. Only one entry is removed, so 20 stored entries
        // drop to 19 before the insert.
        var localSuggestionToDelete = localSuggestions.firstOrNull { it.suggestion.equals(suggestion, true) }
        if (localSuggestionToDelete == null && localSuggestions.size >= LOCAL_SUGGESTIONS_MAX_COUNT) {
            localSuggestionToDelete = localSuggestions.last()
        }
        localSuggestionToDelete?.let { localSuggestion ->
            databaseHelper.deleteLocalSuggestion(localSuggestion)
                .executeAsBlocking()
        }
    }

    private fun filterSuggestionsByLocalSuggestions(
        suggestions: List<String>?,
        localSuggestions: List<LocalSuggestion>
    ): List<String>? {
        // Comparison is exact and case-sensitive, unlike the history matching. A server "Paint"
        // survives a stored "paint", and filtering runs before control characters are removed. A
        // null list stays null.
        val s = suggestions?.filter { s ->
            localSuggestions.none { localSuggestion ->
                localSuggestion.suggestion == s
            }
        }
        val cleaned = s?.map { suggestion ->
            suggestion.replace(CONTROL_CHARACTERS, "")
        }
        return cleaned
    }

    private fun getLocalSuggestions(): List<LocalSuggestion> {
        return databaseHelper.localSuggestions.executeAsBlocking()
    }

    fun deleteLocalSuggestion(localSuggestion: String): Single<DeleteResult> {
        return databaseHelper.deleteLocalSuggestion(localSuggestion).asRxSingle()
    }

    fun clearLocalSuggestion(): Single<DeleteResult> {
        return databaseHelper.deleteAllLocalSuggestion().asRxSingle()
    }

    fun saveLocalSuggestion(localSuggestion: String): Single<PutResult> {
        // History is read at subscription, then the delete and the insert run as blocking calls
        // inside map. The emitted PutResult is the insert's, and the entry is stamped with the
        // current time in milliseconds.
        return databaseHelper.localSuggestions.asRxSingle()
            .map { localSuggestions ->
                deleteOldLocalSuggestionIfNeed(localSuggestions, localSuggestion)
                databaseHelper
                    .saveLocalSuggestion(LocalSuggestion(localSuggestion, System.currentTimeMillis()))
                    .executeAsBlocking()
            }
    }
}
