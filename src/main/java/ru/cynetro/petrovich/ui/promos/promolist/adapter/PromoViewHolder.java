/*
 * Shows one promo with a title, a description, an optional banner image and a horizontal strip of
 * products, and declares the two listener interfaces that both promo holders use. The constructor
 * sets up the strip and its adapter once. bind runs for every Promos item and resets the texts,
 * background, banner, product list, click handler and drag listener. A promo tap goes to
 * PromoClickListener with the whole Promo, and the start of a strip drag goes to
 * PromoScrollListener with the promo's id and title.
 */
package ru.cynetro.petrovich.ui.promos.promolist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.promo.Promo;
import ru.cynetro.petrovich.data.model.promo.Promos;
import ru.cynetro.petrovich.ui.product.MediumProductViewHolder;
import ru.cynetro.petrovich.ui.product.SimilarProductsAdapter;

public class PromoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.viewPromo)
    View viewPromo;

    @BindView(R.id.textViewPromoTitle)
    TextView textViewPromoTitle;

    @BindView(R.id.textViewPromoDescription)
    TextView textViewPromoDescription;

    @BindView(R.id.viewBackground)
    View viewBackground;

    @BindView(R.id.imageViewPromoImage)
    ImageView imageViewPromoImage;

    @BindView(R.id.recyclerViewProducts)
    RecyclerView recyclerViewProducts;

    /**
     * Owned by this holder for its whole life; bind replaces only its products.
     */
    private SimilarProductsAdapter productsAdapter;
    private PromoClickListener clickListener;
    private PromoScrollListener scrollListener;

    /**
     * A null click or scroll listener turns off the matching behaviour in bind.
     * productClickListener passes straight through to the strip adapter.
     */
    public PromoViewHolder(View itemView, PromoClickListener clickListener, MediumProductViewHolder.OnProductClickListener productClickListener, PromoScrollListener scrollListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
        this.scrollListener = scrollListener;

        // Horizontal and not reversed, so products are laid out in adapter order from the start
        // edge.
        recyclerViewProducts.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerViewProducts.setNestedScrollingEnabled(false);
        productsAdapter = new SimilarProductsAdapter();
        productsAdapter.setOnProductClickListener(productClickListener);
        recyclerViewProducts.setAdapter(productsAdapter);
    }

    private void onPromoClicked(Promo promo, View view) {
        clickListener.onPromoClick2(promo);
    }

    /**
     * Every shown property is set on each call, because a recycled holder still shows whatever the
     * previous promo left in it.
     */
    public void bind(Promos promos) {

        Promo promo = promos.getPromo();

        if (clickListener != null) {
            viewPromo.setOnClickListener(v -> onPromoClicked(promo, v));
        }

        Context context = itemView.getContext();


        // Set visible on every bind rather than relying on the state the layout was inflated with.
        textViewPromoTitle.setVisibility(View.VISIBLE);
        textViewPromoDescription.setVisibility(View.VISIBLE);
        textViewPromoTitle.setText(promo.getTitle());
        textViewPromoDescription.setText(promo.getDescription());

        // The background is always the primary color, whatever the promo.
        viewBackground.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary));


        // TextUtils.isEmpty is true for both null and an empty string, so a promo without a banner
        // URL hides the image instead of starting a load.
        if (!TextUtils.isEmpty(promo.getListBanner())) {
            imageViewPromoImage.setVisibility(View.VISIBLE);

            Glide
                    .with(itemView.getContext())
                    .load(promo.getListBanner())
                    .centerCrop()
                    .into(imageViewPromoImage);

        } else {
            // GONE rather than INVISIBLE, so the image takes no space; a later bind with a banner
            // makes it visible again.
            imageViewPromoImage.setVisibility(View.GONE);

        }

        productsAdapter.setProducts(promos.getProducts());

        // Drops listeners from an earlier bind, so drags on a recycled holder report only the
        // current promo.
        recyclerViewProducts.clearOnScrollListeners();
        if (scrollListener != null) {
            recyclerViewProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        scrollListener.onProductsScroll(promo.getId(), promo.getTitle());
                    }
                }
            });
        }
    }


    /**
     * Receives the tapped Promo from the card click of either promo holder.
     */
    public interface PromoClickListener {
        void onPromoClick2(Promo promo);
    }

    /**
     * Receives the id and title of the promo whose product strip the user began dragging.
     */
    public interface PromoScrollListener {
        void onProductsScroll(String promoId, String promoTitle);
    }

}
