/*
 * Text message holder that adds an avatar, set through MessageBubbleHelper after the base text
 * bind.
 */
package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.chatbot.MessageBubbleHelper;
import ru.cynetro.petrovich.ui.chatbot.MessageTextView;
import ru.cynetro.petrovich.ui.chatbot.model.ChatMessage;

public class ForeignTextMessageViewHolder extends BaseTextViewHolder {

    @BindView(R.id.imageViewAvatar)
    ImageView imageViewAvatar;

    /**
     * Has the same name as the base class field and hides it; the binding assigns both to the same
     * view id, so code in either class works on one view.
     */
    @BindView(R.id.textViewMessage)
    MessageTextView textViewMessage;

    public ForeignTextMessageViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindMessage(ChatMessage message, int position) {
        super.bindMessage(message, position);
        MessageBubbleHelper.bindAvatar(imageViewAvatar, message, position);
    }
}
