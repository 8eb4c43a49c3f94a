/*
 * Fills an InfoAdapter row holder's icon and name views from the inflated row, and clears them
 * again on unbind.
 */
package ru.cynetro.petrovich.ui.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class InfoAdapter$InfoViewHolder_ViewBinding implements Unbinder {

    private InfoAdapter.InfoViewHolder holder;

    public InfoAdapter$InfoViewHolder_ViewBinding(InfoAdapter.InfoViewHolder holder, View view) {
        this.holder = holder;
        // Each lookup throws an error naming the quoted field if the row layout lacks that id or
        // the view has another type.
        holder.imageViewIcon = Utils.findRequiredViewAsType(view, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
        holder.textViewName = Utils.findRequiredViewAsType(view, R.id.textViewName, "field 'textViewName'", TextView.class);
    }

    @Override
    public void unbind() {
        InfoAdapter.InfoViewHolder holder = this.holder;
        // The holder is nulled on the first unbind, so any later call throws here instead of
        // clearing twice.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.imageViewIcon = null;
        holder.textViewName = null;
    }
}
