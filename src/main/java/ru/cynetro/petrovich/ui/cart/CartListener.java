package ru.cynetro.petrovich.ui.cart;

/**
 * A screen whose product rows change the cart through {@link CartPresenter2} (the catalog's
 * category, the product). It is answered through the local cart that the requests update, which
 * the screen's own presenter shows.
 */
public interface CartListener {
}
