/*
 * Text message row whose binding is passed unchanged to BaseTextViewHolder; textViewMessage is
 * filled by the matching view binding class, not by this constructor.
 */
package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;

import butterknife.BindView;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.chatbot.MessageTextView;
import ru.cynetro.petrovich.ui.chatbot.model.ChatMessage;

public class OwnTextMessageViewHolder extends BaseTextViewHolder {

    @BindView(R.id.textViewMessage) MessageTextView textViewMessage;

    public OwnTextMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindMessage(ChatMessage message, int lastSeenMessageId) {
        super.bindMessage(message, lastSeenMessageId);
    }
}
