/*
 * Lists the calls the cart presenter makes on the cart screen: progress and error states,
 * confirmations before clearing, adding to favorites or making a barcode, and the club card number
 * and PIN steps. It also covers sharing text, printing a file, the available promos, opening the
 * company, catalog, estimate and checkout screens, and the state of the more menu and action
 * buttons. Most states come in show and hide pairs.
 */
package ru.cynetro.petrovich.ui.cart;

import java.io.File;
import java.util.List;

import ru.cynetro.petrovich.data.model.Company;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.cart.FullCart;
import ru.cynetro.petrovich.data.model.promo.Promo;
import ru.cynetro.petrovich.data.remote.requestsparams.cart.FullCartParams;

/** The cart screen ({@link CartActivity}) as its presenter ({@link CartPresenter}) sees it. */
public interface CartView {
    void hideProgress();

    void showProgress();

    void showError();

    void showEmptyCart();

    void hideAddToFavoritesAction();

    void showLoading();

    void finishDeleteMode();

    void showAddToFavoritesConfirmation();

    void showClearCartConfirmation();

    void showInactiveItemsError(String title);

    void showGenerateBarcodeConfirmation();

    void showMessage(String message);

    void showEmptyCartAlert();

    void updateProduct(Product product);

    void openCatalog();

    void shareText(String text);

    void showShareError();

    void openCreateEstimate();

    void hideCardNumberProgress();

    void showCardNumberProgress();

    void removeProduct(Product product);

    void hideUserTypeTabs();

    void showClubCardInput();

    void resetClubCard();

    void showClubCardPinInput();

    void showPinRequestSuccess();

    /**
     * Draws the whole cart together with its company.
     */
    void showCart(FullCart cart, Company company);

    void showStoragePermissionRationale();

    void printFile(File file);

    void showAvailablePromosDialog(List<Promo> promos);

    void showCartActions();

    void openAvailablePromos(List<Promo> promos);

    void showSaveEstimateAction();

    void hideSaveEstimateAction();

    void hideCartActions();

    void showClubCardNumber(String cardNumber);

    void openCompany(Company company);

    void showNoCompanyError();

    /**
     * Opens checkout with the order's params built by the presenter.
     */
    void openCheckout(FullCartParams fullCartParams);

    void disableMoreMenu();

    void enableMoreMenu();

    void onFavoritesAdded();

    void showGroupNotSelected();

    /**
     * position selects the user type tab that is shown as current.
     */
    void showUserTypeTabs(int position);
}
