/*
 * Builds a ProfileRowBinding for a user text-message row from five children found under the item
 * view, each lookup nested inside the previous one's success. id follows the lookup in progress,
 * so the fall-through exception names the first view that is absent.
 */
package ru.cynetro.petrovich.chat.presentation.chat.adapter

import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import binding.ProfileRowBinding
import ru.cynetro.petrovich.R
import androidx.viewbinding.ViewBindings

class UserMessageViewBinder : (RecyclerView.ViewHolder) -> ProfileRowBinding {
  override fun invoke(viewHolder: RecyclerView.ViewHolder): ProfileRowBinding {
    val rootView = viewHolder.itemView
    var id = R.id.iv_stroka
    val ivStroka = ViewBindings.findChildViewById(rootView, id) as AppCompatImageView?
    if (ivStroka != null) {
      id = R.id.layout_linearLayout_holder
      val layoutLinearLayoutHolder = ViewBindings.findChildViewById(rootView, id) as LinearLayout?
      if (layoutLinearLayoutHolder != null) {
        id = R.id.tv_time
        val tvTime = ViewBindings.findChildViewById(rootView, id) as AppCompatTextView?
        if (tvTime != null) {
          id = R.id.tv_message
          val tvMessage = ViewBindings.findChildViewById(rootView, id) as AppCompatTextView?
          if (tvMessage != null) {
            id = R.id.viewflipper_holder
            val viewFlipperHolder = ViewBindings.findChildViewById(rootView, id) as ViewFlipper?
            if (viewFlipperHolder != null) {
              // The root must be a LinearLayoutCompat; the cast happens only after every child
              // lookup has succeeded, so a wrong root type surfaces as ClassCastException.
              return ProfileRowBinding(
                rootView as LinearLayoutCompat,
                ivStroka,
                layoutLinearLayoutHolder,
                tvTime,
                tvMessage,
                viewFlipperHolder
              )
            }
          }
        }
      }
    }
    // Example: if every child but viewflipper_holder exists, id equals R.id.viewflipper_holder
    // here and the message names it.
    val name = rootView.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $name")
  }
}
