/*
 * Loading, the combined list or its empty state, the friends club card's title, and opening
 * catalog, promos, shops, sign-in, loyalty screens, products and promos.
 */
package ru.cynetro.petrovich.ui.home;

import ru.cynetro.petrovich.data.model.MainListData;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.promo.Promo;

/** The old main screen as its presenter drives it. */
public interface MainView {

    void showLoading();

    void showMainList(MainListData mainListData);

    void showEmptyState();

    void showProfileTitle();

    void showUnionTitle();

    void openCatalog();

    void openPromos();

    void openShopsOnMap();

    void openLogin();

    void openLoyaltyInfo();

    void openLoyaltyPrograms();

    void openProduct(Product product);

    void openPromoDetail(Promo promo);

    void requestNotificationPermission();
}
