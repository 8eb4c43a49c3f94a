/*
 * Chat holder for text messages: it records the position, hands the message to the bound
 * MessageTextView, then styles the bubble as outgoing or incoming according to the message.
 */
package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.chatbot.MessageBubbleHelper;
import ru.cynetro.petrovich.ui.chatbot.MessageTextView;
import ru.cynetro.petrovich.ui.chatbot.model.ChatMessage;

public class BaseTextViewHolder extends BaseMessageViewHolder {

    @BindView(R.id.textViewMessage)
    MessageTextView textViewMessage;

    public BaseTextViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindMessage(ChatMessage message, int position) {
        super.bindPosition(position);
        textViewMessage.setMessage(message);
        // The style is chosen on every bind, so a reused holder takes the style of the message it
        // now shows.
        if (message.isOutgoing()) {
            MessageBubbleHelper.applyOutgoingStyle(textViewMessage, position, itemView.getContext(), false);
        } else {
            MessageBubbleHelper.applyIncomingStyle(textViewMessage, position, itemView.getContext(), false);
        }

    }
}
