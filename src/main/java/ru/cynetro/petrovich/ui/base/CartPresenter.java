package ru.cynetro.petrovich.ui.base;

import javax.inject.Inject;

import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.cart.CartTotals;
import ru.cynetro.petrovich.data.remote.requestsparams.ChangeCartParams;
import ru.cynetro.petrovich.data.repository.CartRepository;

/**
 * The side-menu shell's cart: its totals in the side menu and the bottom cart, a product's
 * "to cart" tap and the bottom cart's order button.
 */
public class CartPresenter extends BasePresenter<NavigationView> {

    private final CartRepository cartRepository;

    @Inject
    public CartPresenter(CartRepository cartRepository) {
        this.cartRepository = cartRepository;
    }

    public void refreshCart() {
        subscribe(cartRepository.getSmallCart(null), cart -> showTotals(cart.getTotals()), error -> { });
    }

    /** One unit of the product goes into the cart; an inactive product can't be ordered. */
    public void addToCart(Product product) {
        if (product.isInactive()) {
            if (view != null) view.showProductInactiveDialog();
            return;
        }
        ChangeCartParams params = new ChangeCartParams();
        params.setProductId(product.getCode());
        params.setOperation(ChangeCartParams.OPERATION_INC);
        params.setAmount(1f);
        subscribe(cartRepository.changeSmallCart(params), cart -> showTotals(cart.getTotals()), error -> { });
    }

    public void makeOrder() {
        if (view != null) view.openCartFromBottomBar();
    }

    private void showTotals(CartTotals totals) {
        if (view != null && totals != null) {
            view.updateCartTotals(totals);
            view.updateBottomCart(totals);
        }
    }
}
