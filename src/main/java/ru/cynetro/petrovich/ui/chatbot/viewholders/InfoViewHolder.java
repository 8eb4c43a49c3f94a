/*
 * Row holder that puts a chat message's text into a single info label.
 */
package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.chatbot.model.ChatMessage;

public class InfoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.textViewInfo)
    TextView textViewInfo;

    public InfoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Only the text is read from the message; the label keeps the look its layout gives it.
     */
    public void bind(ChatMessage message) {
        textViewInfo.setText(message.getText());
    }
}
