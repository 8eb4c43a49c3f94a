/*
 * Saves the company picked for the cart, recording it as the selected contractor only when it is
 * verified.
 */
package ru.cynetro.petrovich.cart.presentation.cart.companies

import app.ui.RenbeVexViewModel
import ru.cynetro.petrovich.cart.domain.cart.SaveCartSelectedContractorUseCase
import ru.cynetro.petrovich.profile.data.model.Company

suspend fun RenbeVexViewModel.saveCompany(company: Company) {
    if (company.isVerified) saveContractorUseCase.execute(SaveCartSelectedContractorUseCase.Params(company.id))
    // Runs whether or not the company is verified.
    renbeVexUseCase.setCompany(company, isManual = false)
}
