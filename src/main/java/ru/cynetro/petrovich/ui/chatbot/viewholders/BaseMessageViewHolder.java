package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.cynetro.petrovich.util.ViewUtils;

/**
 * Base of the chat's message rows: every message but the first stands apart from the one above.
 */
public class BaseMessageViewHolder extends RecyclerView.ViewHolder {

    public BaseMessageViewHolder(View itemView) {
        super(itemView);
    }

    protected void bindPosition(int position) {
        setupLayout(position);
    }

    protected void setupLayout(int position) {
        itemView.setPadding(itemView.getPaddingLeft(), position == 0 ? 0 : ViewUtils.dpToPx(8),
                itemView.getPaddingRight(), itemView.getPaddingBottom());
    }
}
