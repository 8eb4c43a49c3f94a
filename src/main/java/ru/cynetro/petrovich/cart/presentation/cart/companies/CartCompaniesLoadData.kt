package ru.cynetro.petrovich.cart.presentation.cart.companies

import app.profile.CompanyInput
import app.ui.RenbeVexViewModel
import ru.cynetro.petrovich.profile.data.model.Company
import validation3.NoParams

suspend fun RenbeVexViewModel.loadData(): List<Company>? {
    // Fetched each time: a company added since (in the profile) is listed too.
    companyList = companiesUseCase.execute(NoParams)
    // Other inputs leave query unchanged.
    when (val input = renbeVexUseCase.execute(NoParams)) {
        is CompanyInput.AddedCompany -> query = input.company.id
        else -> Unit
    }
    return companyList
}
