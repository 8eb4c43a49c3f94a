/*
 * Rebuilds the cart screen model from the view model's current state without loading data. The
 * view model's user type, coupon state, coupons and loyalty state go into the use-case params,
 * with its spending points and bonus limit copied into the loyalty model through floatOrZero. The
 * selected products, absentProductIds and a modified flag are passed along with them to
 * getModelWithoutLoadingData.
 */
package ru.cynetro.petrovich.cart.presentation.cart.base

import app.numeric.floatOrZero
import ru.cynetro.petrovich.cart.domain.cart.BaseGetCartScreenModelUseCase

suspend fun updateScreenModelWithoutLoad(
    viewModel: BaseCartViewModel,
    hasGiftableCampaigns: Boolean,
) = with(viewModel) {
    // codeVerification and firstLaunch are always false on this path.
    val params = BaseGetCartScreenModelUseCase.Params(
        userType = userType,
        couponState = couponState,
        pinLength = coupons,
        codeVerification = false,
        firstLaunch = false,
        cardLoyaltyState = loyaltyCardState,
        cartLoyaltyScreenModel = screenModel.cartLoyaltyScreenModel.copy(
            currentClubLoyaltySpendingPoints = spendingPoints.floatOrZero(),
            currentClubLoyaltyAccruePoints = bonusLimit.floatOrZero()
        )
    )
    // Read once, so the modified check and the use-case call see the same list.
    val selectedProducts = this.selectedProducts
    // The model counts as modified unless nothing was forced, excluded, removed or reselected.
    val modifiedFlag = forceReload ||
        absentProductIds.isNotEmpty() ||
        productsToRemove.isNotEmpty() ||
        selectedProducts != screenModel.selectedProducts
    // Because of with, the function returns whatever this call returns.
    getGetCartScreenModelUseCase().getModelWithoutLoadingData(
        params = params,
        selectedProducts = selectedProducts,
        excludedProductIds = absentProductIds,
        hasGiftableCampaigns = hasGiftableCampaigns,
        isModifiedFlag = modifiedFlag
    )
}
