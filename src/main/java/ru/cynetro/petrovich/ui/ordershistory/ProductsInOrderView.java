package ru.cynetro.petrovich.ui.ordershistory;

import ru.cynetro.petrovich.data.model.Product;

/** The products of an order as their presenter sees them. */
public interface ProductsInOrderView {
    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void openProduct(Product product);

    void finishActionMode();

    void showInactiveDialog();

    void onFavoritesAdded();
}
