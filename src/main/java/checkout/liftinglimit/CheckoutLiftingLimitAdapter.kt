/*
 * Shows product groups as rows, each with a title and its own nested product list. Each created
 * row gets a product adapter from the provider, and binding hands the group's products to that
 * row's adapter.
 */
package checkout.liftinglimit

import androidx.recyclerview.widget.ListAdapter
import android.view.ViewGroup
import app.cart.checkout.CheckoutLiftingProductAdapter
import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback
import app.lifting.ProductGroup
import javax.inject.Provider

class CheckoutLiftingLimitAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val productAdapterProvider: Provider<CheckoutLiftingProductAdapter>
) : ListAdapter<ProductGroup, CheckoutLiftingLimitViewHolder>(diffUtilItemCallbackFactory.create()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutLiftingLimitViewHolder =
        CheckoutLiftingLimitViewHolder(parent, productAdapterProvider.get())

    override fun onBindViewHolder(holder: CheckoutLiftingLimitViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            textView.text = item.title
        }
        // Rebinding a recycled row replaces the product list it showed for its previous group.
        holder.productAdapter.submitList(item.products)
    }
}
