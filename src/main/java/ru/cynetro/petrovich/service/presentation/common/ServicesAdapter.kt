/*
 * Shows a mixed list of service cards and button rows, and the injected factory supplies the diff
 * callback that compares submitted lists. Each item's enum type becomes its view type, which picks
 * the holder class. Binding then fills that holder from the item and routes clicks to a listener.
 * Both listeners are handed to holders when the holders are created, so they must be assigned
 * before the first holder exists.
 */
package ru.cynetro.petrovich.service.presentation.common

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.service.list.ServiceButtonViewHolder
import app.service.list.ServiceViewHolder
import app.diffutil.DiffUtilItemCallbackFactory
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.service.R
import ru.cynetro.petrovich.service.data.model.list.RemoteService
import ru.cynetro.petrovich.service.data.model.list.ServiceScreenItem

class ServicesAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory
) : ListAdapter<ServiceScreenItem, RecyclerView.ViewHolder>(diffUtilItemCallbackFactory.create()) {

    private val itemTypes = ServiceScreenItem.ItemType.entries

    var onServiceItemClickListener: (RemoteService) -> Unit = {}
    var onServicePetrovichButtonClickListener: (List<RemoteService>) -> Unit = {}

    /**
     * The enum ordinal serves as the view type, and onCreateViewHolder maps it back through
     * entries, so both must read the same enum order.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (itemTypes[viewType]) {
            ServiceScreenItem.ItemType.SERVICE ->
                ServiceViewHolder(parent, onServiceItemClickListener)
            ServiceScreenItem.ItemType.SERVICE_PETROVICH_BUTTON ->
                ServiceButtonViewHolder(parent, onServicePetrovichButtonClickListener)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ServiceViewHolder -> {
                // The cast relies on SERVICE items being ServiceItem instances, and any other
                // class here throws ClassCastException.
                val serviceItem = (getItem(position) as ServiceScreenItem.ServiceItem).item
                with(holder.viewBinding) {
                    // The listener is set on every bind, so a recycled holder reports the item now
                    // at this position.
                    root.setClickListener { holder.onItemClickListener(serviceItem) }
                    imageView.load(serviceItem.imageUrl, errorRes = R.drawable.background_image_placeholder)
                    titleText.text = serviceItem.title
                }
            }
            is ServiceButtonViewHolder -> {
                val item = getItem(position) as ServiceScreenItem.PetrovichButtonItem
                with(holder.viewBinding) {
                    root.setClickListener { holder.onButtonClickListener(item.options) }
                }
            }
        }
    }
}
