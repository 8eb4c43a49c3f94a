/*
 * Base chat holder for attachment messages that holds the bubble, flipper, file name, image and
 * two time views; its bind only records the position through the base message holder.
 */
package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.chatbot.model.ChatMessage;

public class BaseAttachViewHolder extends BaseMessageViewHolder {

    @BindView(R.id.bubbleLayout)
    ViewGroup bubbleLayout;

    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;

    @BindView(R.id.textViewFileName)
    TextView textViewFileName;

    @BindView(R.id.imageViewAttach)
    ImageView imageViewAttach;

    @BindView(R.id.textViewTimeFile)
    TextView textViewTimeFile;

    @BindView(R.id.textViewTimeImage)
    TextView textViewTimeImage;

    public BaseAttachViewHolder(View itemView) {
        super(itemView);
        // ButterKnife picks the binding class from the runtime type, so a subclass's binding fills
        // these fields and its extras.
        ButterKnife.bind(this, itemView);
    }

    public void bindMessage(ChatMessage message, int position) {
        super.bindPosition(position);
    }
}
