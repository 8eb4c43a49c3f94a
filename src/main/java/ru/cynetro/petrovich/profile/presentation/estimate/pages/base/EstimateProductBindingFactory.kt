/*
 * Builds the view binding for an estimate product row by looking up each required child of a
 * RecyclerView holder's item view by id, stopping at the first one that is absent. The item view
 * is taken as a SwipeLayout holding a delete frame and a content view, and every later lookup is
 * made inside that content view. Some views are only checked for presence and are not kept. The
 * rest are handed by position to the binding and its nested Content.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.base

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.google.android.material.button.MaterialButton
import ru.cynetro.petrovich.profile.databinding.ItemEstimateProductBinding as EstimateProductBinding
import ru.cynetro.petrovich.profile.databinding.ItemEstimateProductBinding.Content
import ru.cynetro.petrovich.cartcore.presentation.view.ProductCartCounterView
import ru.cynetro.petrovich.profile.R

/**
 * Looks up the views of the estimate product item and builds its binding,
 * failing with the resource name of the first missing view.
 */
class EstimateProductBindingFactory : Function1<RecyclerView.ViewHolder, EstimateProductBinding> {

    /**
     * Runs every lookup in a fixed order on each call, so the first failing lookup decides the
     * exception. For example, if only image is absent, the NullPointerException message ends with
     * the full resource name of id/image. A view that exists but has an unexpected type throws
     * ClassCastException instead.
     */
    override fun invoke(holder: RecyclerView.ViewHolder): EstimateProductBinding {
        val root = holder.itemView
        val id = R.id.frameLayoutDeleteItem
        // The delete frame is searched from the item view itself. The cast to FrameLayout applies
        // before the null check, so a view of another type with this id fails with
        // ClassCastException rather than the missing-view message.
        val frameLayoutDeleteItem = ViewBindings.findChildViewById(root, id) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id),
            )
        // Casting the item view to SwipeLayout comes after the delete-frame check, so a missing
        // frame is reported before a root of the wrong type.
        val root2 = root as SwipeLayout
        val id2 = R.id.layoutContent
        // Kept as a plain View so it can serve as the search scope: every following id is looked
        // up only beneath it. It is cast to ConstraintLayout only when the binding is built.
        val layoutContent: View = ViewBindings.findChildViewById(root, id2)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id2),
            )
        val id3 = R.id.barrierLeft
        // Presence check only: the barrier is required here but not stored in the binding, so
        // removing it from the layout still makes binding fail.
        ViewBindings.findChildViewById(layoutContent, id3) as Barrier?
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutContent.resources.getResourceName(id3),
            )
        val id4 = R.id.barrierRight
        ViewBindings.findChildViewById(layoutContent, id4) as Barrier?
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutContent.resources.getResourceName(id4),
            )
        val id5 = R.id.buttonRecommendedReplacements
        val buttonRecommendedReplacements = ViewBindings.findChildViewById(layoutContent, id5) as MaterialButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutContent.resources.getResourceName(id5),
            )
        val id6 = R.id.cartCounter
        val cartCounter = ViewBindings.findChildViewById(layoutContent, id6) as ProductCartCounterView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutContent.resources.getResourceName(id6),
            )
        val id7 = R.id.groupInStock
        val groupInStock = ViewBindings.findChildViewById(layoutContent, id7) as Group?
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutContent.resources.getResourceName(id7),
            )
        val id8 = R.id.groupNotInStock
        val groupNotInStock = ViewBindings.findChildViewById(layoutContent, id8) as Group?
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutContent.resources.getResourceName(id8),
            )
        val id9 = R.id.image
        val image = ViewBindings.findChildViewById(layoutContent, id9) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutContent.resources.getResourceName(id9),
            )
        val id10 = R.id.productDeliveryDateSpace
        // Presence check only, like the barriers; the space is not passed on.
        ViewBindings.findChildViewById(layoutContent, id10) as Space?
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutContent.resources.getResourceName(id10),
            )
        val id11 = R.id.textActualPrice
        val textActualPrice = ViewBindings.findChildViewById(layoutContent, id11) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutContent.resources.getResourceName(id11),
            )
        val id12 = R.id.textCrossedPrice
        // The crossed price text must exist but is not stored in the binding.
        ViewBindings.findChildViewById(layoutContent, id12) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutContent.resources.getResourceName(id12),
            )
        val id13 = R.id.textDateNotInStock
        val textDateNotInStock = ViewBindings.findChildViewById(layoutContent, id13) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutContent.resources.getResourceName(id13),
            )
        val id14 = R.id.textDateSoon
        val textDateSoon = ViewBindings.findChildViewById(layoutContent, id14) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutContent.resources.getResourceName(id14),
            )
        val id15 = R.id.textProductName
        val textProductName = ViewBindings.findChildViewById(layoutContent, id15) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutContent.resources.getResourceName(id15),
            )
        val id16 = R.id.textProductCode
        // The product code text goes into the binding slot named textExtra.
        val textExtra = ViewBindings.findChildViewById(layoutContent, id16) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutContent.resources.getResourceName(id16),
            )
        val id17 = R.id.textViewAggregationQtyWithUnit
        // The aggregation quantity text fills the textExtraSecond slot.
        val textExtraSecond = ViewBindings.findChildViewById(layoutContent, id17) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutContent.resources.getResourceName(id17),
            )
        val id18 = R.id.view
        // Typed as plain View, so any view class with this id passes; the result is dropped.
        ViewBindings.findChildViewById<View>(layoutContent, id18)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutContent.resources.getResourceName(id18),
            )
        // Arguments are positional, so their order must follow the binding and Content
        // constructors. A content view that is not a ConstraintLayout fails here, after every
        // lookup has passed.
        return EstimateProductBinding(
            root2,
            frameLayoutDeleteItem,
            Content(
                layoutContent as ConstraintLayout,
                buttonRecommendedReplacements,
                cartCounter,
                groupInStock,
                groupNotInStock,
                image,
                textActualPrice,
                textDateNotInStock,
                textDateSoon,
                textProductName,
                textExtra,
                textExtraSecond,
            ),
        )
    }
}
