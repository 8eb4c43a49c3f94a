/*
 * Retrofit endpoint that posts a GuidsBody and suspends until the product search response arrives.
 */
package catalog.api

import responses.ApiFullResponse
import retrofit2.http.Body
import retrofit2.http.POST
import api.model4.ApiSearchProductsResponse
import app.sync.request.GuidsBody

interface ProductsListGuidsApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL.
     */
    @POST("/catalog/v4/products/list/guids")
    suspend fun fetchProductsByGuids(
        @Body productsListGuidsParam: GuidsBody
    ): ApiFullResponse<ApiSearchProductsResponse>

}
