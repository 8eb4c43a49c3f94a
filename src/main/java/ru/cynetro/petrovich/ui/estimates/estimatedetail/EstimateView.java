/*
 * EstimatePresenter drives the estimate screen only through these calls: showing states, messages
 * and dialogs, opening other screens and files, and marking that the estimate list must be
 * updated.
 */
package ru.cynetro.petrovich.ui.estimates.estimatedetail;

import android.content.Intent;

import java.io.File;

import ru.cynetro.petrovich.data.model.Estimate;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.SpecialTermAndService;
import ru.cynetro.petrovich.data.model.promo.Promo;

public interface EstimateView {
    void showServiceInfo(SpecialTermAndService serviceInfo);

    void printFile(File file);

    void requestStorageAndDownload();

    void showInactiveProductDialog();

    void onTitleChanged(String title);

    void onProductAdded(Product product, int position);

    void refreshEstimate();

    void refreshProducts();

    void startEditTitle(String title);

    void openCopyEstimate();

    void openProductSearch();

    void openCart();

    /**
     * The presenter calls this after each reload, rename, amount change, delete and search update.
     */
    void markNeedUpdateList();

    void startIntent(Intent intent);

    void shareText(String text);

    /**
     * The presenter calls this after storing the row in itemToRemove; removeItem later acts on
     * that stored row.
     */
    void removeItemAt(int position);

    void showErrorDialog(int message);

    void hideProgress();

    void showProgress();

    void showMessage(int message);

    void showQuantityMessage(int quantityMessage, int number);

    void showAddedToCartMessage(int number);

    void dismissTitleActionMode();

    void openFile(String path);

    void showStorageRationale();

    void showEstimate(Estimate estimate);

    void showEstimateInfo(Estimate estimate);

    void finishSelectionMode();

    void showPromoDialog(Promo promo);

    void showContent();

    void onProductRemoved(Product product, int position);

    void showError(String error);

    void showEmpty();

    void showErrorState();

    void showNoInternet();

    /**
     * amount is how many products the dialog concerns: 1 for a single row, or the size of the
     * selection.
     */
    void showDeleteLastProductDialog(int amount);

    void finishWithResult();
}
