/*
 * Loads the card-binding flag from the API profile at most once per instance and caches it in a
 * public field for later reads.
 */
package ru.cynetro.petrovich.profile.domain

import app.numeric.booleanOrDefault
import session2.SessionStorage
import validation3.NoParams

class GetCardBindingUseCase(
    private val authorizedManager: SessionStorage,
    val getProfileFromApiUseCase: GetProfileFromApiUseCase,
) {
    /**
     * Null means not loaded yet. A profile that lacks settings or payment data yields false.
     */
    var cardBinding: Boolean? = null

    suspend fun loadCarBindingFromProfile() {
        if (!authorizedManager.isLoggedIn) return
        if (cardBinding != null) return
        getProfileFromApiUseCase.execute(NoParams).run {
            cardBinding = settings?.payment?.isEnabledCardBinding.booleanOrDefault(false)
        }
    }
}
