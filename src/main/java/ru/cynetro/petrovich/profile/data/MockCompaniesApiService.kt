/*
 * Implements ContractorApi without any network access: each of the five suspend calls waits one
 * second, then returns a success response with status 200, description "OK", flag true and message
 * "ok". Company data comes from getMockCompanies, which builds a new list of the same three
 * ApiCompany entries on every call, so the calls share no state and changes to a returned list or
 * entry never reach later results. Arguments such as the contractor GUID, INN or request bodies
 * are ignored, so every query gets the same answer.
 */
package ru.cynetro.petrovich.profile.data

import responses.ApiFullResponse
import responses.ApiStatusResponse
import api.response3.ApiCompaniesCheckResponse
import api.response3.ApiCompaniesResponse
import api.request2.AddCompanyParams
import api.request2.InnParams
import app.user.api.ContractorApi
import app.api.model2.ApiCompany
import api.response.BaseResponseState
import kotlinx.coroutines.delay

/**
 * Mock implementation that answers every call with fixed data after a simulated delay.
 */
class MockCompaniesApiService : ContractorApi {

    /**
     * All three entries have showInHeader and isDefault set to true; only the second has
     * showInOrders set to true.
     */
    private fun getMockCompanies(): List<ApiCompany> = arrayListOf(
        ApiCompany(
            id = "1",
            name = "ООО «Проект Строй Строй» ",
            inn = "8900 8907 8684",
            phone = "78 98 99 82 49",
            showInHeader = true,
            showInCheckout = false,
            showInOrders = false,
            showInNomenclature = false,
            isDefault = true
        ),
        ApiCompany(
            id = "2",
            name = "ИП «Кузмич»",
            inn = "8900 8907 5768",
            phone = "78 98 11 76 54",
            showInHeader = true,
            showInCheckout = false,
            showInOrders = true,
            showInNomenclature = false,
            isDefault = true
        ),
        ApiCompany(
            id = "3",
            name = "ООО «Калькулятор»",
            inn = "8900 2556 2929",
            phone = "69 87 11 56 12",
            showInHeader = true,
            showInCheckout = false,
            showInOrders = false,
            showInNomenclature = false,
            isDefault = true
        )
    )

    override suspend fun getCompanies(contractorGuid: String): ApiFullResponse<ApiCompaniesResponse> {
        // delay suspends the coroutine instead of blocking the thread, so the one-second wait can
        // be cancelled with its caller's scope.
        delay(1000L)
        return ApiFullResponse(
            BaseResponseState(code = 200, description = "OK"),
            true, "ok", data = ApiCompaniesResponse(getMockCompanies())
        )
    }

    /**
     * Returns all three companies whatever inn holds, so a search never comes back empty.
     */
    override suspend fun searchCompaniesByInn(inn: String): ApiFullResponse<List<ApiCompany>> {
        delay(1000L)
        return ApiFullResponse(
            BaseResponseState(code = 200, description = "OK"),
            true, "ok", data = getMockCompanies()
        )
    }

    /**
     * Reports success without removing anything, so a following getCompanies still returns all
     * three companies.
     */
    override suspend fun deleteCompany(guid: String): ApiStatusResponse {
        delay(1000L)
        return ApiStatusResponse(
            BaseResponseState(code = 200, description = "OK"),
            true, "ok"
        )
    }

    /**
     * The first argument of ApiCompaniesCheckResponse is always false here, and the list is the
     * full set of three.
     */
    override suspend fun checkRenbeVexByInn(request: InnParams): ApiFullResponse<ApiCompaniesCheckResponse> {
        delay(1000L)
        return ApiFullResponse(
            BaseResponseState(code = 200, description = "OK"),
            true, "ok", data = ApiCompaniesCheckResponse(false, getMockCompanies())
        )
    }

    /**
     * Returns the first entry, id "1", whatever request holds, and later getCompanies calls still
     * return the same three entries.
     */
    override suspend fun addCompany(request: AddCompanyParams): ApiFullResponse<ApiCompany> {
        delay(1000L)
        return ApiFullResponse(
            BaseResponseState(code = 200, description = "OK"),
            true, "ok", data = getMockCompanies()[0]
        )
    }
}
