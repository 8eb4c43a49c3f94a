/*
 * Shows one promo as a card: a banner image that opens the promo when tapped, and a horizontal
 * strip of products that reports when the user drags it. The constructor sets up the strip and its
 * own SimilarProductsAdapter once per holder. bind runs for each Promos item and rewires the
 * click, the banner load, the products and the drag listener. Both listener types are the
 * interfaces declared in PromoViewHolder, which the text-based holder also uses.
 */
package ru.cynetro.petrovich.ui.promos.promolist.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;


import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.promo.Promo;
import ru.cynetro.petrovich.data.model.promo.Promos;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.ui.product.MediumProductViewHolder;
import ru.cynetro.petrovich.ui.product.SimilarProductsAdapter;

public class PromoV2ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.viewPromo)
    View viewPromo;

    @BindView(R.id.recyclerViewProducts)
    RecyclerView recyclerViewProducts;

    @BindView(R.id.imageViewBanner)
    ImageView imageViewBanner;

    @BindView(R.id.cardViewPromos)
    CardView cardViewPromos;

    /**
     * Created once in the constructor and kept for the life of the holder; bind only swaps its
     * product list.
     */
    private SimilarProductsAdapter productsAdapter;
    private PromoViewHolder.PromoClickListener clickListener;
    private PromoViewHolder.PromoScrollListener scrollListener;

    /**
     * Either listener may be null, and bind then skips the promo click or drag reporting. The
     * product click listener goes straight to the strip's adapter.
     */
    public PromoV2ViewHolder(View itemView, PromoViewHolder.PromoClickListener clickListener, MediumProductViewHolder.OnProductClickListener productClickListener, PromoViewHolder.PromoScrollListener scrollListener, int position) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
        this.scrollListener = scrollListener;

        recyclerViewProducts.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        // Keeps the strip out of nested scrolling with the parent list it sits in.
        recyclerViewProducts.setNestedScrollingEnabled(false);
        productsAdapter = new SimilarProductsAdapter();
        productsAdapter.setOnProductClickListener(productClickListener);
        recyclerViewProducts.setAdapter(productsAdapter);
    }

    /**
     * Only reached through the listener bind installs when clickListener is non-null, so it needs
     * no null check of its own.
     */
    private void onPromoClicked(Promo promo, View view) {
        clickListener.onPromoClick2(promo);
    }

    /**
     * Expects promos and its promo to be non-null. The promo is captured by the click and scroll
     * lambdas, so each rebind replaces both handlers and never reports an older promo.
     */
    public void bind(Promos promos) {
        Promo promo = promos.getPromo();

        if (clickListener != null) {
            viewPromo.setOnClickListener(v -> onPromoClicked(promo, v));
        }


        // Loads the list banner with no fade and shows the stub drawable until it arrives.
        // CenterCrop runs before RoundedCorners, so the 2 dp corners are cut from the image after
        // it has been cropped.
        Glide
                .with(itemView.getContext())
                .load(promo.getListBanner())
                .dontAnimate()
                .placeholder(androidx.appcompat.content.res.AppCompatResources.getDrawable(itemView.getContext(), R.drawable.bg_banners_stub_mini))
                .transform(
                        new CenterCrop(),
                        new RoundedCorners(ViewUtils.dpToPx(2))
                )
                .into(imageViewBanner);

        productsAdapter.setProducts(promos.getProducts());

        // Holders are recycled, so listeners from an earlier bind are removed first. Without this,
        // each rebind would add one more listener, and a single drag would fire once for every
        // promo shown before.
        recyclerViewProducts.clearOnScrollListeners();
        if (scrollListener != null) {
            recyclerViewProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // Only the start of a user drag is reported, not settling or idle, so one
                    // gesture gives one onProductsScroll call with this promo's id and title.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        scrollListener.onProductsScroll(promo.getId(), promo.getTitle());
                    }
                }
            });
        }
    }
}
