/*
 * Shows SBP bank members in a list that diffs updates with a callback from the given factory. It
 * creates an SbpBankViewHolder for each row and binds the row's member to it.
 */
package ru.cynetro.petrovich.orders.presentation.order.sbp

import orders.sbp.adapter.SbpBankViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diffutil.DiffUtilItemCallbackFactory
import ru.cynetro.petrovich.orderscore.data.model.SbpBankMember

class SbpBanksAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory
) : ListAdapter<SbpBankMember, RecyclerView.ViewHolder>(diffUtilItemCallbackFactory.create()) {

    /**
     * Read only when a holder is created, so it must be set before the list is attached; holders
     * made earlier keep the listener they got.
     */
    var onBankClickListener: ((SbpBankMember) -> Unit) = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = SbpBankViewHolder(parent as RecyclerView, onBankClickListener)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) = (holder as SbpBankViewHolder).bind(getItem(position))
}
