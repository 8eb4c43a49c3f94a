/*
 * Abstract use case that takes an InnParams wrapper around an inn string and yields a list of
 * companies.
 */
package app.usecases

import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.profile.data.model.Company

abstract class CompaniesByInnUseCase :
    UseCaseUnary<CompaniesByInnUseCase.InnParams, List<Company>>() {

    data class InnParams(val inn: String)
}
