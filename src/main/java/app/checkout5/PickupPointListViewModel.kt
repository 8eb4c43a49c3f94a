/*
 * Filters the base page's pickup shops by the search query and republishes them as list items,
 * with at most one item marked as selected.
 */
package app.checkout5

import pickup.CheckoutSubdivisionRemains
import checkout2.CheckoutPickupListItem
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.base.CheckoutPickupListBasePageViewModel

class PickupPointListViewModel : CheckoutPickupListBasePageViewModel<CheckoutSubdivisionRemains>() {

    override fun applyFilter() {
        val oldAvailableShops = variants
        val selectedShopId = selectedItem?.id

        val filteredItems = oldAvailableShops.filter {
            // Matching ignores case and checks the name, the address and every nearest-metro
            // title; a blank query keeps every shop.
            searchQuery.isBlank()
                    || it.subdivision.name.contains(searchQuery, true)
                    || it.subdivision.address.contains(searchQuery, true)
                    || it.subdivision.metroNearest.any {
                it.title.contains(searchQuery, true)
            }
        }

        // Keep the current selection if it is still listed, otherwise fall back to the first item
        if (!filteredItems.any { it.subdivision.subdivisionGuid == selectedShopId }) {
            // An empty result leaves nothing selected.
            selectedItem = filteredItems.firstOrNull()
        }

        val newSelectedShopId = selectedItem?.id
        // An item is flagged as selected when its guid equals the selection's id after the
        // fallback.
        mutableItems.value = (filteredItems.map {
            CheckoutPickupListItem(
                it, it.subdivision.subdivisionGuid == newSelectedShopId
            )
        })
    }
}
