package app.usecases

import app.profile.service.CompanyService
import ru.cynetro.petrovich.profile.data.model.Company

class GetCompanyByNameUseCase(private val companiesRepository: CompanyService) :
    CompaniesByInnUseCase() {

    /**
     * The lookup key is params.inn; a company not found gives an empty list.
     */
    override suspend fun execute(params: CompaniesByInnUseCase.InnParams): List<Company> =
        listOfNotNull(companiesRepository.fetchCompanyDetails(params.inn).getOrNull())
}
