/*
 * Finds the flipper in the item view and stores it in LoadingViewHolder's field when that holder's
 * constructor calls ButterKnife.bind; unbind clears the field again.
 */
package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class LoadingViewHolder_ViewBinding implements Unbinder {
    private LoadingViewHolder target;

    public LoadingViewHolder_ViewBinding(LoadingViewHolder target, View source) {
        this.target = target;

        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    }

    @Override
    public void unbind() {
        LoadingViewHolder target = this.target;
        // The first unbind nulls target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewFlipper = null;
    }
}
