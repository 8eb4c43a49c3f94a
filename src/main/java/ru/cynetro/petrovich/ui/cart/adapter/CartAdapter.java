/*
 * Flattens a full cart into one list of rows: each group followed by its items, then a single
 * footer row that holds the cart itself. rows drives the RecyclerView, while items keeps only the
 * product rows for lookups by product code; setCart and clear rebuild both together. Marks are a
 * set of cart item ids. ProductViewHolder starts them with startSelection and changes them with
 * toggleSelection, through the listener interfaces this adapter implements. Product events go on
 * to the cart event listener, and group and footer actions to the adapter listener, which must be
 * set before those rows are tapped.
 */
package ru.cynetro.petrovich.ui.cart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsTracker;
import ru.cynetro.petrovich.data.model.Base;
import ru.cynetro.petrovich.data.model.Company;
import ru.cynetro.petrovich.data.model.MissedProduct;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.cart.CartGroup;
import ru.cynetro.petrovich.data.model.cart.CartGroupId;
import ru.cynetro.petrovich.data.model.cart.CartItem;
import ru.cynetro.petrovich.data.model.cart.FullCart;
import ru.cynetro.petrovich.extensions.DateConverter;
import ru.cynetro.petrovich.ui.catalogcategory.ProductViewHolder;
import ru.cynetro.petrovich.utils.DateUtils;

/**
 * The cart's list: each group (ticked to be ordered, with the day it can be had) and its products'
 * rows, the products the chosen base lacks marked, then the cart's company, its available promos
 * and the way to checkout. A long tap starts the delete mode, in which taps mark rows.
 */
