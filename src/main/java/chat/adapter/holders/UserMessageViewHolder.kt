package chat.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.chat.R
import ru.cynetro.petrovich.chat.databinding.ItemChatUserMessageBinding

/**
 * User text message row with no callbacks.
 */
class UserMessageViewHolder(parent: RecyclerView) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_chat_user_message)) {
    /**
     * The binding must match item_chat_user_message, the layout inflated above.
     */
    private val bindingDelegate: ViewBindingProperty<UserMessageViewHolder, ItemChatUserMessageBinding> =
        viewBinding { ItemChatUserMessageBinding.bind(view) }

    private val binding: ItemChatUserMessageBinding by bindingDelegate
}
