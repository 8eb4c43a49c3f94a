/*
 * Chat row with an avatar, a message bubble and a vertical list of items under the text, filled
 * through a GeneralListAdapter. The holder binds its own views and creates the adapter once. Each
 * bind call sets up layout, text, bubble and avatar from the message and lastSeenMessageId, then
 * hands the message's items to the adapter.
 */
package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.chatbot.MessageBubbleHelper;
import ru.cynetro.petrovich.ui.chatbot.MessageTextView;
import ru.cynetro.petrovich.ui.chatbot.adapters.GeneralListAdapter;
import ru.cynetro.petrovich.ui.chatbot.model.ChatMessage;

public class VerticalListViewHolder extends BaseMessageViewHolder {

    @BindView(R.id.bubbleLayout) ViewGroup bubbleLayout;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.textViewMessage) MessageTextView textViewMessage;
    @BindView(R.id.imageViewAvatar) ImageView imageViewAvatar;

    private final GeneralListAdapter adapter;

    public VerticalListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        adapter = new GeneralListAdapter();
        // LinearLayoutManager defaults to vertical orientation, unlike the horizontal one set in
        // ProductListViewHolder.
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void bind(ChatMessage message, int lastSeenMessageId) {
        // The base layout step receives only lastSeenMessageId; the message itself is first used
        // on the next line.
        super.setupLayout(lastSeenMessageId);
        textViewMessage.setMessage(message);
        MessageBubbleHelper.setupBubble(bubbleLayout, lastSeenMessageId, itemView.getContext(), false);
        MessageBubbleHelper.setupAvatar(imageViewAvatar, message, lastSeenMessageId);
        adapter.setItems((List) message.getItems(), 0);
    }
}
