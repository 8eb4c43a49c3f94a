/*
 * When the cart is null or empty, rewrites it from the estimate; otherwise emits copyEvent.
 */
package ru.cynetro.petrovich.profile.presentation.estimate

internal suspend fun EstimateViewModel.runAddToCartClick() {
    if(isCartNullOrEmpty.execute()) launchLoadData(cartMergeResult, true) {
        runEstimateCartRewrite()
    }
    else copyEvent.value = Unit
}
