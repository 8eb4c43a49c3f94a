/*
 * Fills a CartAbsentProductsDialog from the app component: the factory and analytics manager come
 * from providers, and a new absent-products adapter is built on each injection.
 */
package app.injection

import androidx.recyclerview.widget.DiffUtil
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct
import app.diffutil.ItemDiffCallback
import cart.absent.CartAbsentProductsAdapter
import dagger.android.AndroidInjector
import ru.cynetro.petrovich.cart.presentation.cart.absent.CartAbsentProductsDialog

class CartAbsentProductsDialogInjector(
        private val appComponent: AppComponentImpl
) : AndroidInjector<CartAbsentProductsDialog> {
    override fun inject(instance: CartAbsentProductsDialog) = with(instance) {
        viewModelFactory = appComponent.viewModelFactoryProvider.get()
        analyticsManager = appComponent.analyticsManagerProvider.get()
        // The cast to the SmallCartProduct callback the adapter takes is unchecked, so its type
        // argument is not verified at runtime.
        @Suppress("UNCHECKED_CAST")
        productsAdapter = CartAbsentProductsAdapter(ItemDiffCallback() as DiffUtil.ItemCallback<SmallCartProduct>)
    }
}
