/*
 * Runs the same getCouponsData call as loadCouponsData and returns its result.
 */
package ru.cynetro.petrovich.loyalty.presentation.coupons

import app.coupons.presentation.CouponsViewModel

internal suspend fun CouponsViewModel.loadCouponsDataAfterBuy(isRefresh: Boolean) =
    getCouponsDataUseCase.getCouponsData()
