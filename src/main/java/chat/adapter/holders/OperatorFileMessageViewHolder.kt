/*
 * Inflates the operator file message layout and exposes a CardBinding through a
 * ViewBindingProperty delegate. It keeps a file click callback taking MessageFileInfo and an image
 * click callback taking a String.
 */
package chat.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import chat.model.MessageFileInfo
import ru.cynetro.petrovich.chat.R
import binding.CardBinding
import ru.cynetro.petrovich.chat.presentation.chat.adapter.OperatorFileMessageViewBinder

class OperatorFileMessageViewHolder(
        parent: RecyclerView,
        private val onFileClick: (MessageFileInfo) -> Unit,
        private val onImageClick: (String) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_chat_operator_file_message)) {
    /**
     * Each holder gets its own OperatorFileMessageViewBinder instance to create the CardBinding
     * for this holder.
     */
    private val bindingDelegate: ViewBindingProperty<OperatorFileMessageViewHolder, CardBinding> =
        ViewBindingProperty(OperatorFileMessageViewBinder())
    
    val binding: CardBinding by bindingDelegate

}
