package ru.cynetro.petrovich.ui.cart;

import javax.inject.Inject;

import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.remote.requestsparams.ChangeCartParams;
import ru.cynetro.petrovich.data.repository.CartRepository;
import ru.cynetro.petrovich.ui.base.BasePresenter;

/**
 * The cart as a list's or a product's rows change it: a product's units added, taken away or set.
 * Each answer of the server is saved as the local cart, which the screens' rows read.
 */
public class CartPresenter2 extends BasePresenter<CartListener> {

    private final CartRepository cartRepository;

    @Inject
    public CartPresenter2(CartRepository cartRepository) {
        this.cartRepository = cartRepository;
    }

    /** The local cart is refreshed from the server. */
    public void loadCart() {
        subscribe(cartRepository.getSmallCart(null), cart -> { }, error -> { });
    }

    public void addToCart(Product product, AnalyticsScreen sourceScreen, float amount) {
        change(product, ChangeCartParams.OPERATION_INC, amount);
    }

    public void removeFromCart(Product product, float amount) {
        change(product, ChangeCartParams.OPERATION_DEC, amount);
    }

    public void updateAmount(Product product, float amount) {
        change(product, ChangeCartParams.OPERATION_SET, amount);
    }

    /** An amount typed or stepped: the product's units in the cart become newAmount. */
    public void changeAmount(Product product, float newAmount, float oldAmount, AnalyticsScreen sourceScreen) {
        if (newAmount != oldAmount) change(product, ChangeCartParams.OPERATION_SET, newAmount);
    }

    private void change(Product product, String operation, float amount) {
        ChangeCartParams params = new ChangeCartParams();
        params.setProductId(product.getCode());
        params.setOperation(operation);
        params.setAmount(amount);
        subscribe(cartRepository.changeSmallCart(params), cart -> { }, error -> { });
    }
}