public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ProductViewHolder.CartActionListener, ProductViewHolder.ProductSelectionListener {

    /**
     * The view type follows the row's class: CartGroup, CartItem, or anything else, which is the
     * FullCart footer.
     */
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_PRODUCT = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Mixed list of CartGroup rows, CartItem rows and one trailing FullCart; it is empty when
     * there is no cart.
     */
    private final List<Object> rows = new ArrayList<>();
    private final List<CartItem> items = new ArrayList<>();
    /**
     * A linked set: ids keep the order they were marked in, and a repeated id is stored once.
     */
    private final Set<String> selectedIds = new LinkedHashSet<>();
    private FullCart cart;
    private Company company;
    private Base base;
    /**
     * Never null: setMissedProducts replaces null with an empty list, and the adapter's own copy
     * lets removeProduct take entries out.
     */
    private List<MissedProduct> missedProducts = new ArrayList<>();
    /**
     * Set only by startSelection and cleared only by clearSelection; clear empties the ids but
     * leaves this flag as it is.
     */
    private boolean selectionMode;

    private ProductViewHolder.ProductClickListener productClickListener;
    private ProductViewHolder.CartEventListener cartEventListener;
    private CartAdapterListener adapterListener;
    private AnalyticsTracker eventTracker;

    @Inject
    public CartAdapter() {
    }

    public void setProductClickListener(ProductViewHolder.ProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    public void setCartEventListener(ProductViewHolder.CartEventListener cartEventListener) {
        this.cartEventListener = cartEventListener;
    }

    public void setAdapterListener(CartAdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public void setEventTracker(AnalyticsTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    /**
     * company may be null, in which case the footer hides its company text.
     */
    public void setCart(FullCart cart, Company company) {
        this.cart = cart;
        this.company = company;
        rebuild();
    }

    /** The products that the base lacks (from the base's details); nulls clear them. */
    public void setMissedProducts(Base base, List<MissedProduct> missedProducts) {
        this.base = base;
        this.missedProducts = missedProducts != null ? new ArrayList<>(missedProducts) : new ArrayList<>();
        // Only redraws; rows stay the same, because missed products change how item rows are
        // bound, not which rows exist.
        notifyDataSetChanged();
    }

    public List<CartItem> getItems() {
        return items;
    }

    public List<String> getSelectedIds() {
        // Returns a copy in marking order, so callers cannot change the selection through it.
        return new ArrayList<>(selectedIds);
    }

    public List<CartItem> getSelectedItems() {
        // Follows the list's order, not the marking order; marked ids that are no longer in items
        // are left out.
        List<CartItem> selected = new ArrayList<>();
        for (CartItem item : items) {
            if (selectedIds.contains(item.getCartItemId())) selected.add(item);
        }
        return selected;
    }

    /** The marked products that the base lacks. */
    public ArrayList<Product> getSelectedProducts() {
        ArrayList<Product> products = new ArrayList<>();
        for (CartItem item : getSelectedItems()) {
            // An item counts only when its product matches a missed product by code.
            if (item.getProduct() != null && missedProductOf(item.getProduct()) != null) products.add(item.getProduct());
        }
        return products;
    }

    public void clearSelection() {
        selectionMode = false;
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public void clear() {
        cart = null;
        // Once rebuild runs, rows and items are empty and the footer is gone too, since rebuild
        // adds it only for a non-null cart.
        selectedIds.clear();
        rebuild();
    }

    /** The product's row drawn anew (its amount as the cart has it). */
    public void updateProduct(Product product) {
        // Walks every row without stopping, so each row holding the product's code is redrawn.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof CartItem && sameProduct(((CartItem) rows.get(i)).getProduct(), product)) notifyItemChanged(i);
        }
    }

    /** The product leaves the base's missed products. */
    public void removeProduct(Product product) {
        // Found by code; it is removed and the rows are redrawn, so they bind with no missed entry
        // for that product.
        MissedProduct missed = missedProductOf(product);
        if (missed != null) {
            missedProducts.remove(missed);
            updateProduct(product);
        }
    }

    /**
     * Example: group A with 2 items and group B with 1 give the rows A, a1, a2, B, b1, footer (6
     * rows) and the items a1, a2, b1. A null cart or a null group list gives no rows at all, not
     * even the footer.
     */
    private void rebuild() {
        rows.clear();
        items.clear();
        if (cart != null && cart.getGroups() != null) {
            for (CartGroup group : cart.getGroups()) {
                rows.add(group);
                for (CartItem item : group.getItems()) {
                    rows.add(item);
                    items.add(item);
                }
            }
            rows.add(cart);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object row = rows.get(position);
        if (row instanceof CartGroup) return TYPE_GROUP;
        if (row instanceof CartItem) return TYPE_PRODUCT;
        return TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The adapter itself is passed twice, as the holder's cart action listener and as its
        // selection listener.
        if (viewType == TYPE_PRODUCT) {
            return new ProductViewHolder(inflater.inflate(R.layout.item_cart_product, parent, false),
                    productClickListener, this, this, eventTracker);
        }
        int layout = viewType == TYPE_GROUP ? R.layout.item_cart_group : R.layout.item_cart_footer;
        // Group and footer rows use a plain holder; bindGroup and bindFooter fill their views on
        // each bind.
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof CartItem) {
            CartItem item = (CartItem) row;
            Product product = item.getProduct();
            // An item without a product is not bound, so a recycled row keeps whatever a previous
            // bind drew.
            if (product == null) return;
            // A missing totals object shows a sum of 0.
            float sum = item.getTotals() != null ? item.getTotals().getSum() : 0f;
            // True when the next row is a group, the footer or past the end; in the rows A, a1,
            // a2, B, a1 is not last and a2 is. Its negation is passed to the holder.
            boolean lastOfGroup = position + 1 >= rows.size() || !(rows.get(position + 1) instanceof CartItem);
            ((ProductViewHolder) holder).bindMissedProduct(base, missedProductOf(product), position, product, sum, item.getAmount(),
                    false, selectedIds.contains(item.getCartItemId()), item.getPromos(), !lastOfGroup);
        } else if (row instanceof CartGroup) {
            bindGroup(holder.itemView, (CartGroup) row);
        } else {
            bindFooter(holder.itemView);
        }
    }

    private void bindGroup(View view, CartGroup group) {
        CheckBox checkBox = view.findViewById(R.id.checkBoxGroup);
        // The checkbox and the delete action show only with two or more groups, so a single group
        // can be neither unticked nor deleted here.
        boolean several = cart.getGroups().size() > 1;
        checkBox.setVisibility(several ? View.VISIBLE : View.GONE);
        // The old listener is removed before setChecked, so rebinding a recycled row does not
        // report a tick change.
        checkBox.setOnCheckedChangeListener(null);
        // A null selection counts as ticked; only an explicit false leaves the box empty.
        checkBox.setChecked(!Boolean.FALSE.equals(group.isSelected()));
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            group.setSelected(checked);
            adapterListener.onItemSelected(group.getGroupIndex());
        });
        String supplyDate = group.getSupplyDate();
        ((TextView) view.findViewById(R.id.textViewGroupTitle)).setText(supplyDate != null && DateConverter.toDate(supplyDate) != null
                ? view.getContext().getString(R.string.cart_group_supply_date, DateUtils.format(DateConverter.toDate(supplyDate)))
                : view.getContext().getString(R.string.cart_group_supply_date_default));
        View delete = view.findViewById(R.id.textViewGroupDelete);
        delete.setVisibility(several ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> onGroupDelete(group));
    }

    /** The group's rows go; the other groups stay. */
    private void onGroupDelete(CartGroup group) {
        List<String> removeIds = new ArrayList<>();
        // Collects the cart item ids of the group's own rows only.
        for (CartItem item : group.getItems()) removeIds.add(item.getCartItemId());
        ArrayList<CartGroupId> groupIds = new ArrayList<>();
        // Compared by reference, so only the tapped group is left out. With groups A, B and C,
        // deleting B sends B's item ids and the ids of A and C.
        for (CartGroup other : cart.getGroups()) {
            if (other != group) groupIds.add(other.getId());
        }
        adapterListener.onDeleteGroups(removeIds, groupIds);
    }

    private void bindFooter(View view) {
        TextView textViewCompany = view.findViewById(R.id.textViewCompany);
        textViewCompany.setVisibility(company != null ? View.VISIBLE : View.GONE);
        if (company != null) textViewCompany.setText(view.getContext().getString(R.string.cart_company, company.getTitle()));
        View promos = view.findViewById(R.id.textViewAvailablePromos);
        // Shown only when the cart has at least one available promo.
        promos.setVisibility(cart.getAvailablePromos() != null && !cart.getAvailablePromos().isEmpty() ? View.VISIBLE : View.GONE);
        promos.setOnClickListener(v -> adapterListener.onAvailablePromosClick());
        view.findViewById(R.id.buttonCheckout).setOnClickListener(v -> adapterListener.onCheckoutClick());
    }

    private MissedProduct missedProductOf(Product product) {
        // Linear search by product code; the first match wins, and null means the base does not
        // lack the product.
        for (MissedProduct missed : missedProducts) {
            if (sameProduct(missed.getProduct(), product)) return missed;
        }
        return null;
    }

    /**
     * True only when both products and the first one's code are non-null and the codes are equal;
     * two null codes never match.
     */
    private static boolean sameProduct(Product a, Product b) {
        return a != null && b != null && a.getCode() != null && a.getCode().equals(b.getCode());
    }

    private String cartItemIdOf(Product product) {
        // The first item whose product has the same code; null when none has.
        for (CartItem item : items) {
            if (sameProduct(item.getProduct(), product)) return item.getCartItemId();
        }
        return null;
    }

    @Override
    public void onAmountChanged(Product product, float newAmount, float oldAmount) {
        cartEventListener.onAmountChanged(product, newAmount, oldAmount);
    }

    @Override
    public void onAmountClick(Product product, int position, float amount) {
        // The arguments are reordered here: amount comes before position.
        cartEventListener.onAmountEdit(product, amount, position);
    }

    @Override
    public void onAddToCart(Product product, int position, float amount) {
        cartEventListener.onAddToCart(product, position, amount);
    }

    @Override
    public void onDecrement(Product product, int position, float amount) {
        cartEventListener.onDecrement(product, position, amount);
    }

    @Override
    public void startSelection(int position, Product product) {
        // Starts over: earlier marks are dropped, and the long-tapped row becomes the only marked
        // one if its product is found in items.
        selectionMode = true;
        selectedIds.clear();
        String id = cartItemIdOf(product);
        if (id != null) selectedIds.add(id);
        notifyDataSetChanged();
        adapterListener.startDeleteMode();
    }

    @Override
    public void toggleSelection(int position, Product product) {
        String id = cartItemIdOf(product);
        if (id == null) return;
        // remove returns false when the id was absent, so one call flips the mark either way.
        if (!selectedIds.remove(id)) selectedIds.add(id);
        notifyItemChanged(position);
        // Reports the count after the flip; with 2 marked, tapping one of them sends 1.
        adapterListener.updateDeleteModeCount(selectedIds.size());
    }

    @Override
    public boolean isSelectionMode() {
        // Read by the product holders to decide whether a tap marks a row.
        return selectionMode;
    }
}
