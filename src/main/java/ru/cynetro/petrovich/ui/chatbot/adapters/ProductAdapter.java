/*
 * Shows chat bot items as product rows with a title and a Glide-loaded image, and routes a tap to
 * either a product callback or a value callback. Both listeners come in through the constructor
 * and are passed into every holder, and setItems swaps the list wholesale. A tap counts as a
 * product when the item has a non-empty id; then a Product is built from its title and id, and
 * otherwise the raw value is sent.
 */
package ru.cynetro.petrovich.ui.chatbot.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.chatbot.GeneralListItem;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ru.cynetro.petrovich.ui.catalogcategory.ProductViewHolder.ProductClickListener productListener;
    private final ValueClickListener valueListener;

    private final List<GeneralListItem> items = new ArrayList<>();

    /**
     * Either listener may be null; the holders check before calling, so a null one makes that kind
     * of tap do nothing.
     */
    public ProductAdapter(ru.cynetro.petrovich.ui.catalogcategory.ProductViewHolder.ProductClickListener productListener,
            ValueClickListener valueListener) {
        this.productListener = productListener;
        this.valueListener = valueListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the product row; any other type gets the query row, which has only a
        // click handler.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bot_product, parent, false);
            return new ProductViewHolder(view, productListener, valueListener);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bot_query, parent, false);
            return new QueryViewHolder(view, valueListener);
        }
    }

    /**
     * Copies the elements into the adapter's own list and redraws every row.
     */
    public void setItems(List<GeneralListItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast below must match the holder that onCreateViewHolder built for this same type.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            ((ProductViewHolder) holder).bind(items.get(position));
        } else if (viewType == 1) {
            ((QueryViewHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, so each row is created as a ProductViewHolder.
        return 0;
    }

    /**
     * Receives an item's value string when a tap is not treated as a product.
     */
    public interface ValueClickListener {
        void onValueSelected(String value);
    }

    static class QueryViewHolder extends RecyclerView.ViewHolder {

        private final ValueClickListener valueListener;

        public QueryViewHolder(View itemView, ValueClickListener valueListener) {
            super(itemView);
            this.valueListener = valueListener;
            ButterKnife.bind(this, itemView);
        }

        private void onItemClick(GeneralListItem item, View v) {
            if (valueListener != null) {
                valueListener.onValueSelected(item.getValue());
            }
        }

        public void bind(GeneralListItem item) {
            itemView.setOnClickListener(v -> onItemClick(item, v));
        }
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {

        private final ru.cynetro.petrovich.ui.catalogcategory.ProductViewHolder.ProductClickListener productListener;
        private final ValueClickListener valueListener;

        @BindView(R.id.textView)
        TextView textView;

        @BindView(R.id.imageViewIcon)
        ImageView imageViewIcon;

        public ProductViewHolder(View itemView,
                ru.cynetro.petrovich.ui.catalogcategory.ProductViewHolder.ProductClickListener productListener,
                ValueClickListener valueListener) {
            super(itemView);
            this.productListener = productListener;
            this.valueListener = valueListener;
            ButterKnife.bind(this, itemView);
        }

        /**
         * TextUtils.isEmpty covers both null and "": an item with an empty or null id sends its
         * value, while an id such as "42" sends the Product instead.
         */
        private void onItemClick(GeneralListItem item, Product product, View v) {
            if (!TextUtils.isEmpty(item.getId())) {
                if (productListener != null) {
                    productListener.onProductClick(product);
                }
            } else {
                if (valueListener != null) {
                    valueListener.onValueSelected(item.getValue());
                }
            }
        }

        public void bind(GeneralListItem item) {
            textView.setText(item.getTitle());
            // Glide drops any earlier request into this ImageView when a new one starts, so a
            // reused row does not keep the previous image.
            Glide.with(itemView.getContext())
                    .load(item.getImageUrl())
                    .into(imageViewIcon);
            // Built once per bind and captured by the listener, so the click reports the title and
            // id bound to this row.
            Product product = new Product(item.getTitle(), item.getId());
            itemView.setOnClickListener(v -> onItemClick(item, product, v));
        }
    }
}
