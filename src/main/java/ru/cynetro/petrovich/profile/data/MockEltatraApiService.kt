/*
 * Implements CityApi with one call that waits one second, then returns a success response whose
 * data is an ApiCityShort built from its default arguments.
 */
package ru.cynetro.petrovich.profile.data

import responses.ApiFullResponse
import api.response.BaseResponseState
import app.api.model2.ApiCityShort
import app.user.api.CityApi
import kotlinx.coroutines.delay

/**
 * Mock implementation that answers with an empty city after a simulated delay.
 */
class MockEltatraApiService : CityApi {

    /**
     * Both cityGuid and cityCode are ignored, so every city lookup gets the same result.
     */
    override suspend fun getCityInfo(
        cityGuid: String,
        cityCode: String
    ): ApiFullResponse<ApiCityShort> {
        delay(1000L)
        return ApiFullResponse(
            BaseResponseState(code = 200, description = "OK"),
            true,
            "ok",
            data = ApiCityShort()
        )
    }

}
