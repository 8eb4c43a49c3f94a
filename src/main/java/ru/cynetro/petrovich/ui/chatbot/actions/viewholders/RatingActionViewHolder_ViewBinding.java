/*
 * Binds the title and rating bar of a RatingActionViewHolder by resource id and nulls them on
 * unbind. The target reference is cleared on the first unbind, so a second one throws
 * IllegalStateException.
 */
package ru.cynetro.petrovich.ui.chatbot.actions.viewholders;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class RatingActionViewHolder_ViewBinding implements Unbinder {
    private RatingActionViewHolder target;

    public RatingActionViewHolder_ViewBinding(RatingActionViewHolder target, View source) {
        this.target = target;

        // Both views are required: a missing id or a wrong view type makes the lookup throw.
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    }

    @Override
    public void unbind() {
        RatingActionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.ratingBar = null;
    }
}
