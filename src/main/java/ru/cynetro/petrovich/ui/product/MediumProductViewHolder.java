/*
 * Displays one product in a RecyclerView row. The constructor binds the row's views and keeps a
 * click listener that may be null. bind then fills the title, image, both prices and unit text
 * from a Product and, when a listener exists, makes a row click report that product.
 */
package ru.cynetro.petrovich.ui.product;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.util.PriceFormatter;

public class MediumProductViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.textViewProductTitle)
    TextView textViewProductTitle;
    @BindView(R.id.imageViewProductImage)
    ImageView imageViewProductImage;
    @BindView(R.id.textViewProductPriceByCard)
    TextView textViewProductPriceByCard;
    @BindView(R.id.textViewProductPrice)
    TextView textViewProductPrice;
    @BindView(R.id.textViewProductUnit)
    TextView textViewProductUnit;

    private final OnProductClickListener listener;

    public MediumProductViewHolder(View view, OnProductClickListener listener) {
        super(view);
        ButterKnife.bind(this, view);
        this.listener = listener;
    }

    private void onProductClicked(Product product, View view) {
        listener.onProductClick2(product);
    }

    public void bind(Product product) {
        final Context context = itemView.getContext();

        textViewProductTitle.setText(product.getTitle());
        Glide.with(context)
                .load(product.getImage())
                .into(imageViewProductImage);
        // The gold price goes to the card-price view and the retail price to the plain price view;
        // PriceFormatter does the formatting.
        PriceFormatter.setFormattedPrice(textViewProductPriceByCard, product.getPrice().getGold());
        PriceFormatter.setFormattedPrice(textViewProductPrice, product.getPrice().getRetail());
        // The unit text is the localized product_price_for string, a space, and the unit's vinit
        // value.
        textViewProductUnit.setText(context.getString(R.string.product_price_for) + " " + product.getUnitTitleFull().getVinit());

        // The lambda captures this product, so a recycled row reports the product from its latest
        // bind.
        if (listener != null) {
            itemView.setOnClickListener(view -> onProductClicked(product, view));
        }
    }

    public interface OnProductClickListener {
        void onProductClick2(Product product);
    }
}
