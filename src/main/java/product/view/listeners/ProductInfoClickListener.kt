package product.view.listeners

import android.view.View

/**
 * The same action runs for any index, even an unexpected one; index only tells the instances
 * apart.
 */
internal class ProductInfoClickListener(
    private val index: Int,
    private val clickAction: () -> Unit
) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        // Each index belongs to a different view; every one of them runs its action.
        when (index) {
            0 -> clickAction.invoke()
            1 -> clickAction.invoke()
            2 -> clickAction.invoke()
            else -> clickAction.invoke()
        }
    }
}
