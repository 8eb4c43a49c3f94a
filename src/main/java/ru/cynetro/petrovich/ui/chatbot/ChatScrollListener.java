package ru.cynetro.petrovich.ui.chatbot;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The chat list's scroll listener, made for the list's layout manager and adapter: the screen
 * hears each scroll and each change of the scroll's state.
 */
public abstract class ChatScrollListener extends RecyclerView.OnScrollListener {

    protected final LinearLayoutManager layoutManager;
    protected final MessagesAdapter adapter;

    public ChatScrollListener(LinearLayoutManager layoutManager, MessagesAdapter adapter) {
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        onScrollStateChanged(newState);
    }

    public abstract void onScrollStateChanged(int newState);
}
