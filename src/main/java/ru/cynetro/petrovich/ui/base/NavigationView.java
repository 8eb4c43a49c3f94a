/*
 * Declares the calls that NavigationPresenter and the side-menu shell's CartPresenter make on the
 * shell: side-menu counters and badges, chat and video consultation counters, promo, service and
 * message dialogs, the city picker, and the cart totals shown in both the side menu and the bottom
 * cart.
 */
package ru.cynetro.petrovich.ui.base;

import ru.cynetro.petrovich.data.model.SpecialTermAndService;
import ru.cynetro.petrovich.data.model.cart.CartTotals;
import ru.cynetro.petrovich.data.model.promo.Promo;

/** The side-menu shell ({@link BaseNavigationActivity}) as its presenters see it. */
public interface NavigationView {
    void setEyezonCounter(int count);

    void disableBottomCartAnimation();

    void showServiceDialog(SpecialTermAndService selectedService);

    void hideEyezonFab();

    void showEyezonFab();

    void openSelectCity();

    void showMessageDialog(int stringResource);

    void showProductInactiveDialog();

    void updateCartTotals(CartTotals totals);

    void updateBottomCart(CartTotals totals);

    void setChatCounter(int counter);

    /**
     * NavigationPresenter.loadSideMenu passes whether a user token is stored as the flag and the
     * data layer's delivery link as the string.
     */
    void setSupportPhone(boolean longWorkTime, String phone);

    void openCartFromBottomBar();

    void inflateQsgSuggestion();

    void showPromoDialog(Promo promo);

    /**
     * Called on start with a city title that is null when the database holds no city;
     * updateSideMenuBadges below is called on each drawer opening, without the city.
     */
    void updateSideMenuCounters(int headerState, String city, int ordersCount, String number);

    void updateSideMenuBadges(int headerState, int ordersCount, String number);
}
