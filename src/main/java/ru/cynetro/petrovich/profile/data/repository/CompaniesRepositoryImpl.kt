/*
 * Implements company operations over the contractor API: listing, INN lookup, adding, deleting and
 * INN checking. Each method makes one request and turns its payload into Company values through
 * CompanyMapper.toCompany. Only the two lookups return Result and catch failures; the other
 * methods let exceptions reach the caller.
 */
package ru.cynetro.petrovich.profile.data.repository

import app.numeric.booleanOrDefault
import app.profile.service.CompanyService
import app.user.api.ContractorApi
import api.request2.AddCompanyParams
import api.request2.InnParams
import profile.mapper.CompanyHolder
import profile.mapper.CompanyMapper
import profile.model.CartCheckInn
import ru.cynetro.petrovich.profile.data.model.Company

class CompaniesRepositoryImpl(
    private val apiService: ContractorApi,
    private val companyMapper: CompanyMapper,
    private val cartCheckInnMapper: CompanyHolder
) : CompanyService {

    override suspend fun fetchCompanyList(query: String): Result<List<Company>> = runCatching {
        val apiCompanyList =
            apiService.getContractors(query)
        // A null companies list becomes an empty list rather than a failure.
        apiCompanyList.data.companies?.map {
            CompanyMapper.toCompany(it)
        } ?: emptyList()
    }

    override suspend fun fetchCompanyDetails(inn: String): Result<Company> = runCatching {
        val apiCompanyList = apiService.suggestContractors(inn)
        // first() throws on an empty payload, and runCatching turns that into a failed Result.
        apiCompanyList.data.map { CompanyMapper.toCompany(it) }.first()
    }

    override suspend fun deleteCompany(guid: String) {
        apiService.deleteContractor(guid)
    }

    override suspend fun fetchCompany(guid: String): Company {
        // Sends the guid as AddCompanyParams and maps the company in the response.
        val apiCompany = apiService.addCompany(AddCompanyParams(guid))
        return CompanyMapper.toCompany(apiCompany.data)
    }

    override suspend fun fetchCompanyContacts(inn: String): CartCheckInn {
        val apiRenbeVex = apiService.checkInn(InnParams(inn))
        return CartCheckInn(
            isValid = apiRenbeVex.data?.isValid.booleanOrDefault(false),
            companies = apiRenbeVex.data?.contractors.orEmpty().map { CompanyMapper.toCompany(it) }
        )
    }
}
