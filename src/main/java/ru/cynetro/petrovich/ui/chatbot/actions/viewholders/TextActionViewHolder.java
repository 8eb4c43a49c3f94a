/*
 * Shows a plain action as a tappable label. Tapping anywhere on the item sends the action's id and
 * title to the listener, if one was given. bind replaces the click listener every time, so a
 * reused holder sends only the action it currently shows.
 */
package ru.cynetro.petrovich.ui.chatbot.actions.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.chatbot.actions.BaseAction;
import ru.cynetro.petrovich.ui.chatbot.listener.ChatActionListener;

public class TextActionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.textViewAction)
    TextView textViewAction;

    private ChatActionListener listener;

    public TextActionViewHolder(View itemView, ChatActionListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.listener = listener;
    }

    /**
     * Sends null parameters, unlike the rating holder, which sends a map; a null listener makes
     * the tap do nothing.
     */
    private void notifyClick(BaseAction action, View view) {
        if (listener != null) {
            listener.sendAction(action.getId(), action.getTitle(), null);
        }
    }

    public void bind(BaseAction action) {
        textViewAction.setText(action.getTitle());

        itemView.setOnClickListener((view -> notifyClick(action, view)));
    }
}
