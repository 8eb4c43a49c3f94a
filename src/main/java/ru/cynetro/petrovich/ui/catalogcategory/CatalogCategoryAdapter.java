/*
 * Feeds a RecyclerView one list made of up to categoryLimit subcategory rows, an optional
 * hidden-categories row, a divider row, product rows and a trailing progress row. getItemCount and
 * getItemViewType derive this layout from the two lists, the limit and progressVisible, and
 * onBindViewHolder maps positions back to list indexes by the same arithmetic, so the three must
 * change together. Per-product state sits in maps outside the holders: selection is keyed by
 * product code, while unit choice and flags are keyed by product id, so the state survives
 * rebinding. Product rows report back to the adapter, which forwards events to the cart or
 * selection listener.
 */
package ru.cynetro.petrovich.ui.catalogcategory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.events.catalog.product.unit.UnitTitleChange;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsTracker;
import ru.cynetro.petrovich.util.adapter.BaseListAdapter;
import ru.cynetro.petrovich.data.model.Category;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.cart.CartItemDb;

public class CatalogCategoryAdapter extends BaseListAdapter<Product, RecyclerView.ViewHolder>
        implements ProductViewHolder.AlternateUnitListener, ProductViewHolder.CartActionListener, ProductViewHolder.ProductSelectionListener {

    /**
     * Receives the unit-change events from onAlternateUnitSelected and is also handed to every
     * product holder. It must be set with setUnitHandler before rows are used, since it is called
     * without a null check.
     */
    private AnalyticsTracker unitHandler;
    /**
     * Set by setViewMode and read only when binding product rows.
     */
    private int viewMode;
    /**
     * Read only by getCartAmount; while it is null, every product shows an amount of 0.
     */
    private List<CartItemDb> cartItems;
    private SubcategoryViewHolder.CategoryClickListener subcategoryListener;
    private ProductViewHolder.ProductClickListener productListener;
    private ProductViewHolder.CartEventListener productEventListener;
    private CatalogSelectionListener selectionListener;
    private List<Category> categories = new ArrayList<>();
    private List<Product> products = new ArrayList<>();
    /**
     * Maps product code to checked state; unchecking stores false instead of removing the code, so
     * only true entries count as selected.
     */
    private Map<String, Boolean> selectedCodes = new HashMap<>();
    /**
     * Maps product id to whether the alternate unit is shown; an absent entry means the main unit.
     */
    private Map<String, Boolean> checkedUnits = new HashMap<>();
    private Map<String, Boolean> flaggedProducts = new HashMap<>();
    private boolean progressVisible = false;
    /**
     * A value of 0 or less means no limit; above 0, only that many categories are shown and the
     * rest are counted in the hidden-categories row.
     */
    private int categoryLimit;
    private HiddenCategoriesListener hiddenCategoriesListener;
    /**
     * Passed to the divider row; at 0 the divider hides its text and separator.
     */
    private int searchedCount;

    @javax.inject.Inject
    public CatalogCategoryAdapter() {
    }

    /**
     * Feeds onCheckedCountChanged; for example, codes {A:true, B:false, C:true} give 2.
     */
    private int countSelected() {
        int counted = 0;
        for (Boolean checked : selectedCodes.values()) {
            if (checked) counted++;
        }
        return counted;
    }

    /**
     * Searches the cart linearly by product id and returns the first match's amount, or 0 when the
     * cart list is unset or holds no such product.
     */
    private float getCartAmount(Product product) {
        if (cartItems == null)
            return 0;

        for (CartItemDb item : cartItems) {
            if (item.getProductId().equals(product.getProductId())) {
                return item.getAmount();
            }
        }
        return 0f;
    }

    /**
     * True once any code is checked, so unchecking the last one ends selection mode through
     * isSelectionMode.
     */
    private boolean hasSelected() {
        for (Boolean checked : selectedCodes.values()) {
            if (checked) {
                return true;
            }
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View viewItem;
        switch (viewType) {
            case 0:
                viewItem = LayoutInflater.from(context).inflate(R.layout.item_subcategory, parent, false);
                return new SubcategoryViewHolder(viewItem, subcategoryListener);
            case 1:
                viewItem = LayoutInflater.from(context).inflate(R.layout.item_catalog_category_divider, parent, false);
                return new DividerViewHolder(viewItem);
            case 2:
                viewItem = LayoutInflater.from(context).inflate(R.layout.item_cart_product, parent, false); // item_product is the favourite category's row
                // The adapter itself is passed for the three holder listener interfaces it
                // implements, so product row events come back here.
                return new ProductViewHolder(viewItem, false, productListener, this, this, this, unitHandler);
            case 3:
                viewItem = LayoutInflater.from(context).inflate(R.layout.item_products_progress, parent, false);
                return new ProductsProgressViewHolder(viewItem);
            case 4:
                viewItem = LayoutInflater.from(context).inflate(R.layout.item_hidden_categories, parent, false);
                return new HiddenCategoriesViewHolder(viewItem);
        }

        return null;
    }

    public int getProductCount() {
        return products.size();
    }

    /**
     * Counts every row, including category, hidden-categories, divider and progress rows, unlike
     * getProductCount.
     */
    public int getTotalItemCount() {
        return getItemCount();
    }

    @Override
    public void onAmountClick(Product product, int position, float cartAmount) {
        if (productEventListener != null) {
            productEventListener.onAmountEdit(product, cartAmount, position);
        }
    }

    /**
     * An empty page is taken as the end of the data and marks the adapter as all loaded; in either
     * case the progress row is dropped.
     */
    public void addProducts(List<Product> products) {
        this.progressVisible = false;
        if (products.size() == 0) {
            setAllLoaded(true);
        } else {
            this.products.addAll(products);
        }
        notifyDataSetChanged();
    }

    public void clearProducts() {
        products.clear();
        notifyDataSetChanged();
    }

    /** Empties the list: its categories and its products. */
    public void clearItems() {
        // clearCategories does not notify, so the notify in clearProducts refreshes both.
        clearCategories();
        clearProducts();
    }

    public void clearSelection() {
        selectedCodes.clear();
        notifyDataSetChanged();
    }

    /**
     * Gives the number of category rows shown, capped at categoryLimit when the limit is set and
     * exceeded; for example, 5 categories with a limit of 3 give 3.
     */
    public int getCategoryCount() {
        int categoryCount;
        if (categoryLimit > 0 && categories.size() > categoryLimit) {
            categoryCount = categoryLimit;
        } else {
            categoryCount = categories.size();
        }
        return categoryCount;
    }

    /**
     * Returns 1 when the limit hides some categories, which adds the hidden-categories row;
     * otherwise 0.
     */
    public int getCategoryHeaderCount() {
        int categoryHeaderCount = 0;
        if (categoryLimit > 0 && categories.size() > categoryLimit) {
            categoryHeaderCount = 1;
        }
        return categoryHeaderCount;
    }

    /**
     * Returns the live list, so changes made through it skip the adapter's notify calls.
     */
    public List<Product> getProducts() {
        return products;
    }

    /** The products picked in selection mode (a promo's screen puts them in favorites). */
    public List<Product> getSelectedItems() {
        List<Product> selected = new ArrayList<>();
        for (Product product : products) {
            // Only products still in the list are returned, so codes selected for removed products
            // are left out, unlike getSelectedCodes.
            if (Boolean.TRUE.equals(selectedCodes.get(product.getCode()))) selected.add(product);
        }
        return selected;
    }

    /** Puts a product that came back changed in the place of the one with its code. */
    public void updateProduct(Product product) {
        // Matches by code and replaces only the first match; with no match, nothing changes and no
        // refresh is sent.
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getCode().equals(product.getCode())) {
                products.set(i, product);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public List<String> getSelectedCodes() {
        List<String> codes = new ArrayList<>();
        // Includes codes whose products are no longer listed, and follows HashMap order, not list
        // order.
        for (Map.Entry<String, Boolean> entry : selectedCodes.entrySet()) {
            if (Boolean.TRUE.equals(entry.getValue())) codes.add(entry.getKey());
        }
        return codes;
    }

    @Override
    public void onAmountChanged(Product product, float cartAmount, float error) {
        if (productEventListener != null) {
            productEventListener.onAmountChanged(product, cartAmount, error);
        }
    }

    public void clearProductFlag(Product product) {
        // Stored as false rather than removed; onBindViewHolder treats both the same way.
        flaggedProducts.put(product.getProductId(), false);
        notifyDataSetChanged();
    }

    @Override
    public boolean isSelectionMode() {
        return hasSelected();
    }

    public void clearCategories() {
        // Replaces the list without notifying the view, so the caller must refresh it.
        categories = new ArrayList<>();
    }

    public void removeProductsByCode(List<String> codes) {
        // A set gives constant-time lookups. Matches are collected first and removed after the
        // loop, since removing from the list while iterating it would throw.
        Set<String> uniqueCodes = new HashSet<>(codes);
        List<Product> toRemove = new ArrayList<>();

        for (Product product : products) {
            if (uniqueCodes.contains(product.getCode()))
                toRemove.add(product);
        }

        // Refreshes only when something was removed; selection entries for removed codes remain in
        // selectedCodes.
        if (!toRemove.isEmpty()) {
            products.removeAll(toRemove);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onAlternateUnitSelected(int position, Product product, boolean alternateChecked) {
        // Keyed by product id so the choice sticks when the row is rebound.
        checkedUnits.put(product.getProductId(), alternateChecked);
        // For a product with an alternate unit, the tracked title is the main unit title when
        // alternateChecked is true and the alternate title when it is false; without an alternate
        // unit, the main title is sent.
        if (product.isHasAlternateUnit()) {
            if (alternateChecked) {
                unitHandler.trackEvent(new UnitTitleChange(product.getUnitTitle()));
            } else {
                unitHandler.trackEvent(new UnitTitleChange(product.getUnitTitleAlt()));
            }
        } else {
            unitHandler.trackEvent(new UnitTitleChange(product.getUnitTitle()));
        }
        notifyItemChanged(position);
    }

    public void setCartItems(List<CartItemDb> cartItems) {
        this.cartItems = cartItems;
        notifyDataSetChanged();
    }

    @Override
    public void startSelection(int position, Product product) {
        // Entering selection mode checks the product it started from. selectionListener must be
        // set, as it is called without a null check.
        selectedCodes.put(product.getCode(), true);
        notifyItemChanged(position);
        selectionListener.onSelectionChanged();
    }

    public void setCategories(List<Category> categories, int limit) {
        this.categories = categories;
        this.categoryLimit = limit;
        notifyDataSetChanged();
    }

    public void setProgressVisible(boolean progressVisible) {
        // Refreshes only on an actual change, since the extra row shifts getItemCount.
        boolean changed = progressVisible != this.progressVisible;
        this.progressVisible = progressVisible;
        if (changed) notifyDataSetChanged();
    }

    public void setUnitHandler(AnalyticsTracker unitHandler) {
        this.unitHandler = unitHandler;
    }

    @Override
    public void toggleSelection(int position, Product product) {
        // An absent code counts as unchecked, so the first toggle checks it.
        Boolean result = selectedCodes.get(product.getCode());
        if (result == null) result = false;

        selectedCodes.put(product.getCode(), !result);

        notifyItemChanged(position);
        // Reports the new total of checked codes; for example, toggling one of two checked
        // products off reports 1.
        selectionListener.onCheckedCountChanged(countSelected());
    }

    public void setSelectionListener(CatalogSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setHiddenCategoriesListener(HiddenCategoriesListener listener) {
        this.hiddenCategoriesListener = listener;
    }

    public void setProductListener(ProductViewHolder.ProductClickListener productListener) {
        this.productListener = productListener;
    }

    public void setProductEventListener(ProductViewHolder.CartEventListener eventListener) {
        this.productEventListener = eventListener;
    }

    @Override
    public void onAddToCart(Product product, int position, float startingAmount) {
        if (productEventListener != null) {
            productEventListener.onAddToCart(product, position, startingAmount);
        }
    }

    public void setSubcategoryListener(SubcategoryViewHolder.CategoryClickListener listener) {
        this.subcategoryListener = listener;
    }

    @Override
    public int getItemCount() {
        int itemCount;
        // Without categories the list holds products only, with no divider or hidden-categories
        // row.
        if (categories.size() == 0) {
            itemCount = products.size();
        } else {
            if (products.size() == 0) {
                itemCount = getCategoryCount() + getCategoryHeaderCount();
            } else {
                // The 1 is the divider row; for example, 5 categories, a limit of 3 and 10
                // products give 3 + 1 + 10 + 1 = 15 rows, or 16 with the progress row.
                itemCount = getCategoryCount() + 1 + products.size() + getCategoryHeaderCount();
            }

        }

        if (progressVisible) {
            itemCount += 1;
        }

        return itemCount;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    @Override
    public void onDecrement(Product product, int position, float cartAmount) {
        if (productEventListener != null) {
            productEventListener.onDecrement(product, position, cartAmount);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order. With 5 categories, a limit of 3, 10 products and progress
        // shown, rows 0 to 2 are categories, 3 is hidden categories, 4 is the divider, 5 to 14 are
        // products and 15 is progress.
        if (position < getCategoryCount()) {
            return 0;
        } else if (position == getCategoryCount() && categoryLimit > 0 && categories.size() > categoryLimit) {
            return 4;
        } else if (progressVisible && position == getItemCount() - 1) { //Layout for the progress row, always last
            return 3;
        } else if (getCategoryCount() != 0 && position == getCategoryCount() + getCategoryHeaderCount() && products.size() != 0) { //Layout For Searched Products
            return 1;
        }
        return 2;
    }

    public void resetCategoryLimit() {
        // Lifting the limit shows every category and removes the hidden-categories row.
        categoryLimit = 0;
        notifyDataSetChanged();
    }

    public void setProductFlag(Product product) {
        flaggedProducts.put(product.getProductId(), true);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        switch (type) {
            case 0:
                SubcategoryViewHolder viewHolder = (SubcategoryViewHolder) holder;
                Category category = categories.get(position);
                viewHolder.bind(category);
                break;
            case 1:
                DividerViewHolder dividerViewHolder = (DividerViewHolder) holder;
                dividerViewHolder.bind(searchedCount);
                break;
            case 2:
                // Subtracts the category rows, then the divider and hidden-categories rows when
                // categories are shown; for example, position 5 in the example above gives 5 - 3 -
                // 1 - 1 = product 0.
                int productPosition = position - getCategoryCount();

                if(getCategoryCount()!=0){
                    productPosition--;
                    productPosition = productPosition - getCategoryHeaderCount();
                }
                Product product = products.get(productPosition);

                // Missing map entries default to false for unit choice, flag and selection alike.
                Boolean useAlternate = checkedUnits.get(product.getProductId());
                if (useAlternate == null) useAlternate = false;

                Boolean flagged = flaggedProducts.get(product.getProductId());
                if (flagged == null) flagged = false;


                Boolean checked = selectedCodes.get(product.getCode());
                if (checked == null) checked = false;

                // A viewMode of 6 binds through bindProductWithNotInStock; any other value binds
                // through bindProductWithUnits.
                if(viewMode == 6) {
                    ((ProductViewHolder) holder).bindProductWithNotInStock(position, product, useAlternate, flagged, getCartAmount(product), checked);
                }else {
                    ((ProductViewHolder) holder).bindProductWithUnits(position, product, useAlternate, flagged, getCartAmount(product), checked);
                }

                break;
            case 3:
                ProductsProgressViewHolder progressViewHolder = (ProductsProgressViewHolder) holder;
                progressViewHolder.bind();
                break;
            case 4:
                int hidden = 0;
                // The hidden count is the number of categories beyond the limit, for example 5 - 3
                // = 2; with no limit it stays 0 and the count text is hidden.
                if (categoryLimit > 0) hidden = categories.size() - categoryLimit;
                ((HiddenCategoriesViewHolder) holder).bind(hidden);
                break;
        }
    }

    /**
     * Notified when selection starts and each time the checked count changes.
     */
    public interface CatalogSelectionListener {
        void onSelectionChanged();

        void onCheckedCountChanged(int count);
    }

    interface HiddenCategoriesListener {
        void onShowHiddenCategories();
    }

    private class ProductsProgressViewHolder extends RecyclerView.ViewHolder {
        ProductsProgressViewHolder(View itemView) {
            super(itemView);
        }

        public void bind() {

        }
    }

    private class HiddenCategoriesViewHolder extends RecyclerView.ViewHolder {
        HiddenCategoriesViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Calls hiddenCategoriesListener without a null check, so the listener must be set before
         * this row can be clicked.
         */
        private void onHiddenClicked(View view) {
            hiddenCategoriesListener.onShowHiddenCategories();
        }

        public void bind(int hidden) {
            // The click listener is set again on every bind, since holders are reused.
            itemView.setOnClickListener(this::onHiddenClicked);
            TextView hiddenTextView = itemView.findViewById(R.id.textViewHiddenCategoriesCount);
            // The text shows only for a positive count, using the plural form for that count.
            if (hidden > 0) {
                hiddenTextView.setVisibility(View.VISIBLE);
                hiddenTextView.setText(
                        itemView
                                .getResources()
                                .getQuantityString(
                                        R.plurals.catalog_hidden_categories_plurals,
                                        hidden,
                                        hidden
                                )
                );

            } else {
                hiddenTextView.setVisibility(View.GONE);
            }
        }
    }

    class DividerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewSearchedAmount)
        TextView textViewSearchedAmount;
        @BindView(R.id.viewListSeparator)
        View viewListSeparator;

        public DividerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int searchedCount) {
            // A count of 0 hides both the text and the separator line.
            if(searchedCount!=0) {
                textViewSearchedAmount.setText(itemView.getResources().getQuantityString(R.plurals.catalog_search_items_plurals, searchedCount, searchedCount));
                textViewSearchedAmount.setVisibility(View.VISIBLE);
                viewListSeparator.setVisibility(View.VISIBLE);
            }else {
                textViewSearchedAmount.setVisibility(View.GONE);
                viewListSeparator.setVisibility(View.GONE);
            }
        }
    }
}
