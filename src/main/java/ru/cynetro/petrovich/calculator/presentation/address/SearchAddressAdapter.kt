/*
 * Shows address search results in a RecyclerView list, diffing updates with a callback from the
 * injected factory and reporting taps through onAddressClick.
 */
package ru.cynetro.petrovich.calculator.presentation.address

import app.presentation.SearchAddressViewHolder
import app.delivery.SearchAddressItem
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.eltatra.data.model.AddressType

class SearchAddressAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory
) : ListAdapter<SearchAddressItem, SearchAddressViewHolder>(diffUtilItemCallbackFactory.create()) {

    /**
     * Assign this before the list creates its holders, because each holder is given the lambda
     * held at the moment it is created.
     */
    var onAddressClick: (SearchAddressItem) -> Unit = {}
    override fun onBindViewHolder(holder: SearchAddressViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            // The icon shows only for HISTORY addresses, and a blank subtitle view is hidden.
            imageViewIcon.isVisible = item.address.type == AddressType.HISTORY
            titleText.text = item.title
            with(subtitleText) {
                text = item.subtitle
                isVisible = item.subtitle.isNotBlank()
            }
            // The listener is reset on every bind, so a recycled holder reports its current item
            // and not the one it showed before.
            root.setClickListener { holder.onAddressClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchAddressViewHolder(
        parent as androidx.recyclerview.widget.RecyclerView,
        onAddressClick
    )
}
