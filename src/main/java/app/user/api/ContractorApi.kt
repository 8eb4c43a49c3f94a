/*
 * Declares Retrofit endpoints for a user's contractors: listing them for a city, suggesting
 * matches by INN, deleting by guid, checking an INN and adding a company. Every call is suspending
 * and must run in a coroutine. Reads return ApiFullResponse payloads, while delete returns only an
 * ApiStatusResponse. checkInn's path starts with a slash, so Retrofit resolves it from the host
 * root rather than under the base URL's path.
 */
package app.user.api

import responses.ApiFullResponse
import responses.ApiStatusResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import api.request2.AddCompanyParams
import api.request2.InnParams
import api.response3.ApiCompaniesCheckResponse
import api.response3.ApiCompaniesResponse
import app.api.model2.ApiCompany

/**
 * Функции работы с контрагентами пользователя.
 */
interface ContractorApi {

    @GET("user/v1.1/contractors")
    suspend fun getContractors(
        @Query("city_code") cityCode: String
    ): ApiFullResponse<ApiCompaniesResponse>

    /**
     * Подсказки контрагентов
     */
    @GET("user/v1.1/contractors/suggest/{inn}")
    suspend fun suggestContractors(
        @Path("inn") inn: String
    ): ApiFullResponse<List<ApiCompany>>

    /**
     * The path placeholder is named guid while the Kotlin parameter is id. Retrofit matches them
     * by the annotation name.
     */
    @DELETE("user/v1.1/contractors/{guid}")
    suspend fun deleteContractor(
        @Path("guid") id: String
    ): ApiStatusResponse

    /**
     * Проверка ИНН
     */
    @POST("/cart/v2/check/inn")
    suspend fun checkInn(
        @Body params: InnParams
    ): ApiFullResponse<ApiCompaniesCheckResponse>

    /**
     * Добавление контрагента
     */
    @POST("user/v1.1/contractors")
    suspend fun addCompany(
        @Body params: AddCompanyParams
    ): ApiFullResponse<ApiCompany>
}
