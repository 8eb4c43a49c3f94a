/*
 * Builds a SwipeItemBinding from a list row whose itemView must be a SwipeLayout. It first finds
 * the delete container and its delete button, then the text block, and wraps each in its own
 * nested binding. Any lookup that comes back null ends in a NullPointerException naming the
 * missing resource id.
 */
package ru.cynetro.petrovich.profile.presentation.companies

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameBinding
import app.ui.binding.SwipeItemBinding
import app.ui.binding.TripleTextBinding
import com.daimajia.swipe.SwipeLayout
import ru.cynetro.petrovich.profile.R
import androidx.viewbinding.ViewBindings

class SwipeItemBindingFactory : Function1<RecyclerView.ViewHolder, SwipeItemBinding> {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): SwipeItemBinding {
        val itemView = viewHolder.itemView
        // The cast runs before any lookup, so an item that is not a SwipeLayout fails with a
        // ClassCastException rather than the missing-view message.
        val rootView = itemView as SwipeLayout
        // Id reported when a required child of the item view is missing.
        var missingId = R.id.swipe_delete_container_company_item
        val deleteContainer =
            ViewBindings.findChildViewById<View>(itemView, R.id.swipe_delete_container_company_item)
        if (deleteContainer != null) {
            val frameBinding = deleteContainer.run {
                val deleteButton =
                    ViewBindings.findChildViewById<View>(this, R.id.button_delete_company_item)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                resources.getResourceName(
                                    R.id.button_delete_company_item
                                )
                            )
                        )
                // The container and the button are cast to LinearLayout and FrameLayout, so any
                // other layout type fails here with a cast error.
                FrameBinding(
                    this as LinearLayout,
                    deleteButton as FrameLayout
                )
            }
            val textContainer =
                ViewBindings.findChildViewById<View>(itemView, R.id.text_name_inn_kpp_company_item)
            if (textContainer != null) {
                val tripleTextBinding = textContainer.run { TripleTextBinding.bind(this) }
                return SwipeItemBinding(rootView, frameBinding, tripleTextBinding)
            }
            // Reached only when the delete container was found but the text block was not, so the
            // final message names the text block instead.
            missingId = R.id.text_name_inn_kpp_company_item
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                itemView.resources.getResourceName(missingId)
            )
        )
    }
}
