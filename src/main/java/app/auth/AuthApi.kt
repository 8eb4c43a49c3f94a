/*
 * Declares the Retrofit endpoints for user authentication, each a suspending POST under the
 * user/v1.1 path: logout, login, login check, password restore and registration. Most return
 * nullable wrapped responses, while the password restore call returns nothing to its caller.
 */
package app.auth

import responses.ApiFullResponse
import responses.ApiStatusResponse
import api.response3.ApiProfileResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import app.registration.model.CredentialsRequest
import app.registration.model.EmailRequest
import app.registration.model.ProfileRequest
import app.registration.model.RegistrationRequest
import app.auth2.ApiCheckedLogin

interface AuthApi {
    @POST(value = "user/v1.1/logout")
    suspend fun logout(): ApiStatusResponse?

    @POST(value = "user/v1.1/login")
    suspend fun login(@Body params: RegistrationRequest): ApiFullResponse<ApiProfileResponse?>?

    @POST(value = "user/v1.1/login/check")
    suspend fun checkLogin(@Body params: CredentialsRequest): ApiFullResponse<ApiCheckedLogin?>?

    @POST(value = "user/v1.1/restore/password")
    suspend fun restorePassword(@Body params: EmailRequest)

    /**
     * Registration sends the city code as the city_code query parameter next to the profile
     * carried in the body.
     */
    @POST(value = "user/v1.1/register")
    suspend fun register(
        @Query(value = "city_code") cityCode: String,
        @Body params: ProfileRequest
    ): ApiFullResponse<ApiProfileResponse?>?
}
