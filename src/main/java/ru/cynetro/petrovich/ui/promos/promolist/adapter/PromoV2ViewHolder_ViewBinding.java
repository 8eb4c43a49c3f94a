/*
 * Links PromoV2ViewHolder's four annotated view fields to views in its item layout when
 * constructed, and sets them back to null on unbind.
 */
package ru.cynetro.petrovich.ui.promos.promolist.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.cynetro.petrovich.R;

public class PromoV2ViewHolder_ViewBinding implements Unbinder {
    private PromoV2ViewHolder target;

    /**
     * Each id is looked up under source. A missing view throws at once, and the typed lookups also
     * throw if the view is not the expected class. The quoted field name goes into the error
     * message.
     */
    public PromoV2ViewHolder_ViewBinding(PromoV2ViewHolder target, View source) {
        this.target = target;

        target.viewPromo = Utils.findRequiredView(source, R.id.viewPromo, "field 'viewPromo'");
        target.recyclerViewProducts = Utils.findRequiredViewAsType(source, R.id.recyclerViewProducts, "field 'recyclerViewProducts'", RecyclerView.class);
        target.imageViewBanner = Utils.findRequiredViewAsType(source, R.id.imageViewBanner, "field 'imageViewBanner'", ImageView.class);
        target.cardViewPromos = Utils.findRequiredViewAsType(source, R.id.cardViewPromos, "field 'cardViewPromos'", CardView.class);
    }

    @Override
    public void unbind() {
        PromoV2ViewHolder target = this.target;
        // A binding can be released only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so afterwards the binding holds no reference to the
        // holder.
        this.target = null;

        target.viewPromo = null;
        target.recyclerViewProducts = null;
        target.imageViewBanner = null;
        target.cardViewPromos = null;
    }
}
