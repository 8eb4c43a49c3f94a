/*
 * Connects VerticalListViewHolder's four view fields to views inside the item layout when the
 * holder calls ButterKnife.bind, and clears them on unbind. It implements Unbinder directly, so
 * unlike the text holders' bindings it has no parent binding to chain to.
 */
package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.chatbot.MessageTextView;

public class VerticalListViewHolder_ViewBinding implements Unbinder {
    private VerticalListViewHolder target;

    public VerticalListViewHolder_ViewBinding(VerticalListViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout lacking
        // any one of these four views cannot build the holder.
        target.bubbleLayout = Utils.findRequiredViewAsType(source, R.id.bubbleLayout, "field 'bubbleLayout'", ViewGroup.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", MessageTextView.class);
        target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", ImageView.class);
    }

    @Override
    public void unbind() {
        VerticalListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bubbleLayout = null;
        target.recyclerView = null;
        target.textViewMessage = null;
        target.imageViewAvatar = null;
    }
}
