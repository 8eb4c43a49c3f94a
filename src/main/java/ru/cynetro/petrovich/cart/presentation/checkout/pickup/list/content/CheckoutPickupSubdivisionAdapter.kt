/*
 * RecyclerView adapter for pickup choices: each row's point is either a store's remains or a
 * delivery variant, and that decides how it is bound. The four callbacks and isSelectable are
 * handed to each view holder when it is created. Set them before the list first shows rows,
 * because holders that already exist keep the old values. On bind, the radio button mirrors
 * isSelected and a tap on the row passes the row's point on.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.content

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import app.checkout.pickup.CheckoutPickupSubdivisionViewHolder
import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback
import app.format.DateFormatters
import app.format.PriceFormatter

import checkout2.CheckoutPickupListItem

import pickup.CheckoutSubdivisionRemains
import pickup.LocatedItem

import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutSubdivisionMissingProduct
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem

class CheckoutPickupSubdivisionAdapter(
        diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
        val priceFormatter: PriceFormatter,
        val dateFormatter: DateFormatters
) : ListAdapter<CheckoutPickupListItem, CheckoutPickupSubdivisionViewHolder>(
        ItemDiffCallback() as DiffUtil.ItemCallback<CheckoutPickupListItem>
) {

    var onVariantClick: (LocatedItem) -> Unit = {}
    var onChangeOrderClick: (CheckoutSubdivisionRemains) -> Unit = {}
    var onMissingProductsClick: (List<CheckoutSubdivisionMissingProduct>) -> Unit = {}
    var onCallClick: (phone: String) -> Unit = {}
    var isSelectable = false

    /**
     * The current callbacks and isSelectable are copied into the holder here, so later changes to
     * these fields reach only holders created afterwards.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutPickupSubdivisionViewHolder {
        return CheckoutPickupSubdivisionViewHolder(
                parent,
                dateFormatter,
                priceFormatter,
                onMissingProductsClick,
                onChangeOrderClick,
                onVariantClick,
                onCallClick,
                isSelectable,
        )
    }

    override fun onBindViewHolder(holder: CheckoutPickupSubdivisionViewHolder, position: Int) {
        val item = getItem(position)
        val itemLocation = item.point
        // Any other point type binds no details, yet still gets the radio state and click listener
        // below.
        if (itemLocation is CheckoutSubdivisionRemains) {
            holder.subdivisionBinder.bindItem(itemLocation, item.isSelected)
        } else if (itemLocation is DeliveryRfVariantsItem) {
            holder.subdivisionBinder.bindDeliveryVariant(itemLocation)
        }

        holder.binding.radio.isChecked = item.isSelected
        // The tap goes through the callback stored in the holder, not the adapter's current
        // onVariantClick field.
        holder.binding.root.setOnClickListener { holder.onVariantClick(item.point) }
    }
}
