/*
 * Lists DashboardProposition offers using the factory's diff callback; every row gets the same
 * view type and a PropositionsAdapter holder, and each bind draws the offer's image and reports
 * only its id on click, leaving the position to the block holder that sets the listener.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.image.proposition

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.DashboardProposition
import app.diffutil.DiffUtilItemCallbackFactory
import app.ui.propositions.PropositionsAdapter
import ru.cynetro.petrovich.commoncore.managers.ScreenSizeHelper
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardBlockItem

class DashboardPropositionAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val screenSizeHelper: ScreenSizeHelper
) : ListAdapter<DashboardProposition, RecyclerView.ViewHolder>(diffUtilItemCallbackFactory.create()) {

    var onPropositionClickListener: (String) -> Unit = {}

    override fun getItemViewType(position: Int): Int {
        // One type for every position, so onCreateViewHolder can ignore viewType.
        return DashboardBlockItem.ItemType.PROPOSITION.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PropositionsAdapter(parent, screenSizeHelper, onPropositionClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PropositionsAdapter
        val item = getItem(position)
        viewHolder.bindImage(item)
        // The offer id is captured at bind time; DashboardPropositionBlockViewHolder adds its own
        // block position before passing it on.
        viewHolder.binding.root.setOnClickListener { viewHolder.onPropositionClickListener(item.id) }
    }

}
