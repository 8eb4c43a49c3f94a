/*
 * Drives an order's card: the order comes from the caller's OrderData or from the order-history
 * repository, and later actions work on the order kept in orderData or on the id passed in. Most
 * network actions share one shape: progress shown, a subscription through BasePresenter.subscribe,
 * then on success progress hidden and the view told, and on failure showActionError or a dedicated
 * error dialog. Callbacks check that the view is still attached, since results may arrive after
 * the screen is gone. init must run before anything that reaches the payment helper, and the id
 * and hash kept by loadOrder are reused when the refund reloads the order.
 */
package ru.cynetro.petrovich.ui.ordershistory;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.analytics.tracking.CartEvent;
import ru.cynetro.petrovich.core.analytics.events.screens.order.PaymentEvent;
import ru.cynetro.petrovich.data.model.Order;
import ru.cynetro.petrovich.data.model.OrderDocument;
import ru.cynetro.petrovich.data.model.cart.SmallCart;
import ru.cynetro.petrovich.data.remote.datamodels.OrderData;
import ru.cynetro.petrovich.data.repository.NavigationRepository;
import ru.cynetro.petrovich.data.repository.OrderHistoryRepository;
import ru.cynetro.petrovich.data.repository.PaymentRepository;
import ru.cynetro.petrovich.data.validation.PhoneValidationResult;
import ru.cynetro.petrovich.data.validation.Validator;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.ui.base.BasePresenter;
import ru.cynetro.petrovich.ui.payment.PaymentHelper;
import rx.Observable;

/**
 * An order's card: loads the order (or its payment's status), and does what its menu and buttons
 * ask through the old repositories: cancel, repeat (the order's products put in the cart), share,
 * print its PDF, its documents saved and opened, the refund to a phone, the payments (a card's on
 * the bank's page, SBP through the banks' list, parts payment on its page; the wallets through the
 * payment helper), the pickup base's navigation.
 */
public class OrderInfoPresenter extends BasePresenter<OrderInfoView> {

    /**
     * Repositories for order reads and actions, payments and pickup navigation, plus the validator
     * and analytics; all injected once and never reassigned.
     */
    private final OrderHistoryRepository orderHistoryRepository;
    private final PaymentRepository paymentRepository;
    private final NavigationRepository navigationRepository;
    private final Validator validator;
    private final AnalyticsManager analyticsManager;

    /**
     * Set only by init and null until then, so wallet payments and the paid check in
     * checkPaymentStatus need init first.
     */
    private PaymentHelper paymentHelper;
    /**
     * Last order shown; the refund's phone and the wallet payments read the order from here, and
     * it stays null until the first showOrderData.
     */
    private OrderData orderData;
    /**
     * loadOrder stores "" for a null id or hash, so onRefundRequested can always pass them back to
     * a reload.
     */
    private String orderId = "";
    private String orderHash = "";
    /**
     * Set by a successful cancel and handed to the caller through finishWithResult in
     * navigateBack.
     */
    private boolean orderCanceled;

    @Inject
    public OrderInfoPresenter(OrderHistoryRepository orderHistoryRepository, PaymentRepository paymentRepository,
                              NavigationRepository navigationRepository, Validator validator,
                              AnalyticsManager analyticsManager) {
        this.orderHistoryRepository = orderHistoryRepository;
        this.paymentRepository = paymentRepository;
        this.navigationRepository = navigationRepository;
        this.validator = validator;
        this.analyticsManager = analyticsManager;
    }

    /**
     * Attaches the view and keeps the helper; must come before any call that reaches the payment
     * helper.
     */
    public void init(OrderInfoView view, PaymentHelper paymentHelper) {
        attachView(view);
        this.paymentHelper = paymentHelper;
    }

    /**
     * A null or empty number leaves the title bare; "Order" with "123" gives "Order № 123".
     */
    public void updateTitle(String title, String orderNumber) {
        if (view != null) view.setTitle(TextUtils.isEmpty(orderNumber) ? title : title + " № " + orderNumber);
    }

