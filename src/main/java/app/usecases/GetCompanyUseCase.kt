/*
 * Fetches one company by its guid. execute passes Params.guid to the company service and returns
 * the Company it yields, adding nothing of its own.
 */
package app.usecases

import app.profile.service.CompanyService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.profile.data.model.Company

class GetCompanyUseCase(val companiesRepository: CompanyService) :
    UseCaseUnary<GetCompanyUseCase.Params, Company>() {

    override suspend fun execute(params: Params): Company = companiesRepository.fetchCompany(params.guid)

    data class Params(val guid: String)
}
