/*
 * Row holder that shows a chat message's text as a date label.
 */
package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.chatbot.model.ChatMessage;

public class DateViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.textViewDate)
    TextView textViewDate;

    public DateViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The label shows whatever text the message carries; no formatting happens here, so the
     * message must already hold the display string.
     */
    public void bind(ChatMessage message) {
        textViewDate.setText(message.getText());
    }
}
