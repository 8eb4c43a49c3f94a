/*
 * Operations the order card's presenter calls on its screen: three whole-card states (loading,
 * content, error), a progress indicator for single actions, dialogs for cancel, refund and repeat,
 * and openings of other screens, files, payment pages and links.
 */
package ru.cynetro.petrovich.ui.ordershistory;

import java.io.File;

import ru.cynetro.petrovich.data.model.Order;
import ru.cynetro.petrovich.data.model.OrderDocument;
import ru.cynetro.petrovich.data.model.PickupBase;
import ru.cynetro.petrovich.data.model.cart.SmallCart;
import ru.cynetro.petrovich.data.remote.datamodels.OrderData;

/** An order's card as its presenter sees it. */
public interface OrderInfoView {
    /**
     * Progress for one action, separate from showLoadingState, which replaces the whole card.
     */
    void showProgress();

    void hideProgress();

    void setOrderData(OrderData orderData);

    void showMessage(String message);

    void setTitle(String title);

    void openPickupBase(PickupBase base);

    void showError(String message);

    void showErrorState();

    void showLoadingState();

    void showOrder(Order order);

    void showRefundErrorDialog(String message);

    void showRefundSuccessDialog(String message);

    void showSpayUpdateDialog();

    void showSpayActivateDialog();

    void showCancelOrderWarning();

    /**
     * message is a string resource id.
     */
    void showStoragePermissionRationale(int message);

    void downloadDocument(OrderDocument document);

    /**
     * Tells the caller whether the order was cancelled while the card was open.
     */
    void finishWithResult(boolean isOrderCanceled);

    void openCart(SmallCart cart);

    void showCopiedMessage();

    void showRepeatOrderDialog(SmallCart smallCart);

    void shareText(String text);

    void showDownloadComplete();

    void printDocument(File pdfFile);

    void showDocumentError(String message);

    void showEnterPhoneDialog(String phoneFromProfile);

    void onRefundRequested();

    void openPaymentWebView(String url);

    void showNoLinkError();

    /**
     * Called before card payments and payment checks.
     */
    void setMayComplete(boolean mayComplete);

    void openPaymentVariants(String orderId);

    void openSbpMembers(String orderId);

    void openProducts(Order order);

    void showContentState();

    void openDocument(String documentPath);

    void openChromeTab(String paymentUrl);
}
