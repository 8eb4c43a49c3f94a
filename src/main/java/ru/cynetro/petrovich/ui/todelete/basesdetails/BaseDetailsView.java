/*
 * Screen calls for base details: inflate the menu, show the available bases and missed products
 * with the current base, open the cart, close, or finish with a result Intent.
 */
package ru.cynetro.petrovich.ui.todelete.basesdetails;

import android.content.Intent;

import java.util.List;

import ru.cynetro.petrovich.data.model.Base;
import ru.cynetro.petrovich.data.model.MissedProduct;

public interface BaseDetailsView {
    void inflateMenu();

    void showData(List<Base> avaliableBases, List<MissedProduct> missedProductList, Base currentBase);

    void closeScreen();

    void openCart(Base selectedBase, List<MissedProduct> missedProductList);

    void finishWithResult(Intent data);
}
