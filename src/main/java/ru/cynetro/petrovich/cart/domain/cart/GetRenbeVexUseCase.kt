/*
 * Works out which company to prefill for the cart and caches the answer until refreshRequested is
 * set, clearCompany drops it or setCompany replaces it. Signed-out users get manual input with no
 * company. Signed-in users get the selected company from the companies list, or the last company
 * when none is selected.
 */
package ru.cynetro.petrovich.cart.domain.cart

import logging.ErrorLogger
import app.profile.CompanyInput
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.profile.data.model.Company
import ru.cynetro.petrovich.profile.domain.GetCompaniesUseCase
import session2.SessionStorage
import validation3.NoParams

class GetRenbeVexUseCase(
        private val authorizedManager: SessionStorage,
        private val getCompaniesUseCase: GetCompaniesUseCase
) : UseCaseUnary<NoParams, CompanyInput>() {

    private var cachedResult: CompanyInput? = null
    /**
     * Setting this to true makes the next execute rebuild the result even when a cached one
     * exists.
     */
    var refreshRequested = false

    override suspend fun execute(params: NoParams): CompanyInput {
        val cachedLoyalty = cachedResult
        val hasCache = cachedLoyalty != null
        val cacheInvalid = refreshRequested

        if (hasCache && !cacheInvalid) {
            return cachedLoyalty!!
        }

        // Cleared before loading, so one refresh request causes exactly one reload.
        refreshRequested = false

        return when {
            !authorizedManager.isLoggedIn -> CompanyInput.ManualInput(null)
            else -> getCompanyForAuthorizedUser()
        }.also {
            cachedResult = it
        }
    }

    suspend fun getCompanyForAuthorizedUser(): CompanyInput {
        val items = try {
            // Reuses the list already held by getCompaniesUseCase when it is non-null, otherwise
            // loads it. A failure is logged and treated as an empty list, which leads to manual
            // input.
            getCompaniesUseCase.companies ?: getCompaniesUseCase.execute(NoParams)
        } catch (e: Exception){
            ErrorLogger.instance.debug(e)
            listOf()
        }
        return when {
            items.isEmpty().not() -> {
                val selectedCompany = items.find { it.isSelected }
                // Example: with companies A, B and C where only B is selected, B is used; with
                // none selected, C is used.
                CompanyInput.AddedCompany(selectedCompany ?: items.last())
            }
            else -> CompanyInput.ManualInput(null)
        }
    }

    /** Forgets the chosen company (on sign-out), so the next load looks it up again. */
    fun clearCompany() {
        cachedResult = null
    }

    /**
     * Overwrites the cache directly, so the next execute returns this company unless a refresh was
     * requested.
     */
    fun setCompany(company: Company, isManual: Boolean) {
        cachedResult =
            if (isManual) CompanyInput.ManualInput(company) else CompanyInput.AddedCompany(company)
    }

}
