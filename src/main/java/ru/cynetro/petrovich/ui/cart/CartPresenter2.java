/*
 * Sends each change of a product's units to the server through the cart repository and passes the
 * cart it returns to the attached listener. Every public change method ends in change, with an
 * increase, decrease or set operation. Each listener call is guarded by isViewAttached, so answers
 * that arrive after detach reach no one. The loading and update flags are switched on before a
 * request, and switched off in showCart or in the error handler.
 */
package ru.cynetro.petrovich.ui.cart;

import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.cart.CartItemDb;
import ru.cynetro.petrovich.data.model.cart.SmallCart;
import ru.cynetro.petrovich.data.remote.requestsparams.ChangeCartParams;
import ru.cynetro.petrovich.data.repository.CartRepository;
import ru.cynetro.petrovich.ui.base.BasePresenter;

/**
 * The cart as a list's or a product's rows change it: a product's units added, taken away or set.
 * Each answer of the server is saved as the local cart, which the screens' rows read.
 */
public class CartPresenter2 extends BasePresenter<CartListener> {

    /**
     * Source of both the full refresh and the change requests; each of them yields a SmallCart.
     */
    private final CartRepository cartRepository;

    @Inject
    public CartPresenter2(CartRepository cartRepository) {
        this.cartRepository = cartRepository;
    }

    /**
     * Needed before loadCart or any change for results to reach the listener; without it requests
     * still run, but showCart drops their answers.
     */
    public void attach(CartListener listener) {
        attachView(listener);
    }

    public void detach() {
        detachView();
    }

    /** The local cart is refreshed from the server. */
    public void loadCart() {
        // The flag is turned off by showCart on success or by the error handler below.
        if (isViewAttached()) view.onLoadingChanged(true);
        // On error the cart already shown stays as it is; only the loading flag is reset.
        subscribe(cartRepository.getSmallCart(null), this::showCart, error -> {
            if (isViewAttached()) view.onLoadingChanged(false);
        });
    }

    public void addToCart(Product product, AnalyticsScreen sourceScreen, float amount) {
        // Asks the server to raise the product's units by amount; the count shown afterwards is
        // whatever the returned cart holds.
        change(product, ChangeCartParams.OPERATION_INC, amount);
    }

    public void addProduct(Product product, AnalyticsScreen sourceScreen, float amount) {
        // Same request as addToCart, under a second name.
        addToCart(product, sourceScreen, amount);
    }

    public void removeFromCart(Product product, float amount) {
        // Asks the server to lower the product's units by amount.
        change(product, ChangeCartParams.OPERATION_DEC, amount);
    }

    public void decrement(Product product, float amount) {
        // Same as removeFromCart.
        removeFromCart(product, amount);
    }

    public void decrementProduct(Product product, float amount) {
        // Same as removeFromCart.
        removeFromCart(product, amount);
    }

    public void updateAmount(Product product, float amount) {
        // Sets the units directly, with no comparison to the current amount, unlike changeAmount.
        change(product, ChangeCartParams.OPERATION_SET, amount);
    }

    /** An amount typed or stepped: the product's units in the cart become newAmount. */
    public void changeAmount(Product product, float newAmount, float oldAmount, AnalyticsScreen sourceScreen) {
        // Exact float comparison: 5.0 to 5.0 sends nothing, while any other difference, even 0.5,
        // sends a SET with the new amount.
        if (newAmount != oldAmount) change(product, ChangeCartParams.OPERATION_SET, newAmount);
    }

    public void setProductAmount(Product product, float newAmount, float oldAmount, AnalyticsScreen sourceScreen) {
        changeAmount(product, newAmount, oldAmount, sourceScreen);
    }

    /**
     * Builds the request from the product's code, the operation and the amount, then shows the
     * returned cart or asks the listener to refresh.
     */
    private void change(Product product, String operation, float amount) {
        ChangeCartParams params = new ChangeCartParams();
        params.setProductId(product.getCode());
        params.setOperation(operation);
        params.setAmount(amount);
        // Stays on until showCart or the error handler turns it off.
        if (isViewAttached()) view.onUpdatesNowChanged(true);
        subscribe(cartRepository.changeSmallCart(params), cart -> {
            showCart(cart);
            // Checked after showCart: a product whose code no longer appears in the returned cart
            // is reported as removed.
            if (isViewAttached() && !inCart(product, cart)) view.onProductRemoved(product);
        }, error -> {
            if (isViewAttached()) {
                view.onUpdatesNowChanged(false);
                // On failure the listener is asked to reload the cart rather than being shown an
                // error.
                view.refreshCart();
            }
        });
    }

    /**
     * Matches by product code and skips items with no product; the given product's code must not
     * be null, since equals is called on it.
     */
    private boolean inCart(Product product, SmallCart cart) {
        for (ru.cynetro.petrovich.data.model.cart.CartItem item : cart.getItems()) {
            if (item.getProduct() != null && product.getCode().equals(item.getProduct().getCode())) return true;
        }
        return false;
    }

    /**
     * Wraps each item in a CartItemDb, keeping the server's order.
     */
    private List<CartItemDb> cartItems(SmallCart cart) {
        List<CartItemDb> items = new java.util.ArrayList<>();
        for (ru.cynetro.petrovich.data.model.cart.CartItem item : cart.getItems()) items.add(new CartItemDb(item));
        return items;
    }

    /**
     * Returns before building rows when no view is attached; otherwise both flags are cleared
     * first, then the cart and its rows are each sent through two callbacks.
     */
    private void showCart(SmallCart cart) {
        if (!isViewAttached()) return;
        List<CartItemDb> items = cartItems(cart);
        view.onLoadingChanged(false);
        view.onUpdatesNowChanged(false);
        view.onSmallCartUpdated(cart);
        view.onCartUpdated(cart);
        view.setCartItems(items);
        view.updateCartItems(items);
    }
}