    /**
     * A caller that already holds the order (OrderData with a non-null order) gets it shown
     * without a request; otherwise it is fetched by id and hash, and a failure switches the card
     * to its error state.
     */
    public void loadOrder(OrderData orderData, String orderId, String orderHash) {
        this.orderId = orderId == null ? "" : orderId;
        this.orderHash = orderHash == null ? "" : orderHash;
        if (orderData != null && orderData.getOrder() != null) {
            showOrderData(orderData);
            return;
        }
        // The view is used unchecked here, so loadOrder expects an attached view.
        view.showLoadingState();
        subscribe(orderHistoryRepository.getOrder(this.orderId, this.orderHash), this::showOrderData, error -> {
            if (view != null) view.showErrorState();
        });
    }

    /**
     * Stores the order and pushes it to the view; the successful load, cancel and payment check
     * all end here.
     */
    private void showOrderData(OrderData orderData) {
        if (view == null) return;
        this.orderData = orderData;
        view.setOrderData(orderData);
        view.showOrder(orderData.getOrder());
        view.showContentState();
    }

    /** After a payment (or from its deeplink): the order as the server has it after the payment. */
    public void checkPaymentStatus(String orderId, boolean silent, boolean mayComplete, String transactionId) {
        // Replaces the kept id, so a later refund reload reads this order.
        this.orderId = orderId;
        view.setMayComplete(mayComplete);
        // A silent check keeps the current content on screen; only a visible one shows the loading
        // state.
        if (!silent) view.showLoadingState();
        subscribe(paymentRepository.checkPayment(orderId, transactionId), data -> {
            if (view == null) return;
            view.hideProgress();
            showOrderData(data);
            // isPaid is a Boolean that may be null, so only an explicit true counts; a null order
            // counts as unpaid and the helper is not told.
            Boolean paid = data.getOrder() != null ? data.getOrder().isPaid() : null;
            if (paid != null && paid) paymentHelper.onPaymentChecked();
        }, error -> {
            if (view == null) return;
            view.hideProgress();
            view.showErrorState();
        });
    }

    /** A tap on the title copies the order's number. */
    public void openOrderDetails(Context context, OrderData orderData) {
        // Nothing is copied without an attached view and a loaded order.
        if (view == null || orderData == null || orderData.getOrder() == null) return;
        // The clip's label is the localized order title string; its text is the order number.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.order_title), orderData.getOrder().getNumber()));
        view.showCopiedMessage();
    }

    public void navigateBack() {
        // Tells the caller whether a cancel succeeded while this card was open.
        if (view != null) view.finishWithResult(orderCanceled);
    }

    /** From the menu the cancel is asked first; confirmed, the order is cancelled. */
    public void cancelOrder(String orderId, boolean askFirst, String orderHash) {
        // askFirst only shows the warning; the confirmed cancel is a second call with askFirst
        // false.
        if (askFirst) {
            view.showCancelOrderWarning();
            return;
        }
        view.showProgress();
        subscribe(orderHistoryRepository.cancelOrder(orderId, orderHash), data -> {
            if (view == null) return;
            // Only a successful cancel sets the flag; a failed one leaves it as it was.
            orderCanceled = true;
            view.hideProgress();
            // The order returned by the cancel call replaces the one shown.
            showOrderData(data);
        }, this::showActionError);
    }

    public void openWarehouse(String orderId) {
        view.showProgress();
        // The pickup base lookup is converted to an Observable so it can go through subscribe.
        subscribe(navigationRepository.getPickupBaseByOrderId(orderId).toObservable(), base -> {
            if (view == null) return;
            view.hideProgress();
            view.openPickupBase(base);
        }, this::showActionError);
    }

    /** The products' row opens the order's products. */
    public void refreshOrder(Order order) {
        // Makes no request: the order is handed to the view to open its products.
        if (view != null) view.openProducts(order);
    }

    public void requestRefund() {
        // Prefills the phone dialog from the order's profile; with no order or profile the field
        // starts empty.
        Order order = orderData != null ? orderData.getOrder() : null;
        String phone = order != null && order.getUserProfile() != null ? order.getUserProfile().getPhone() : "";
        view.showEnterPhoneDialog(phone);
    }

    /**
     * Delegates to the validator, letting the caller check a number before submitRefundPhone.
     */
    public PhoneValidationResult validatePhone(String phone) {
        return validator.validatePhone(phone);
    }

