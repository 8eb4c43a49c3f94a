/*
 * Shows estimates as simple cards in a RecyclerView; list updates are diffed by ItemDiffCallback,
 * and each row's holder gets the shared formatters and click handler when it is created.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback
import app.estimates.ui.EstimateSimpleViewHolder
import app.format.PriceFormatter
import ru.cynetro.petrovich.commonui.managers.TextHelper
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate

class EstimatesSimpleAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val textHelper: TextHelper,
    private val priceFormatter: PriceFormatter,
) : ListAdapter<ListedEstimate, EstimateSimpleViewHolder>(ItemDiffCallback() as DiffUtil.ItemCallback<ListedEstimate>) {

    /**
     * Read only when a holder is created, so reassigning it later leaves existing holders calling
     * the old handler.
     */
    var onItemClick: (ListedEstimate) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EstimateSimpleViewHolder {
        return EstimateSimpleViewHolder(
            parent as RecyclerView,
            textHelper,
            priceFormatter,
            onItemClick
        )
    }

    override fun onBindViewHolder(holder: EstimateSimpleViewHolder, position: Int) {
        // getItem reads from the list most recently submitted to the adapter.
        holder.bind(getItem(position))
    }
}
