package ru.cynetro.petrovich.ui.base;

import ru.cynetro.petrovich.data.model.Product;

/** A screen that opens a product's card. */
public interface ProductNavigationListener {
    void openProduct(Product product);
}
