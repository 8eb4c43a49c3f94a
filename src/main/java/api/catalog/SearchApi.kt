/*
 * Retrofit suspend calls for catalog search, optionally within one section, plus suggestions and
 * search-history management. Unlike the catalog listing calls, the search calls require offset and
 * limit.
 */
package api.catalog

import responses.ApiFullResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Query
import api.model2.ApiCatalogSearchData
import api.model4.ApiSearchHistoryData
import api.model4.ApiSuggestionsSearchData

interface SearchApi {
    @GET("catalog/v4/search-d")
    suspend fun search(
        @Query("q") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String?,
        @QueryMap filteringProperties: Map<String, String>
    ): ApiFullResponse<ApiCatalogSearchData>

    @GET("catalog/v4/search-d/{sectionCode}")
    suspend fun searchInSection(
        @Path("sectionCode") categoryCode: Long,
        @Query("q") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String?,
        @QueryMap filteringProperties: Map<String, String>
    ): ApiFullResponse<ApiCatalogSearchData>

    @GET("catalog/v4/search-d/suggests")
    suspend fun getSuggestsFor(
        @Query("q") query: String
    ): ApiFullResponse<List<ApiSuggestionsSearchData>>

    /**
     * The query string is fixed in the annotation, so this call takes no argument. It hits the
     * same suggests path as getSuggestsFor but decodes the reply as search history entries.
     */
    @GET("catalog/v4/search-d/suggests?q=")
    suspend fun getSuggests(): ApiFullResponse<List<ApiSearchHistoryData>>


    @DELETE("catalog/v4/search-d/suggests/history")
    suspend fun clearHistory()

    /**
     * Both DELETE calls return Unit, so a failed request surfaces only as a thrown exception. The
     * history item is identified by its q text.
     */
    @DELETE("catalog/v4/search-d/suggests/history/item")
    suspend fun deleteHistoryItem(@Query("q") suggestion: String)
}
