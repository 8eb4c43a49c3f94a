/*
 * Inflates the operator text message layout into a plain RecyclerView holder. A ListItemBinding is
 * exposed through a delegate built from OperatorMessageViewBinder.
 */
package chat.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import ru.cynetro.petrovich.chat.R
import binding.ListItemBinding
import ru.cynetro.petrovich.chat.presentation.chat.adapter.OperatorMessageViewBinder

class OperatorMessageViewHolder(parent: RecyclerView) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_chat_operator_message)) {
    /**
     * The binder instance is created per holder, at construction time.
     */
    private val bindingDelegate: ViewBindingProperty<OperatorMessageViewHolder, ListItemBinding> =
        ViewBindingProperty(OperatorMessageViewBinder())
    
    val binding: ListItemBinding by bindingDelegate
}
