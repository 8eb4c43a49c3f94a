/*
 * A single View.OnClickListener type that dispatches on kind. Kind 0 toggles a cart product's
 * selection, 1 forwards a review like or dislike, and 2 dismisses the onboarding view. Every other
 * kind forwards a promo click. first, second and third are cast to the types their branch expects,
 * so a value of the wrong type throws ClassCastException when the click happens, not when the
 * listener is built.
 */
package app.cart.holders

import android.view.View
import androidx.activity.OnBackPressedCallback
import app.binding.CartProductAvailableBinding
import app.cart.screen.CartScreenItem
import Ek.EmptyBinding
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.catalog.presentation.views.ReviewLikeDislikeView
import ru.cynetro.petrovich.commoncore.data.model.Promo
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.promos.presentation.promos.PromosAdapter
import ru.cynetro.petrovich.widgets.data.model.Review

/**
 * Click listener shared by several screens: [kind] selects the handler,
 * [first], [second] and [third] carry the values it works on.
 */
class MultiClickListener(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val holder = first as CartProductAvailableViewHolder
                val item = second as CartScreenItem.ProductAvailable
                val binding = third as CartProductAvailableBinding
                // The request carries the inverse of the checkbox's current state and is sent only
                // while checkInternAvailable returns true. The checkbox itself is not changed
                // here.
                if (holder.checkInternAvailable()) {
                    holder.onChangeSelectionProduct(item.product.guid, !binding.checkBox.isChecked)
                }
            }
            1 -> {
                val likeDislikeView = first as ReviewLikeDislikeView
                val review = second as Review
                val state = third as ReviewState
                // The review and state given at construction are passed through as they are.
                likeDislikeView.reviewOperationsClickListener.onReviewOperationClick(review, state)
            }
            // remove is called on the callback before the onboarding view is removed from the activity
            // root.
            2 -> {
                val onBackPressedCallback = first as OnBackPressedCallback
                val activity = second as MainActivity
                val onboardingBinding = third as EmptyBinding
                onBackPressedCallback.remove()
                activity.binding.root.removeView(onboardingBinding.root)
            }
            else -> {
                val adapter = first as PromosAdapter
                val promo = second as Promo
                val holder = third as PromosAdapter.PromoViewHolder
                adapter.onPromoClick(promo, holder.e())
            }
        }
    }
}
