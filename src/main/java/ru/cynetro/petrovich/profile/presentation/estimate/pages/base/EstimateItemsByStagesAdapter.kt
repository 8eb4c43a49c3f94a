/*
 * Displays a tree of estimate stages and their items as a flat RecyclerView list, where each row
 * records its depth and that depth sets its left indent. submitStages walks the tree depth-first
 * through flattenItems to build the rows. After that, stage arrow clicks edit the list in place,
 * removing or inserting rows and sending range notifications instead of rebuilding it. Each row
 * kind picks a layout id, which is also the view type that links getItemViewType,
 * onCreateViewHolder and onBindViewHolder. A shared product-info handler reads the live row list
 * and asks for single-row refreshes through hooks set in the initializer.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import estimate.containsItem
import estimate.containsStage
import estimate.setSelectedRecursively
import estimate.toEstimateItem
import orders.estimate.context.EstimateItemGrouper
import app.format.PriceFormatter
import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper
import ru.cynetro.petrovich.commonui.managers.SwipeLayoutCloseHelper
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter2
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemType
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.presentation.estimate.pages.common.EstimateBroProductViewHolder
import ru.cynetro.petrovich.profile.presentation.estimate.pages.common.EstimateServiceViewHolder
import app.estimate.stage.EstimateLocalStageViewHolder
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateListEntry as EstimateStageOrEstimateItem

/**
 * The handler's listener must be set before the first product row is created, and the click
 * callbacks should be assigned before rows appear.
 */
