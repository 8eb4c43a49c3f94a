/*
 * Shows a single order and drives every action on it: status, delivery or pickup details, payment,
 * refunds, receipts, documents, a QR code, repeating, sharing and cancelling. The activity is the
 * passive view of OrderInfoPresenter; it forwards taps and results to the presenter, and the
 * presenter calls back into the view methods here (showOrder, setOrderData, the show*State
 * methods, the dialogs and the open* navigation calls). The order identity lives in orderId,
 * orderHash and orderNumber, filled from the launch intent and refreshed from each loaded
 * OrderData, and later presenter calls are keyed on them. Payment buttons are rebuilt from the
 * held orderData combined with the wallet availability flags the presenter reports. Results from
 * the payment, SBP member and payment-variant screens return through onActivityResult by request
 * code and usually end in a payment status check.
 */
package ru.cynetro.petrovich.ui.ordershistory;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import ru.cynetro.petrovich.FeatureFlags;
import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.core.analytics.events.screens.order.CancelOrderEvent;
import ru.cynetro.petrovich.core.analytics.events.screens.order.RepeatOrderEvent;
import ru.cynetro.petrovich.core.analytics.events.screens.order.ShareOrderEvent;
import ru.cynetro.petrovich.data.model.Base;
import ru.cynetro.petrovich.data.model.Order;
import ru.cynetro.petrovich.data.model.OrderDocument;
import ru.cynetro.petrovich.data.model.PickupBase;
import ru.cynetro.petrovich.data.model.SelectedPaymentVariant;
import ru.cynetro.petrovich.data.model.ThreeDSSecureData;
import ru.cynetro.petrovich.data.model.cart.SmallCart;
import ru.cynetro.petrovich.data.model.user.UserType;
import ru.cynetro.petrovich.data.remote.datamodels.OrderData;
import ru.cynetro.petrovich.data.validation.PhoneValidationResult;
import ru.cynetro.petrovich.extensions.ScreenBrightness;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity;
import ru.cynetro.petrovich.ui.cart.CartActivity;
import ru.cynetro.petrovich.ui.chrometabresolver.ChromeTabResolverActivity;
import ru.cynetro.petrovich.ui.ordershistory.orderdocuments.DocumentSpacingDecoration;
import ru.cynetro.petrovich.ui.ordershistory.orderdocuments.DocumentsAdapter;
import ru.cynetro.petrovich.ui.ordershistory.orderdocuments.OrderDocumentsActivity;
import ru.cynetro.petrovich.ui.ordershistory.paymentvariants.PaymentVariantsActivity;
import ru.cynetro.petrovich.ui.ordershistory.sbpmembers.SbpMembersActivity;
import ru.cynetro.petrovich.ui.payment.PaymentActivity;
import ru.cynetro.petrovich.ui.payment.PaymentHelper;
import ru.cynetro.petrovich.ui.pickupbasenavigation.PickupBaseNavigationActivity;
import ru.cynetro.petrovich.ui.print.FilePrintAdapter;
import ru.cynetro.petrovich.ui.print.PrintActivity;
import ru.cynetro.petrovich.ui.views.ErrorView;
import ru.cynetro.petrovich.ui.views.phoneedittext.PhoneEditText;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.PriceFormatter;
import ru.cynetro.petrovich.util.SubscriptionUtils;
import ru.cynetro.petrovich.util.ViewUtils;

import rx.Observer;
import rx.Subscription;

