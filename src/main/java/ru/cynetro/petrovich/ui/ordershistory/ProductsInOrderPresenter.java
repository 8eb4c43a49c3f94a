/*
 * Turns taps and selections from the products-in-order list into view calls. A product tap opens
 * the product, or a dialog for an inactive one. A finished selection is sent as product codes to
 * the favorites request, and cart events pass straight through to the analytics manager.
 */
package ru.cynetro.petrovich.ui.ordershistory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.analytics.tracking.CartEvent;
import ru.cynetro.petrovich.data.DataManager;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.cart.CartItem;
import ru.cynetro.petrovich.data.remote.requestsparams.MultiplyChangeFavoritesParams;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.ui.base.BasePresenter;

/**
 * The products of an order: a product opens its card (an inactive one says so instead), and the
 * products picked in the selection mode go to the favorites.
 */
public class ProductsInOrderPresenter extends BasePresenter<ProductsInOrderView> {

    private final DataManager dataManager;
    private final AnalyticsManager analyticsManager;

    @Inject
    public ProductsInOrderPresenter(DataManager dataManager, AnalyticsManager analyticsManager) {
        this.dataManager = dataManager;
        this.analyticsManager = analyticsManager;
    }

    public void attach(ProductsInOrderView view) {
        attachView(view);
    }

    public void detach() {
        detachView();
    }

    /** Picking began: no progress dialog stays over it. */
    public void onActionModeStarted() {
        if (view != null) view.hideProgress();
    }

    public void onProductClick(Product product) {
        // A null product or a detached view makes the tap do nothing.
        if (view == null || product == null) return;
        if (product.isInactive()) {
            view.showInactiveDialog();
        } else {
            view.openProduct(product);
        }
    }

    public void addToFavorites(List<CartItem> selected) {
        List<String> codes = new ArrayList<>();
        for (CartItem item : selected) {
            // Items lacking a product or a code are skipped rather than failing the request.
            if (item.getProduct() != null && item.getProduct().getCode() != null) codes.add(item.getProduct().getCode());
        }
        // With nothing to send, selection mode ends without a request.
        if (codes.isEmpty()) {
            view.finishActionMode();
            return;
        }
        view.showProgress();
        subscribe(dataManager.addFavorites(new MultiplyChangeFavoritesParams(codes)), result -> {
            // The request may finish after detach, so the view is checked first.
            if (view == null) return;
            view.hideProgress();
            view.finishActionMode();
            view.onFavoritesAdded();
        }, error -> {
            if (view == null) return;
            view.hideProgress();
            view.showMessage(errorMessage(error));
        });
    }

    public void handleCartEvent(CartEvent event) {
        analyticsManager.trackEvent(event);
    }
}
