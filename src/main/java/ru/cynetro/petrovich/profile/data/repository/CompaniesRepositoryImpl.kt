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

    override suspend fun getCompanies(query: String): List<Company> {
        val apiCompanyList =
            apiService.fetchCompanyList(query)
        // A null contractors list yields an empty result instead of an error.
        return apiCompanyList.data.contractors?.map {
            companyMapper.toCompany(it)
        } ?: emptyList()
    }

    override suspend fun searchCompaniesByInn(inn: String): List<Company> {
        val apiCompanyList = apiService.fetchCompanyDetails(inn)
        return apiCompanyList.data.map { companyMapper.toCompany(it) }
    }

    override suspend fun deleteCompany(guid: String) {
        apiService.deleteCompany(guid)
    }

    /**
     * The returned company is mapped from the server response, not built from the guid.
     */
    override suspend fun addCompany(guid: String): Company {
        val apiCompany = apiService.addCompany(AddCompanyParams(guid))
        return companyMapper.toCompany(apiCompany.data)
    }

    /**
     * A missing data block gives an empty contractor list through orEmpty. isValid goes through
     * booleanOrDefault with false as the fallback.
     */
    override suspend fun checkRenbeVexByInn(inn: String): CartCheckInn {
        val apiRenbeVex = apiService.checkRenbeVexByInn(InnParams(inn))
        return CartCheckInn(
            isValid = apiRenbeVex.data?.isValid.booleanOrDefault(false),
            contractors = apiRenbeVex.data?.contractors.orEmpty().map { cartCheckInnMapper.companyMapper.toCompany(it) }
        )
    }
}
