package app.usecases

import app.profile.service.CompanyService

class GetCompanyByNameUseCase(private val companiesRepository: CompanyService) :
    CompaniesByInnUseCase() {

    /**
     * The lookup key is params.inn, and a null result is passed through unchanged.
     */
    override suspend fun run(params: CompaniesByInnUseCase.InnParams): CompanyResult? =
        companiesRepository.fetchCompanyDetails(params.inn)
}
