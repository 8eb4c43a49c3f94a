/*
 * Links ProductDetailsTableViewHolder's webViewTable field to the view with id webViewDetailsTable
 * under the source, throwing if it is absent or is not a WebView. unbind nulls that field, and a
 * second call throws IllegalStateException.
 */
package ru.cynetro.petrovich.ui.productv2.details;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class ProductDetailsTableViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, which is how a repeated unbind is detected.
     */
    private ProductDetailsTableViewHolder target;

    public ProductDetailsTableViewHolder_ViewBinding(ProductDetailsTableViewHolder target, View source) {
        this.target = target;

        target.webViewTable = Utils.findRequiredViewAsType(source, R.id.webViewDetailsTable, "field 'webViewTable'", WebView.class);
    }

    @Override
    public void unbind() {
        ProductDetailsTableViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webViewTable = null;
    }
}
