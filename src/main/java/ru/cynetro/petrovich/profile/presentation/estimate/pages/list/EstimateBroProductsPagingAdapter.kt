/*
 * Pages estimate items into rows built by EstimateBroProductViewHolder, giving each holder the
 * price formatter, the item grouper, a delete handler and the swipe-open listener. All holders
 * share one SwipeLayoutCloseHelper. Because of that, a delete first closes every open swipe layout
 * and then passes the item to onEstimateBroProductDeleteClick.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.diffutil.DiffUtilItemCallbackFactory
import orders.estimate.context.EstimateItemGrouper
import app.format.PriceFormatter
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.BasePagingDataAdapter
import ru.cynetro.petrovich.commonui.managers.SwipeLayoutCloseHelper
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.profile.presentation.estimate.pages.common.EstimateBroProductViewHolder

class EstimateBroProductsPagingAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val priceFormatter: PriceFormatter,
    private val estimateItemsHelper: EstimateItemGrouper,
    private val swipeLayoutCloseHelper: SwipeLayoutCloseHelper,
) : BasePagingDataAdapter<EstimateItem, ViewHolder>(diffUtilItemCallbackFactory) {

    /**
     * Called through the wrapper lambda made in onCreateViewHolder, so the current value is used
     * on each delete.
     */
    var onEstimateBroProductDeleteClick: (item: EstimateItem) -> Unit = { _ -> }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_estimate_bro_product
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = holder as EstimateBroProductViewHolder
        // Null items (placeholders) are not bound, so the holder keeps whatever it showed before.
        getItem(position)?.let { item -> viewHolder.bind(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return EstimateBroProductViewHolder(parent, priceFormatter, estimateItemsHelper, {
            // All swipe layouts close before the delete callback runs.
            swipeLayoutCloseHelper.closeAll()
            onEstimateBroProductDeleteClick(it)
        }, swipeLayoutCloseHelper.onSwipeLayoutStartOpen)
    }
}
