/*
 * Toggles the clicked category tag. It stores the new code in the holder's selection map under the
 * block id, or null when the tag was already selected. It then rebinds the tags and filtered
 * products with that code and smooth-scrolls the tag row to the clicked tag's index.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.products

import catalog.models.SearchTag
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem

class CategoryTagClickAction(
    private val holder: DashboardProductsByCategoryViewHolder,
    private val item: DashboardBlockItem.ProductItem
) : (SearchTag) -> Unit {

    override fun invoke(tag: SearchTag) {
        // A click on the already checked tag clears the selection
        val newSelectedCategoryCode = if (tag.isSelected) {
            holder.productsByCategoryStateHolder.selectedCategoriesStorage[item.id] = null
            null
        } else {
            holder.productsByCategoryStateHolder.selectedCategoriesStorage[item.id] = tag.code
            tag.code
        }
        val clickIndex = holder.tagsAdapter.items.indexOf(tag)
        holder.bindCategories(newSelectedCategoryCode, null)
        holder.submitFilteredProducts(newSelectedCategoryCode, null)
        holder.binding.recyclerViewCategories.smoothScrollToPosition(clickIndex)
    }
}
