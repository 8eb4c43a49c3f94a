/*
 * Binds one Warehouse row: its title, an optional description, a product count and a nested
 * product list that can be collapsed. The expanded state lives outside the holder. It is read
 * through isProductListVisible and changed through onProductCountClick. The views follow it on
 * full binds, on the visibility payload and on taps on the count area.
 */
package ru.cynetro.petrovich.navigation.presentation.content.warehouse

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.addDrawableSpacing
import app.ui.extensions.inflate
import app.ui.extensions.setStartEndDrawables
import products.ProductAdapter
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.navigation.R
import ru.cynetro.petrovich.navigation.databinding.ItemWarehouseBinding
import app.viewholder.BaseViewHolder
import app.warehouse.Warehouse

class WarehouseViewHolder(
    parent: ViewGroup,
    val productAdapter: ProductAdapter,
    val isProductListVisible: () -> Boolean,
    val onProductCountClick: () -> Unit
) : BaseViewHolder<Warehouse>(parent.inflate(R.layout.item_warehouse)) {

    val binding by viewBinding(ItemWarehouseBinding::bind)

    override fun bind(item: Warehouse) {
        updateProductListVisibility(isProductListVisible.invoke())
        binding.title.text = item.title
        binding.description?.run {
            val text = item.description
            // A description that is null, empty or only whitespace hides the view; otherwise the
            // untrimmed text is shown.
            if (text?.trim().isNullOrBlank()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                this.text = text
            }
        }
        binding.count.text = item.products.count().toString()
        productAdapter.submitList(item.products)
        // Asks the nested list to lay out again 200 ms later, after its new items have been
        // submitted.
        binding.root.postDelayed({
            binding.recyclerView.requestLayout()
        }, 200L)
    }

    fun bind(item: Warehouse, payloads: List<Any>) {
        // A visibility payload only toggles the product list, anything else rebinds the whole item
        val state = payloads.lastOrNull()
        // Only the last payload counts, and an empty payload list gives null, which falls back to
        // a full bind.
        if (state == "CHANGE_PRODUCT_VISIBLE") {
            updateProductListVisibility(isProductListVisible.invoke())
        } else {
            bind(item)
        }
    }

    init {
        with(binding.recyclerView) {
            itemAnimator = null
            addDrawableSpacing()
            adapter = productAdapter
        }
        with(binding.frameLayoutProducts) {
            // The views are toggled at once from the negated current flag, and then
            // onProductCountClick runs; the holder never stores the flag itself.
            setClickListener {
                val newVisibility = !isProductListVisible.invoke()
                updateProductListVisibility(newVisibility)
                onProductCountClick.invoke()
            }
        }
    }

    /**
     * The list's visibility and the count's end arrow change together: an up arrow when expanded
     * and a down arrow when collapsed.
     */
    private fun updateProductListVisibility(isVisible: Boolean) {
        binding.recyclerView.isVisible = isVisible
        with(binding.count) {
            setStartEndDrawables(
                end = if (isVisible) {
                    R.drawable.ic_baseline_arrow_drop_up_24
                } else {
                    R.drawable.ic_baseline_arrow_drop_down_24
                }
            )
        }
    }
}
