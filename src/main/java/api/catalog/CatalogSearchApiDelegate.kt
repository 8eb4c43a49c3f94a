/*
 * Serves SearchApi by delegating every call to the supplied apiService instance.
 */
package api.catalog

import ru.cynetro.petrovich.catalog.data.remote.MockCatalogSearchApiService

internal class CatalogSearchApiDelegate(private val apiService: SearchApi, mockService: MockCatalogSearchApiService) :
  SearchApi by apiService
