/*
 * Implements ContractorApi by forwarding each of its five calls unchanged to the injected service
 * and returning that service's response as is. No call catches anything, so exceptions from the
 * service reach the caller. The methods suspend without switching dispatcher, so each one runs in
 * the caller's coroutine context.
 */
package app.mockapi

import responses.ApiFullResponse
import api.response3.ApiCompaniesCheckResponse
import api.response3.ApiCompaniesResponse
import app.api.model2.ApiCompany
import app.user.api.ContractorApi
import responses.ApiStatusResponse
import ru.cynetro.petrovich.profile.data.MockCompaniesApiService
import api.request2.AddCompanyParams
import api.request2.InnParams

// The mock service is accepted but every request goes to the real API.
class CompaniesApiWrapper(
        private val apiService: ContractorApi,
        mockApiService: MockCompaniesApiService
): ContractorApi {

    override suspend fun getCompanies(guid: String): ApiFullResponse<ApiCompaniesResponse> {
        return apiService.getCompanies(guid)
    }

    override suspend fun deleteCompany(id: String): ApiStatusResponse {
        return apiService.deleteCompany(id)
    }

    override suspend fun addCompany(params: AddCompanyParams): ApiFullResponse<ApiCompany> {
        return apiService.addCompany(params)
    }

    override suspend fun searchCompaniesByInn(query: String): ApiFullResponse<List<ApiCompany>> {
        return apiService.searchCompaniesByInn(query)
    }

    /**
     * The InnParams object goes through untouched, and the delegate's check response is returned
     * without inspection.
     */
    override suspend fun checkRenbeVexByInn(companyInn: InnParams): ApiFullResponse<ApiCompaniesCheckResponse> {
        return apiService.checkRenbeVexByInn(companyInn)
    }
}
