/*
 * Adds the recyclerView lookup to the bindings made by ForeignTextMessageViewHolder_ViewBinding;
 * unbind clears it and then lets the parent clear its own fields.
 */
package ru.cynetro.petrovich.ui.chatbot.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class ProductListViewHolder_ViewBinding extends ForeignTextMessageViewHolder_ViewBinding {
    private ProductListViewHolder target;

    public ProductListViewHolder_ViewBinding(ProductListViewHolder target, View source) {
        super(target, source);
        this.target = target;

        // A missing view, or one that is not a RecyclerView, makes this lookup throw, so the item
        // layout must contain R.id.recyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
