package app.compare.network

import Sa.a_2
import Sa.b_2
import Sa.f_2
import Sa.o_2
import Sa.s_2
import api.model5.ResultCode
import groups.GroupsResponse
import responses.ApiFullResponse
import responses.ApiStatusResponse

internal interface CompareProductsApi {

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
