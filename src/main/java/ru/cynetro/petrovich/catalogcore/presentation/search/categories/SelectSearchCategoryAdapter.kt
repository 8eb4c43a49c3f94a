/*
 * Shows a tree of search categories as radio-button rows. A SingleCategory is one selectable row,
 * and a ListCategory is a row that holds its own nested instance of this adapter over its
 * children. getItemViewType uses layout ids as view types, and onCreateViewHolder maps them back
 * to the matching holder. Per-position inset values are exposed through InsetProvider and depend
 * on item kind and level. CategoryItemMapper turns the source category tree into a flat list,
 * listing children only under open categories.
 */
package ru.cynetro.petrovich.catalogcore.presentation.search.categories

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import category.InsetProvider
import category.SelectSearchCategoryItem
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.databinding.ItemSelectSearchCategoryBinding
import ru.cynetro.petrovich.catalogcore.databinding.ItemSelectSearchCategoryListBinding
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter2
import ru.cynetro.petrovich.commonui.presentation.views.base.setItems

class SelectSearchCategoryAdapter : BaseAdapter2<SelectSearchCategoryAdapter.CategoryItem, RecyclerView.ViewHolder>(), InsetProvider {

    /**
     * A position with no item gives 1, list rows give 0, and single rows give their level, so a
     * level-2 row gives 2.
     */
    override fun getLeftInset(position: Int): Int {
        return when (val item = items.getOrNull(position)) {
            null -> 1
            is CategoryItem.ListCategory -> 0
            is CategoryItem.SingleCategory -> item.level
        }
    }

    /**
     * Only single rows deeper than level 1 get 0: level 2 gives 0, level 1 gives 1, and list rows
     * or missing positions give 1.
     */
    override fun getRightInset(position: Int): Int {
        return when (val item = items.getOrNull(position)) {
            null -> 1
            is CategoryItem.ListCategory -> 1
            is CategoryItem.SingleCategory -> if (item.level > 1) 0 else 1
        }
    }

    /**
     * The layout id serves as the view type and must equal one of the companion constants, or
     * onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CategoryItem.SingleCategory -> R.layout.item_select_search_category
            is CategoryItem.ListCategory -> R.layout.item_select_search_category_list
        }
    }

    inner class SelectSearchCategoryViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_select_search_category)) {
        val binding by viewBinding(ItemSelectSearchCategoryBinding::bind)

        fun bind(item: CategoryItem.SingleCategory) {

            binding.root.tag = bindingAdapterPosition
            binding.root.setOnClickListener { onCategoryClicked(item.code, item.title) }
            binding.title.text = buildSpannedString {
                append(item.title)
                append("  ")
                color(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.colorTextSecondary
                    )
                ) { append(item.productsTotal) }
            }
            binding.radioButton.isChecked = item.isSelected
            // Left padding is unit_6 times level, so level 0 has none and level 3 has three units.
            itemView.setPaddingLeft(item.level)
        }
    }

    /**
     * Only the left padding is replaced, while the current top, right and bottom padding are kept,
     * so rebinding a recycled view does not add up.
     */
    private fun View.setPaddingLeft(level: Int) {
        setPadding(
            resources.getDimensionPixelSize(ru.cynetro.petrovich.commonui.R.dimen.unit_6) * level,
            paddingTop,
            paddingRight,
            paddingBottom
        )
    }

    inner class SelectSearchCategoryListViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_select_search_category_list)) {
        val binding by viewBinding(ItemSelectSearchCategoryListBinding::bind)
        /**
         * Each list row owns a separate nested adapter, attached once in init to the row's root
         * view, which must be a RecyclerView.
         */
        val nestedAdapter = SelectSearchCategoryAdapter()

        fun bind(item: CategoryItem.ListCategory) {
            nestedAdapter.setItems(item.children)
            // Children are always handed to the nested adapter, but their list is shown only when
            // the category is open.
            binding.recyclerView.isVisible = item.isOpen
        }

        init {
            binding.root.adapter = nestedAdapter
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is CategoryItem.SingleCategory -> (holder as SelectSearchCategoryViewHolder).bind(item)
            is CategoryItem.ListCategory -> (holder as SelectSearchCategoryListViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SELECT_SEARCH_CATEGORY_LIST -> SelectSearchCategoryListViewHolder(parent)
            SELECT_SEARCH_CATEGORY_ITEM -> SelectSearchCategoryViewHolder(parent)
            else -> throw IllegalStateException("Unsupported viewType")
        }
    }

    /**
     * The default does nothing; assign it to receive the clicked category's code and title.
     */
    var onCategoryClicked: (categoryId: Long, categoryName: String) -> Unit = { _: Long, _: String -> }

    companion object {
        const val SELECT_SEARCH_CATEGORY_LIST = R.layout.item_select_search_category_list
        const val SELECT_SEARCH_CATEGORY_ITEM = R.layout.item_select_search_category
    }

    sealed class CategoryItem {
        data class SingleCategory(
            val level: Int,
            val code: Long,
            val title: String,
            val productsTotal: String,
            val isSelected: Boolean
        ) : CategoryItem()

        data class ListCategory(
            val level: Int,
            val children: List<CategoryItem>,
            val isOpen: Boolean
        ) : CategoryItem()

        object CategoryItemMapper {
            /**
             * Depth-first recursion turns each category into a SingleCategory, followed at once by
             * its flattened children if it is open. For example, an open A with children B and C
             * gives A, B, C, while a closed A gives only A. It never produces ListCategory items.
             */
            fun flatten(categories: List<SelectSearchCategoryItem>): ArrayList<CategoryItem> {
                val result = arrayListOf<CategoryItem>()
                categories.forEach { category ->
                    result += SingleCategory(
                        category.level,
                        category.code,
                        category.title,
                        category.productsTotal,
                        category.isSelected
                    )
                    if (category.isOpen)
                        result.addAll(flatten(category.children))
                }
                return result
            }
        }

    }
}
