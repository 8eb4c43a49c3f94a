/*
 * Turns a product description plus extra items into the flat row list that
 * ProductDescriptionAdapter shows. loadItems builds a new list on each call: the text paragraph if
 * it is not blank, then rows for the description's properties, then rows for the extended items.
 * The result is published through items. buildItems does the per-item expansion and is static, so
 * callers outside this class can append the same rows to their own list.
 */
package ru.cynetro.petrovich.catalog.presentation.description

import androidx.lifecycle.MutableLiveData
import ru.cynetro.petrovich.catalog.presentation.description.ProductDescriptionAdapter.DescriptionItem
import ru.cynetro.petrovich.catalog.presentation.description.ProductDescriptionAdapter.DescriptionItem.DescriptionBulletItem
import ru.cynetro.petrovich.catalog.presentation.description.ProductDescriptionAdapter.DescriptionItem.DescriptionHeaderItem
import ru.cynetro.petrovich.catalog.presentation.description.ProductDescriptionAdapter.DescriptionItem.DescriptionSimpleItem
import ru.cynetro.petrovich.catalogcore.data.model.ProductDescription
import ru.cynetro.petrovich.catalogcore.data.model.ProductDescriptionItem
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel

class ProductDescriptionViewModel : BaseViewModel() {

    private val _items = MutableLiveData<List<DescriptionItem>>()

    /**
     * Observers get the same instance as _items, so anything set here comes from loadItems or from
     * whoever holds this reference.
     */
    val items: MutableLiveData<List<DescriptionItem>> = _items

    /** The description's text first, then its items and the extended items, each with its values. */
    fun loadItems(description: ProductDescription, extendedDescription: Array<ProductDescriptionItem>) {
        val result = ArrayList<DescriptionItem>()
        // A blank description adds no paragraph, so the list can start directly with a key row.
        if (description.description.isNotBlank()) result.add(DescriptionSimpleItem(description.description))
        // Properties come before the extended items, and each group keeps its own order.
        buildItems(description.properties + extendedDescription, result)
        // LiveData.value must be set on the main thread, and each call replaces the whole list.
        _items.value = result
    }

    companion object {
        @JvmStatic
        fun buildItems(source: List<ProductDescriptionItem>, result: ArrayList<DescriptionItem>) {
            source.forEach { item ->
                if (item.values.isEmpty() && item.value.isNotBlank()) {
                    //header
                    result.add(
                        DescriptionHeaderItem(
                            key = item.key,
                            value = item.value
                        )
                    )
                } else {
                    //header
                    result.add(
                        DescriptionHeaderItem(
                            key = item.key,
                            value = item.value
                        )
                    )

                    // Empty values add no bullets, so an item with a blank value and no values
                    // still yields a single key row.
                    val items = item.values.map { value -> DescriptionBulletItem(value = value) }
                    items.let { result.addAll(it) }
                }
            }
        }
    }
}
