/*
 * Shows paged estimate items as `EstimateServiceViewHolder` rows, all of one view type. A delete
 * click first closes every swipe layout through `SwipeLayoutCloseHelper` and then passes the item
 * to `onEstimateServiceDeleteClick`. The helper's start-open handler is given to each holder so
 * that opening rows are tracked.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.diffutil.DiffUtilItemCallbackFactory
import orders.estimate.context.EstimateItemGrouper
import app.format.PriceFormatter
import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper
import ru.cynetro.petrovich.commonmvvm.presentation.base.BasePagingDataAdapter
import ru.cynetro.petrovich.commonui.managers.SwipeLayoutCloseHelper
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.presentation.estimate.pages.common.EstimateServiceViewHolder

class EstimateServicesPagingAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val priceFormatter: PriceFormatter,
    private val estimateItemsHelper: EstimateItemGrouper,
    private val screenSizeHelper: ScreenSizeHelper,
    private val swipeLayoutCloseHelper: SwipeLayoutCloseHelper,
) : BasePagingDataAdapter<EstimateItem, ViewHolder>(diffUtilItemCallbackFactory) {

    /**
     * The delete lambda reads this at click time, so it may be assigned after holders exist.
     */
    var onEstimateServiceDeleteClick: (EstimateItem) -> Unit = { }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_estimate_service
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        EstimateServiceViewHolder(
            parent,
            priceFormatter,
            estimateItemsHelper,
            screenSizeHelper,
            { item ->
                swipeLayoutCloseHelper.closeAll()
                // `closeAll` runs first, so any opened swipe row is already shut when the item is
                // handed on.
                onEstimateServiceDeleteClick.invoke(item)
            },
            swipeLayoutCloseHelper.onSwipeLayoutStartOpen
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder as EstimateServiceViewHolder) {
            // `getItem` can return null for a position that is not loaded yet. Such a holder is
            // left unbound and keeps its previous content.
            getItem(position)?.let {
                this.bind(it)
            }
        }
    }
}
