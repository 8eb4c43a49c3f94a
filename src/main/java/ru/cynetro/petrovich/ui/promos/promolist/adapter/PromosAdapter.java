/*
 * Holds a copy of the promo groups and draws one row per group through PromoViewHolder. The screen
 * sets its listeners and screen width first. onCreateViewHolder then hands the current listeners
 * to each new holder and sizes its banner, while binding only passes the group.
 */
package ru.cynetro.petrovich.ui.promos.promolist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsTracker;
import ru.cynetro.petrovich.data.model.promo.Promos;
import ru.cynetro.petrovich.ui.product.MediumProductViewHolder;

/**
 * The promo list: one row per promo with its banner (half the screen's width high) and its
 * products, the taps and product scrolls handed to the screen's listeners.
 */
public class PromosAdapter extends RecyclerView.Adapter<PromoViewHolder> {

    private final List<Promos> promos = new ArrayList<>();
    private PromoViewHolder.PromoClickListener promoClickListener;
    private PromoViewHolder.PromoScrollListener promoScrollListener;
    private MediumProductViewHolder.OnProductClickListener productClickListener;
    private AnalyticsTracker analyticsTracker;
    /**
     * 0 until set, which leaves the banner at the height its layout gives it.
     */
    private int screenWidth;

    @Inject
    public PromosAdapter() {
    }

    /**
     * Replaces all groups with a copy of the given list and redraws the whole list.
     */
    public void setPromos(List<Promos> promos) {
        this.promos.clear();
        this.promos.addAll(promos);
        notifyDataSetChanged();
    }

    public void setPromoClickListener(PromoViewHolder.PromoClickListener promoClickListener) {
        this.promoClickListener = promoClickListener;
    }

    public void setPromoScrollListener(PromoViewHolder.PromoScrollListener promoScrollListener) {
        this.promoScrollListener = promoScrollListener;
    }

    public void setProductClickListener(MediumProductViewHolder.OnProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    public void setAnalyticsTracker(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    @Override
    public PromoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promo_list, parent, false);
        // The banner is half the width high: a width of 1080 gives 540. The value goes straight
        // into the layout params, which are in pixels.
        if (screenWidth > 0) {
            view.findViewById(R.id.imageViewPromoImage).getLayoutParams().height = screenWidth / 2;
        }
        // Listeners are given to a holder once, when it is created. Rows that already exist keep
        // the old listeners after a setter runs, so the setters have to run before the list is
        // first drawn.
        return new PromoViewHolder(view, promoClickListener, productClickListener, promoScrollListener);
    }

    @Override
    public void onBindViewHolder(PromoViewHolder holder, int position) {
        holder.bind(promos.get(position));
    }

    @Override
    public int getItemCount() {
        return promos.size();
    }
}
