package app.mockapi

import responses.ApiFullResponse
import app.api.model2.ApiCityShort
import app.user.api.CityApi
import ru.cynetro.petrovich.profile.data.MockEltatraApiService

// The mock service is accepted but every request goes to the real API.
class EltatraApiWrapper(
        private val apiService: CityApi,
        mockApiService: MockEltatraApiService
): CityApi {

    /**
     * Both query and subCity reach the real API unchanged, with no fallback to the mock on
     * failure.
     */
    override suspend fun getCityInfo(query: String, subCity: String): ApiFullResponse<ApiCityShort> {
        return apiService.getCityInfo(query, subCity)
    }
}
