package ru.cynetro.petrovich.cart.presentation.cart

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import favorites.param.ChangeFavoritesStateParam

class CartSnackbarCallback(
    val cartFragment: CartFragment,
    val productId: Long
) : BaseTransientBottomBar.d_2<Snackbar>() {
    override fun a(event: Int, transientBottomBar: Snackbar?) {
        // Event codes of the snackbar's dismiss callback
        when (event) {
            1 -> Unit
            // Codes other than 1 mark productId as not favorite; code 3 calls changeState
            // directly, the rest go through removeFromFavorite in viewModelScope.
            3 -> cartFragment.viewModel.changeFavoritesProductsStateUseCase.changeState(
                ChangeFavoritesStateParam(productId, false)
            )
            else -> cartFragment.viewModel.removeFromFavorite(ChangeFavoritesStateParam(productId, false))
        }
    }
}
