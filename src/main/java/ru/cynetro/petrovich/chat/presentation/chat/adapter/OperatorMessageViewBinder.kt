/*
 * Builds a ListItemBinding for an operator text-message row from five children looked up under the
 * item view, nested so that the first missing one ends the search. id tracks the lookup in
 * progress, which lets the fall-through name the absent view.
 */
package ru.cynetro.petrovich.chat.presentation.chat.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import binding.ListItemBinding
import ru.cynetro.petrovich.R
import androidx.viewbinding.ViewBindings

class OperatorMessageViewBinder : (RecyclerView.ViewHolder) -> ListItemBinding {
  override fun invoke(viewHolder: RecyclerView.ViewHolder): ListItemBinding {
    val rootView = viewHolder.itemView
    var id = R.id.iv_setkaApple_delivery_horizontal
    val ivSetkaAppleDeliveryHorizontal = ViewBindings.findChildViewById(rootView, id) as AppCompatImageView?
    if (ivSetkaAppleDeliveryHorizontal != null) {
      id = R.id.layout_linearLayout_holder
      val layoutLinearLayoutHolder = ViewBindings.findChildViewById(rootView, id) as LinearLayoutCompat?
      if (layoutLinearLayoutHolder != null) {
        id = R.id.tv_code_right
        val tvCodeRight = ViewBindings.findChildViewById(rootView, id) as AppCompatTextView?
        if (tvCodeRight != null) {
          id = R.id.tv_text_right
          val tvTextRight = ViewBindings.findChildViewById(rootView, id) as AppCompatTextView?
          if (tvTextRight != null) {
            id = R.id.tv_time
            val tvTime = ViewBindings.findChildViewById(rootView, id) as AppCompatTextView?
            if (tvTime != null) {
              // The root is cast to LinearLayoutCompat only once all five children exist; any
              // other root type throws ClassCastException.
              return ListItemBinding(
                rootView as LinearLayoutCompat,
                ivSetkaAppleDeliveryHorizontal,
                layoutLinearLayoutHolder,
                tvCodeRight,
                tvTextRight,
                tvTime
              )
            }
          }
        }
      }
    }
    // Example: with layout_linearLayout_holder missing, the search stops at the second lookup and
    // the exception names that id, not tv_time.
    val name = rootView.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $name")
  }
}
