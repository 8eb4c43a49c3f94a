/*
 * Fetches the companies for the locally stored city and also keeps the returned list in the public
 * companies field.
 */
package ru.cynetro.petrovich.profile.domain

import app.profile.service.CompanyService
import app.profile.service.ProfileService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.profile.data.model.Company
import validation3.NoParams

class GetCompaniesUseCase(
    private val companiesRepository: CompanyService,
    private val profileRepository: ProfileService
) : UseCaseUnary<NoParams, List<Company>>() {

    var companies: List<Company>? = null

    override suspend fun execute(parameters: NoParams): List<Company> {
        // A missing city or city code gives an empty list without fetching; a failed fetch throws
        // from getOrThrow and leaves companies unchanged.
        val companyList = profileRepository.getCity()?.code?.let {
            companiesRepository.fetchCompanyList(it).getOrThrow()
        } ?: emptyList()
        companies = companyList
        return companyList
    }

}
