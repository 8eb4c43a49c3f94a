/*
 * Shows a list of Warehouse items, diffing updates with a callback from the injected factory. Each
 * WarehouseViewHolder it creates gets a ProductAdapter from the provider plus the two callback
 * properties, and both bind overloads cast the holder to WarehouseViewHolder and pass it the item
 * at that position.
 */
package ru.cynetro.petrovich.navigation.presentation.content.warehouse

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback
import javax.inject.Provider
import javax.inject.Inject
import products.ProductAdapter
import providers.ProductAdapterProvider
import app.viewholder.BaseViewHolder
import app.warehouse.Warehouse

class WarehouseAdapter @Inject constructor(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    productAdapterProvider: ProductAdapterProvider
) : ListAdapter<Warehouse, BaseViewHolder<*>>(diffUtilItemCallbackFactory.create()) {

    private val productAdapterProvider: Provider<ProductAdapter> = productAdapterProvider

    /**
     * Both callbacks are read only when a holder is created, so set them before the list first
     * lays out; reassigning them later does not reach holders that already exist.
     */
    var isProductListVisible: () -> Boolean = { false }
    var onProductCountClick: () -> Unit = {}

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as WarehouseViewHolder).bind(getItem(position))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: List<Any>) {
        (holder as WarehouseViewHolder).bind(getItem(position), payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Warehouse> =
        WarehouseViewHolder(
            parent = parent,
            productAdapter = productAdapterProvider.get(),
            isProductListVisible = isProductListVisible,
            onProductCountClick = onProductCountClick
        )
}
