/*
 * Links ProductDetailsTitleViewHolder's textViewTitle field to the view with id
 * textViewDetailsTitle under the source, failing if it is missing or not a TextView. unbind nulls
 * the field and throws IllegalStateException when called again.
 */
package ru.cynetro.petrovich.ui.productv2.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class ProductDetailsTitleViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, marking the binding as already cleared.
     */
    private ProductDetailsTitleViewHolder target;

    public ProductDetailsTitleViewHolder_ViewBinding(ProductDetailsTitleViewHolder target, View source) {
        this.target = target;

        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewDetailsTitle, "field 'textViewTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductDetailsTitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
    }
}
