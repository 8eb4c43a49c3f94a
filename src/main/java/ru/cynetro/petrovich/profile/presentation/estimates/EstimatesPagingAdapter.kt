/*
 * Shows paged ListedEstimate rows, with diffing supplied by the injected callback factory and
 * text, price and date formatting done inside each EstimateViewHolder. The click callbacks are
 * read only when a holder is created, so they must be assigned before the list first lays out.
 * Holders created earlier keep the lambdas that were set at that time.
 */
package ru.cynetro.petrovich.profile.presentation.estimates

import androidx.paging.PagingDataAdapter

import android.view.ViewGroup

import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback

import app.estimate.create.EstimateViewHolder

import app.format.DateFormatters
import app.format.PriceFormatter

import ru.cynetro.petrovich.commonui.managers.TextHelper
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate

class EstimatesPagingAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val dateFormatter: DateFormatters,
    private val priceFormatter: PriceFormatter,
    private val textHelper: TextHelper
) : PagingDataAdapter<ListedEstimate, EstimateViewHolder>(
    diffUtilItemCallbackFactory.create()
) {

    /**
     * The defaults are no-ops, so taps do nothing until the screen assigns these callbacks.
     */
    var onItemClick: (ListedEstimate) -> Unit = { _ -> }
    var onMoreClick: (ListedEstimate) -> Unit = { _ -> }

    override fun onBindViewHolder(holder: EstimateViewHolder, position: Int) {
        holder.apply {
            // getItem returns null for placeholders, and those positions are skipped, so a
            // recycled holder keeps showing its previous row.
            getItem(position)?.let {
                bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EstimateViewHolder {
        return EstimateViewHolder(parent, textHelper, priceFormatter, dateFormatter, onItemClick, onMoreClick)
    }
}
