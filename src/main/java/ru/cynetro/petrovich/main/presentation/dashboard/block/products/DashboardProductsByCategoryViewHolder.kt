/*
 * Shows one dashboard block as a row of category tags above a list of products that can be
 * narrowed to the selected category. bind stores the block, derives per-block keys from its id,
 * and reads the chosen category from productsByCategoryStateHolder.selectedCategoriesStorage by
 * that id. It then submits the tags and the filtered products, and restores each list's scroll
 * position. onRecycle saves both positions and clears the keys and the current block.
 * reportVisibleProducts sends every fully visible product, paired with the bound block, to
 * onProductFullVisible.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.products

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import catalog.models.ProductItem
import catalog.models.SearchTag
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.addOnScrollIdleAction
import app.ui.extensions.addSpacing
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalogcore.data.model.ProductShort
import ru.cynetro.petrovich.catalogcore.presentation.tags.TagsAdapter
import ru.cynetro.petrovich.main.R
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem
import ru.cynetro.petrovich.main.databinding.ItemDashboardProductsByCategoryBinding
import ru.cynetro.petrovich.main.presentation.dashboard.block.section.DashboardProductShortAdapter
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.AnalyticsBlockName
import cart.viewpager.ScrollStateKeeper
import app.viewholder.BaseViewHolder
import ui.callbacks.ProductsSubtitleProvider
import ui.callbacks.ProductsTitleProvider

class DashboardProductsByCategoryViewHolder(
    parent: RecyclerView,
    private val productShortAdapter: DashboardProductShortAdapter,
    val tagsAdapter: TagsAdapter,
    private val scrollStateHolder: ScrollStateKeeper,
    val productsByCategoryStateHolder: ProductsByCategoryStateHolder,
    viewPool: RecyclerView.RecycledViewPool,
    internal val onProductClickListener: (product: ProductShort, sectionName: String, categoryName: String) -> Unit,
    private val onProductFullVisible: (product: ProductItem, block: DashboardBlockItem.TitledItem) -> Unit,
    val analyticsScrollEvents: (AnalyticsBlockName) -> Unit
) : BaseViewHolder<DashboardBlockItem.ProductItem>(parent.inflate(R.layout.item_dashboard_products_by_category)) {
    /**
     * Null from onRecycle until the next bind; while it is null, reportVisibleProducts reports
     * nothing.
     */
    var currentItem: DashboardBlockItem.ProductItem? = null
    /**
     * Set in bind and cleared in onRecycle; for a block with id 5 this becomes "5_CATEGORIES", and
     * productsKey becomes "5_PRODUCTS".
     */
    internal var categoriesKey: String? = null
    internal var productsKey: String? = null

    // Provide the keys under which the scroll positions of both lists are kept
    private val categoriesScrollListener = ProductsTitleProvider(this)
    private val productsScrollListener = ProductsSubtitleProvider(this)

    val binding: ItemDashboardProductsByCategoryBinding by viewBinding { holder: DashboardProductsByCategoryViewHolder ->
        ItemDashboardProductsByCategoryBinding.bind(holder.itemView)
    }

    /**
     * Adapters, spacing, scroll tracking and idle actions are attached once per holder, not on
     * each bind, so repeated binds do not stack listeners.
     */
    init {
        with(binding.recyclerViewCategories) {
            adapter = tagsAdapter
            itemAnimator = null
            addSpacing(R.dimen.spacing_6)
            scrollStateHolder.attach(this, categoriesScrollListener)
            addOnScrollIdleAction(InitCategoriesAnalyticsAction(this@DashboardProductsByCategoryViewHolder))
        }
        with(binding.recyclerViewProducts) {
            // Set before the adapter is attached, because the adapter reads itemType for its view
            // type and to decide that product cards get no background.
            productShortAdapter.itemType = DashboardBlockItem.ItemType.PRODUCTS
            adapter = productShortAdapter
            setRecycledViewPool(viewPool)
            itemAnimator = null
            addSpacing(R.dimen.spacing_9)
            scrollStateHolder.attach(this, productsScrollListener)
            addOnScrollIdleAction(InitProductsAnalyticsAction(this@DashboardProductsByCategoryViewHolder))
        }
    }

    /**
     * Each list's position is saved while its key is still set, and only then is the key cleared,
     * since the key names the stored position.
     */
    override fun onRecycle() {
        with(binding.recyclerViewCategories) {
            scrollStateHolder.saveState(this, categoriesScrollListener)
            categoriesKey = null
        }
        with(binding.recyclerViewProducts) {
            scrollStateHolder.saveState(this, productsScrollListener)
            productsKey = null
        }

        currentItem = null
    }

    override fun bind(item: DashboardBlockItem.ProductItem) {
        currentItem = item

        run {
            categoriesKey = "${item.id}_CATEGORIES"
            tagsAdapter.onTagClick = CategoryTagClickAction(this, item)
            // A null result means no category is chosen for this block, so every tag is unselected
            // and all products are shown.
            val categoryId: Long? = productsByCategoryStateHolder.selectedCategoriesStorage[item.id]
            // The checked flag copied here is discarded, because bindCategories recomputes
            // isSelected from categoryId.
            bindCategories(categoryId, item.categories.map { SearchTag(it.code, it.label, it.checked) })
            scrollStateHolder.restoreState(
                binding.recyclerViewCategories,
                categoriesScrollListener
            )
        }

        run {
            productsKey = "${item.id}_PRODUCTS"
            productShortAdapter.onProductClick = BindProductsAction(this, item)
            // Must be assigned before submitFilteredProducts, which filters this field.
            products = item.products
            val categoryId: Long? = productsByCategoryStateHolder.selectedCategoriesStorage[item.id]
            // Restoring in the commit callback waits until the new list is applied, so the saved
            // position is not applied to stale contents.
            submitFilteredProducts(categoryId) {
                scrollStateHolder.restoreState(binding.recyclerViewProducts, productsScrollListener)
            }
        }

        with(binding) {
            title.text = item.title
        }
    }

    private var products = listOf<ProductShort>()

    /**
     * With categoryId 7, only products whose categoryId is 7 are kept; null keeps them all, and an
     * empty result submits an empty list.
     */
    fun submitFilteredProducts(categoryId: Long?, onDone: Runnable?) {
        val filteredProducts: List<ProductShort> = if (categoryId == null) {
            products
        } else {
            products.filter { it.categoryId == categoryId }
        }
        productShortAdapter.submitList(filteredProducts, onDone)
    }

    /**
     * With null items, the tags already in the adapter are reused, so only their selection
     * changes.
     */
    fun bindCategories(categoryId: Long?, items: List<SearchTag>?) {
        // At most one tag is selected, the one whose code equals categoryId; a null id clears all
        // selections.
        fun SearchTag.selected(): Boolean = categoryId != null && categoryId == code

        val categories = (items ?: tagsAdapter.items)
            .map { tag -> SearchTag(code = tag.code, label = tag.label, isSelected = tag.selected()) }
        tagsAdapter.submitList(categories)
    }

    /**
     * Uses completely visible positions, which are negative when nothing is fully shown, so that
     * case returns early.
     */
    fun reportVisibleProducts() {
        val layoutManager =
            (binding.recyclerViewProducts.layoutManager as? LinearLayoutManager) ?: return
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        if (first < 0 || last < 0 || first > last) return
        // For first 1 and last 3, up to three products are reported; positions past the adapter's
        // current list are skipped.
        for (position in first..last) {
            val product =
                if (position in 0 until productShortAdapter.currentList.size)
                    productShortAdapter.currentList[position]
                else continue
            currentItem?.let { onProductFullVisible(product, it) }
        }
    }
}
