/*
 * Holds the button row of the services list. It inflates the row layout and exposes its binding
 * through a ViewBindingProperty delegate, and it stores a callback that takes a list of services.
 */
package app.service.list

import ru.cynetro.petrovich.R

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemServiceButtonBinding
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import ru.cynetro.petrovich.service.presentation.common.ServicePetrovichButtonBindingFactory
import ru.cynetro.petrovich.service.data.model.list.RemoteService

class ServiceButtonViewHolder(
    parent: ViewGroup,
    val onButtonClickListener: (List<RemoteService>) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.service_button_view_holder)) {

    /**
     * The factory given to the delegate decides how ItemServiceBinding is produced. Each read of
     * viewBinding goes through this delegate.
     */
    private val bindingDelegate = ViewBindingProperty<ServiceButtonViewHolder, ItemServiceButtonBinding>(ServicePetrovichButtonBindingFactory())
    val viewBinding by bindingDelegate

}
