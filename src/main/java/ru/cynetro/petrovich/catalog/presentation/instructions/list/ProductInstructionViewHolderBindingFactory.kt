/*
 * Builds a ShapeableImageBinding from a recycler item view by finding its file-type image and
 * file-name text children. If either view is absent, it throws a NullPointerException that names
 * the missing view's resource.
 */
package ru.cynetro.petrovich.catalog.presentation.instructions.list

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ShapeableImageBinding
import com.google.android.material.imageview.ShapeableImageView
import ru.cynetro.petrovich.catalog.R
import androidx.viewbinding.ViewBindings

class ProductInstructionViewHolderBindingFactory : Function1<RecyclerView.ViewHolder, ShapeableImageBinding> {
    override fun invoke(holder: RecyclerView.ViewHolder): ShapeableImageBinding {
        val rootView = holder.itemView

        // Turns an id into its full resource name only for the error message, so a failure shows
        // which view was missing.
        fun getResourceNameById(id: Int): String {
            val resources = rootView.resources
            return resources.getResourceName(id)
        }

        val ivFileType: ShapeableImageView =
            ViewBindings.findChildViewById(rootView, R.id.ivFileType)
                ?: throw NullPointerException("Missing required view with ID: ${getResourceNameById(R.id.ivFileType)}")
        val tvFileName = ViewBindings.findChildViewById(rootView, R.id.tvFileName) as TextView?
        if (tvFileName == null)
            throw NullPointerException("Missing required view with ID: ${getResourceNameById(R.id.tvFileName)}")

        // The item's root view must be a LinearLayout, or this cast fails.
        return ShapeableImageBinding(rootView as LinearLayout, ivFileType, tvFileName)
    }
}
