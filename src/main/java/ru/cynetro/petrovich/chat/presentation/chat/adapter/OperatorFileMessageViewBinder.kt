/*
 * Builds a CardBinding for an operator file-message row by looking up each required child under
 * the holder's item view in a fixed order. The lookups are nested, so the first missing view stops
 * the search. id always holds the id last looked up, and the fall-through reports that id's
 * resource name in a NullPointerException. Because the class implements the function type, an
 * instance is called directly as binder(holder).
 */
package ru.cynetro.petrovich.chat.presentation.chat.adapter

import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.CardBinding
import com.google.android.material.imageview.ShapeableImageView
import ru.cynetro.petrovich.R
import androidx.viewbinding.ViewBindings

class OperatorFileMessageViewBinder : (RecyclerView.ViewHolder) -> CardBinding {
  override fun invoke(viewHolder: RecyclerView.ViewHolder): CardBinding {
    val rootView = viewHolder.itemView
    // Reassigned before every lookup so that, on failure, it names the view that was not found.
    var id = R.id.inner_linear_layout
    val innerLinearLayout = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout?
    if (innerLinearLayout != null) {
      id = R.id.iv_setkaApple_delivery_horizontal
      val ivSetkaAppleDeliveryHorizontal = ViewBindings.findChildViewById(rootView, id) as AppCompatImageView?
      if (ivSetkaAppleDeliveryHorizontal != null) {
        id = R.id.iv_setkaApple_vertical_category_1
        // Only required to be present; the binding does not keep it
        if ((ViewBindings.findChildViewById(rootView, id) as AppCompatImageView?) != null) {
          id = R.id.iv_setkaApple_vertical_category_3
          val ivSetkaAppleVerticalCategory3 = ViewBindings.findChildViewById(rootView, id) as
              ShapeableImageView?
          if (ivSetkaAppleVerticalCategory3 != null) {
            id = R.id.tv_name
            val tvName = ViewBindings.findChildViewById(rootView, id) as AppCompatTextView?
            if (tvName != null) {
              id = R.id.tv_price
              val tvPrice = ViewBindings.findChildViewById(rootView, id) as AppCompatTextView?
              if (tvPrice != null) {
                id = R.id.tv_time
                val tvTime = ViewBindings.findChildViewById(rootView, id) as AppCompatTextView?
                if (tvTime != null) {
                  id = R.id.view_flipper
                  val viewFlipper = ViewBindings.findChildViewById(rootView, id) as ViewFlipper?
                  if (viewFlipper != null) {
                    // The root cast runs only after every child is found; a root that is not a
                    // LinearLayoutCompat throws ClassCastException rather than the missing-view
                    // error.
                    return CardBinding(
                      rootView as LinearLayoutCompat,
                      innerLinearLayout,
                      ivSetkaAppleDeliveryHorizontal,
                      ivSetkaAppleVerticalCategory3,
                      tvName,
                      tvPrice,
                      tvTime,
                      viewFlipper
                    )
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null: if tv_time is absent, id still equals R.id.tv_time
    // and the message ends with that view's full resource name.
    val name = rootView.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $name")
  }
}
