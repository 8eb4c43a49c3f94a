/*
 * A RecyclerView adapter over a list of products. setProducts replaces the list and redraws all
 * rows. Each row inflates item_product_medium into a MediumProductViewHolder, which binds one
 * product and receives the click listener.
 */
package ru.cynetro.petrovich.ui.product;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Product;

/** A horizontal row of products (a promo's products, a product's related ones), each a MediumProductViewHolder. */
public class SimilarProductsAdapter extends RecyclerView.Adapter<MediumProductViewHolder> {

    /**
     * Copied from the caller's list, so later changes to that list don't show until setProducts is
     * called again.
     */
    private final List<Product> products = new ArrayList<>();
    private MediumProductViewHolder.OnProductClickListener onProductClickListener;

    /** The v2 product card has it injected. */
    @Inject
    public SimilarProductsAdapter() {
    }

    public void setOnProductClickListener(MediumProductViewHolder.OnProductClickListener listener) {
        this.onProductClickListener = listener;
    }

    public void setProducts(List<Product> products) {
        this.products.clear();
        // A null list just clears the row.
        if (products != null) {
            this.products.addAll(products);
        }
        notifyDataSetChanged();
    }

    @Override
    public MediumProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is passed as it stands when each holder is created. A listener set later
        // reaches only holders created after that, so set it before the row is first drawn.
        return new MediumProductViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_medium, parent, false), onProductClickListener);
    }

    @Override
    public void onBindViewHolder(MediumProductViewHolder holder, int position) {
        holder.bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
