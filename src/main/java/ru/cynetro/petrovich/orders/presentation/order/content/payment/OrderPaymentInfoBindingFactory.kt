/*
 * Builds the info-row view binding by checking three required children under the holder's root
 * view in a fixed order: an image, a header and a message. The first missing view stops the search
 * and is named in the thrown error. The image must be present, but the binding keeps only the two
 * text views.
 */
package ru.cynetro.petrovich.orders.presentation.order.content.payment

import ru.cynetro.petrovich.R

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import Ek.OrderPaymentInfoBinding
import androidx.viewbinding.ViewBindings

class OrderPaymentInfoBindingFactory : Function1<RecyclerView.ViewHolder, OrderPaymentInfoBinding> {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): OrderPaymentInfoBinding {
        val rootView = viewHolder.itemView
        var id: Int
        id = R.id.imageView
        // The image is checked for presence only; its reference is discarded.
        if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.imageView) != null) {
            id = R.id.textViewHeader
            val view = ViewBindings.findChildViewById<TextView>(rootView, R.id.textViewHeader);
            if (view != null) {
                id = R.id.textViewMessage
                val secondView = ViewBindings.findChildViewById<TextView>(rootView, R.id.textViewMessage);
                if (secondView != null) {
                    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                    return OrderPaymentInfoBinding(
                        rootView as ConstraintLayout,
                        view,
                        secondView
                    )
                }
            }
        }
        // For example, if imageView and textViewHeader are found but textViewMessage is not, id is
        // textViewMessage and the message names it.
        val resourceName = rootView.getResources().getResourceName(id);
        throw NullPointerException(("Missing required view with ID: ") + resourceName)
    }
}
