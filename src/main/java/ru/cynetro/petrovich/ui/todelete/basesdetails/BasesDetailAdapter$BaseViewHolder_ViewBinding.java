/*
 * Connects a base row holder to its views. The constructor finds textViewBaseName and radioButton
 * by id under the row view, casting each and throwing with the quoted field name when one is
 * absent. unbind sets both holder fields to null after dropping the target, so calling it a second
 * time throws.
 */
package ru.cynetro.petrovich.ui.todelete.basesdetails;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class BasesDetailAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private BasesDetailAdapter.BaseViewHolder target;

    public BasesDetailAdapter$BaseViewHolder_ViewBinding(BasesDetailAdapter.BaseViewHolder target, View source) {
        this.target = target;

        target.textViewBaseName = Utils.findRequiredViewAsType(source, R.id.textViewBaseName, "field 'textViewBaseName'", TextView.class);
        target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    }

    @Override
    public void unbind() {
        BasesDetailAdapter.BaseViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewBaseName = null;
        target.radioButton = null;
    }
}
