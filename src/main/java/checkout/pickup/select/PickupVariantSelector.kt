/*
 * Filters pickup variants by the search query and repairs the selection. Then it publishes list
 * items that each carry a selected flag into mutableItems.
 */
package checkout.pickup.select

import checkout2.CheckoutPickupListItem
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.base.CheckoutPickupListBasePageViewModel
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem

class PickupVariantSelector : CheckoutPickupListBasePageViewModel<DeliveryRfVariantsItem>() {
    /**
     * Example: with the query "mall", A's contractor is "Mall shop", B's address is "Main st" and
     * B is selected. The filter leaves [A], so A becomes selected. If no variant matches,
     * selectedItem becomes null and no item is flagged.
     */
    override fun applyFilter() {
        val items = variants
        var selectedId = selectedItem?.id
        val filteredItems = items.filter {
            // A blank query, including one made only of spaces, keeps every variant.
            if (searchQuery.isBlank()) {
                true
            } else {
                // Matching ignores case and looks for the query anywhere in the contractor name or
                // the address.
                it.contractorName.contains(searchQuery, true) || it.address.contains(
                    searchQuery, true
                )
            }
        }
        val anyFilteredItemIsSelected =
            filteredItems.any { it.pickupPointId == selectedId }
        // the selection is kept only while it is still in the filtered list, otherwise the first item is selected
        if (!anyFilteredItemIsSelected) {
            selectedItem = filteredItems.firstOrNull()
        }

        // The id is read again because selectedItem may have just been replaced.
        selectedId = selectedItem?.id
        mutableItems.value = filteredItems.map { CheckoutPickupListItem(it, selectedId == it.pickupPointId) }
    }
}
