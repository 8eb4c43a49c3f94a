package product.view.listeners

import android.view.View

/**
 * Every index, from 0 to 4 and beyond, runs the same action; index only tells the instances apart.
 */
internal class ProductSectionClickListener(
    private val index: Int,
    private val clickAction: () -> Unit
) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        // Each index belongs to a different view; every one of them runs its action.
        when (index) {
            0 -> clickAction.invoke()
            1 -> clickAction.invoke()
            2 -> clickAction.invoke()
            3 -> clickAction.invoke()
            4 -> clickAction.invoke()
            else -> clickAction.invoke()
        }
    }
}