public class OrderInfoActivity extends BaseNavigationActivity
        implements OrderInfoView, PaymentHelper.Listener, DocumentsAdapter.OrderDocumentsAdapterListener {

    /**
     * Root switcher for the screen states: child 0 holds the order content (showContentState),
     * child 1 the loading view (showLoadingState) and child 2 the error view (showErrorState).
     * onMenuItemClick reads the displayed child to refuse menu actions unless the content is
     * showing.
     */
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.textViewDeliveryTypeTitle)
    TextView textViewDeliveryTypeTitle;
    /**
     * Link to navigate to the pickup warehouse; it is shown only for pickup orders that allow
     * navigation while the navigation feature flag is on, and is always hidden for delivery
     * orders.
     */
    @BindView(R.id.textViewFenvaLin)
    AppCompatTextView textViewFenvaLin;
    @BindView(R.id.viewDividerAboveOrders)
    View viewDividerAboveOrders;
    @BindView(R.id.viewOrderDeliveryAddress)
    OrderInfoItemView viewOrderDeliveryAddress;
    @BindView(R.id.viewOrderDeliveryTime)
    OrderInfoItemView viewOrderDeliveryTime;
    @BindView(R.id.viewOrderPaymentType)
    OrderInfoItemView viewOrderPaymentType;
    @BindView(R.id.viewOrderCardNumber)
    OrderInfoItemView viewOrderCardNumber;
    @BindView(R.id.viewOrderBuyerType)
    OrderInfoItemView viewOrderBuyerType;
    @BindView(R.id.viewOrderBuyerName)
    OrderInfoItemView viewOrderBuyerName;
    @BindView(R.id.viewOrderBuyerPhone)
    OrderInfoItemView viewOrderBuyerPhone;
    @BindView(R.id.viewOrderCompanyName)
    OrderInfoItemView viewOrderCompanyName;
    @BindView(R.id.viewOrderCompanyIec)
    OrderInfoItemView viewOrderCompanyIec;
    /**
     * Holds the company ITN row; the field name is used as it stands throughout the class.
     */
    @BindView(R.id.viewOrderCompanyItn)
    OrderInfoItemView viewOrderComoanyItn;
    @BindView(R.id.linearLayoutDeliveryContainer)
    LinearLayout linearLayoutDeliveryContainer;
    @BindView(R.id.viewError)
    ErrorView viewError;
    @BindView(R.id.recyclerViewOrderProductsAndServices)
    RecyclerView recyclerViewOrderProductsAndServices;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.textViewOrderPaymentMessage)
    TextView textViewOrderPaymentMessage;
    @BindView(R.id.viewStatusPanel)
    OrderStatusView viewStatusPanel;
    @BindView(R.id.viewPaymentSum)
    OrderInfoItemView viewPaymentSum;
    @BindView(R.id.textViewOrderRefundNotice)
    TextView textViewOrderRefundNotice;
    @BindView(R.id.textViewRefundButton)
    TextView textViewRefundButton;
    @BindView(R.id.viewRefundSuccess)
    OrderInfoItemView viewRefundSuccess;
    @BindView(R.id.linearLayoutRefundContainer)
    LinearLayout linearLayoutRefundContainer;
    @BindView(R.id.buttonOrderPay)
    Button buttonOrderPay;
    @BindView(R.id.buttonGooglePay)
    ImageButton buttonGooglePay;
    @BindView(R.id.linearLayoutReceiptsContainer)
    LinearLayout linearLayoutReceiptsContainer;
    @BindView(R.id.buttonSamsungPay)
    ImageButton buttonSamsungPay;
    @BindView(R.id.buttonSbpPay)
    ImageButton buttonSbpPay;
    @BindView(R.id.textViewPartsPaymentDescription)
    AppCompatTextView textViewPartsPaymentDescription;
    @BindView(R.id.cardViewPartsPayment)
    CardView cardViewPartsPayment;
    @BindView(R.id.recyclerViewDocuments)
    RecyclerView recyclerViewDocuments;
    @BindView(R.id.linearLayoutDocumentsHeader)
    LinearLayout linearLayoutDocumentsHeader;
    @BindView(R.id.textViewDocumentsCount)
    TextView textViewDocumentsCount;
    @BindView(R.id.linearLayoutQRContainer)
    LinearLayout qrContainer;
    @BindView(R.id.linearLayoutQRButton)
    LinearLayout qrButton;
    @BindView(R.id.imageViewQrCode)
    AppCompatImageView imageViewQrCode;

    /**
     * Receives every user action and loading call; it is initialised in setupContent, attached in
     * onStart and detached in onDestroy.
     */
    @Inject
    OrderInfoPresenter presenter;

    @Inject
    DocumentsAdapter documentsAdapter;

    /**
     * Modal progress dialog created once in setupContent; showProgress and hideProgress only
     * toggle it, so they must not be called before setupContent.
     */
    ProgressDialog progressDialog;

    /**
     * Latest full order payload, either parcelled into the launch intent or delivered later by
     * setOrderData. updatePaymentButtons, the menu actions, trackPayment and finishWithResult all
     * read it, so it must be set before those run.
     */
    OrderData orderData;

    /**
     * Identity of the shown order; these default to empty strings instead of null so they can be
     * passed to presenter calls and the title at once, before any data is loaded.
     */
    String orderId = "";
    String orderHash = "";
    String orderNumber = "";
    /**
     * Set only from the deeplink intent; when present, setupContent starts with a payment status
     * check instead of a plain load, and every later status check passes it on.
     */
    private String transactionId = null;

    @Inject
    ProductsInOrderAdapter productsAdapter;
    @Inject
    FeatureFlags featureFlags;
    /**
     * Current runtime-permission request; kept so the next download request and onDestroy can
     * unsubscribe it.
     */
    private Subscription permissionSubscription;
    @Inject
    com.tbruyelle.rxpermissions.RxPermissions permissionRequester;
    @Inject
    PaymentHelper paymentHelper;
    /**
     * Window brightness saved when the QR dialog maximises it, restored and cleared to null when
     * the dialog closes.
     */
    private Float brightness = null;

    /**
     * Copies the order identity out of a loaded payload, turning a null hash or number into an
     * empty string so later calls and title formatting never see null. The id is copied as is.
     */
    private void applyOrderData(OrderData orderData) {
        orderId = orderData.getOrder().getId();
        orderHash = orderData.getOrder().getHash() != null
                ? orderData.getOrder().getHash()
                : "";
        orderNumber = orderData.getOrder().getNumber() != null
                ? orderData.getOrder().getNumber()
                : "";
    }

    /**
     * Builds a launch intent for when only identifiers are known; the screen then loads the order
     * itself through presenter.loadOrder.
     */
    public static Intent createIntentWithIds(Context context, String orderId, String orderNumber, String orderHash, AnalyticsScreen sourceScreen) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.orderId", orderId);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.orderNumber", orderNumber);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.orderHash", orderHash);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.sourceScreen", sourceScreen);
        return intent;
    }

    /**
     * Builds a launch intent carrying an already loaded payload; readIntentExtras takes the ids
     * from it and the presenter receives it in loadOrder.
     */
    public static Intent createIntentWithData(Context context, OrderData orderData, AnalyticsScreen sourceScreen) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.orderData", orderData);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.sourceScreen", sourceScreen);
        return intent;
    }

    /**
     * Builds the intent used for deeplinks; the analytics source is fixed to DEEPLINK, and the
     * transactionId makes setupContent check the payment status first instead of just loading the
     * order.
     */
    public static Intent createDeeplinkIntent(Context context, String orderId, String orderHash, String transactionId) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.orderId", orderId);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.orderHash", orderHash);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.sourceScreen", AnalyticsScreen.DEEPLINK);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.transactionId", transactionId);
        return intent;
    }

    /**
     * Flag forwarded to presenter.payByCard and checkPaymentStatus; it starts false and is updated
     * by the presenter through setMayComplete and by a returning payment screen under request code
     * 121.
     */
    boolean mayComplete = false;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_info;
    }


    @Override
    public int getSelectedMenuId() {
        return -1;
    }

    @Override
    protected void injectDependencies() {
        getComponent().inject(this);
    }

    /**
     * Startup order matters: the presenter is initialised before anything can call it, extras are
     * read before the title and the first load use the ids, and the progress dialog exists before
     * any presenter callback can show it.
     */
    @Override
    protected void setupContent(Bundle savedInstanceState) {
        presenter.init(this, paymentHelper);

        setBottomCartEnabled(false);
        setRefreshOnStart(false);

        readIntentExtras();

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        toolbar.setOnClickListener(this::onToolbarClick);
        setupMenu();

        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));

        presenter.updateTitle(getString(R.string.order_title), orderNumber);

        viewError.setErrorButtonRetry(this::onRetryClick);
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        paymentHelper.setListener(this);

        // A deeplink with a transaction goes straight to a payment status check with the third
        // argument true; otherwise the order is loaded, reusing the parcelled orderData when one
        // was passed.
        if (transactionId != null) {
            presenter.checkPaymentStatus(orderId, false, true, transactionId);
        } else {
            presenter.loadOrder(orderData, orderId, orderHash);
        }
    }

    /**
     * Reads the launch intent. When a payload was parcelled it wins and the ids come from it;
     * otherwise the ids come from separate extras, each defaulting to an empty string when
     * missing.
     */
    private void readIntentExtras() {
        orderData = getIntent().getParcelableExtra("ru.cynetro.petrovich.EXTRA.orderData");
        transactionId = getIntent().getStringExtra("ru.cynetro.petrovich.EXTRA.transactionId");
        if (orderData != null || getIntent().getExtras() == null) {
            applyOrderData(orderData);
        } else {
            orderId = getIntent().getExtras().getString("ru.cynetro.petrovich.EXTRA.orderId", "");
            orderHash = getIntent().getExtras().getString("ru.cynetro.petrovich.EXTRA.orderHash", "");
            orderNumber = getIntent().getExtras().getString("ru.cynetro.petrovich.EXTRA.orderNumber", "");
        }
    }

    private void onToolbarClick(View view) {
        presenter.openOrderDetails(this, orderData);
    }

    private void onNavigationClick(View view) {
        presenter.navigateBack();
    }

    /**
     * Positive action of the cancel warning dialog; it passes false where the menu's first cancel
     * request passes true, so the presenter can tell the two calls apart.
     */
    private void onCancelConfirmed(DialogInterface dialogInterface, int which) {
        presenter.cancelOrder(orderId, false, orderHash);
    }

    /**
     * Inflates the toolbar menu and sends all four actions through one listener; the print item
     * still gets the listener even while hidden, so showing it again needs only the visibility
     * change.
     */
    private void setupMenu() {
        toolbar.inflateMenu(R.menu.order_info);
        Menu menu = toolbar.getMenu();
        menu.findItem(R.id.action_order_print).setVisible(false); // скрываем пункт меню печати
        MenuItem.OnMenuItemClickListener onMenuItemClickListener = this::onMenuItemClick;
        menu.findItem(R.id.action_order_repeat).setOnMenuItemClickListener(onMenuItemClickListener);
        menu.findItem(R.id.action_order_share).setOnMenuItemClickListener(onMenuItemClickListener);
        menu.findItem(R.id.action_order_print).setOnMenuItemClickListener(onMenuItemClickListener);
        menu.findItem(R.id.action_cancel_order).setOnMenuItemClickListener(onMenuItemClickListener);
    }

    /**
     * Retry after the error state reuses the held orderData, so a parcelled payload is handed to
     * the presenter again.
     */
    private void onRetryClick(View v) {
        presenter.loadOrder(orderData, orderId, orderHash);
    }

    /**
     * Pull-to-refresh passes null in place of the held orderData, unlike onRetryClick, and
     * switches the swipe indicator off at once rather than waiting for the load to end.
     */
    private void onRefresh() {
        presenter.loadOrder(null, orderId, orderHash);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void setOrderData(OrderData orderData) {
        this.orderData = orderData;
        applyOrderData(orderData);
    }

    @Override
    public void showMessage(String message) {
        ViewUtils.showSnackbar(scrollView, message);
    }

    @Override
    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    /**
     * Fills the shared delivery container for a delivery order. The container shows when at least
     * an address or a period is present, and each of those rows is shown or hidden by itself; with
     * neither present the whole container is hidden.
     */
    private void showDeliveryDetails(Order order) {
        boolean addressPresent = order.getDeliveryAddress() != null
                && !TextUtils.isEmpty(order.getDeliveryAddress().getAddress());
        boolean deliveryPeriodPresent = order.getDeliveryPeriodFmt() != null
                && !order.getDeliveryPeriodFmt().isEmpty();
        if (addressPresent || deliveryPeriodPresent) {
            linearLayoutDeliveryContainer.setVisibility(View.VISIBLE);
            textViewFenvaLin.setVisibility(View.GONE);
            textViewDeliveryTypeTitle.setText(R.string.order_type_delivery);
            if (addressPresent) {
                viewOrderDeliveryAddress.setTitleAndMessage(getString(R.string.order_delivery_address_title),
                        order.getDeliveryAddress().getAddress());
                viewOrderDeliveryAddress.setVisibility(View.VISIBLE);
            } else {
                viewOrderDeliveryAddress.setVisibility(View.GONE);
            }
            if (deliveryPeriodPresent) {
                viewOrderDeliveryTime.setTitleAndMessage(getString(R.string.order_delivery_time_title),
                        order.getDeliveryPeriodFmt());
                viewOrderDeliveryTime.setVisibility(View.VISIBLE);
            } else {
                viewOrderDeliveryTime.setVisibility(View.GONE);
            }
        } else {
            linearLayoutDeliveryContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the same container for a pickup order. It shows when there is base data, navigation is
     * allowed, or a reservation date exists, and each row follows its own condition; navigation
     * needs both the order flag and the feature flag.
     */
    private void showPickupDetails(Order order) {
        boolean showNavigation = order.isNavigationAvailable() && featureFlags.isNavigationEnabled();
        boolean basesDataAvailable = order.getBases() != null && order.getBases().size() > 0;
        boolean reservationDatePresent = order.getReservationDate() != null
                && !TextUtils.isEmpty(order.getReservationDate());
        if (basesDataAvailable || showNavigation || reservationDatePresent) {
            linearLayoutDeliveryContainer.setVisibility(View.VISIBLE);
            textViewDeliveryTypeTitle.setText(R.string.order_type_pickup);
            if (basesDataAvailable) {
                // Joins the base addresses with a comma and space; for two bases with addresses A
                // and B the row reads "A, B", and a single base gets no separator.
                StringBuilder nameAddressBuilder = new StringBuilder();
                for (Base base : order.getBases()) {
                    if(nameAddressBuilder.length() != 0) {
                        nameAddressBuilder.append(", ");
                    }
                    nameAddressBuilder.append(base.getAddress());
                }
                viewOrderDeliveryAddress.setTitleAndMessage(getString(R.string.order_pickup_address_title),
                        nameAddressBuilder.toString());
                viewOrderDeliveryAddress.setVisibility(View.VISIBLE);
            } else {
                viewOrderDeliveryAddress.setVisibility(View.GONE);
            }
            if (showNavigation) {
                textViewFenvaLin.setVisibility(View.VISIBLE);
                textViewFenvaLin.setOnClickListener(this::onWarehouseClick);
            } else {
                textViewFenvaLin.setVisibility(View.GONE);
            }
            if (reservationDatePresent) {
                viewOrderDeliveryTime.setTitleAndMessage(getString(R.string.order_reservation_time_title),
                        order.getReservationDate());
                viewOrderDeliveryTime.setVisibility(View.VISIBLE);
            } else {
                viewOrderDeliveryTime.setVisibility(View.GONE);
            }
        } else {
            linearLayoutDeliveryContainer.setVisibility(View.GONE);
        }
    }

    private void onWarehouseClick(View view) {
        presenter.openWarehouse(orderId);
    }

    @Override
    public void openPickupBase(PickupBase base) {
        startActivity(PickupBaseNavigationActivity.IntentFactory.createIntent(this, base));
    }

    @Override
    public void showError(String message) {
        ViewUtils.showSnackbar(scrollView, message);
    }

    /**
     * Error state hides the status panel too, because the panel sits outside the flipper and would
     * otherwise keep showing the last order's status.
     */
    @Override
    public void showErrorState() {
        viewFlipper.setDisplayedChild(2);
        viewStatusPanel.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingState() {
        viewFlipper.setDisplayedChild(1);
        viewStatusPanel.setVisibility(View.GONE);
    }

    /**
     * Callback for the products adapter that asks the presenter to refresh this order; it returns
     * null as its Unit result.
     */
    private Unit reloadOrder(Order order) {
        presenter.refreshOrder(order);
        return null;
    }

    /**
     * Binds a loaded order to every section. Each optional field hides its row when absent; the
     * payment buttons come from the held orderData rather than from this order, and the toolbar
     * title is refreshed with the order number at the end.
     */
    @Override
    public void showOrder(Order order) {
        // When the screen was opened without a number, the title is set from the loaded order as
        // soon as possible.
        if (TextUtils.isEmpty(orderNumber)) {
            orderNumber = order.getNumber() != null ? order.getNumber() : "";
            presenter.updateTitle(getString(R.string.order_title), orderNumber);
        }

        // The status panel is rebound only when a status exists; otherwise it keeps whatever it
        // showed before.
        if (order.getStatus() != null) {
            viewStatusPanel.bindStatus(order.getStatus(), order.getCreated());
        }

        // A null delivery flag leaves both delivery and pickup rows untouched; only a definite
        // value chooses the layout.
        Boolean isDeliveryNullable = order.isDelivery();
        if (isDeliveryNullable != null) {
            boolean isDelivery = isDeliveryNullable;
            if (isDelivery) {
                showDeliveryDetails(order);
            } else {
                showPickupDetails(order);
            }
        }

        // pre-calculations
        final String paymentType = order.getPaymentType() == null ? "" : order.getPaymentType().getTitle();
        // Missing payment type becomes an empty string, which hides the payment type row, and a
        // missing price is shown as 0.
        final float price = order.getPrice() == null ? 0 : order.getPrice();

        // payment details
        if (paymentType.isEmpty()) {
            viewOrderPaymentType.setVisibility(View.GONE);
        } else {
            viewOrderPaymentType.setTitleResAndMessage(R.string.order_payment_type, paymentType);
        }
        viewPaymentSum.setTitleResAndMessage(R.string.order_payment_sum,
                PriceFormatter.format(price));

        updateRefundState(order);

        if (!TextUtils.isEmpty(order.getPaymentInfo())) {
            textViewOrderPaymentMessage.setText(order.getPaymentInfo());
            textViewOrderPaymentMessage.setVisibility(View.VISIBLE);
        } else {
            textViewOrderPaymentMessage.setVisibility(View.GONE);
        }

        // Receipts are rebuilt from scratch on every bind so repeated loads do not stack duplicate
        // rows; each row opens its own URL through the presenter. The container is made visible
        // only when at least one receipt is added.
        linearLayoutReceiptsContainer.removeAllViews();
        if (order.getReceipts() != null && !order.getReceipts().isEmpty()) {
            for (String receiptUrl : order.getReceipts()) {
                View receiptLayout = LayoutInflater.from(this)
                        .inflate(R.layout.item_order_receipt, linearLayoutReceiptsContainer, false);
                receiptLayout.setOnClickListener(v -> onReceiptClick(receiptUrl, v));
                linearLayoutReceiptsContainer.setVisibility(View.VISIBLE);
                linearLayoutReceiptsContainer.addView(receiptLayout);
            }
        }

        // Depends on orderData already being set, which setOrderData provides; with orderData null
        // the buttons keep their previous state.
        updatePaymentButtons();

        if (!TextUtils.isEmpty(order.getPartsPaymentDescription())) {
            textViewPartsPaymentDescription.setVisibility(View.VISIBLE);
            textViewPartsPaymentDescription.setText(order.getPartsPaymentDescription());
        } else {
            textViewPartsPaymentDescription.setVisibility(View.GONE);
        }



        // buyer details
        // берем тип пользователя
        if (order.getUserType() != null) {
            // Any user type value other than the FIZ value is shown as the legal-entity label, so
            // an unknown value falls into that second label.
            viewOrderBuyerType.setTitleResAndMessage(R.string.order_buyer_type,
                    order.getUserType().equals(UserType.FIZ.getValue())
                            ? getString(R.string.order_user_type_fiz)
                            : getString(R.string.order_user_type_ur));
        } else {
            viewOrderBuyerType.setVisibility(View.GONE);
        }

        // берем фио
        if (order.getUserProfile() != null && !TextUtils.isEmpty(order.getUserProfile().getName())) {
            viewOrderBuyerName.setTitleResAndMessage(R.string.order_buyer_name, order.getUserProfile().getName());
            viewOrderBuyerName.setVisibility(View.VISIBLE);
        } else {
            viewOrderBuyerName.setVisibility(View.GONE);
        }
        if(order.getUserProfile() != null && !TextUtils.isEmpty(order.getUserProfile().getPhone())){
            viewOrderBuyerPhone.setTitleResAndMessage(R.string.order_buyer_phone, order.getUserProfile().getPhone());
            viewOrderBuyerPhone.setVisibility(View.VISIBLE);
        }else{
            viewOrderBuyerPhone.setVisibility(View.GONE);
        }
        // берем имя компании, ее кпп и инн
        if (order.getCompany() != null) {
            viewOrderCompanyName.setTitleResAndMessage(R.string.order_company_name, order.getCompany().getTitle());
            viewOrderCompanyName.setVisibility(View.VISIBLE);
            if (order.getCompany().getIec() != null && !order.getCompany().getIec().equals("")) {
                viewOrderCompanyIec.setVisibility(View.VISIBLE);
                viewOrderCompanyIec.setTitleResAndMessage(R.string.order_company_iec, order.getCompany().getIec());
            } else {
                viewOrderCompanyIec.setVisibility(View.GONE);
            }
            viewOrderComoanyItn.setTitleResAndMessage(R.string.order_company_itn, order.getCompany().getItn());
            viewOrderComoanyItn.setVisibility(View.VISIBLE);
        } else {
            viewOrderCompanyName.setVisibility(View.GONE);
            viewOrderCompanyIec.setVisibility(View.GONE);
            viewOrderComoanyItn.setVisibility(View.GONE);
        }
        // номер карты
        if (!TextUtils.isEmpty(order.getCardNumber())) {
            viewOrderCardNumber.setVisibility(View.VISIBLE);
            viewOrderCardNumber.setTitleResAndMessage(R.string.order_card_number, order.getCardNumber());
        } else {
            viewOrderCardNumber.setVisibility(View.GONE);
        }

        // The adapter is set again on every bind, and its click listener captures this order so a
        // product tap refreshes the order that was shown when the listener was set.
        recyclerViewOrderProductsAndServices.setAdapter(productsAdapter);
        productsAdapter.setClickListener(() -> reloadOrder(order));
        productsAdapter.setProducts(order);

        // A null changeable flag leaves the cancel item's visibility as it was; a definite value
        // shows or hides it.
        Boolean isChangeable = order.isChangeable();
        if (isChangeable != null) {
            toolbar.getMenu().findItem(R.id.action_cancel_order).setVisible(isChangeable);
        }

        // The number is taken from the order again on every bind so the title follows the loaded
        // data even when the intent carried another number.
        orderNumber = order.getNumber() != null ? order.getNumber() : "";
        presenter.updateTitle(getString(R.string.order_title), orderNumber);

        // Получаем список документов
        List<OrderDocument> orderDocuments = (order.getDocuments() != null) ? order.getDocuments() : new ArrayList<>();

        // A new layout manager is created on each bind before the adapter is attached.
        recyclerViewDocuments.setLayoutManager(new LinearLayoutManager(this));

        // Если количество документов больше 4 - показываем "разворачивающийся" список
        if (orderDocuments.size() > 4) {
            // Отображаем только 4 документа в списке
            documentsAdapter.setLimit(4);
        }


        documentsAdapter.setDocuments(orderDocuments);
        documentsAdapter.setListener(this);
        recyclerViewDocuments.setAdapter(documentsAdapter);
        // showOrder runs on every load, so the spacing decoration is added only when none exists;
        // without this check each reload would add another and the gaps would grow.
        if (recyclerViewDocuments.getItemDecorationCount() == 0) {
            recyclerViewDocuments.addItemDecoration(new DocumentSpacingDecoration(12, 24));
        }

        // More than four documents: the count is shown and the header opens the full list screen;
        // exactly zero hides the header, list and divider; one to four simply hides the count.
        if (orderDocuments.size() > 4) {
            textViewDocumentsCount.setVisibility(View.VISIBLE);
            textViewDocumentsCount.setText(getString(R.string.order_documents_count, orderDocuments.size()));
            linearLayoutDocumentsHeader.setOnClickListener(v -> onDocumentsHeaderClick(order, v));
        } else if (orderDocuments.size() == 0) {
            linearLayoutDocumentsHeader.setVisibility(View.GONE);
            recyclerViewDocuments.setVisibility(View.GONE);
            viewDividerAboveOrders.setVisibility(View.GONE);
        } else {
            textViewDocumentsCount.setVisibility(View.GONE);
        }

        // The QR code arrives as a Base64 string decoded into a bitmap; the same bitmap is shown
        // inline and handed to the enlarged dialog, so it is decoded once per bind.
        if (TextUtils.isEmpty(order.getQrCode())) {
            qrContainer.setVisibility(View.GONE);
        } else {
            qrContainer.setVisibility(View.VISIBLE);
            byte[] imageBytes = Base64.decode(order.getQrCode(), Base64.DEFAULT);
            Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            imageViewQrCode.setImageBitmap(decodedImage);
            qrButton.setOnClickListener(qr-> showQrDialog(decodedImage, qr));
        }

    }

    private void onDocumentsHeaderClick(Order order, View v) {
        startActivity(OrderDocumentsActivity.Companion.createIntent(this, order));
    }

    /**
     * Shows the enlarged QR code in a dialog with a single close action. Brightness is raised when
     * the dialog appears and restored when it is dismissed by any means.
     */
    private void showQrDialog(Bitmap decodedImage, View qr) {
        View qrDialogView = LayoutInflater.from(this).inflate(R.layout.view_order_qr_code_dialog, null);
        AppCompatImageView qrImage = qrDialogView.findViewById(R.id.imageViewQrCodeOnDialog);
        qrImage.setImageBitmap(decodedImage);


        Dialog qrDialog = DialogUtils.createViewDialog(this, qrDialogView, getString(R.string.dialog_action_close), (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });


        qrDialog.setOnShowListener((dialog) -> onQrDialogShown(qrDialog, dialog));
        qrDialog.setOnDismissListener((dialog) -> onQrDialogDismissed(qrDialog, dialog));

        qrDialog.show();
    }

    /**
     * Restores the brightness saved by onQrDialogShown and clears the field, so the next dialog
     * starts without a stale value.
     */
    private void onQrDialogDismissed(Dialog qrDialog, DialogInterface dialog) {
        if (qrDialog.getWindow() != null) {
            float previousBrightness = brightness;
            ScreenBrightness.restore(qrDialog.getWindow(), previousBrightness);
            brightness = null;
        }
    }

    /**
     * Maximises the dialog window's brightness and keeps the value ScreenBrightness returns, which
     * onQrDialogDismissed restores.
     */
    private void onQrDialogShown(Dialog qrDialog, DialogInterface dialog) {
        if (qrDialog.getWindow() != null) {
            brightness = ScreenBrightness.maximize(qrDialog.getWindow());
        }
    }

    /**
     * Maps the refund state to the refund section. AVAILABLE shows the button, DISABLED the notice
     * text, SUCCESSFUL the success row, and each of those hides the other two; NOT_AVAILABLE hides
     * the whole container.
     */
    private void updateRefundState(Order order) {
        if(order != null && order.getRefund() != null) {
            switch (order.getRefund()) {
                case AVAILABLE:
                    linearLayoutRefundContainer.setVisibility(View.VISIBLE);
                    textViewRefundButton.setVisibility(View.VISIBLE);
                    textViewRefundButton.setOnClickListener(this::onRefundClick);
                    textViewOrderRefundNotice.setVisibility(View.GONE);
                    viewRefundSuccess.setVisibility(View.GONE);
                    break;
                case DISABLED:
                    linearLayoutRefundContainer.setVisibility(View.VISIBLE);
                    textViewOrderRefundNotice.setVisibility(View.VISIBLE);
                    textViewOrderRefundNotice.setText(order.getRefundNotice());
                    textViewRefundButton.setVisibility(View.GONE);
                    viewRefundSuccess.setVisibility(View.GONE);
                    break;
                case SUCCESSFUL:
                    linearLayoutRefundContainer.setVisibility(View.VISIBLE);
                    viewRefundSuccess.setVisibility(View.VISIBLE);
                    viewRefundSuccess.setTitleAndMessage(getString(R.string.order_refund_success_title), getString(R.string.order_refund_success_value));
                    textViewOrderRefundNotice.setVisibility(View.GONE);
                    textViewRefundButton.setVisibility(View.GONE);
                    break;
                case NOT_AVAILABLE:
                    linearLayoutRefundContainer.setVisibility(View.GONE);
                    break;
            }
        } else {
            // With no order or no refund state only the button is hidden; the container and other
            // rows keep their previous visibility.
            textViewRefundButton.setVisibility(View.GONE);
        }
    }

    /**
     * The refund tap only informs the presenter; it decides whether to ask for a phone number
     * through showEnterPhoneDialog or to show a result dialog.
     */
    private void onRefundClick(View view) {
        presenter.requestRefund();
    }

    @Override
    public void showRefundErrorDialog(String message) {
        DialogUtils
                .createMessageDialog(
                        this,
                        getString(R.string.order_refund_error_dialog_title),
                        message).show();
    }

    @Override
    public void showRefundSuccessDialog(String message) {
        DialogUtils
                .createMessageDialog(
                        this,
                        getString(R.string.order_refund_success_dialog_title),
                        message).show();
    }

    /**
     * Offers an update when the wallet app needs one; the positive button leads to
     * presenter.goToSpayUpdate and the negative button just closes the dialog.
     */
    @Override
    public void showSpayUpdateDialog() {
        DialogUtils.createConfirmDialog(
                this,
                getString(R.string.order_spay_dialog_title),
                getString(R.string.order_spay_update_dialog_message),
                getString(R.string.order_spay_update_dialog_positive),
                getString(R.string.order_spay_dialog_cancel),
                this::onSpayUpdateDialogClick
        ).show();
    }

    /**
     * Only the positive and negative buttons are handled; any other button value does nothing.
     */
    private void onSpayUpdateDialogClick(DialogInterface dialog, int which) {
        if (which == AlertDialog.BUTTON_POSITIVE) {
            presenter.goToSpayUpdate();
        } else if (which == AlertDialog.BUTTON_NEGATIVE) {
            dialog.dismiss();
        }
    }

    /**
     * Same dialog shape as the update prompt, but the positive button asks the presenter to
     * activate the wallet.
     */
    @Override
    public void showSpayActivateDialog() {
        DialogUtils.createConfirmDialog(
                this,
                getString(R.string.order_spay_dialog_title),
                getString(R.string.order_spay_activate_dialog_message),
                getString(R.string.order_spay_activate_dialog_positive),
                getString(R.string.order_spay_dialog_cancel),
                this::onSpayActivateClick
        ).show();
    }

    private void onSpayActivateClick(DialogInterface dialog, int which) {
        if (which == AlertDialog.BUTTON_POSITIVE) {
            presenter.activateSpay();
        } else if (which == AlertDialog.BUTTON_NEGATIVE) {
            dialog.dismiss();
        }
    }

    /**
     * Confirmation shown by the presenter before cancelling; continuing calls onCancelConfirmed,
     * and the negative button has no listener, so it only closes the dialog.
     */
    @Override
    public void showCancelOrderWarning() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.order_cancel_warning)
                .setMessage(R.string.order_cancel_warning_message)
                .setPositiveButton(R.string.action_continue, this::onCancelConfirmed)
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }

    /**
     * Rebuilds all payment controls from the held orderData. The main pay button follows
     * isPaymentButtonVisible; the wallet, SBP and parts-payment controls appear only when
     * isMayToPay is also true, and each one then follows its own flag.
     */
    private void updatePaymentButtons() {
        if (orderData != null && orderData.getOrder() != null) {
            Order order = orderData.getOrder();
            Boolean isPaymentButtonVisible = order.isPaymentButtonVisible();
            Boolean isMayToPay = order.isMayToPay();
            Boolean isGooglePayButtonVisible = order.isGooglePayButtonVisible();
            Boolean isSamsungPayButtonVisible = order.isSamsungPayButtonVisible();
            Boolean isSberPayButtonVisible = order.isSberPayButtonVisible();
            Boolean isSbpButtonVisible = order.isSbpButtonVisible();
            Boolean isPartsPaymentAvailable = order.isPartsPaymentAvailable();
            // A null Boolean counts as false here and in every payment flag below, so missing
            // server flags hide the controls.
            if (isPaymentButtonVisible != null && isPaymentButtonVisible) {
                buttonOrderPay.setVisibility(View.VISIBLE);
                // When paying is not allowed the main button stays visible but disabled, and every
                // alternative control is hidden with its listener cleared so a stale order cannot
                // be paid.
                if (isMayToPay != null && isMayToPay) {
                    updateGooglePayButton(order, isGooglePayButtonVisible);
                    updateSamsungPayButton(order, isSamsungPayButtonVisible);
                    updateSbpButton(order, isSbpButtonVisible);
                    updatePartsPaymentButton(order, isPartsPaymentAvailable);
                    buttonOrderPay.setEnabled(true);
                    buttonOrderPay.setOnClickListener((view) -> onPayClicked(isSberPayButtonVisible, order, view));
                } else {
                    buttonOrderPay.setEnabled(false);
                    buttonGooglePay.setVisibility(View.GONE);
                    buttonGooglePay.setOnClickListener(null);
                    buttonSamsungPay.setVisibility(View.GONE);
                    buttonSamsungPay.setOnClickListener(null);
                    buttonSbpPay.setVisibility(View.GONE);
                    buttonSbpPay.setOnClickListener(null);
                    cardViewPartsPayment.setVisibility(View.GONE);
                    cardViewPartsPayment.setOnClickListener(null);
                }
            } else {
                // Hiding every control here does not clear listeners; they become reachable again
                // only after the next rebuild sets new ones.
                buttonOrderPay.setVisibility(View.GONE);
                buttonGooglePay.setVisibility(View.GONE);
                buttonSamsungPay.setVisibility(View.GONE);
                buttonSbpPay.setVisibility(View.GONE);
                cardViewPartsPayment.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs from the dialog's show listener because an AlertDialog's button exists only after show;
     * replacing its click listener stops the automatic dismiss, so the dialog stays open until
     * validatePhone accepts the number.
     */
    private void setupPhoneInput(AlertDialog dialog, PhoneEditText editTextPhone, TextInputLayout textInputPhone, DialogInterface d) {
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setOnClickListener((v)->{
            validatePhone(editTextPhone, textInputPhone, dialog, v);
        });
    }

    /**
     * Validates the raw phone text through the presenter. Empty and invalid results put an error
     * on the input layout and keep the dialog open; any other result submits the number and closes
     * the dialog. The watcher clears the error as soon as the user edits.
     */
    private void validatePhone(PhoneEditText editTextPhone, TextInputLayout textInputPhone, AlertDialog dialog, View view) {
        editTextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textInputPhone.setError("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        PhoneValidationResult phoneValidationResult = presenter.validatePhone(editTextPhone.getRawText());
        if (phoneValidationResult == PhoneValidationResult.EMPTY_PHONE) {
            textInputPhone.setError(getString(R.string.error_empty_field));
        } else if (phoneValidationResult == PhoneValidationResult.INVALID_PHONE) {
            textInputPhone.setError(getString(R.string.order_refund_phone_number_error));
        } else {
            // Every "+" is removed before submission, so a raw value such as "+12345" is sent as
            // "12345".
            presenter.submitRefundPhone(orderId, editTextPhone.getRawText().replaceAll("\\+", ""));
            dialog.dismiss();
        }
    }


    /**
     * The wallet path is taken only when the order allows it and the presenter has reported it
     * available; otherwise payment falls back to the card flow with the current mayComplete value.
     */
    private void onPayClicked(Boolean isSberPayButtonVisible, Order order, View view) {
        if(isSberPayButtonVisible != null && isSberPayButtonVisible && sberPayAvailable) {
            presenter.payWithSberPay(order.getId());
        } else {
            // Добавляем информацию о mayComplete
            presenter.payByCard(order.getId(), mayComplete, getSourceScreen());
        }
    }

    private void onGooglePayClick(Order order, View view) {
        presenter.payWithGooglePay(order, getSourceScreen());
    }

    private void onSamsungPayClick(Order order, View view) {
        presenter.payWithSamsungPay(order, getSourceScreen());
    }

    private void onSbpClick(Order order, View view) {
        presenter.payWithSbp(order, getSourceScreen());
    }

    private void onPartsPaymentClick(Order order, View view) {
        presenter.payWithPartsPayment(this, order.getId(), getSourceScreen());
    }

    /**
     * Handles the toolbar actions. A menu action needs a loaded order on the content screen;
     * otherwise the user gets an error snackbar and the click is consumed.
     */
    private boolean onMenuItemClick(final MenuItem menuItem) {
        if (orderData == null || viewFlipper.getDisplayedChild() != 0) {
            ViewUtils.showSnackbar(scrollView, getString(R.string.order_empty_order_error));
            return true;
        }
        switch (menuItem.getItemId()) {
            case R.id.action_order_print:
                // Print asks for both storage permissions and passes the grant result to
                // downloadPdf, with a file name built from the order number; errors and completion
                // are ignored.
                permissionSubscription = permissionRequester
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Boolean granted) {
                                presenter.downloadPdf(granted, orderId, orderHash,
                                        getString(R.string.order_pdf_name_mask, orderData.getOrder().getNumber()));
                            }
                        });
                return true;
            case R.id.action_order_repeat:
                presenter.trackEvent(new RepeatOrderEvent());
                presenter.repeatOrder(orderId);
                return true;
            case R.id.action_order_share:
                presenter.trackEvent(new ShareOrderEvent());
                presenter.shareOrder(orderData.getOrder());
                return true;
            // Cancel passes true on this first request; the confirmed cancel in onCancelConfirmed
            // passes false. This branch returns false where the others return true.
            case R.id.action_cancel_order:
                presenter.trackEvent(new CancelOrderEvent());
                presenter.cancelOrder(orderId, true, orderHash);
                return false;
        }
        return false;
    }

    /**
     * Shows the settings shortcut only when the system reports that no rationale should be shown
     * for the write permission; otherwise no snackbar appears.
     */
    @Override
    public void showStoragePermissionRationale(int message) {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ViewUtils.showSnackbarWithAction(toolbar,
                    getString(message),
                    R.string.app_settings,
                    this::openAppSettings);
        }
    }

    /**
     * Opens this app's details page in system settings under request code 101; if no activity
     * handles that screen it falls back to the general applications list.
     */
    private void openAppSettings(View v) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getApplication().getPackageName());
            intent.setData(uri);
            startActivityForResult(intent, 101);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            startActivityForResult(intent, 101);
        }
    }

    /**
     * On API 30 and above the document is saved with granted passed as true and no permission
     * request; below that the write permission is requested first, after any earlier pending
     * request is unsubscribed.
     */
    @Override
    public void downloadDocument(OrderDocument document) {
        if (Build.VERSION.SDK_INT >= 30) {
            presenter.saveDocument(true, orderId, orderNumber, document);
        } else {
            SubscriptionUtils.unsubscribe(permissionSubscription);
            permissionSubscription = permissionRequester
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe((granted) -> {
                        onDownloadPermissionResult(document, granted);
                    });
        }
    }

    // Событие, когда была получена информация о том, разрешили ли загрузку документа
    private void onDownloadPermissionResult(OrderDocument orderDocument, Boolean granted) {
        presenter.saveDocument(granted, orderId, orderNumber, orderDocument);
    }

    /**
     * Back is routed to the presenter, the same as the toolbar arrow, instead of the default
     * finish.
     */
    @Override
    public void onBackPressed() {
        presenter.navigateBack();
    }

    /**
     * The permission subscription is dropped and the presenter detached before the activity is
     * destroyed, so no callback reaches a dead view.
     */
    @Override
    public void onDestroy() {
        SubscriptionUtils.unsubscribe(permissionSubscription);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * The presenter is attached and a screen event is logged on every start, so returning from
     * another screen counts as a new view of the order card.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.attachView(this);
        presenter.trackEvent(new ScreenEvent(AnalyticsScreen.ORDER_CARD, getSourceScreen()));
    }

    /**
     * Forwards the payment system and total along with the order's own price, which falls back to
     * 0 when the payload or price is missing.
     */
    @Override
    public void trackPayment(String paymentSystem, long orderTotal) {
        presenter.trackPaymentEvent(paymentSystem, orderTotal, orderId, orderData != null && orderData.getOrder().getPrice() != null ? orderData.getOrder().getPrice() : 0);
    }

    /**
     * Each availability setter stores its flag and rebuilds the buttons at once, so a flag
     * reported after the order loaded still shows or hides its button.
     */
    @Override
    public void setSamsungPayAvailable(boolean available) {
        samsungPayAvailable = available;
        updatePaymentButtons();
    }

    @Override
    public void setSberPayAvailable(boolean available) {
        sberPayAvailable = available;
        updatePaymentButtons();
    }

    /**
     * Availability flags reported by the presenter; all start false, so the matching buttons stay
     * hidden until the presenter reports otherwise.
     */
    boolean googlePayAvailable;

    @Override
    public void setGooglePayAvailable(boolean available) {
        googlePayAvailable = available;
        updatePaymentButtons();
    }

    boolean samsungPayAvailable;
    boolean sberPayAvailable;

    /**
     * The SBP button depends only on the order's flag; unlike the wallet buttons it needs no
     * availability flag.
     */
    private void updateSbpButton(Order order, Boolean isSbpButtonVisible) {
        if (isSbpButtonVisible != null && isSbpButtonVisible) {
            buttonSbpPay.setVisibility(View.VISIBLE);
            buttonSbpPay.setOnClickListener(v -> {
                onSbpClick(order, v);
            });
        } else {
            buttonSbpPay.setVisibility(View.GONE);
            buttonSbpPay.setOnClickListener(null);
        }
    }

    /**
     * Shown only when both the order allows it and the presenter reported availability; otherwise
     * hidden with its listener cleared.
     */
    private void updateSamsungPayButton(Order order, Boolean isSamsungPayButtonVisible) {
        if (isSamsungPayButtonVisible != null && isSamsungPayButtonVisible && samsungPayAvailable) {
            buttonSamsungPay.setVisibility(View.VISIBLE);
            buttonSamsungPay.setOnClickListener(v -> {
                onSamsungPayClick(order, v);
            });
        } else {
            buttonSamsungPay.setVisibility(View.GONE);
            buttonSamsungPay.setOnClickListener(null);
        }
    }

    /**
     * Parts payment depends only on the order's flag and opens its flow through the presenter with
     * this activity as context.
     */
    private void updatePartsPaymentButton(Order order, Boolean isPartsPaymentAvailable) {
        if (isPartsPaymentAvailable != null && isPartsPaymentAvailable) {
            cardViewPartsPayment.setVisibility(View.VISIBLE);
            cardViewPartsPayment.setOnClickListener(v -> {
                onPartsPaymentClick(order, v);
            });
        } else {
            cardViewPartsPayment.setVisibility(View.GONE);
            cardViewPartsPayment.setOnClickListener(null);
        }
    }

    /**
     * Same rule as the other wallet button: the order flag and the reported availability must both
     * be true.
     */
    private void updateGooglePayButton(Order order, Boolean isGooglePayButtonVisible) {
        if (isGooglePayButtonVisible != null && isGooglePayButtonVisible && googlePayAvailable) {
            buttonGooglePay.setVisibility(View.VISIBLE);
            buttonGooglePay.setOnClickListener(v -> {
                onGooglePayClick(order, v);
            });
        } else {
            buttonGooglePay.setVisibility(View.GONE);
            buttonGooglePay.setOnClickListener(null);
        }
    }

    /**
     * Returns the Order object, not the whole OrderData, under the orderData key, together with
     * the cancellation flag, always with RESULT_OK; when no payload is held only the flag is set.
     */
    @Override
    public void finishWithResult(boolean isOrderCanceled) {
        Intent resultIntent = new Intent();
        if (orderData != null) {
            resultIntent.putExtra("ru.cynetro.petrovich.EXTRA.orderData", orderData.getOrder());
        }
        resultIntent.putExtra("ru.cynetro.petrovich.EXTRA.isOrderCanceled", isOrderCanceled);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * The cart is opened from scratch; the SmallCart argument is not passed on.
     */
    @Override
    public void openCart(SmallCart cart) {
        startActivity(CartActivity.createIntent(this, true, null));
    }

    @Override
    public void showCopiedMessage() {
        ViewUtils.showSnackbar(toolbar, getString(R.string.order_copied_to_clipboard));
    }

    /**
     * Asks before adding the repeated order to the cart; only the positive button reaches
     * presenter.confirmRepeat, and the negative button just closes the dialog.
     */
    @Override
    public void showRepeatOrderDialog(SmallCart smallCart) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.order_success_repeat_title)
                .setMessage(R.string.order_success_repeat_message)
                .setPositiveButton(R.string.action_sure, (dialog, which) -> onRepeatConfirmed(smallCart, dialog, which))
                .setNegativeButton(R.string.action_no, null)
                .show();
    }

    private void onRepeatConfirmed(SmallCart smallCart, DialogInterface dialog, int which) {
        presenter.confirmRepeat(smallCart);
    }

    /**
     * Shares plain text through the system chooser, with the subject line set from a string
     * resource.
     */
    @Override
    public void shareText(String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.order_share_title));
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.order_share_dialog_title)));
    }

    @Override
    public void showDownloadComplete() {
        Toast.makeText(this, getString(R.string.order_document_download_complete), Toast.LENGTH_SHORT).show();
    }

    /**
     * From KITKAT on, printing goes through the system print service with a file adapter; older
     * versions open a viewer activity for the PDF instead.
     */
    @Override
    public void printDocument(File pdfFile) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
            printManager.print(pdfFile.getName(), new FilePrintAdapter(pdfFile), null);
        } else {
            startActivity(PrintActivity.createViewIntent(this, pdfFile));
        }
    }

    /**
     * A null message falls back to the generic download error text.
     */
    @Override
    public void showDocumentError(String message) {
        if (message != null) {
            ViewUtils.showSnackbar(scrollView, message);
        } else {
            ViewUtils.showSnackbar(scrollView, getString(R.string.order_document_download_error));
        }
    }

    /**
     * Builds the phone dialog for a refund, prefilled from the profile. The positive button gets
     * an empty listener here and is rewired after show by setupPhoneInput; the negative button
     * just closes. Focus is requested before the dialog is created so the keyboard logic runs when
     * the field gains focus.
     */
    @Override
    public void showEnterPhoneDialog(String phoneFromProfile) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = View.inflate(this, R.layout.dialog_enter_phone, null);
        builder.setView(dialogView);
        builder.setTitle(R.string.order_refund_enter_phone_dialog_title);
        builder.setMessage(R.string.order_refund_enter_phone_dialog_message);
        builder.setPositiveButton(R.string.order_refund_enter_phone_dialog_positive, (dialog, id) -> {
        });
        builder.setNegativeButton(R.string.order_refund_enter_phone_dialog_negative, (dialog, id) -> {
            dialog.dismiss();
        });
        TextInputLayout textInputPhone = dialogView.findViewById(R.id.textInputPhone);

        PhoneEditText editTextPhone = dialogView.findViewById(R.id.editTextPhone);

        editTextPhone.setFormattedText(phoneFromProfile);
        editTextPhone.setOnFocusChangeListener((editText, hasFocus) ->
                onPhoneFocusChanged(editTextPhone, editText, hasFocus));
        editTextPhone.requestFocus();
        AlertDialog refundPhoneDialog = builder.create();

        refundPhoneDialog.setOnShowListener((d) -> setupPhoneInput(refundPhoneDialog, editTextPhone, textInputPhone, d));
        refundPhoneDialog.show();
    }

    /**
     * The keyboard request is posted to run after the current focus change is processed, so it
     * applies once the field really has focus.
     */
    private void onPhoneFocusChanged(PhoneEditText editTextPhone, View view, boolean hasFocus) {
        editTextPhone.post(() -> showSoftInput2(editTextPhone));
    }

    /**
     * Asks for the soft keyboard with SHOW_IMPLICIT for the phone field.
     */
    private void showSoftInput2(PhoneEditText phoneEditText) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(phoneEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onRefundRequested() {
        presenter.onRefundRequested();
    }

    @Override
    public void onPaymentSuccess() {
        ViewUtils.showSnackbar(scrollView, getString(R.string.payment_success));
    }

    /**
     * All three payment screens (URL, 3DS and order web view) use request code 121;
     * onActivityResult reads their mayComplete result.
     */
    @Override
    public void openPaymentUrl(String url) {
        startActivityForResult(PaymentActivity.createIntentForUrl(this, url), 121);
    }

    @Override
    public void open3dsAuth(ThreeDSSecureData data) {
        startActivityForResult(PaymentActivity.createIntentForThreeDS(this, orderId, data), 121);
    }

    @Override
    public void showNoLinkError() {
        showMessage(getString(R.string.order_thereisnot_link));
    }

    @Override
    public void showGooglePayError() {
        ViewUtils.showSnackbar(toolbar, getString(R.string.order_google_pay_error));
    }

    @Override
    public void openPaymentWebView(String url) {
        startActivityForResult(PaymentActivity.createIntentForOrder(this, url), 121);
    }

    @Override
    public void setMayComplete(boolean mayComplete) {
        this.mayComplete = mayComplete;
    }

    /**
     * Variant selection returns under request code 123 with the chosen variant and order id.
     */
    @Override
    public void openPaymentVariants(String orderId) {
        startActivityForResult(PaymentVariantsActivity.Companion.createIntent(this, orderId), 123);
    }

    /**
     * The SBP member list returns under request code 122, which triggers a status check.
     */
    @Override
    public void openSbpMembers(String orderId) {
        startActivityForResult(SbpMembersActivity.Companion.createIntent(this, orderId), 122);
    }

    @Override
    public void openProducts(Order order) {
        this.startActivity(ProductsInOrderActivity.newIntent(this, order));
    }

    /**
     * Every result goes to paymentHelper first; the branches below react only to RESULT_OK and are
     * chosen by request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        paymentHelper.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // A payment screen returned mayComplete: it is stored for later card payments and used
            // for the status check.
            if (requestCode == 121 && data != null &&
                    data.getExtras() != null && data.getExtras().containsKey("extraMayComplete")) {
                mayComplete = data.getBooleanExtra("extraMayComplete", false);
                // Запрашиваем статус оплаты
                presenter.checkPaymentStatus(orderId, false, mayComplete, transactionId);
            }

            // Returning from the SBP member list always checks the status with the third argument
            // true.
            if (requestCode == 122) {
                presenter.checkPaymentStatus(orderId, false, true, transactionId);
            }

            // Variant selection shows progress, then dispatches on the variant using the order id
            // from the result, not the field. Any other OK result, including 121 and 122, goes to
            // the final else and hides the progress dialog.
            if (requestCode == 123 && data != null &&
                    data.getExtras() != null && data.getExtras().containsKey("ru.cynetro.petrovich.EXTRA.paymentVariant")) {
                showProgress();
                SelectedPaymentVariant variant = (SelectedPaymentVariant) data.getSerializableExtra("ru.cynetro.petrovich.EXTRA.paymentVariant");
                String orderId = data.getStringExtra("ru.cynetro.petrovich.EXTRA.orderId");
                if (!TextUtils.isEmpty(orderId)) {
                    // Only card and the wallet variant start a payment; any other variant does
                    // nothing further.
                    switch (variant) {
                        case BY_CARD:
                            presenter.payByCard(orderId, mayComplete, getSourceScreen());
                            break;
                        case BY_SBERPAY:
                            presenter.payWithSberPayInActivity(this, orderId, getSourceScreen());
                            break;
                        default:
                            break;
                    }
                } else {
                    hideProgress();
                }
            } else {
                hideProgress();
            }
        }
    }

    /**
     * The status panel returns along with the content because the loading and error states hide
     * it.
     */
    @Override
    public void showContentState() {
        viewFlipper.setDisplayedChild(0);
        viewStatusPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void viewDocumentInfo(OrderDocument orderDocument) {
        presenter.viewDocument(orderDocument);
    }

    private void onReceiptClick(String receiptUrl, View v) {
        presenter.openReceipt(receiptUrl);
    }

    /**
     * Opens a saved file in an external viewer. A FileProvider URI under the app's authority keeps
     * the file private, the MIME type comes from the file extension, and the read grant lets the
     * viewer open it. With no viewer installed the error is logged and a snackbar names the file.
     */
    @Override
    public void openDocument(String documentPath) {
        Uri uri = FileProvider.getUriForFile(this, "ru.cynetro.petrovich.fileprovider", new File(documentPath));
        // The extension is taken from the URI string; an extension MimeTypeMap does not know
        // yields a null type.
        String mimeType = MimeTypeMap.getFileExtensionFromUrl(String.valueOf(uri));
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mimeType);
        Intent intent = ShareCompat.IntentBuilder.from(this)
                .setStream(uri)
                .setType(type)
                .getIntent()
                .setAction(Intent.ACTION_VIEW)  // Change Intent.ACTION_SEND to Intent.ACTION_VIEW
                .setDataAndType(uri, type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            timber.log.Timber.e(e);
            String fileName = new File(documentPath).getName();
            ViewUtils.showSnackbar(scrollView, getString(R.string.order_open_document_error, fileName));
        }
    }

    /**
     * Opens the payment URL through the Chrome tab resolver activity instead of the in-app payment
     * web view.
     */
    @Override
    public void openChromeTab(String paymentUrl) {
        startActivity(ChromeTabResolverActivity.Companion.createIntent(this, paymentUrl));
    }
}
