package product.view.listeners

import android.view.View

/**
 * Any index runs the same action, including negative or out-of-range ones, so one listener type
 * serves every button.
 */
internal class ProductActionButtonsClickListener(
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
            else -> clickAction.invoke()
        }
    }
}
