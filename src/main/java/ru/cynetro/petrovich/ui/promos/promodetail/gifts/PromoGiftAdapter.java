/*
 * Keeps its own list of gifts and draws one row per gift, each row holding a nested horizontal
 * list of the products tied to that gift. Two listeners are set from outside. The gift listener
 * handles taps on the picture, the heart and the row. The product listener is handed to each row's
 * nested adapter when the row is bound. The rows read the adapter's listener fields at click or
 * bind time, so a changed listener takes effect at the next click or bind without new rows.
 */
package ru.cynetro.petrovich.ui.promos.promodetail.gifts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.promo.PromoGift;
import ru.cynetro.petrovich.ui.product.MediumProductViewHolder;
import ru.cynetro.petrovich.ui.product.SimilarProductsAdapter;

/**
 * A promo's gifts: each row the gift product (opened on a tap on its picture, put in favorites by
 * its heart) with the products that earn it; a tap on the row picks the gift. On the gift's own
 * screen the adapter shows that one gift alone.
 */
public class PromoGiftAdapter extends RecyclerView.Adapter<PromoGiftAdapter.ViewHolder> {

    /**
     * The adapter's own copy; lists passed in are copied into it, so later changes to the caller's
     * list don't reach the rows.
     */
    private final List<PromoGift> gifts = new ArrayList<>();
    private PromoGiftListener giftListener;
    private MediumProductViewHolder.OnProductClickListener productClickListener;

    @Inject
    public PromoGiftAdapter() {
    }

    /**
     * Replaces all rows with the given gifts and redraws the whole list; an empty list leaves no
     * rows.
     */
    public void setGifts(List<PromoGift> gifts) {
        this.gifts.clear();
        this.gifts.addAll(gifts);
        notifyDataSetChanged();
    }

    /**
     * Shows one gift without its products: the product is wrapped with no products and a total of
     * 0, so bind hides the products title and strip. A null product leaves the list empty.
     */
    public void setGift(Product gift) {
        gifts.clear();
        if (gift != null) gifts.add(new PromoGift(gift, Collections.emptyList(), 0));
        notifyDataSetChanged();
    }

    public PromoGiftListener getGiftListener() {
        return giftListener;
    }

    public void setGiftListener(PromoGiftListener giftListener) {
        this.giftListener = giftListener;
    }

    public MediumProductViewHolder.OnProductClickListener getProductClickListener() {
        return productClickListener;
    }

    public void setProductClickListener(MediumProductViewHolder.OnProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promo_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(gifts.get(position));
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    /**
     * Non-static so each row can read the adapter's current listener fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final ImageView image;
        private final View favorites;
        private final TextView productsTitle;
        private final RecyclerView products;
        /**
         * Each row owns one nested adapter, created with the holder and reused on every later
         * bind.
         */
        private final SimilarProductsAdapter productsAdapter = new SimilarProductsAdapter();

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.textViewPromoGiftTitle);
            image = itemView.findViewById(R.id.imageViewPromoGift);
            favorites = itemView.findViewById(R.id.imageViewPromoGiftFavorites);
            productsTitle = itemView.findViewById(R.id.textViewPromoGiftProducts);
            products = itemView.findViewById(R.id.recyclerViewPromoGiftProducts);
            // The products strip scrolls sideways inside the vertical list of gifts.
            products.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            products.setAdapter(productsAdapter);
        }

        void bind(PromoGift promoGift) {
            Product gift = promoGift.getGift();
            title.setText(gift != null ? gift.getTitle() : null);
            Glide.with(itemView).load(gift != null ? gift.getImage() : null).into(image);
            // Listeners are set again on each bind because holders are recycled; without this a
            // reused row would still act on the gift it showed before. A null gift or a null
            // listener makes the tap do nothing.
            image.setOnClickListener(v -> {
                if (giftListener != null && gift != null) giftListener.openProduct(gift);
            });
            favorites.setOnClickListener(v -> {
                if (giftListener != null && gift != null) giftListener.addGiftToFavorites(gift);
            });
            // The row tap passes the whole PromoGift, with its products and total, even when its
            // gift is null.
            itemView.setOnClickListener(v -> {
                if (giftListener != null) giftListener.onGiftSelected(promoGift);
            });
            // Handed over on each bind, so a product listener set on this adapter after the rows
            // exist reaches them at their next bind.
            productsAdapter.setOnProductClickListener(productClickListener);
            productsAdapter.setProducts(promoGift.getProducts());
            // The title and the strip show only when the gift has products; a gift added through
            // setGift never has any.
            boolean hasProducts = !promoGift.getProducts().isEmpty();
            productsTitle.setVisibility(hasProducts ? View.VISIBLE : View.GONE);
            products.setVisibility(hasProducts ? View.VISIBLE : View.GONE);
            if (hasProducts) {
                // The count in the title is the gift's total, not the size of its product list.
                // For example, a total of 12 with 5 products listed gives a title formatted with
                // 12.
                productsTitle.setText(itemView.getContext().getString(R.string.promo_gift_products_count, promoGift.getTotal()));
            }
        }
    }
}
