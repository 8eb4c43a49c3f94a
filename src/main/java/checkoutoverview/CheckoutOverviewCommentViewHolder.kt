/*
 * Holds the comment input row. Typed text goes out through onCommentChange by way of
 * CommentTextWatcher.
 */
package checkoutoverview

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemCheckoutOverviewCommentBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.checkout.CheckoutOverviewItem
import app.viewholder.BaseViewHolder

class CheckoutOverviewCommentViewHolder(
    parent: RecyclerView,
    val getComment: () -> String,
    val onCommentChange: (String) -> Unit
) : BaseViewHolder<CheckoutOverviewItem.CommentItem> (parent.inflate(R.layout.item_checkout_overview_comment)){

    val binding: ItemCheckoutOverviewCommentBinding by viewBinding()

    init {
        binding.editTextComment.addTextChangedListener(CommentTextWatcher(this))

        // The holder is marked non-recyclable, so the RecyclerView does not reuse it, or the text
        // typed into it, for another item.
        setIsRecyclable(false)
    }
}
