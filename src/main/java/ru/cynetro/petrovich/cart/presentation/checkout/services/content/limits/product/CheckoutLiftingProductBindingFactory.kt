/*
 * Builds an ImageTextBinding from a RecyclerView item view by requiring an ImageView and then a
 * TextView beneath it. The root is cast to LinearLayout, and a missing child stops the build with
 * an error that names that child.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.services.content.limits.product

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ImageTextBinding
import ru.cynetro.petrovich.R

class CheckoutLiftingProductBindingFactory : (RecyclerView.ViewHolder) -> ImageTextBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): ImageTextBinding {
        val rootView = viewHolder.itemView
        // Every required child must be present; the id of the first missing one is reported
        var missingId = 2131362654
        val image = ViewBindings.findChildViewById<ImageView>(rootView, 2131362654)
        if (image != null) {
            missingId = R.id.textViewEmailSignInHint
            val text = ViewBindings.findChildViewById<TextView>(rootView, R.id.textViewEmailSignInHint)
            if (text != null) {
                // A root that is not a LinearLayout throws ClassCastException here rather than the
                // missing-view error.
                return ImageTextBinding(rootView as LinearLayout, image, text)
            }
        }
        // Reached when either lookup returns null; if the image is found but the text is not,
        // missingId holds the TextView id.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
