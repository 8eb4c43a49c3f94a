/*
 * Holds an order card's views, all passed in through the constructor rather than looked up, with
 * the MaterialCardView as root. statusView is a plain View, while statusText must be an
 * AppCompatTextView.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/**
 * Binding of layout/order_item.xml (an order's card), built by OrderItemBindingFactory.
 */
class OrderItemBinding(
    private val root: MaterialCardView,
    val orderNumberText: TextView,
    val textViewOrderCreated: TextView,
    val priceText: TextView,
    val statusView: View,
    val statusText: AppCompatTextView,
    val deliveryTitleText: TextView,
    val deliveryAddressText: TextView
) : ViewBinding {
    override fun getRoot(): MaterialCardView = root
}
