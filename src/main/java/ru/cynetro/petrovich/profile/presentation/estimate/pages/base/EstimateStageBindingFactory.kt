/*
 * Builds the binding for an estimate stage row. The holder's item view is taken as a SwipeLayout,
 * and its delete frame and content view are found beneath it. Three children are then found inside
 * the content view. The first absent id throws NullPointerException carrying its resource name,
 * and a view of an unexpected type throws ClassCastException.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.base

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import app.ui.binding.ConstraintImageTextBinding
import databinding.ItemEstimateStageBinding
import ru.cynetro.petrovich.profile.R

/**
 * Looks up the views of the estimate stage item and builds its binding,
 * failing with the resource name of the first missing view.
 */
class EstimateStageBindingFactory : Function1<RecyclerView.ViewHolder, ItemEstimateStageBinding> {

    override fun invoke(holder: RecyclerView.ViewHolder): ItemEstimateStageBinding {
        val root = holder.itemView
        val id = R.id.frameLayoutDeleteItem
        val frameLayoutDeleteItem = ViewBindings.findChildViewById(root, id) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id),
            )
        // Cast after the delete-frame lookup, so a missing frame is reported before a root of the
        // wrong type.
        val swipeLayout = root as SwipeLayout
        val id2 = R.id.content
        // Held as a plain View until the binding is built; the arrow and both texts are searched
        // only under it.
        val content: View = ViewBindings.findChildViewById(root, id2)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id2),
            )
        val id3 = R.id.imageViewStageArrow
        val imageViewStageArrow = ViewBindings.findChildViewById(content, id3) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + content.resources.getResourceName(id3),
            )
        val id4 = R.id.primaryText
        val primaryText = ViewBindings.findChildViewById(content, id4) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + content.resources.getResourceName(id4),
            )
        val id5 = R.id.textViewStageTitle
        val textViewStageTitle = ViewBindings.findChildViewById(content, id5) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + content.resources.getResourceName(id5),
            )
        // The content view is cast to ConstraintLayout here. The three views go to
        // ConstraintImageTextBinding by position, so their order must match its constructor.
        return ItemEstimateStageBinding(
            swipeLayout,
            frameLayoutDeleteItem,
            ConstraintImageTextBinding(
                content as ConstraintLayout,
                imageViewStageArrow,
                primaryText,
                textViewStageTitle,
            ),
        )
    }
}
