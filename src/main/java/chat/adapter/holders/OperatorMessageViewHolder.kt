package chat.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.chat.R
import ru.cynetro.petrovich.chat.databinding.ItemChatOperatorMessageBinding

/**
 * Operator text message row with no callbacks.
 */
class OperatorMessageViewHolder(parent: RecyclerView) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_chat_operator_message)) {
    /**
     * The binding must match item_chat_operator_message, the layout inflated above.
     */
    private val bindingDelegate: ViewBindingProperty<OperatorMessageViewHolder, ItemChatOperatorMessageBinding> =
        viewBinding { ItemChatOperatorMessageBinding.bind(view) }
    
    private val binding: ItemChatOperatorMessageBinding by bindingDelegate
}
