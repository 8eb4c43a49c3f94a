/*
 * Holds one checkout service row. Its comment input feeds CommentWatcher, which writes into a
 * commentsMap that the caller supplies and shares. Selection changes are handed to the caller's
 * callback. serviceType chooses the map key for comments.
 */
package checkout.services.ui

import android.view.ViewGroup
import app.binding.SwitchFieldBinding
import app.checkout3.ServiceParam.ServiceSelectionParam
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import checkout.items.CheckoutService
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.presentation.checkout.services.content.CheckoutServiceViewHolderBindingFactory
import ru.cynetro.petrovich.commoncore.data.model.delivery.CheckoutServiceType

/**
 * Holder для услуг
 */
class ServiceViewHolder(
    parent: ViewGroup,
    private val changeSelectServiceListener: (service: CheckoutService, selected: Boolean) -> Unit,
    val commentsMap: MutableMap<String, String>
) : BaseViewHolder<ServiceSelectionParam>(parent.inflate(R.layout.item_checkout_service)) {

    val binding: SwitchFieldBinding by viewBinding(CheckoutServiceViewHolderBindingFactory())

    /**
     * Until this is reassigned, comments are stored under UNLOADING's name.
     */
    var serviceType: CheckoutServiceType = CheckoutServiceType.UNLOADING

    init {
        itemView.isSelected = false
        with(binding.input) {
            // The watcher is attached only once, at construction, so a reused holder files its
            // comments under whatever serviceType currently holds.
            addTextChangedListener(CommentWatcher(this@ServiceViewHolder))
        }
    }

    fun onChangeSelectService(service: CheckoutService, selected: Boolean) = changeSelectServiceListener(service, selected)
}