    /**
     * On success the view shows the server's message and is told the refund was asked; on failure
     * the error's text goes to the refund's own error dialog, not to showActionError.
     */
    public void submitRefundPhone(String orderId, String phone) {
        view.showProgress();
        subscribe(orderHistoryRepository.refundForOrder(orderId, phone).toObservable(), refund -> {
            if (view == null) return;
            view.hideProgress();
            view.showRefundSuccessDialog(refund.getMessage());
            view.onRefundRequested();
        }, error -> {
            if (view == null) return;
            view.hideProgress();
            view.showRefundErrorDialog(errorMessage(error));
        });
    }

    /** The refund asked: the order is read again, with its refund's state. */
    public void onRefundRequested() {
        // Null data forces a fetch with the id and hash kept from the last load.
        loadOrder(null, orderId, orderHash);
    }

    /**
     * Starts a wallet payment for the order currently held; with nothing loaded the helper
     * receives null.
     */
    public void goToSpayUpdate() {
        paymentHelper.payWithWallet(currentOrder());
    }

    public void activateSpay() {
        paymentHelper.payWithWallet(currentOrder());
    }

    /** SberPay beside the card: the user picks one. */
    public void payWithSberPay(String orderId) {
        // Only opens the choice of payment variants; nothing is registered here.
        view.openPaymentVariants(orderId);
    }

    /**
     * The wallet payment is registered on the server first, and only after that succeeds is the
     * held order handed to the helper.
     */
    public void payWithSberPayInActivity(Activity activity, String orderId, AnalyticsScreen sourceScreen) {
        subscribe(paymentRepository.registerSberPayPayment(orderId), data -> {
            if (view == null) return;
            view.hideProgress();
            paymentHelper.payWithWallet(currentOrder());
        }, this::showActionError);
    }

    /** The card: the bank's payment page for the order. */
    public void payByCard(String orderId, boolean mayComplete, AnalyticsScreen sourceScreen) {
        // The view gets mayComplete before the request, as in checkPaymentStatus.
        view.setMayComplete(mayComplete);
        view.showProgress();
        subscribe(paymentRepository.getPaymentUrl(orderId), url -> {
            if (view == null) return;
            view.hideProgress();
            // A null or empty URL from the server shows the no-link error instead of opening a
            // blank page.
            if (TextUtils.isEmpty(url)) {
                view.showNoLinkError();
            } else {
                view.openPaymentWebView(url);
            }
        }, this::showActionError);
    }

    /**
     * The given order goes straight to the helper, with no server call made here.
     */
    public void payWithGooglePay(Order order, AnalyticsScreen sourceScreen) {
        paymentHelper.payWithWallet(order);
    }

    public void payWithSamsungPay(Order order, AnalyticsScreen sourceScreen) {
        paymentHelper.payWithWallet(order);
    }

    /** SBP: the payment registered, then the banks that take it. */
    public void payWithSbp(Order order, AnalyticsScreen sourceScreen) {
        // Registration must succeed before the banks' list opens; the list is opened with the
        // order's id.
        view.showProgress();
        subscribe(paymentRepository.registerSbpPayment(order.getId()), payload -> {
            if (view == null) return;
            view.hideProgress();
            view.openSbpMembers(order.getId());
        }, this::showActionError);
    }

    /**
     * Same flow as payByCard, but the returned link opens through openChromeTab instead of the
     * payment web view.
     */
    public void payWithPartsPayment(Context context, String orderId, AnalyticsScreen sourceScreen) {
        view.showProgress();
        subscribe(paymentRepository.registerPartsPayment(orderId), url -> {
            if (view == null) return;
            view.hideProgress();
            if (TextUtils.isEmpty(url)) {
                view.showNoLinkError();
            } else {
                view.openChromeTab(url);
            }
        }, this::showActionError);
    }

