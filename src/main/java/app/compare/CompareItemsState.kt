/*
 * Holds the comparison screen's data: items, per-item property maps and the property list. It
 * builds the list to display, putting a "show only differences" toggle row first when more than
 * one item is compared.
 */
package app.compare

import app.resources.ResourceProvider
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalogcore.data.model.ProductProperty
import ru.cynetro.petrovich.compare.data.model.CompareItem

class CompareItemsState(resourcesRepository: ResourceProvider) {
    val items = ArrayList<CompareItem>()
    var propertiesByItem: Map<Long, Map<String, String>> = emptyMap()
    var properties: List<ProductProperty> = emptyList()
    val title: String = resourcesRepository.getString(R.string.compare_property_no_value)

    fun getItems(cartItemsCount: Int, showOnlyDifferencesMode: Boolean): ArrayList<CompareItem> {
        // With zero or one item, the stored list itself is returned, with no toggle row.
        if (cartItemsCount <= 1) return items

        val tempItems: List<CompareItem> = if (showOnlyDifferencesMode) {
            // Every stored item must be a PropertyItem in this mode, since each one is cast before
            // its differences flag is read.
            items.filter { (it as CompareItem.PropertyItem).isDifferencesValues }
        } else {
            items
        }
        val result = ArrayList<CompareItem>()
        result.add(CompareItem.ShowOnlyDifferencesItem(showOnlyDifferencesMode))
        result.addAll(tempItems)
        return result
    }
}
