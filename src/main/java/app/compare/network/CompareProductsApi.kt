package app.compare.network

import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Path as s_2
import api.model5.ResultCode
import groups.GroupsResponse
import responses.ApiFullResponse
import responses.ApiStatusResponse

interface CompareProductsApi {

    @f_2("/catalog/v4/compare/products")
    suspend fun getCompareProducts(): ApiFullResponse<GroupsResponse>

    @o_2("/catalog/v4/compare/products")
    suspend fun postCompareProducts(@a_2 params: ResultCode): ApiStatusResponse

    /**
     * The literal sections segment keeps this route apart from the per-product delete above.
     */
    @b_2("/catalog/v4/compare/products/{product_code}")
    suspend fun deleteCompareProduct(@s_2("product_code") productCode: Long): ApiStatusResponse

    /**
     * Both delete routes take numeric codes as Long.
     */
    @b_2("/catalog/v4/compare/products/sections/{section_code}")
    suspend fun deleteCompareSection(@s_2("section_code") sectionCode: Long): ApiStatusResponse

}
