package settingsapi

import responses.ApiFullResponse
import retrofit2.http.GET
import settingsresponse.SettingsEnvelope

/**
 * The app settings from the backend: the catalog's special terms and services.
 */
interface ApiService {
    @GET("settings/v1/mobile")
    suspend fun getSettings(): ApiFullResponse<SettingsEnvelope>
}
