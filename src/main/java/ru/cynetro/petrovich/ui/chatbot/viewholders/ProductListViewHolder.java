/*
 * Chat row showing a message with a horizontally scrolling strip of products beneath it.
 * ForeignTextMessageViewHolder binds the text part, and the items go into a ProductAdapter that
 * carries both click listeners.
 */
package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.catalogcategory.ProductViewHolder;
import ru.cynetro.petrovich.ui.chatbot.adapters.ProductAdapter;
import ru.cynetro.petrovich.ui.chatbot.model.ChatMessage;

public class ProductListViewHolder extends ForeignTextMessageViewHolder {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private final ProductAdapter adapter;

    public ProductListViewHolder(View itemView, ProductViewHolder.ProductClickListener productClickListener, ProductAdapter.ValueClickListener valueClickListener) {
        super(itemView);

        // One adapter per holder is reused for every message bound to it. recyclerView must
        // already be bound when super(itemView) returns, since it is used right after.
        adapter = new ProductAdapter(productClickListener, valueClickListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindMessage(ChatMessage message, int lastSeenMessageId) {
        super.bindMessage(message, lastSeenMessageId);
        adapter.setItems((List) message.getItems());
    }
}
