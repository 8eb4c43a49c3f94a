/*
 * Shows paged estimate items as product rows whose per-item state lives in the shared
 * EstimateProductInfoStore. The init block gives the store a way to read the adapter's loaded
 * items and to refresh one row by position. On bind, the stored entry for the item's id and the
 * item's fields go to tordeTecStorage.getProductInfo, and the result replaces that entry before
 * the holder gets it. Holders are built with the click callbacks and the store's presenter.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.diffutil.DiffUtilItemCallbackFactory
import app.estimate2.EstimateProductInfoStore
import app.format.PriceFormatter
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.commonmvvm.presentation.base.BasePagingDataAdapter
import ru.cynetro.petrovich.commonui.managers.SwipeLayoutCloseHelper
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.presentation.estimate.pages.base.EstimateProductViewHolder

class TordeTecAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    val productEstimateStateAdapterHelper: EstimateProductInfoStore,
    val priceFormatter: PriceFormatter,
    val swipeLayoutCloseHelper: SwipeLayoutCloseHelper,
) : BasePagingDataAdapter<EstimateItem, RecyclerView.ViewHolder>(diffUtilItemCallbackFactory) {

    var onEstimateProductDeleteClick: (EstimateItem) -> Unit = {}
    var onEstimateProductClick: (EstimateItem) -> Unit = {}
    var onRecommendedReplacementsButtonClick: (EstimateItem) -> Unit = {}
    var onEstimateProductAmountClick: (ItemEstimateProductInfo) -> Unit = {}

    /**
     * Every position has this one view type, so onCreateViewHolder never branches and
     * onBindViewHolder can cast each holder to EstimateProductViewHolder.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_estimate_product

    init {
        with(productEstimateStateAdapterHelper) {
            // Kept as lambdas, so the store reads the snapshot at the moment it asks; null
            // placeholders of unloaded items are dropped.
            items = { snapshot().items.filterNotNull() }
            notifyItemChanged = { this@TordeTecAdapter.notifyItemChanged(it) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val productHolder = holder as EstimateProductViewHolder
        val item = getItem(position)
        item?.let {
            with(productEstimateStateAdapterHelper) {
                // The old entry is read first: its step, code and analytics take precedence over
                // the item's own values, and it is passed on as the current cached info.
                val productInfo = productInfos[item.id]
                productInfos[item.id] = tordeTecStorage.getProductInfo(
                    estimateId = lastUpdateId,
                    estimateItemId = item.id,
                    productGuid = item.productId.stringOrEmpty(),
                    price = item.price,
                    qtyStep = productInfo?.incrementStep ?: item.incrementStep,
                    itemCode = productInfo?.productCode ?: item.code.longOrZero(),
                    analyticInfo = productInfo?.analyticInfo ?: item.toAnalyticsInfo(),
                    currentCachedInfo = productInfo
                )
                // Binds with the entry just stored for this id, not the older one read above.
                productHolder.bind(
                    item,
                    productInfos[item.id]!!
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The on… callbacks are passed by their value at creation, so lambdas assigned after a
        // holder exists don't reach that holder.
        return EstimateProductViewHolder(
            parent,
            priceFormatter,
            onEstimateProductClick,
            onRecommendedReplacementsButtonClick,
            onEstimateProductAmountClick,
            productEstimateStateAdapterHelper.presenter!!,
            { estimateItem ->
                swipeLayoutCloseHelper.closeAll()
                // Unlike the other callbacks, this one reads the property when the delete fires,
                // after every swipe layout is closed.
                onEstimateProductDeleteClick(estimateItem)
            },
            swipeLayoutCloseHelper.onSwipeLayoutStartOpen
        )
    }
}
