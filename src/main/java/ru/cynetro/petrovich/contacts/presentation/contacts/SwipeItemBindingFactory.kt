/*
 * Builds a SwipeItemBinding from a view holder's item view. It looks up the action container with
 * its edit and delete frames, then the content layout with its icon and three text views. The
 * lookups are nested, so each runs only after the one before it succeeds. The item view must be a
 * SwipeLayout and both containers must be LinearLayouts, otherwise the casts throw
 * ClassCastException.
 */
package ru.cynetro.petrovich.contacts.presentation.contacts

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import Eh.ListItemBinding
import Eh.SplitContainerBinding
import Eh.SwipeItemBinding
import ru.cynetro.petrovich.contacts.R
import androidx.viewbinding.ViewBindings

class SwipeItemBindingFactory :
    (RecyclerView.ViewHolder) -> SwipeItemBinding {
  // Binds the swipe item views; a missing child view fails with its resource name
  override fun invoke(viewHolder: RecyclerView.ViewHolder): SwipeItemBinding {
    val itemView = viewHolder.itemView
    // The cast comes before any lookup, so a wrong root type fails even when every child is
    // present.
    val swipeRoot = itemView as SwipeLayout
    val actionsView = ViewBindings.findChildViewById<View>(itemView, R.id.layoutActions)
    if (actionsView != null) {
      // The ID is set just before each lookup, so a null result leaves it naming the absent view.
      // If layoutEdit is found but layoutDelete is not, it holds layoutDelete when the actions
      // error is thrown.
      var missingActionId = R.id.layoutEdit
      // The cast to FrameLayout? lets null through. A view of another type throws
      // ClassCastException instead of being reported as missing.
      val swipeLeft = ViewBindings.findChildViewById(actionsView, R.id.layoutEdit) as FrameLayout?
      if (swipeLeft != null) {
        missingActionId = R.id.layoutDelete
        val swipeRight = ViewBindings.findChildViewById(actionsView, R.id.layoutDelete) as FrameLayout?
        if (swipeRight != null) {
          // The actions view is cast to LinearLayout only after both frames are found.
          val actionContainers = SplitContainerBinding(actionsView as LinearLayout, swipeLeft, swipeRight)
          val contentView = ViewBindings.findChildViewById<View>(itemView, R.id.content_layout)
          if (contentView != null) {
            val contentRoot = contentView as LinearLayout
            // This follows the content children the same way missingActionId follows the action
            // frames.
            var missingContentId = R.id.iconImageView
            val leadingIcon = ViewBindings.findChildViewById(contentView, R.id.iconImageView) as ImageView?
            if (leadingIcon != null) {
              missingContentId = R.id.title
              val title = ViewBindings.findChildViewById(contentView, R.id.title) as TextView?
              if (title != null) {
                missingContentId = R.id.subtitle
                val subtitle = ViewBindings.findChildViewById(contentView, R.id.subtitle) as TextView?
                if (subtitle != null) {
                  missingContentId = R.id.details
                  val details = ViewBindings.findChildViewById(contentView, R.id.details) as TextView?
                  if (details != null) {
                    val contents = ListItemBinding(contentRoot, leadingIcon, title, subtitle, details)
                    return SwipeItemBinding(swipeRoot, actionContainers, contents)
                  }
                }
              }
            }
            // This is reached when any of the four content children is null, and missingContentId
            // names the first one that is absent.
            val resourceName = contentView.resources.getResourceName(missingContentId)
            throw NullPointerException("Missing required view with ID: $resourceName")
          }
          // This is reached only when both action frames exist but content_layout is missing.
          val resourceName = itemView.resources.getResourceName(R.id.content_layout)
          throw NullPointerException("Missing required view with ID: $resourceName")
        }
      }
      // This is reached when layoutEdit or layoutDelete is missing.
      val resourceName = actionsView.resources.getResourceName(missingActionId)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
    // This is reached when layoutActions itself is missing, before any other child is checked.
    val resourceName = itemView.resources.getResourceName(R.id.layoutActions)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
