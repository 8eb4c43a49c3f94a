package ru.cynetro.petrovich.cart.presentation.cart.companies

import app.profile.CompanyInput
import app.ui.RenbeVexViewModel
import ru.cynetro.petrovich.profile.data.model.Company
import validation3.NoParams

suspend fun RenbeVexViewModel.loadData(): List<Company>? {
    // Reuse the cached companies and fetch them only when the cache is null.
    companyList = companiesUseCase.companies ?: companiesUseCase.execute(NoParams)
    // Other inputs leave query unchanged.
    when (val input = renbeVexUseCase.execute(NoParams)) {
        is CompanyInput.AddedCompany -> query = input.company.id
        else -> Unit
    }
    return companyList
}
