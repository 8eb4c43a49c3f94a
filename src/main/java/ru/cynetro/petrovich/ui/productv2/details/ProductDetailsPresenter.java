/*
 * Shows a product's details through the view. When details are handed in, they are first saved in
 * ProductDetailsStorage under the product id. When none are handed in, the saved ones for that id
 * are shown instead.
 */
package ru.cynetro.petrovich.ui.productv2.details;

import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.data.local.ProductDetailsStorage;
import ru.cynetro.petrovich.data.model.ProductDetail;
import ru.cynetro.petrovich.ui.base.BasePresenter;

/** Shows the details handed over, keeping them for the product; without them, the product's kept ones. */
public class ProductDetailsPresenter extends BasePresenter<ProductDetailsView> {

    private final ProductDetailsStorage storage;

    @Inject
    public ProductDetailsPresenter(ProductDetailsStorage storage) {
        this.storage = storage;
    }

    public void loadDetails(String productId, List<ProductDetail> details) {
        // Passed details win and replace what is saved, so a later call with null for the same id
        // shows them again.
        if (details != null) {
            storage.putProductDetails(productId, details);
        } else {
            details = storage.getProductDetails(productId);
        }
        // Nothing is shown when the view is detached or when nothing was passed and nothing is
        // saved for this id.
        if (view != null && details != null) view.showDetails(details);
    }
}
