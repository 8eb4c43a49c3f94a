/*
 * Unary use case that deletes one company by passing its id straight to the company service and
 * returns nothing.
 */
package ru.cynetro.petrovich.profile.domain

import app.profile.service.CompanyService
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class DeleteCompanyUseCase(val companiesRepository: CompanyService) : UseCaseUnary<DeleteCompanyUseCase.Params, Unit>() {
    override suspend fun execute(params: Params) {
        companiesRepository.deleteCompany(params.id)
    }

    data class Params(val id: String)
}
