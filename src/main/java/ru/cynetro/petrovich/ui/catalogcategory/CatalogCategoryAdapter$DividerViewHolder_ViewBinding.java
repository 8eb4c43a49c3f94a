/*
 * Binds the divider row's holder to its searched-amount text and its separator view. Both lookups
 * are required, so a missing view makes construction throw. Unbind clears both fields and may run
 * only once.
 */
package ru.cynetro.petrovich.ui.catalogcategory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class CatalogCategoryAdapter$DividerViewHolder_ViewBinding implements Unbinder {
    private CatalogCategoryAdapter.DividerViewHolder target;

    public CatalogCategoryAdapter$DividerViewHolder_ViewBinding(CatalogCategoryAdapter.DividerViewHolder target, View source) {
        this.target = target;

        target.textViewSearchedAmount = Utils.findRequiredViewAsType(source, R.id.textViewSearchedAmount, "field 'textViewSearchedAmount'", TextView.class);
        target.viewListSeparator = Utils.findRequiredView(source, R.id.viewListSeparator, "field 'viewListSeparator'");
    }

    @Override
    public void unbind() {
        CatalogCategoryAdapter.DividerViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a second unbind hit the check above and throw.
        this.target = null;

        target.textViewSearchedAmount = null;
        target.viewListSeparator = null;
    }
}
