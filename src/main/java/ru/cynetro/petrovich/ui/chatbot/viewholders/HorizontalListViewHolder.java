/*
 * Chat text holder that also shows a nested horizontal list: on each bind it refills one
 * GeneralListAdapter, created with the holder, in horizontal mode from the message's items.
 */
package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.chatbot.adapters.GeneralListAdapter;
import ru.cynetro.petrovich.ui.chatbot.model.ChatMessage;

public class HorizontalListViewHolder extends ForeignTextMessageViewHolder {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private final GeneralListAdapter listAdapter = new GeneralListAdapter();

    public HorizontalListViewHolder(View itemView) {
        // recyclerView is already set here because the ButterKnife.bind calls in the superclass
        // constructors resolve this class's binding.
        super(itemView);

        LinearLayoutManager llm = new LinearLayoutManager(itemView.getContext());
        llm.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public void bindMessage(ChatMessage message, int position) {
        super.bindMessage(message, position);
        // Mode 1 selects the horizontal layout with icons in GeneralListAdapter.
        listAdapter.setItems((List) message.getItems(), 1);
    }
}
