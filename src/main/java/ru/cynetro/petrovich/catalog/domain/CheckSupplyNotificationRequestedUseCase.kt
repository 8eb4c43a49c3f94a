/*
 * Reports whether a supply notification was requested for a product by reading a stored boolean
 * whose key joins a prefix from the injected use case with the product code. Changing the key
 * format leaves earlier stored values unreachable.
 */
package ru.cynetro.petrovich.catalog.domain

import validation3.NoParams
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import app.preferences.LikeDislikeStorage
import catalog.usecase.AppVersionUseCase

class CheckSupplyNotificationRequestedUseCase(
    private val getDeviceIdOrUserIdUseCase: AppVersionUseCase,
    private val catalogPreferencesStorage: LikeDislikeStorage
) : UseCaseUnary<CheckSupplyNotificationRequestedUseCase.Params, Boolean>() {

    data class Params(val productCode: Long)

    override suspend fun execute(params: Params): Boolean {
        /**
         * The prefix scopes the key, so the same product code under another prefix reads a
         * separate flag.
         */
        val prefix = getDeviceIdOrUserIdUseCase.execute(NoParams)
        // Device or user id, then product code, then a fixed suffix, with no separators
        val preferenceKey = "$prefix${params.productCode}supplyNotificationRequest"

        /**
         * A key that was never stored yields false, so an unknown product counts as not requested.
         */
        return catalogPreferencesStorage.preferences.getBoolean(preferenceKey, false)
    }
}
