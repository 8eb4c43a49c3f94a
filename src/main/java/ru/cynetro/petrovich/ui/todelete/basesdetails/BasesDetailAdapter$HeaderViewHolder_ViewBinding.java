/*
 * Binds the header row's title text and change-order button into the holder fields by id, and each
 * lookup throws with the field name when the view is absent or has another class. After unbind
 * both fields are null and target is cleared, so a repeated unbind fails with
 * IllegalStateException.
 */
package ru.cynetro.petrovich.ui.todelete.basesdetails;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class BasesDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private BasesDetailAdapter.HeaderViewHolder target;

    public BasesDetailAdapter$HeaderViewHolder_ViewBinding(BasesDetailAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.buttonChangeOrder = Utils.findRequiredViewAsType(source, R.id.buttonChangeOrder, "field 'buttonChangeOrder'", Button.class);
    }

    @Override
    public void unbind() {
        BasesDetailAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.buttonChangeOrder = null;
    }
}
