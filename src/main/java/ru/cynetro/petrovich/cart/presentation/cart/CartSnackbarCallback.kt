package ru.cynetro.petrovich.cart.presentation.cart

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import favorites.param.ChangeFavoritesStateParam

class CartSnackbarCallback(
    val cartFragment: CartFragment,
    val productId: Long
) : BaseTransientBottomBar.BaseCallback<Snackbar>() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        // Event codes of the snackbar's dismiss callback
        when (event) {
            1 -> Unit
            // Codes other than 1 mark productId as not favorite; code 3 calls changeFavoriteState
            // directly, the rest go through removeFromFavorite in viewModelScope.
            3 -> cartFragment.viewModel.changeFavoritesProductsStateUseCase.changeFavoriteState(
                ChangeFavoritesStateParam(productId, false)
            )
            else -> cartFragment.viewModel.removeFromFavorite(ChangeFavoritesStateParam(productId, false))
        }
    }
}
