/*
 * Binds textViewMessage on top of the fields bound by BaseTextViewHolder_ViewBinding, whose
 * constructor runs first.
 */
package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;

import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.chatbot.MessageTextView;

public class OwnTextMessageViewHolder_ViewBinding extends BaseTextViewHolder_ViewBinding {
    private OwnTextMessageViewHolder target;

    public OwnTextMessageViewHolder_ViewBinding(OwnTextMessageViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", MessageTextView.class);
    }

    @Override
    public void unbind() {
        OwnTextMessageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This class clears its own field and nulls its target before super.unbind, so a repeated
        // call fails with the IllegalStateException above before reaching the parent.
        target.textViewMessage = null;

        super.unbind();
    }
}
