package ru.cynetro.petrovich.ui.chatbot;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.chatbot.model.ChatMessage;

/**
 * Styles a message's bubble: the user's own in the accent colour, the bot's in grey beside its
 * avatar; a selected bubble shows its selected state.
 */
public final class MessageBubbleHelper {

    private MessageBubbleHelper() {
    }

    public static void applyOutgoingStyle(View bubble, int position, Context context, boolean selected) {
        bubble.setBackgroundResource(R.drawable.bg_chat_user);
        bubble.setSelected(selected);
    }

    public static void applyIncomingStyle(View bubble, int position, Context context, boolean selected) {
        bubble.setBackgroundResource(R.drawable.bg_chat_operator);
        bubble.setSelected(selected);
    }

    public static void setupBubble(View bubble, int position, Context context, boolean selected) {
        applyIncomingStyle(bubble, position, context, selected);
    }

    /** The bot's messages carry its avatar; the user's own carry none. */
    public static void bindAvatar(ImageView avatar, ChatMessage message, int position) {
        avatar.setVisibility(message.isOutgoing() ? View.GONE : View.VISIBLE);
    }

    public static void setupAvatar(ImageView avatar, ChatMessage message, int position) {
        bindAvatar(avatar, message, position);
    }
}
