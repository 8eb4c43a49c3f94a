/*
 * Binds BottomCartView's five view fields to children found by id in a source view, and clears
 * them again on unbind.
 */
package ru.cynetro.petrovich.ui.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class BottomCartView_ViewBinding implements Unbinder {
    private BottomCartView target;

    /**
     * Each lookup throws, naming the field, if the id is missing or the view has another type, so
     * the source must contain all five.
     */
    public BottomCartView_ViewBinding(BottomCartView target, View source) {
        this.target = target;

        target.textViewBottomCartDescription = Utils.findRequiredViewAsType(source, R.id.textViewBottomCartDescription, "field 'textViewBottomCartDescription'", TextView.class);
        target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.textViewDiscount, "field 'textViewDiscount'", TextView.class);
        target.textViewOldPrice = Utils.findRequiredViewAsType(source, R.id.textViewOldPrice, "field 'textViewOldPrice'", TextView.class);
        target.textViewTotalPrice = Utils.findRequiredViewAsType(source, R.id.textViewTotalPrice, "field 'textViewTotalPrice'", TextView.class);
        target.buttonMakeOrder = Utils.findRequiredViewAsType(source, R.id.buttonMakeOrder, "field 'buttonMakeOrder'", Button.class);
    }

    @Override
    public void unbind() {
        BottomCartView target = this.target;
        // A second unbind throws; target is cleared first so the binding keeps no reference to the
        // view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewBottomCartDescription = null;
        target.textViewDiscount = null;
        target.textViewOldPrice = null;
        target.textViewTotalPrice = null;
        target.buttonMakeOrder = null;
    }
}