class EstimateItemsByStagesAdapter(
    val productEstimateStateAdapterHelper: EstimateProductInfoHandler,
    private val priceFormatter: PriceFormatter,
    private val estimateItemsHelper: EstimateItemGrouper,
    private val screenSizeHelper: ScreenSizeHelper,
    private val swipeLayoutCloseHelper: SwipeLayoutCloseHelper,
) : BaseAdapter2<EstimateStageOrEstimateItem, RecyclerView.ViewHolder>() {

    private val pendingItems = mutableListOf<EstimateStageOrEstimateItem>()

    init {
        // These are lambdas rather than values, so on each call the handler reads the list the
        // adapter holds at that moment and can refresh one row by its position.
        productEstimateStateAdapterHelper.items = { items }
        productEstimateStateAdapterHelper.notifyItemChanged = { position -> notifyItemChanged(position) }
    }

    // Collapsing removes the rows right below the stage that belong to it;
    // expanding inserts the stage's direct child stages and products.
    private val onEstimateStageArrowClick: (EstimateStageOrItem, Int, Int) -> Unit = { clickedEstimateStage, index, level ->
        val item = items[index]
        if (item.isStageItem()) {
            // The row's own stage object takes the hidden flag from the stage the holder reported,
            // so both agree before any rows are removed or added.
            val stageOrItem: EstimateStageOrItem = item.getStageOrItem()
            stageOrItem.isStagesOrProductsHidden = clickedEstimateStage.isStagesOrProductsHidden
            // A stage's child rows always sit directly below the stage row.
            val insertToIndex = index + 1
            if (stageOrItem.isStagesOrProductsHidden) {
                stageOrItem.setSelectedRecursively(stageOrItem.isStagesOrProductsHidden)
                // i never advances. Each removal shifts the next row into position i, so the loop
                // deletes the contiguous run of rows that belong to the stage and stops at the
                // first row that does not, or at the end of the list. For example, a stage at 3
                // with rows 4 to 6 inside it and row 7 outside it removes three rows, each
                // notified at index 4.
                var i = insertToIndex
                while (i < items.count()) {
                    val childItem = items[i]
                    // Only product, bro-product and service rows are tested for item membership.
                    // The type check before the when has already passed, so the else branch is not
                    // reached.
                    val containsItem = (childItem is EstimateStageOrEstimateItem.ProductEntry ||
                            childItem is EstimateStageOrEstimateItem.ItemEntry ||
                            childItem is EstimateStageOrEstimateItem.ItemDetailEntry) &&
                            stageOrItem.containsItem(
                                when (childItem) {
                                    is EstimateStageOrEstimateItem.ProductEntry -> childItem.estimateItem
                                    is EstimateStageOrEstimateItem.ItemEntry -> childItem.estimateItem
                                    is EstimateStageOrEstimateItem.ItemDetailEntry -> childItem.estimateItem
                                    else -> error("This item isn't supported; item = $childItem")
                                }
                            )

                    // Stage rows are removed only when containsStage accepts them for the clicked
                    // stage.
                    val containsStage = childItem.isStageItem() &&
                            stageOrItem.containsStage(childItem.getStageOrItem())

                    if (containsItem || containsStage) {
                        items.removeAt(i)
                        notifyItemRemoved(i)
                    } else {
                        break
                    }
                }
            } else {
                // Child stages are shown one level deeper than the clicked stage.
                val ctxLevel = level + 1
                val stages = clickedEstimateStage.stageList
                val stageCount = stages.count()
                val productList = clickedEstimateStage.productList
                val productCount = productList.count()
                if (productList.isNotEmpty()) {
                    // Products are inserted directly below the stage, before its child stages, at
                    // the stage's own level rather than level + 1. Child stages are inserted
                    // collapsed to direct children only, and their nested rows are not added.
                    items.addAll(insertToIndex, productList.map { product -> product.toListItem(viewLevel = level) })
                    notifyItemRangeInserted(insertToIndex, productCount)
                }
                if (stages.isNotEmpty()) {
                    // Stages follow the products. With the stage at index 0, two products and
                    // three child stages, the products fill 1 and 2, and the stages fill 3 to 5 at
                    // level + 1.
                    items.addAll(insertToIndex + productCount, stages.map { stage -> EstimateStageOrEstimateItem.StageEntry(stage, ctxLevel) })
                    notifyItemRangeInserted(insertToIndex + productCount, stageCount)
                }
            }
        }
    }

    /**
     * These callbacks are passed by value into holders when the holders are created, so a later
     * assignment reaches only holders created afterward. The delete callbacks are the exception,
     * because they are read at click time inside wrapping lambdas.
     */
    var onEstimateProductClick: (EstimateItem) -> Unit = { }
    var onRecommendedReplacementsButtonClick: (EstimateItem) -> Unit = { }
    var onEstimateProductAmountClick: (ItemEstimateProductInfo) -> Unit = { }
    var onEstimateStageDeleteClick: (EstimateStageOrItem) -> Unit = { }
    var onEstimateItemDeleteClick: (EstimateItem) -> Unit = { }

    /** Shows the stages as rows: each root stage (level 1, with its index) and what of it is expanded. */
    fun submitStages(stages: List<EstimateStageOrItem>) {
        val rows = ArrayList<EstimateStageOrEstimateItem>()
        // Each root starts at level 1 with no parent, so its row is always added. The
        // expanded-state map is passed empty, which makes flattenItems keep each stage's current
        // hidden flag instead of looking it up by path.
        stages.forEachIndexed { index, stage -> flattenItems(rows, stage, HashMap(), 1, HashMap(), index, null) }
        submitItems(rows)
    }

    override fun getItemViewType(position: Int): Int {
        // Layout ids double as view types, and onCreateViewHolder and onBindViewHolder switch on
        // the same ids, so a new row kind needs a branch in all three.
        return when (items[position]) {
            is EstimateStageOrEstimateItem.StageEntry -> R.layout.item_estimate_stage
            is EstimateStageOrEstimateItem.StageIndexEntry -> R.layout.li_estimate_stage
            is EstimateStageOrEstimateItem.ProductEntry -> R.layout.item_estimate_product
            is EstimateStageOrEstimateItem.ItemEntry -> R.layout.item_estimate_bro_product
            is EstimateStageOrEstimateItem.ItemDetailEntry -> R.layout.item_estimate_service
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The item branches indent the row by padding16 times its level, so a level-2 row starts
        // two padding steps in, and they store the level in the root view's tag.
        val layout = getItemViewType(position)

        when (layout) {
            R.layout.item_estimate_stage -> {
                val entry = item as EstimateStageOrEstimateItem.StageEntry
                // Stage holders receive the level directly and apply it themselves.
                val level = entry.viewType
                (holder as EstimateStageViewHolder).bind(entry.estimateStage, level)
            }
            R.layout.li_estimate_stage -> {
                val entry = item as EstimateStageOrEstimateItem.StageIndexEntry
                val level = entry.viewType
                (holder as EstimateLocalStageViewHolder).bind(entry.estimateStage, level)
            }
            R.layout.item_estimate_product -> {
                val entry = item as EstimateStageOrEstimateItem.ProductEntry
                val level = entry.viewType
                (holder as EstimateProductViewHolder).apply {
                    // Content is recomputed from the handler on every bind, so a row refreshed
                    // through the handler's notifyItemChanged hook shows fresh data.
                    val data = productEstimateStateAdapterHelper.calculateContent(entry.estimateItem)
                    // The indent goes on the inner content view, while the level tag goes on the
                    // holder's root.
                    holder.binding.content.root.apply {
                        setPadding(
                            holder.padding16 * level,
                            paddingTop,
                            paddingRight,
                            paddingBottom
                        )
                        binding.root.tag = level
                    }
                    bind(entry.estimateItem, data)
                }
            }
            R.layout.item_estimate_bro_product -> {
                val entry = item as EstimateStageOrEstimateItem.ItemEntry
                val level = entry.viewType
                (holder as EstimateBroProductViewHolder).apply {
                    binding.detail.root
                        .setPadding(
                            holder.padding16 * level,
                            binding.detail.root.paddingTop,
                            binding.detail.root.paddingRight,
                            binding.detail.root.paddingBottom
                        )
                    binding.root.tag = level
                    bind(entry.estimateItem)
                }
            }
            R.layout.item_estimate_service -> {
                val entry = item as EstimateStageOrEstimateItem.ItemDetailEntry
                val level = entry.viewType
                (holder as EstimateServiceViewHolder).apply {
                    binding.root.tag = level
                    binding.detail.root.setPadding(
                        holder.padding16 * level,
                        binding.detail.root.paddingTop,
                        binding.detail.root.paddingRight,
                        binding.detail.root.paddingBottom
                    )
                    bind(entry.estimateItem)
                }
            }
        }
    }

    /**
     * Each delete wrapper closes every open swipe layout first and then forwards to the callback
     * as it is currently assigned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.item_estimate_stage -> {
                EstimateStageViewHolder(
                    parent,
                    onEstimateStageArrowClick,
                    { item ->
                        swipeLayoutCloseHelper.closeAll()
                        onEstimateStageDeleteClick(item)
                    },
                    swipeLayoutCloseHelper.onSwipeLayoutStartOpen
                )
            }
            R.layout.li_estimate_stage -> {
                EstimateLocalStageViewHolder(
                    parent,
                    onEstimateStageArrowClick,
                    { item ->
                        swipeLayoutCloseHelper.closeAll()
                        onEstimateStageDeleteClick(item)
                    }
                )
            }
            R.layout.item_estimate_product -> {
                // This throws NullPointerException if the handler's listener is still null when
                // the first product row is created.
                val listener = productEstimateStateAdapterHelper.listener!!

                EstimateProductViewHolder(
                    parent,
                    priceFormatter,
                    onEstimateProductClick,
                    onRecommendedReplacementsButtonClick,
                    onEstimateProductAmountClick,
                    listener,
                    { item ->
                        swipeLayoutCloseHelper.closeAll()
                        onEstimateItemDeleteClick(item)
                    },
                    swipeLayoutCloseHelper.onSwipeLayoutStartOpen
                )
            }
            R.layout.item_estimate_bro_product ->
                EstimateBroProductViewHolder(
                    parent,
                    priceFormatter,
                    estimateItemsHelper,
                    { item ->
                        swipeLayoutCloseHelper.closeAll()
                        onEstimateItemDeleteClick(item)
                    },
                    swipeLayoutCloseHelper.onSwipeLayoutStartOpen
                )

            R.layout.item_estimate_service ->
                EstimateServiceViewHolder(
                    parent,
                    priceFormatter = priceFormatter,
                    estimateItemsHelper = estimateItemsHelper,
                    screenSizeHelper = screenSizeHelper,
                    onEstimateServiceDeleteClick = { item ->
                        swipeLayoutCloseHelper.closeAll()
                        onEstimateItemDeleteClick(item)
                    },
                    onSwipeLayoutStartOpen = swipeLayoutCloseHelper.onSwipeLayoutStartOpen
                )
            else -> error("This viewType isn't supported; viewType = $viewType")
        }

    companion object {
        /**
         * Maps item types to row kinds the same way flattenItems does. A STAGE item here is an
         * error, so a product list passed in must contain no stages.
         */
        private fun EstimateItem.toListItem(
            viewLevel: Int
        ): EstimateStageOrEstimateItem {
            return when (type) {
                EstimateItemType.PRODUCT,
                EstimateItemType.PRODUCT_AGGREGATION -> EstimateStageOrEstimateItem.ProductEntry(this, viewLevel)
                EstimateItemType.BRO_PRODUCT -> EstimateStageOrEstimateItem.ItemEntry(estimateItem = this, viewType = viewLevel)
                EstimateItemType.SERVICE,
                EstimateItemType.BRO_SERVICE -> EstimateStageOrEstimateItem.ItemDetailEntry(estimateItem = this, viewType = viewLevel)
                EstimateItemType.STAGE -> error("This type isn't supported; type = $type")
            }
        }

        /**
         * Precondition: the row must be a stage row, which callers check with isStageItem first.
         * Any other row fails the cast.
         */
        private fun EstimateStageOrEstimateItem.getStageOrItem(): EstimateStageOrItem =
            if (this is EstimateStageOrEstimateItem.StageEntry) estimateStage else (this as EstimateStageOrEstimateItem.StageIndexEntry).estimateStage

        private fun EstimateStageOrEstimateItem.isStageItem(): Boolean =
            this is EstimateStageOrEstimateItem.StageEntry || this is EstimateStageOrEstimateItem.StageIndexEntry

        private fun buildStagePath(
            item: EstimateStageOrItem,
            level: Int,
            parentPath: HashMap<Int, String>,
            stageIndex: Int
        ): String {
            // Dropping deeper keys lets the shared map hold only the current branch during the
            // depth-first walk. For example, after a level-3 node, a level-2 sibling removes the
            // level-3 title before writing its own.
            val keysToRemove = parentPath.keys.filter { it > level }
            keysToRemove.forEach { parentPath.remove(it) }
            // Root titles get their index appended, so two roots with the same title still produce
            // different keys; "Walls" at index 0 becomes "Walls0".
            val title = if (level == 1) "${item.title}$stageIndex" else item.title
            parentPath[level] = title
            // The values are joined with "|" in the map's iteration order.
            return parentPath.values.joinToString("|")
        }

        /**
         * Appends rows for one node and its subtree in display order: the node's own row, then its
         * products if it is expanded, then each child stage recursively at level + 1. parentPath
         * is shared and mutated across the recursion.
         */
        fun flattenItems(
            list: ArrayList<EstimateStageOrEstimateItem>,
            item: EstimateStageOrItem,
            isExpandedMap: HashMap<String, Boolean>,
            level: Int,
            parentPath: HashMap<Int, String>,
            stageIndex: Int,
            parent: EstimateStageOrItem?
        ) {
            // With a non-empty map, a stage whose path has no entry is treated as hidden. With an
            // empty map, the flag is left as it was.
            if (isExpandedMap.isNotEmpty()) {
                item.isStagesOrProductsHidden =
                    isExpandedMap[buildStagePath(item, level, parentPath, stageIndex)] ?: true
            }

            val stageList = item.stageList
            // A row is added when there is no parent or the direct parent is expanded. Only that
            // one parent's flag is checked.
            if (parent?.isStagesOrProductsHidden != true) {
                when (item.type) {
                    EstimateItemType.PRODUCT,
                    EstimateItemType.PRODUCT_AGGREGATION -> {
                        list.add(EstimateStageOrEstimateItem.ProductEntry(item.toEstimateItem(), level))
                    }
                    EstimateItemType.BRO_PRODUCT -> {
                        list.add(EstimateStageOrEstimateItem.ItemEntry(estimateItem = item.toEstimateItem(), viewType = level))
                    }
                    EstimateItemType.SERVICE,
                    EstimateItemType.BRO_SERVICE -> {
                        list.add(EstimateStageOrEstimateItem.ItemDetailEntry(estimateItem = item.toEstimateItem(), viewType = level))
                    }
                    EstimateItemType.STAGE -> {
                        if (item.estimateStageItemLocalType == null) {
                            list.add(EstimateStageOrEstimateItem.StageEntry(item, level))
                        } else {
                            // A local stage gets spacing_8x when no stage row has been added yet,
                            // and spacing_24x once any stage row is already in the list.
                            val topPaddingRes = if (list.isNotEmpty() && list.any { it.isStageItem() }) {
                                R.dimen.spacing_24x
                            } else {
                                R.dimen.spacing_8x
                            }
                            list.add(EstimateStageOrEstimateItem.StageIndexEntry(item, level, topPaddingRes))
                        }
                    }
                    else -> {}
                }
            }

            // Products follow their stage's row at the stage's own level and come before any child
            // stage rows, matching what an arrow click inserts.
            if (!item.isStagesOrProductsHidden) {
                val productList = item.productList
                if (productList.isNotEmpty()) {
                    list.addAll(productList.map { it.toListItem(level) })
                }
            }

            // Children are visited even under a hidden stage, so their flags and path entries are
            // still processed. Whether each child's row is added then depends on this item's flag.
            if (stageList.isNotEmpty()) {
                stageList.forEach { stageChildItem ->
                    flattenItems(list, stageChildItem, isExpandedMap, level + 1, parentPath, stageIndex, item)
                }
            }
        }
    }
}