    /** The order's PDF, fetched from its link into the app's cache and handed to the printer. */
    public void downloadPdf(Boolean granted, String orderId, String orderHash, String fileName) {
        // A null or false permission result shows the rationale and stops before any request.
        if (granted == null || !granted) {
            view.showStoragePermissionRationale(R.string.download_storage_permission_rationale);
            return;
        }
        view.showProgress();
        // The file lies in the JVM temp directory under the caller's name, so a repeated download
        // overwrites the earlier file.
        File pdf = new File(System.getProperty("java.io.tmpdir"), fileName);
        // Link request and download are chained in one stream: the blocking copy runs in
        // fromCallable, and a failure in either step reaches the single error handler.
        subscribe(orderHistoryRepository.getOrderFileLink(orderId, orderHash)
                .flatMap(link -> Observable.fromCallable(() -> download(link, pdf))), file -> {
            if (view == null) return;
            view.hideProgress();
            view.printDocument(file);
        }, error -> {
            if (view == null) return;
            view.hideProgress();
            view.showDocumentError(null);
        });
    }

    /**
     * Copies the stream at the link into target in 8 KB chunks; try-with-resources closes both
     * streams even when reading fails, and the IOException propagates to the stream's error
     * handler.
     */
    private static File download(String link, File target) throws java.io.IOException {
        try (InputStream in = new URL(link).openStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream; each pass writes only the bytes it read.
            for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
        }
        return target;
    }

    public void trackEvent(CartEvent event) {
        analyticsManager.trackEvent(event);
    }

    /**
     * The four values go into one PaymentEvent in the order given.
     */
    public void trackPaymentEvent(String paymentSystem, long orderTotal, String orderId, float orderPrice) {
        analyticsManager.trackEvent(new PaymentEvent(paymentSystem, orderTotal, orderId, orderPrice));
    }

    /**
     * The server builds a cart from the order; the dialog lets the user confirm before
     * confirmRepeat opens it.
     */
    public void repeatOrder(String orderId) {
        view.showProgress();
        subscribe(orderHistoryRepository.repeatOrder(orderId), cart -> {
            if (view == null) return;
            view.hideProgress();
            view.showRepeatOrderDialog(cart);
        }, this::showActionError);
    }

    public void confirmRepeat(SmallCart cart) {
        if (view != null) view.openCart(cart);
    }

    /** The order's link (or its number where it has none) handed to another app. */
    public void shareOrder(Order order) {
        // Falls back to the order's number when its link is null or empty.
        view.shareText(!TextUtils.isEmpty(order.getLinkToOrder()) ? order.getLinkToOrder() : order.getNumber());
    }

    /**
     * Hands the document to the view; no request is made here.
     */
    public void viewDocument(OrderDocument document) {
        if (view != null) view.downloadDocument(document);
    }

    /** A document saved in the downloads (once) and opened. */
    public void saveDocument(Boolean granted, String orderId, String orderNumber, OrderDocument document) {
        // A null or false permission result shows the rationale and stops before any request.
        if (granted == null || !granted) {
            view.showStoragePermissionRationale(R.string.download_storage_permission_rationale);
            return;
        }
        view.showProgress();
        // Without a name, the document's id becomes the file name.
        String fileName = document.getName() != null ? document.getName() : String.valueOf(document.getDocumentId());
        // The repository returns the stored file or loads it; the document id is passed as a
        // string.
        subscribe(orderHistoryRepository.getOrLoadOrderDocument(orderId, orderNumber,
                String.valueOf(document.getDocumentId()), fileName).toObservable(), file -> {
            if (view == null) return;
            view.hideProgress();
            // An empty path means no usable file and is shown as the document error.
            if (file.getFilePath().isEmpty()) {
                view.showDocumentError(null);
                return;
            }
            // The completion notice shows only when isDownloaded is true; the file is opened
            // either way.
            if (file.isDownloaded()) view.showDownloadComplete();
            view.openDocument(file.getFilePath());
        }, error -> {
            if (view == null) return;
            view.hideProgress();
            view.showDocumentError(errorMessage(error));
        });
    }

    /**
     * The receipt's link is opened as given.
     */
    public void openReceipt(String receiptUrl) {
        if (view != null) view.openChromeTab(receiptUrl);
    }

    /**
     * Null until an order has been shown.
     */
    private Order currentOrder() {
        return orderData != null ? orderData.getOrder() : null;
    }

    /**
     * Shared failure path of most actions: hides the progress and shows the text errorMessage
     * derives from the error.
     */
    private void showActionError(Throwable error) {
        if (view == null) return;
        view.hideProgress();
        view.showError(errorMessage(error));
    }
}
