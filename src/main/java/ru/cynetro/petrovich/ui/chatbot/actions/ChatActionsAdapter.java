/*
 * Shows the chat's quick actions as a list. setActions replaces them all and clear empties the
 * list, and each is followed by a full refresh. An action's own type picks its row: a rating row
 * for TYPE_RATING and a text row for any other type. Each row receives the listener that gets the
 * user's choice.
 */
package ru.cynetro.petrovich.ui.chatbot.actions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.chatbot.actions.BaseAction;
import ru.cynetro.petrovich.data.model.chatbot.actions.RatingAction;
import ru.cynetro.petrovich.ui.chatbot.actions.viewholders.RatingActionViewHolder;
import ru.cynetro.petrovich.ui.chatbot.actions.viewholders.TextActionViewHolder;
import ru.cynetro.petrovich.ui.chatbot.listener.ChatActionListener;

/** The chat's quick actions above the input: text buttons, and an operator's rating; a chosen one goes to the listener. */
public class ChatActionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is compared with BaseAction.getType(), so it must equal the type value that rating
     * actions report.
     */
    private static final int TYPE_RATING = 1;

    private final List<BaseAction> actions = new ArrayList<>();
    /**
     * The listener is handed to each row when the row is created. setListener must therefore come
     * before rows are first laid out, because rows made earlier keep the value they were given.
     */
    private ChatActionListener listener;

    @Inject
    public ChatActionsAdapter() {
    }

    public void setListener(ChatActionListener listener) {
        this.listener = listener;
    }

    /**
     * The items are copied into the adapter's own list, so later adds or removes on the caller's
     * list don't show until setActions runs again.
     */
    public void setActions(List<? extends BaseAction> items) {
        actions.clear();
        actions.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        actions.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    @Override
    public int getItemViewType(int position) {
        return actions.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than TYPE_RATING falls through to the text row.
        if (viewType == TYPE_RATING) {
            return new RatingActionViewHolder(inflater.inflate(R.layout.item_chat_action_rating, parent, false), listener);
        }
        return new TextActionViewHolder(inflater.inflate(R.layout.item_chat_action_text, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseAction action = actions.get(position);
        // A rating row is only made for an action of type TYPE_RATING, and that action must be a
        // RatingAction or the cast fails.
        if (holder instanceof RatingActionViewHolder) {
            ((RatingActionViewHolder) holder).bind((RatingAction) action);
        } else {
            ((TextActionViewHolder) holder).bind(action);
        }
    }
}
