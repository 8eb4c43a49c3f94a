package ru.cynetro.petrovich.ui.cart.adapter;

import java.util.ArrayList;
import java.util.List;

import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.cart.CartGroupId;

/** What the cart's list ({@link CartAdapter}) hands to its screen. */
public interface CartAdapterListener {
    /** The rows marked in the delete mode (their cart item ids), with the missed products among them. */
    void onDeleteProducts(List<String> ids, ArrayList<Product> missedProducts);

    /** A group's delete: its rows' cart item ids and the groups that stay. */
    void onDeleteGroups(List<String> removeIds, ArrayList<CartGroupId> groupIds);

    /** A group ticked or unticked: the groups that stay ticked are ordered. */
    void onItemSelected(int index);

    void onCheckoutClick();

    void onAvailablePromosClick();

    void startDeleteMode();

    void updateDeleteModeCount(int checkedItemsAmount);
}
