/*
 * Holds one service card in the services list. It inflates the item layout, exposes its binding
 * through a ViewBindingProperty delegate, and sets the card elevation once at construction. It
 * also stores the click callback that receives the service.
 */
package app.service.list

import ru.cynetro.petrovich.R

import android.os.Build
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemServiceBinding
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import ru.cynetro.petrovich.service.presentation.common.ServiceItemBindingFactory
import ru.cynetro.petrovich.service.data.model.list.RemoteService

class ServiceViewHolder(
    parent: ViewGroup,
    val onItemClickListener: (RemoteService) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.service_item_view_holder)) {

    private val bindingDelegate = ViewBindingProperty<ServiceViewHolder, ItemServiceBinding>(ServiceItemBindingFactory())
    val viewBinding by bindingDelegate

    init {
        // Below API 28 the card takes service_content_list_card_elevation, because
        // ServiceItemDecoration draws no shadows there. From API 28 on it takes the _android_10
        // dimension, alongside the shadows the decoration draws.
        val elevation = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) R.dimen.service_content_list_card_elevation else R.dimen.service_content_list_card_elevation_android_10

        // The view is already inflated by the superclass constructor, so the binding can be read
        // during init.
        with(viewBinding) {
            cardView.setCardElevation(cardView.resources.getDimension(elevation))
        }
    }

}
