/*
 * Builds a ProductDetailBinding for a user file-message row by checking nine children under the
 * item view in a fixed, nested order and keeping eight of them. The first null lookup ends the
 * chain, and id, updated before each lookup, names that view in the thrown NullPointerException.
 */
package ru.cynetro.petrovich.chat.presentation.chat.adapter

import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.ProductDetailBinding
import com.google.android.material.imageview.ShapeableImageView
import ru.cynetro.petrovich.R
import androidx.viewbinding.ViewBindings

class UserFileMessageViewBinder : (RecyclerView.ViewHolder) -> ProductDetailBinding {
  override fun invoke(viewHolder: RecyclerView.ViewHolder): ProductDetailBinding {
    val rootView = viewHolder.itemView
    // Missing this view still fails the whole bind, and because id was set just above, the error
    // names it.
    var id = R.id.iv_setkaApple_vertical_category_1
    // Only required to be present; the binding does not keep it
    if ((ViewBindings.findChildViewById(rootView, id) as AppCompatImageView?) != null) {
      id = R.id.iv_setkaApple_vertical_category_3
      val ivSetkaAppleVerticalCategory3 = ViewBindings.findChildViewById(rootView, id) as ShapeableImageView?
      if (ivSetkaAppleVerticalCategory3 != null) {
        id = R.id.iv_stroka
        val ivStroka = ViewBindings.findChildViewById(rootView, id) as AppCompatImageView?
        if (ivStroka != null) {
          id = R.id.layout_file_holder
          val layoutFileHolder = ViewBindings.findChildViewById(rootView, id) as LinearLayout?
          if (layoutFileHolder != null) {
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
                    // view_flipper and viewflipper_holder are separate ids, both cast to
                    // ViewFlipper, and both must exist for the bind to succeed.
                    id = R.id.viewflipper_holder
                    val viewFlipperHolder = ViewBindings.findChildViewById(rootView, id) as ViewFlipper?
                    if (viewFlipperHolder != null) {
                      // Unlike the operator and plain user binders, this one requires the root to
                      // be a ConstraintLayout; the cast runs only after all children are found.
                      return ProductDetailBinding(
                        rootView as ConstraintLayout,
                        ivSetkaAppleVerticalCategory3,
                        ivStroka,
                        layoutFileHolder,
                        tvName,
                        tvPrice,
                        tvTime,
                        viewFlipper,
                        viewFlipperHolder
                      )
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if tv_price is absent, the five earlier lookups succeed, the chain stops there, and
    // the message names tv_price.
    val name = rootView.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $name")
  }
}
