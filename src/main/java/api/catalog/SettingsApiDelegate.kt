/*
 * Implements PromoApi by handing every call to the supplied apiService.
 */
package api.catalog

internal class SettingsApiDelegate(
  private val apiService: PromoApi,
  mockApiService: PromoApiStub
) : PromoApi by apiService {

}
