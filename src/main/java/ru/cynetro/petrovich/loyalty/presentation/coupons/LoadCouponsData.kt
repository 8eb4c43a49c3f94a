/*
 * Fetches coupons data for the view model through its getCouponsDataUseCase.
 */
package ru.cynetro.petrovich.loyalty.presentation.coupons

import app.coupons.presentation.CouponsViewModel

internal suspend fun CouponsViewModel.loadCouponsData(isRefresh: Boolean) =
    getCouponsDataUseCase.getCouponsData()
