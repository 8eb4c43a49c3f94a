/*
 * Shows an estimate's products either as a flat list or grouped under category title rows, and
 * tracks the products chosen in selection mode. setEstimate and setListType both rebuild the shown
 * rows through reload. That one list mixes EstimateItem and EstimateCategory objects, and the view
 * type, holder creation and binding all branch on them. Product rows get this adapter as their
 * selection listener, so their selection calls come back to startEstimateSelection and
 * toggleEstimateSelection. Chosen products are kept by estimate item id and survive reloads.
 */
package ru.cynetro.petrovich.ui.estimates.estimatedetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.Estimate;
import ru.cynetro.petrovich.data.model.EstimateCategory;
import ru.cynetro.petrovich.data.model.EstimateItem;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.ui.catalogcategory.ProductViewHolder;

/**
 * An estimate's contents: its products one by one, or under its categories (a category's title row
 * shows or hides its products). In selection mode a tap toggles a product; the chosen ids are its
 * estimate item ids.
 */
public class EstimateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ProductViewHolder.EstimateSelectionListener {

    private static final int TYPE_PRODUCT = 0;
    private static final int TYPE_CATEGORY = 1;

    private final List<EstimateItem> items = new ArrayList<>();
    private final List<EstimateCategory> categories = new ArrayList<>();
    /** The rows as shown: an EstimateItem or an EstimateCategory each. */
    private final List<Object> rows = new ArrayList<>();
    /**
     * Leaving selection mode empties the whole set. removeProduct and a second toggle each drop a
     * single id.
     */
    private final HashSet<String> selectedIds = new HashSet<>();

    private EstimateListType listType = EstimateListType.TYPE_PRODUCTS;
    private boolean selectionMode;
    private boolean editable;
    private ProductViewHolder.ProductClickListener productClickListener;
    private ProductViewHolder.EstimateCartListener estimateCartListener;
    private Listener adapterListener;

    @Inject
    public EstimateAdapter() {
    }

    public void setEstimate(Estimate estimate) {
        // The products must not be null. Null categories leave the category list empty, and reload
        // then falls back to the flat list.
        editable = estimate.isOwner();
        items.clear();
        items.addAll(estimate.getProducts());
        categories.clear();
        if (estimate.getCategories() != null) categories.addAll(estimate.getCategories());
        reload();
    }

    public EstimateListType getListType() {
        return listType;
    }

    public void setListType(EstimateListType listType) {
        this.listType = listType;
        reload();
    }

    /** Builds the rows anew from the estimate's products and categories. */
    public void reload() {
        rows.clear();
        // With no categories, categories mode shows the flat list. Otherwise each category row is
        // followed by the products it names, matched by estimate item id or by product id, in the
        // estimate's product order. A product named by two categories shows under both, and one
        // named by none is not shown.
        if (listType == EstimateListType.TYPE_CATEGORIES && !categories.isEmpty()) {
            for (EstimateCategory category : categories) {
                rows.add(category);
                if (!category.isProductsHidden()) {
                    for (EstimateItem item : items) {
                        if (category.getProducts().contains(item.getEstimateItemId())
                                || category.getProducts().contains(item.getProduct().getProductId())) {
                            rows.add(item);
                        }
                    }
                }
            }
        } else {
            rows.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void removeProduct(Product product, int position) {
        // Only the first item with the product's id goes, along with its chosen mark.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getProduct().getProductId().equals(product.getProductId())) {
                selectedIds.remove(items.get(i).getEstimateItemId());
                items.remove(i);
                break;
            }
        }
        // If the position still holds a product row, that row alone is removed and animated;
        // otherwise every row is rebuilt.
        if (position >= 0 && position < rows.size() && rows.get(position) instanceof EstimateItem) {
            rows.remove(position);
            notifyItemRemoved(position);
        } else {
            reload();
        }
    }

    public void addProduct(Product product, int position) {
        // The product list is unchanged: only the row at that position is redrawn, and a position
        // out of range does nothing.
        if (position >= 0 && position < rows.size()) notifyItemChanged(position);
    }

    /**
     * This is the live set, so later toggles show through it.
     */
    public HashSet<String> getSelectedIds() {
        return selectedIds;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Entering the mode keeps ids already in the set. Every row is redrawn, since each binding
        // depends on the mode.
        if (!selectionMode) selectedIds.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean isSelectionMode() {
        return selectionMode;
    }

    @Override
    public void startEstimateSelection(EstimateItem estimateItem, int position) {
        // The first id is added before the screen is told. No row is redrawn and no count is
        // reported here.
        selectedIds.add(estimateItem.getEstimateItemId());
        if (adapterListener != null) adapterListener.startSelectionMode();
    }

    @Override
    public void toggleEstimateSelection(EstimateItem estimateItem, int position) {
        // remove returns false for an absent id, so a single call flips it. With {a}, a tap on a
        // empties the set and reports 0; a tap on b gives {a, b} and reports 2.
        if (!selectedIds.remove(estimateItem.getEstimateItemId())) selectedIds.add(estimateItem.getEstimateItemId());
        notifyItemChanged(position);
        if (adapterListener != null) adapterListener.setSelectedCount(selectedIds.size());
    }

    public void setProductClickListener(ProductViewHolder.ProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    public void setEstimateCartListener(ProductViewHolder.EstimateCartListener estimateCartListener) {
        this.estimateCartListener = estimateCartListener;
    }

    public void setAdapterListener(Listener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof EstimateCategory ? TYPE_CATEGORY : TYPE_PRODUCT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_CATEGORY) {
            return new CategoryViewHolder(inflater.inflate(R.layout.item_estimate_category, parent, false));
        }
        // Holders get the click and cart listeners held at creation, so setting them later does
        // not reach holders already made.
        return new ProductViewHolder(inflater.inflate(R.layout.item_cart_product, parent, false),
                productClickListener, estimateCartListener, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof EstimateCategory) {
            ((CategoryViewHolder) holder).bind((EstimateCategory) row);
        } else {
            EstimateItem item = (EstimateItem) row;
            // The amount's controls are live for the estimate's owner outside selection mode; a chosen
            // row shows as selected.
            ((ProductViewHolder) holder).bindEstimate(item, selectedIds.contains(item.getEstimateItemId()), false,
                    editable && !selectionMode, position);
        }
    }

    /** What the list tells its screen: selection started by a long tap, and how many products are chosen. */
    public interface Listener {
        void startSelectionMode();

        void setSelectedCount(int selected);
    }

    /** A category's title; a tap shows or hides its products. */
    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewTitle;

        CategoryViewHolder(View itemView) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.textViewCategoryTitle);
        }

        void bind(EstimateCategory category) {
            textViewTitle.setText(category.getTitle());
            textViewTitle.setActivated(!category.isProductsHidden());
            itemView.setOnClickListener(v -> {
                // The hidden flag is flipped on the category object itself. It therefore lasts
                // through later reloads until setEstimate brings new categories, and then every
                // row is rebuilt.
                category.setProductsHidden(!category.isProductsHidden());
                reload();
            });
        }
    }
}
