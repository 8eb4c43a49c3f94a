/*
 * Attachment holder that adds an avatar image, set after the base bind on every call.
 */
package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.chatbot.MessageBubbleHelper;
import ru.cynetro.petrovich.ui.chatbot.model.ChatMessage;

public class ForeignAttachMessageViewHolder extends BaseAttachViewHolder {

    @BindView(R.id.imageViewAvatar)
    ImageView imageViewAvatar;

    public ForeignAttachMessageViewHolder(View itemView) {
        // No ButterKnife.bind here: the base constructor's call already resolves this class's
        // binding, which fills imageViewAvatar.
        super(itemView);
    }

    @Override
    public void bindMessage(ChatMessage message, int position) {
        super.bindMessage(message, position);
        MessageBubbleHelper.bindAvatar(imageViewAvatar, message, position);
    }
}
