/*
 * Implements ProfileApi by passing each of its seven calls straight to the injected service, with
 * arguments in the same order and no change to the results. Nothing is caught or retried, so a
 * failing delegate call fails here too. The suspend functions add no context switch, so each one
 * runs where the caller launched it.
 */
package app.mockapi

import responses.ApiFullResponse
import responses.ApiStatusResponse
import api.request2.CommentParams
import api.request2.ContactParams
import api.request2.DevicePushParams
import api.request2.OrderListFilterParams
import api.request2.RegistrationParams
import api.response3.ApiCheckProfileResponse
import api.response3.ApiProfileResponse
import app.user.api.ProfileApi
import okhttp3.i_2
import ru.cynetro.petrovich.profile.data.MockProfileApiService

// The mock service is accepted but every request goes to the real API.
class ProfileApiWrapper(
        private val apiService: ProfileApi,
        mockApiService: MockProfileApiService
): ProfileApi {

    /**
     * Arguments must keep this order; they are positional, so swapping user and password would
     * send each under the other's name.
     */
    override suspend fun getProfile(user: String, password: String, application: String):
            ApiFullResponse<ApiProfileResponse> {
        return apiService.getProfile(user, password, application)
    }

    override suspend fun updateProfile(params: RegistrationParams): ApiFullResponse<ApiProfileResponse> {
        return apiService.updateProfile(params)
    }

    override suspend fun checkProfile(params: ContactParams): ApiFullResponse<ApiCheckProfileResponse> {
        return apiService.checkProfile(params)
    }

    override suspend fun deleteProfile(params: CommentParams): ApiStatusResponse {
        return apiService.deleteProfile(params)
    }

    override suspend fun setSettingsOrders(params: OrderListFilterParams): ApiStatusResponse {
        return apiService.setSettingsOrders(params)
    }

    override suspend fun updateMobilePush(params: DevicePushParams): ApiStatusResponse {
        return apiService.updateMobilePush(params)
    }

    /**
     * The request object of type i_2 is forwarded without being read; whatever the caller put in
     * it is what the delegate receives.
     */
    override suspend fun createErrorReport(request: i_2): ApiStatusResponse {
        return apiService.createErrorReport(request)
    }
}
