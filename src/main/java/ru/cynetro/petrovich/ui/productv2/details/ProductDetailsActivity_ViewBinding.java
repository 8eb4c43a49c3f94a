/*
 * Links ProductDetailsActivity's toolbar and recyclerViewDetails fields to views found by id under
 * the source view. unbind nulls both fields. It throws IllegalStateException if called again after
 * the bindings have been cleared.
 */
package ru.cynetro.petrovich.ui.productv2.details;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
    /**
     * A null target means unbind has already run.
     */
    private ProductDetailsActivity target;

    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerViewDetails = Utils.findRequiredViewAsType(source, R.id.recyclerViewDetails, "field 'recyclerViewDetails'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerViewDetails = null;
    }
}
