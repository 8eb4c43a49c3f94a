/*
 * Builds a CompactRadioOptionBinding from a view holder's item view by finding its radio button,
 * title and caption by id. A missing view throws a NullPointerException naming the missing
 * resource, and a root that is not a LinearLayoutCompat fails the cast. All three found views are
 * passed to the binding.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview.content

import androidx.viewbinding.ViewBindings
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.cart.R
import app.binding.CompactRadioOptionBinding

/**
 * Usable anywhere a (RecyclerView.ViewHolder) -> CompactRadioOptionBinding function is expected.
 */
internal class MethodOfObtainingBindingInitializer : (RecyclerView.ViewHolder) -> CompactRadioOptionBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): CompactRadioOptionBinding {
        // Holds the id currently being looked up, so the thrown message names the view that was
        // missing.
        var __id: Int
        val rootView = viewHolder.itemView
        __id = R.id.button
        val buttonRadioButton = ViewBindings.findChildViewById(rootView, __id) as RadioButton?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(__id))
        __id = R.id.title
        val titleTextView = ViewBindings.findChildViewById(rootView, __id) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(__id))
        __id = R.id.caption
        val captionTextView = ViewBindings.findChildViewById(rootView, __id) as AppCompatTextView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(__id))
        // The order follows the binding constructor: root, then button, title and caption.
        return CompactRadioOptionBinding(
                rootView as LinearLayoutCompat,
                buttonRadioButton,
                titleTextView,
                captionTextView
        )
    }
}
