package ru.cynetro.petrovich.ui.cart;

import java.util.List;

import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.cart.CartItemDb;
import ru.cynetro.petrovich.data.model.cart.SmallCart;

/**
 * A screen whose product rows change the cart through {@link CartPresenter2} (the catalog's
 * category, the product, a promo and its gifts). Each screen overrides the answers it shows.
 */
public interface CartListener {

    /** A request to the cart starts or ends. */
    default void onLoadingChanged(boolean show) { }

    /** A change is under way: the rows wait for its answer. */
    default void onUpdatesNowChanged(boolean updatesNow) { }

    /** The server's cart after a load or a change. */
    default void onSmallCartUpdated(SmallCart smallCart) { }

    default void onCartUpdated(SmallCart cart) { }

    /** The products of the cart, as the rows show their amounts. */
    default void setCartItems(List<CartItemDb> cartItems) { }

    default void updateCartItems(List<CartItemDb> cartItems) { }

    /** The last unit of a product left the cart. */
    default void onProductRemoved(Product product) { }

    /** A change failed: the rows show the cart as it was. */
    default void refreshCart() { }
}
