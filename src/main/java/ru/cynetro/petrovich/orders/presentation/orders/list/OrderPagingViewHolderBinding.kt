/*
 * Builds an OrderPagingItemBinding from a RecyclerView view holder by casting its item view to
 * MaterialCardView and looking up eight child views by id. Each lookup sits inside the previous
 * one's null check. The first missing view ends the chain, and control falls to the end of the
 * method, where that view's id names it in the thrown exception.
 */
package ru.cynetro.petrovich.orders.presentation.orders.list

import androidx.viewbinding.ViewBindings
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import databinding.OrderPagingItemBinding

class OrderPagingViewHolderBinding : Function1<RecyclerView.ViewHolder, OrderPagingItemBinding> {
  public override operator fun invoke(viewHolder: RecyclerView.ViewHolder): OrderPagingItemBinding {
    val view = viewHolder.itemView
    val cardView = view as MaterialCardView
    // A var because it is reassigned before each lookup. After a failed lookup it still holds that
    // lookup's id, which the error message at the end reports.
    var id = 2131363576
    val tvOrderDate = ViewBindings.findChildViewById(view, id) as TextView?
    if (tvOrderDate != null) {
      id = 2131363577
      val tvOrderNumber = ViewBindings.findChildViewById(view, id) as TextView?
      if (tvOrderNumber != null) {
        id = 2131363578
        val tvOrderSum = ViewBindings.findChildViewById(view, id) as TextView?
        if (tvOrderSum != null) {
          id = 2131363579
          val ivOrderIsNew = ViewBindings.findChildViewById(view, id) as TextView?
          if (ivOrderIsNew != null) {
            id = 2131363580
            val ivOrderIsCall = ViewBindings.findChildViewById(view, id) as TextView?
            if (ivOrderIsCall != null) {
              id = 2131363581
              val tvOrderStatus = ViewBindings.findChildViewById(view, id) as AppCompatTextView?
              if (tvOrderStatus != null) {
                id = 2131363582
                val ivOrderIsPaid = ViewBindings.findChildViewById(view, id) as TextView?
                if (ivOrderIsPaid != null) {
                  id = 2131363865
                  // This lookup has no cast, so any View type is accepted here.
                  val vwOrderColor = ViewBindings.findChildViewById(view, id)
                  if (vwOrderColor != null) {
                    return OrderPagingItemBinding(cardView,
                        tvOrderDate,
                        tvOrderNumber,
                        tvOrderSum,
                        ivOrderIsNew,
                        ivOrderIsCall,
                        tvOrderStatus,
                        ivOrderIsPaid,
                        vwOrderColor)
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. A child of the wrong type fails earlier, with a
    // ClassCastException at its cast.
    val name = view.getResources().getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(name))
  }
}
