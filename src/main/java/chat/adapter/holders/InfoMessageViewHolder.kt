/*
 * Inflates the chat info message layout into a BaseViewHolder typed on ChatListItem.TextItem. The
 * CaptionBinding is exposed through a ViewBindingProperty delegate.
 */
package chat.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import chat.model.ChatListItem
import ru.cynetro.petrovich.chat.R
import binding.CaptionBinding
import ru.cynetro.petrovich.chat.presentation.chat.adapter.InfoMessageViewBinder

class InfoMessageViewHolder(parent: RecyclerView) :
        BaseViewHolder<ChatListItem.TextItem>(parent.inflate(R.layout.item_chat_info_message)) {
    /**
     * The binding is built by an InfoMessageViewBinder instance rather than an inline lambda.
     */
    private val bindingDelegate: ViewBindingProperty<InfoMessageViewHolder, CaptionBinding> =
        ViewBindingProperty(InfoMessageViewBinder())

    val binding: CaptionBinding by bindingDelegate
}
