package chat.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import chat.model.ChatListItem
import ru.cynetro.petrovich.chat.R
import ru.cynetro.petrovich.chat.databinding.ItemChatInfoMessageBinding

/**
 * Row for a ChatListItem.TextItem drawn with the info message layout.
 */
class InfoMessageViewHolder(parent: RecyclerView) :
        BaseViewHolder<ChatListItem.TextItem>(parent.inflate(R.layout.item_chat_info_message)) {
    /**
     * The binding is built from this holder's view, so it must match item_chat_info_message.
     */
    private val bindingDelegate: ViewBindingProperty<InfoMessageViewHolder, ItemChatInfoMessageBinding> =
        viewBinding { ItemChatInfoMessageBinding .bind(view) }

    private val binding: ItemChatInfoMessageBinding by bindingDelegate
}
