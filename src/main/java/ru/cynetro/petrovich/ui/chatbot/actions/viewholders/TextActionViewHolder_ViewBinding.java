/*
 * Binds the single action label of a TextActionViewHolder by id and nulls it on unbind, throwing
 * on a repeated unbind.
 */
package ru.cynetro.petrovich.ui.chatbot.actions.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class TextActionViewHolder_ViewBinding implements Unbinder {
    private TextActionViewHolder target;

    public TextActionViewHolder_ViewBinding(TextActionViewHolder target, View source) {
        this.target = target;

        // Required lookup: an absent id or a view that isn't a TextView makes it throw.
        target.textViewAction = Utils.findRequiredViewAsType(source, R.id.textViewAction, "field 'textViewAction'", TextView.class);
    }

    @Override
    public void unbind() {
        TextActionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewAction = null;
    }
}
