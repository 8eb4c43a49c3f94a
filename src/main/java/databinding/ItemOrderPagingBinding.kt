/*
 * Holds an order row's status, number, creation date, price, contractor and delivery views under a
 * MaterialCardView root. The companion bind casts the given view to MaterialCardView. It fills
 * each property with findViewById, whose type argument Kotlin infers from the matching constructor
 * parameter.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import ru.cynetro.petrovich.orders.R

/** Binding of layout/item_order_paging.xml: an order's row in the orders list. */
class ItemOrderPagingBinding(
    private val root: MaterialCardView,
    val statusIndicator: View,
    val statusText: TextView,
    val orderNumberText: TextView,
    val textViewOrderCreated: TextView,
    val priceText: TextView,
    val textViewOrderContractor: TextView,
    val deliveryTitleText: TextView,
    val textViewOrderDeliveryAddress: TextView
) : ViewBinding {
    override fun getRoot(): MaterialCardView = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemOrderPagingBinding(
            view as MaterialCardView, view.findViewById(R.id.statusIndicator), view.findViewById(R.id.statusText),
            view.findViewById(R.id.orderNumberText), view.findViewById(R.id.textViewOrderCreated),
            view.findViewById(R.id.priceText), view.findViewById(R.id.textViewOrderContractor),
            view.findViewById(R.id.deliveryTitleText), view.findViewById(R.id.textViewOrderDeliveryAddress)
        )
    }
}
