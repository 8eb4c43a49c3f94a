/*
 * The single call through which ProductDetailsPresenter hands a detail list to its screen.
 */
package ru.cynetro.petrovich.ui.productv2.details;

import java.util.List;

import ru.cynetro.petrovich.data.model.ProductDetail;

public interface ProductDetailsView {
    void showDetails(List<ProductDetail> details);
}
