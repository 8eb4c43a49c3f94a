package api.catalog

import api.model2.ApiProductDetailsResponse
import api.model4.ApiMarketingEntitiesData
import responses.ApiFullResponse
import ru.cynetro.petrovich.catalog.data.remote.MockCatalogApiService

/**
 * Every CatalogApi call is forwarded to apiService. Only the two product calls below are
 * intercepted, so that the store id is normalised first.
 */
internal class CatalogApiDelegate(
  private val apiService: CatalogApi,
  mockApiService: MockCatalogApiService
) : CatalogApi by apiService {

  // A non-positive store id is sent as no store id
  override suspend fun getProduct(productCode: Long, storeId: Long?): ApiFullResponse<ApiProductDetailsResponse> =
    apiService.getProduct(productCode, storeId?.takeIf { it > 0L })

  // A non-positive store id is sent as no store id
  override suspend fun getProductMarketingEntities(
    productCode: Long,
    entityType: String,
    storeId: Long?
  ): ApiFullResponse<List<ApiMarketingEntitiesData>> =
    apiService.getProductMarketingEntities(productCode, entityType, storeId?.takeIf { it > 0L })
}
