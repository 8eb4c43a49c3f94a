/*
 * Forwards the comment text to the holder's onCommentChange after each edit, but only while the
 * field has focus, so text set from code is not sent back.
 */
package checkoutoverview

import android.text.Editable
import android.text.TextWatcher

class CommentTextWatcher(private val owner: CheckoutOverviewCommentViewHolder) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (owner.binding.editTextComment.hasFocus()) {
            val text = s?.toString() ?: ""
            owner.onCommentChange(text)
        }
    }
}
