/*
 * Connects PromoViewHolder's six annotated fields to views in the item layout when constructed,
 * and sets them all back to null on unbind.
 */
package ru.cynetro.petrovich.ui.promos.promolist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class PromoViewHolder_ViewBinding implements Unbinder {
    private PromoViewHolder target;

    /**
     * Each id is resolved under source, and a missing view throws at once. The typed lookups also
     * throw if the view is not the declared class, naming the field in the message. viewPromo and
     * viewBackground are fetched as plain View, so any view class fits.
     */
    public PromoViewHolder_ViewBinding(PromoViewHolder target, View source) {
        this.target = target;

        target.textViewPromoTitle = Utils.findRequiredViewAsType(source, R.id.textViewPromoTitle, "field 'textViewPromoTitle'", TextView.class);
        target.textViewPromoDescription = Utils.findRequiredViewAsType(source, R.id.textViewPromoDescription, "field 'textViewPromoDescription'", TextView.class);
        target.viewPromo = Utils.findRequiredView(source, R.id.viewPromo, "field 'viewPromo'");
        target.viewBackground = Utils.findRequiredView(source, R.id.viewBackground, "field 'viewBackground'");
        target.imageViewPromoImage = Utils.findRequiredViewAsType(source, R.id.imageViewPromoImage, "field 'imageViewPromoImage'", ImageView.class);
        target.recyclerViewProducts = Utils.findRequiredViewAsType(source, R.id.recyclerViewProducts, "field 'recyclerViewProducts'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PromoViewHolder target = this.target;
        // A binding can be released only once; a repeated unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder's view fields are null, and bind dereferences them, so the holder
        // must not be bound again.
        target.textViewPromoTitle = null;
        target.textViewPromoDescription = null;
        target.viewPromo = null;
        target.viewBackground = null;
        target.imageViewPromoImage = null;
        target.recyclerViewProducts = null;
    }
}
