/*
 * Inflates the user text message layout into a plain RecyclerView holder. A ProfileRowBinding is
 * exposed through a delegate backed by UserMessageViewBinder.
 */
package chat.adapter.holders

import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import ru.cynetro.petrovich.chat.R
import binding.ProfileRowBinding
import ru.cynetro.petrovich.chat.presentation.chat.adapter.UserMessageViewBinder

class UserMessageViewHolder(parent: RecyclerView) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_chat_user_message)) {
    /**
     * The binder instance is created per holder, at construction time.
     */
    private val bindingDelegate: ViewBindingProperty<UserMessageViewHolder, ProfileRowBinding> =
        ViewBindingProperty(UserMessageViewBinder())

    val binding: ProfileRowBinding by bindingDelegate
}
