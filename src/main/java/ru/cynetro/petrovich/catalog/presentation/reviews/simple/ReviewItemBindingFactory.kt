/*
 * Turns a RecyclerView view holder's item view into a ReviewItemBinding. It finds nine child views
 * by resource ID and casts each one to its expected widget type. The lookups run in order, and the
 * first missing view stops the build with an exception naming that ID's resource, so a binding is
 * returned only when every child was found.
 */
package ru.cynetro.petrovich.catalog.presentation.reviews.simple

import androidx.viewbinding.ViewBindings as ViewLookup
import ui.binding.ReviewItemBinding
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import ru.cynetro.petrovich.catalog.presentation.views.AnswerOrCommentView
import ru.cynetro.petrovich.catalog.presentation.views.ReviewLikeDislikeView

/**
 * Implemented as a function type, so an instance can be passed anywhere a
 * (RecyclerView.ViewHolder) -> ReviewItemBinding is expected and called like a function.
 */
class ReviewItemBindingFactory: (RecyclerView.ViewHolder) -> ReviewItemBinding {
    override fun invoke(vh: RecyclerView.ViewHolder): ReviewItemBinding {
        val rootView: View = vh.itemView
        // Returns Nothing, so it can sit on the right of ?: and leave each looked-up value
        // non-null; the message shows the resource name rather than the raw number.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))

        val id = 2131362185
        // The cast is to a nullable type so that a null lookup falls through to missingView; a
        // view that is found but is of another class still throws ClassCastException.
        val button = ViewLookup.findChildViewById(rootView, id) as MaterialButton? ?: missingView(id)
        val id2 = 2131362316 // R.id.commentViewReview
        val commentViewReview = ViewLookup.findChildViewById(rootView, id2) as AnswerOrCommentView? ?: missingView(id2)
        val id3 = 2131363073 // R.id.ratingBarReview
        val ratingBarReview = ViewLookup.findChildViewById(rootView, id3) as AppCompatRatingBar? ?: missingView(id3)
        val id4 = 2131363117 // R.id.recyclerViewReviewPhotos
        val recyclerViewReviewPhotos = ViewLookup.findChildViewById(rootView, id4) as RecyclerView? ?: missingView(id4)
        val id5 = 2131363148 // R.id.reviewLikeDislikeView
        val reviewLikeDislikeView = ViewLookup.findChildViewById(rootView, id5) as ReviewLikeDislikeView? ?: missingView(id5)
        val id6 = 2131363647 // R.id.textViewReviewAuthorName
        val textViewReviewAuthorName = ViewLookup.findChildViewById(rootView, id6) as TextView? ?: missingView(id6)
        val id7 = 2131363648 // R.id.textViewReviewBody
        val textViewReviewBody = ViewLookup.findChildViewById(rootView, id7) as TextView? ?: missingView(id7)
        val id8 = 2131363651 // R.id.textViewReviewCreatedAtAndAuthorLocation
        val textViewReviewCreatedAtAndAuthorLocation = ViewLookup.findChildViewById(rootView, id8) as TextView? ?: missingView(id8)
        val id9 = 2131363655 // R.id.textViewReviewRecommended
        val textViewReviewRecommended = ViewLookup.findChildViewById(rootView, id9) as AppCompatTextView? ?: missingView(id9)
        // The item view itself becomes the root; if it is not a MaterialCardView, this cast throws
        // ClassCastException after all the children were found.
        val root = rootView as MaterialCardView
        return ReviewItemBinding(root, button, commentViewReview, ratingBarReview, recyclerViewReviewPhotos, reviewLikeDislikeView, textViewReviewAuthorName, textViewReviewBody, textViewReviewCreatedAtAndAuthorLocation, textViewReviewRecommended)
    }
}
