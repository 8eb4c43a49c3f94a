/*
 * Binds a service row holder's icon, name, description and detail button from the inflated row,
 * and clears all four on unbind.
 */
package ru.cynetro.petrovich.ui.info.services;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class InfoServicesAdapter$InfoServiceViewHolder_ViewBinding implements Unbinder {

    private InfoServicesAdapter.InfoServiceViewHolder holder;

    public InfoServicesAdapter$InfoServiceViewHolder_ViewBinding(InfoServicesAdapter.InfoServiceViewHolder holder, View view) {
        this.holder = holder;
        holder.imageViewIcon = Utils.findRequiredViewAsType(view, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
        holder.textViewName = Utils.findRequiredViewAsType(view, R.id.textViewName, "field 'textViewName'", TextView.class);
        holder.textViewDescription = Utils.findRequiredViewAsType(view, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
        // The button field is filled from the view with id buttonDetail, so the layout id and the
        // field name differ; the quoted text is what a lookup error would name.
        holder.button = Utils.findRequiredViewAsType(view, R.id.buttonDetail, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
        InfoServicesAdapter.InfoServiceViewHolder holder = this.holder;
        if (holder == null) {
            // A second unbind throws because the holder was already set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the holder reference before clearing the fields is what lets the check above
        // catch repeat calls.
        this.holder = null;
        holder.imageViewIcon = null;
        holder.textViewName = null;
        holder.textViewDescription = null;
        holder.button = null;
    }
}
