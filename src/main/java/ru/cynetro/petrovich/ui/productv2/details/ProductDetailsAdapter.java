/*
 * Turns a list of product details into rows of three kinds. Each detail's type picks a view type,
 * onCreateViewHolder picks a title, table or text holder for it, and onBindViewHolder passes the
 * detail's content to the matching bind method. setItems replaces the whole list.
 */
package ru.cynetro.petrovich.ui.productv2.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.ProductDetail;

/** A product's details as rows: titles, texts and HTML tables. */
public class ProductDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ProductDetail> items = new ArrayList<>();

    @Inject
    public ProductDetailsAdapter() {
    }

    /**
     * The given elements are copied into the adapter's own list before a full refresh.
     */
    public void setItems(List<ProductDetail> details) {
        items.clear();
        items.addAll(details);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        ProductDetail.DetailsType type = items.get(position).getType();
        // A detail without a type is shown as text. View type numbers are the enum's ordinals, so
        // creation and binding below must compare against the same constants.
        return type == null ? ProductDetail.DetailsType.TEXT.ordinal() : type.ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // TITLE and TABLE get their own layouts. Every other type, TEXT included, falls through to
        // the text layout at the end.
        if (viewType == ProductDetail.DetailsType.TITLE.ordinal()) {
            return new ProductDetailsTitleViewHolder(inflater.inflate(R.layout.item_product_details_title, parent, false));
        }
        if (viewType == ProductDetail.DetailsType.TABLE.ordinal()) {
            return new ProductDetailsTableViewHolder(inflater.inflate(R.layout.item_product_details_table, parent, false));
        }
        return new ProductDetailsTextViewHolder(inflater.inflate(R.layout.item_product_details_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String content = items.get(position).getContent();
        // Dispatch is by holder class, which mirrors the choice in onCreateViewHolder, so any
        // holder that is neither title nor table is treated as text.
        if (holder instanceof ProductDetailsTitleViewHolder) {
            ((ProductDetailsTitleViewHolder) holder).bindTitle(content);
        } else if (holder instanceof ProductDetailsTableViewHolder) {
            ((ProductDetailsTableViewHolder) holder).bindHtml(content);
        } else {
            ((ProductDetailsTextViewHolder) holder).bindText(content);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
