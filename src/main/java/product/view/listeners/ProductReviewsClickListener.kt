package product.view.listeners

import android.view.View

/**
 * Both indices and any other value run the same action; index only tells the instances apart.
 */
internal class ProductReviewsClickListener(
    private val index: Int,
    private val clickAction: () -> Unit
) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        // Each index belongs to a different view; every one of them runs its action.
        when (index) {
            0 -> clickAction.invoke()
            1 -> clickAction.invoke()
            else -> clickAction.invoke()
        }
    }
}
