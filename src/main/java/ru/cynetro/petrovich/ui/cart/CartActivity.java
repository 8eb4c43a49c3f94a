/*
 * Runs the shopping cart screen as the passive view of an injected CartPresenter. Toolbar items,
 * the two user-type tabs, adapter row callbacks and club card view callbacks are forwarded to the
 * presenter, which answers through the CartView methods here (showCart, showEmptyCart, progress,
 * dialogs, menu visibility). The cart last passed to showCart is kept in a field, and its user
 * type is sent back on retry, resume and club card or price actions. The presenter is attached in
 * setupContent before the toolbar setup asks it for menu state, the cart is reloaded on every
 * onResume, and the presenter is detached in onDestroy. A multi-row selection runs as a toolbar
 * ActionMode whose selection lives in the adapter.
 */
package ru.cynetro.petrovich.ui.cart;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintManager;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import com.tbruyelle.rxpermissions.RxPermissions;
import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.analytics.screens.events.scanner.actions.OpenScannerEvent;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsTracker;
import ru.cynetro.petrovich.analytics.tracking.CartEvent;
import ru.cynetro.petrovich.data.model.Base;
import ru.cynetro.petrovich.data.model.Company;
import ru.cynetro.petrovich.data.model.MissedProduct;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.cart.CartGroup;
import ru.cynetro.petrovich.data.model.cart.CartGroupId;
import ru.cynetro.petrovich.data.model.cart.CartTotals;
import ru.cynetro.petrovich.data.model.cart.FullCart;
import ru.cynetro.petrovich.data.model.promo.Promo;
import ru.cynetro.petrovich.data.model.user.UserType;
import ru.cynetro.petrovich.data.remote.requestsparams.cart.FullCartParams;
import ru.cynetro.petrovich.extensions.DateConverter;
import ru.cynetro.petrovich.utils.DateUtils;
import ru.cynetro.petrovich.util.CrashReporter;
import ru.cynetro.petrovich.util.DateFormatter;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.SubscriptionUtils;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity;
import ru.cynetro.petrovich.ui.cart.adapter.CartAdapter;
import ru.cynetro.petrovich.ui.cart.adapter.CartAdapterListener;
import ru.cynetro.petrovich.ui.cart.availablepromos.CartAvailablePromosActivity;
import ru.cynetro.petrovich.ui.cart.company.CompanyActivity;
import ru.cynetro.petrovich.ui.catalog.CatalogActivity;
import ru.cynetro.petrovich.ui.catalogcategory.ProductViewHolder;
import ru.cynetro.petrovich.ui.checkout.CheckoutActivity;
import ru.cynetro.petrovich.ui.estimates.createestimate.CreateEstimateActivity;
import ru.cynetro.petrovich.ui.print.FilePrintAdapter;
import ru.cynetro.petrovich.ui.scanners.barcode.BarcodeScannerActivity;
import ru.cynetro.petrovich.ui.views.CartClubCardView;
import ru.cynetro.petrovich.ui.views.CartTotalsView;
import ru.cynetro.petrovich.ui.views.ClubCardListener;
import ru.cynetro.petrovich.ui.views.EmptyRecyclerView;
import ru.cynetro.petrovich.ui.views.ErrorView;

import rx.Observer;
import rx.Subscription;

/**
 * Implements the product-row, adapter, club card and analytics listener interfaces itself, so the
 * adapter and CartClubCardView call straight back into this activity, and each callback mostly
 * forwards to the presenter.
 */
public class CartActivity extends BaseNavigationActivity implements CartView,
        ProductViewHolder.ProductClickListener,
        ProductViewHolder.CartEventListener,
        AnalyticsTracker,
        CartAdapterListener, ClubCardListener {

    /**
     * Both extra keys are written by createIntentWithBase, and in this class they are read only in
     * onNewIntent.
     */
    private static final String EXTRA_BASE = "extraBase";
    private static final String EXTRA_MISSED_PRODUCTS = "extraMissedProducts";

    @Inject
    CartPresenter presenter;
    @Inject
    CartAdapter cartAdapter;
    @Inject
    RxPermissions rxPermissions;

    /**
     * Holds the storage permission request started from the print item, so onDestroy can
     * unsubscribe it.
     */
    private Subscription permissionSubscription;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.nestedScrollCart)
    NestedScrollView nestedScrollCart;

    /**
     * Child indexes used here: 0 for loading (showLoading), 1 for the error view (showError), and
     * 2 for both the filled cart (showCart) and the empty cart (showEmptyCart). onCheckoutClick
     * passes the displayed index to the presenter.
     */
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;

    @BindView(R.id.viewEmptyCart)
    View viewEmptyCart;

    @BindView(R.id.viewError)
    ErrorView viewError;

    @BindView(R.id.cartClubCardView)
    CartClubCardView cartClubCardView;

    @BindView(R.id.cartTotalsView)
    CartTotalsView cartTotalsView;

    @BindView(R.id.textViewOpenCatalog)
    AppCompatTextView textViewOpenCatalog;

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.divider)
    LinearLayoutCompat divider;

    /**
     * Created once in setupContent, shown and hidden by the presenter, and dismissed in onDestroy.
     */
    ProgressDialog progressDialog2;

    /**
     * Null until the first showCart call. Retry, resume, price and club card removal handlers fall
     * back to a null user type while it is null.
     */
    private FullCart cart;

    private CartTotals cartTotals;

    //Режим удаления товаров через ActionMode
    ActionMode actionMode;
    /**
     * Built in setupToolbar. actionMode is non-null only between startDeleteMode and
     * finishDeleteMode, and deleteModeTitle is the custom view that shows the selected count.
     */
    ActionMode.Callback actionModeCallback;
    TextView deleteModeTitle;

    @BindView(R.id.linearLayoutContent)
    LinearLayout linearLayoutContent;

    /**
     * Stores the back-arrow flag and source screen under literal keys. setupToolbar reads the
     * back-arrow key with the same literal.
     */
    public static Intent createIntent(Context context, boolean isNeedToShowBackArrow, AnalyticsScreen sourceScreen) {
        Intent intent = new Intent(context, CartActivity.class);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.isNeedToShowBackArrow", isNeedToShowBackArrow);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.sourceScreen", sourceScreen);
        return intent;
    }

    /**
     * The list is copied into an ArrayList because putParcelableArrayListExtra accepts only that
     * type. products must be non-null, since the copy constructor iterates it.
     */
    public static Intent createIntentWithBase(Context context, boolean isNeedToShowBackArrow, Base base, List<MissedProduct> products) {
        Intent intent = new Intent(context, CartActivity.class);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.isNeedToShowBackArrow", isNeedToShowBackArrow);
        intent.putExtra(EXTRA_BASE, base);
        intent.putParcelableArrayListExtra(EXTRA_MISSED_PRODUCTS, new ArrayList<>(products));
        return intent;
    }

    /**
     * Maps the selected tab to a user type and reloads the cart for it. Position 0 gives FIZ, and
     * every other position gives UR. showUserTypeTabs detaches this listener while it selects a
     * tab in code, so that selection does not trigger a reload.
     */
    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            UserType userType = tab.getPosition() == 0 ? UserType.FIZ : UserType.UR;
            presenter.loadCart(userType);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            //do nothing
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            //do nothing
        }
    };

    /**
     * After each layout pass, recomputes the totals offset and pads the content bottom by the
     * totals height. Registered in showCart and removed in onPause.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            updateTotalsPosition();
            linearLayoutContent.setPadding(0, 0, 0, cartTotalsView.getMeasuredHeight());
        }
    };

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    /**
     * attachView must run before setupToolbar, because setupToolbar calls
     * presenter.updateMenuState.
     */
    @Override
    protected void setupContent(Bundle savedInstanceState) {
        presenter.attachView(this);

        setupToolbar();

        // Every scroll step re-runs the totals offset calculation. The listener ignores the scroll
        // coordinates it receives.
        nestedScrollCart.setOnScrollChangeListener(this::onNestedScrollChanged);

        viewError.setErrorButtonRetry(this::onRetryClick);
        textViewOpenCatalog.setOnClickListener(this::onOpenCatalogClick);


        // All four listeners point at this activity and are set before the adapter is attached to
        // the list.
        cartAdapter.setProductClickListener(this);
        cartAdapter.setCartEventListener(this);
        cartAdapter.setAdapterListener(this);
        cartAdapter.setEventTracker(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(cartAdapter);
        recyclerView.setEmptyView(viewEmptyCart);
        // Turns off the list's own nested scrolling, leaving scrolling to nestedScrollCart, whose
        // scroll events drive updateTotalsPosition.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(null);

        cartClubCardView.setOnClubCardListener(this);
        progressDialog2 = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));

        currentScreen = AnalyticsScreen.CART;
        viewBottomCart.lockDescription();
    }

    private void setupToolbar() {
        // The back arrow is added only when the extras exist and the flag is true. An intent with
        // no extras gets no arrow.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("ru.cynetro.petrovich.EXTRA.isNeedToShowBackArrow", false)) {
            ViewUtils.setupBackArrow(this, toolbar);
        }
        toolbar.setTitle(R.string.cart_title);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        appBarLayout.setExpanded(false, false);


        // Both menu resources are inflated into the same toolbar menu, so the findItem calls below
        // search items from both.
        toolbar.inflateMenu(R.menu.cart);
        toolbar.inflateMenu(R.menu.menu_barcode);
        Menu menu = toolbar.getMenu();
        MenuItem saveEstimateItem = menu.findItem(R.id.action_save_estimate);
        MenuItem shareCartItem = menu.findItem(R.id.action_share_cart);
        MenuItem generateBarcodeItem = menu.findItem(R.id.action_generate_barcode);
        MenuItem printItem = menu.findItem(R.id.action_print);
        MenuItem clearCartItem = menu.findItem(R.id.action_clear_cart);
        MenuItem openScannerItem = menu.findItem(R.id.action_open_scanner);

        // The presenter is asked for menu state first. Print and barcode are then hidden, so they
        // start hidden at this point even if the presenter changed them synchronously.
        presenter.updateMenuState();
        printItem.setVisible(false);
        generateBarcodeItem.setVisible(false);

        // One listener is shared by all six items, and onMenuItemSelected dispatches on the item
        // id.
        MenuItem.OnMenuItemClickListener menuItemClickListener = (this::onMenuItemSelected);

        saveEstimateItem.setOnMenuItemClickListener(menuItemClickListener);
        generateBarcodeItem.setOnMenuItemClickListener(menuItemClickListener);
        printItem.setOnMenuItemClickListener(menuItemClickListener);
        clearCartItem.setOnMenuItemClickListener(menuItemClickListener);
        openScannerItem.setOnMenuItemClickListener(menuItemClickListener);
        shareCartItem.setOnMenuItemClickListener(menuItemClickListener);

        // While the mode is open, the navigation drawer is locked closed. Destroying the mode,
        // whether from the close button or actionMode.finish, unlocks the drawer and clears the
        // adapter selection.
        actionModeCallback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                MenuInflater menuInflater = mode.getMenuInflater();
                menuInflater.inflate(R.menu.cart_delete_items, menu);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false reports that the menu was not changed on prepare.
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                cartAdapter.clearSelection();
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // Delete sends both the selected ids and the selected products. Add-to-favorites
                // sends the selection plus all items with false, while the confirmation dialog
                // handler repeats the same call with true.
                if (item.getItemId() == R.id.action_delete_items) {
                    presenter.deleteProducts(cartAdapter.getSelectedIds(), cartAdapter.getSelectedProducts());
                    return false;
                } else if (item.getItemId() == R.id.add_favorites) {
                    presenter.addToFavorites(cartAdapter.getSelectedItems(), cartAdapter.getItems(), false);
                    return true;
                }
                return false;
            }
        };
    }

    private void onNestedScrollChanged(final NestedScrollView v, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
        updateTotalsPosition();
    }

    private void onRetryClick(View view) {
        // Reloads the cart for the user type of the last shown cart, or with null if nothing has
        // loaded yet.
        presenter.loadCart(cart != null ? cart.getUserType() : null);
    }

    private void onOpenCatalogClick(final View view) {
        presenter.openCatalog();
    }

    /**
     * Returns true for each handled item id and false for any other, so unknown items fall through
     * to normal menu handling.
     */
    private boolean onMenuItemSelected(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_save_estimate: {
                presenter.saveEstimate(cartAdapter.getItems().size());
                return true;
            }

            case R.id.action_share_cart: {
                // The share title puts the time before the date, while the print file name puts
                // the date before the time.
                Date date = new Date(System.currentTimeMillis());
                String dateString = DateFormatter.formatTime(date) + " " + ViewUtils.formatDate(date);
                String estimateTitle = getString(R.string.cart_estimate_for_share_title, dateString);
                presenter.shareCart(cartAdapter.getItems().size(), estimateTitle);
                return true;
            }

            case R.id.action_generate_barcode: {
                presenter.generateBarcode(cartAdapter.getItems().size(), true);
                return true;
            }

            case R.id.action_print: {
                // Requests both storage permissions. RxPermissions emits one combined granted flag
                // for the pair, and onNext forwards it even when it is false, leaving the decision
                // to the presenter. A failure in the request stream is only reported. Each click
                // replaces the stored subscription.
                permissionSubscription =
                        rxPermissions.request(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                        ).subscribe(new Observer<Boolean>() {
                            @Override
                            public void onCompleted() {
                                //do nothing
                            }

                            @Override
                            public void onError(Throwable e) {
                                CrashReporter.report(e);
                            }

                            @Override
                            public void onNext(Boolean granted) {
                                Date date = new Date(System.currentTimeMillis());
                                String dateString = ViewUtils.formatDate(date) + " " + DateFormatter.formatTime(date);
                                presenter.printCart(granted, cartAdapter.getItems().size(), getString(R.string.cart_pdf_file_name, dateString));
                            }
                        });
                return true;
            }

            case R.id.action_clear_cart: {
                // The menu passes true here, while the confirmation dialog handler passes false.
                // generateBarcode uses the same true-then-false pattern.
                presenter.clearCart(true);
                return true;
            }

            case R.id.action_open_scanner: {
                // The scanner is started first, and the analytics event is then sent through the
                // presenter.
                Intent intent = BarcodeScannerActivity.Companion.createIntent(this);
                startActivity(intent);
                presenter.trackEvent(new OpenScannerEvent());
                return true;
            }

            default: {
                return false;
            }
        }
    }

    @Override
    public void hideProgress() {
        progressDialog2.dismiss();
    }

    @Override
    public void showProgress() {
        progressDialog2.show();
    }

    @Override
    public void showError() {
        viewFlipper.setDisplayedChild(1);
    }

    @Override
    public void showEmptyCart() {
        // Uses child 2, the same child as showCart, and hides the divider, club card, totals and
        // bottom bar that showCart makes visible. The adapter is emptied, and viewEmptyCart was
        // registered as the list's empty view in setupContent.
        viewFlipper.setDisplayedChild(2);
        divider.setVisibility(View.GONE);
        cartClubCardView.setVisibility(View.GONE);
        cartTotalsView.setVisibility(View.GONE);
        viewBottomCart.setVisibility(View.GONE);
        cartAdapter.clear();
    }

    @Override
    public void hideAddToFavoritesAction() {
        // Reads the menu of the active action mode, so it needs delete mode to be running, because
        // actionMode is null otherwise.
        actionMode.getMenu().findItem(R.id.add_favorites).setVisible(false);
    }

    @Override
    public void showLoading() {
        viewFlipper.setDisplayedChild(0);
    }

    @Override
    @SuppressLint("InflateParams")
    public void startDeleteMode() {
        // The mode starts on the toolbar with a custom title showing a count of 1, for example
        // "<title> 1". updateDeleteModeCount later rewrites that count.
        actionMode = toolbar.startActionMode(actionModeCallback);
        deleteModeTitle = (TextView) LayoutInflater.from(this).inflate(R.layout.view_delete_items_action_mode, null);
        actionMode.setCustomView(deleteModeTitle);
        deleteModeTitle.setText(getString(R.string.cart_mode_delete_title) + " 1");
        presenter.onDeleteModeStarted();
    }

    @Override
    public void finishDeleteMode() {
        // Can be called when no mode is active. The adapter selection is cleared in either case.
        // finish also triggers onDestroyActionMode, which unlocks the drawer.
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
            deleteModeTitle = null;
        }
        cartAdapter.clearSelection();
    }

    @Override
    public void showAddToFavoritesConfirmation() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.cart_add_favorite_confirm_title)
                .setMessage(R.string.cart_add_favorite_confirm_message)
                .setPositiveButton(R.string.action_yes, (dialog, which) -> onAddFavoritesConfirmed(dialog, which))
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }

    @Override
    public void showClearCartConfirmation() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.cart_clear_cart_alert)
                .setPositiveButton(R.string.action_yes, (dialog, which) -> onClearCartConfirmed(dialog, which))
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }

    @Override
    public void showInactiveItemsError(String title) {
        DialogUtils.createErrorDialog(this, getString(R.string.cart_inactive_items_error_title), title).show();
    }

    @Override
    public void showGenerateBarcodeConfirmation() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.cart_generate_barcode_alert))
                .setPositiveButton(R.string.action_continue, (dialog, which) -> onGenerateBarcodeConfirmed(dialog, which))
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }

    @Override
    public void showMessage(String message) {
        ViewUtils.showSnackbar(recyclerView, message);
    }

    @Override
    public void showEmptyCartAlert() {
        ViewUtils.showSnackbar(recyclerView, getString(R.string.cart_empty_cart_alert));
    }

    @Override
    public void updateProduct(Product product) {
        cartAdapter.updateProduct(product);
    }

    @Override
    public void onDeleteProducts(List<String> ids, ArrayList<Product> missedProducts) {
        presenter.deleteProducts(ids, missedProducts);
    }

    @Override
    public void openCatalog() {
        Intent intent = CatalogActivity.createIntent(this, AnalyticsScreen.CART);
        // CLEAR_TOP removes any activities above an existing catalog instance in the task, so the
        // catalog is reached without stacking another copy on top of this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void shareText(String text) {
        // Builds a plain-text send intent wrapped in a chooser with no title. If no activity can
        // take it, the exception is reported and a share error snackbar is shown instead.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        Intent chooser = Intent.createChooser(intent, null);
        try {
            startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            CrashReporter.report(e);
            showShareError();
        }
    }

    @Override
    public void showShareError() {
        showMessage(getString(R.string.cart_share_cart_error));
    }

    @Override
    public void openCreateEstimate() {
        startActivity(CreateEstimateActivity.createFromProductIntent(this, null));
    }

    @Override
    public void hideCardNumberProgress() {
        cartClubCardView.setCardNumberApplyProgress(false);
    }

    @Override
    public void showCardNumberProgress() {
        cartClubCardView.setCardNumberApplyProgress(true);
    }

    @Override
    public void onDeleteGroups(List<String> removeIds, ArrayList<CartGroupId> groupIds) {
        // Passes the number of groups in the current cart, so this callback needs a cart to have
        // been shown.
        presenter.deleteGroups(removeIds, groupIds, cart.getGroups().size());
    }

    @Override
    public void onAmountChanged(Product product, float oldUnits, float newUnits) {
        presenter.changeAmount(product, oldUnits, newUnits, AnalyticsScreen.CART);

    }

    @Override
    public void removeProduct(Product product) {
        cartAdapter.removeProduct(product);
    }

    @Override
    public void onPriceSelected(float closestPrice) {
        ViewUtils.hideKeyboard(this);
        presenter.applyPrice(cart != null ? cart.getUserType() : null, closestPrice);
    }

    @Override
    public void hideUserTypeTabs() {
        appBarLayout.setExpanded(false);
        // The app bar behavior is cast to DisableAppBarLayoutBehavior, and its draggable flag
        // doubles as the record of whether the tabs are showing. The tabs are hidden only on the
        // change from draggable to not draggable, and dragging is then switched off so the bar
        // cannot be pulled open.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        if (params.getBehavior() != null) {
            if (((DisableAppBarLayoutBehavior) params.getBehavior()).getDraggable())
                tabLayout.setVisibility(View.GONE);
            ((DisableAppBarLayoutBehavior) params.getBehavior()).setDraggable(false);
        }

    }

    @Override
    public void showClubCardInput() {
        cartClubCardView.showCardInput();
    }

    @Override
    public void resetClubCard() {
        cartClubCardView.reset();
    }

    @Override
    public void onPinEntered(String cartUserType) {
        ViewUtils.hideKeyboard(this);
        presenter.applyPin(cartUserType);
    }

    @Override
    public void onClubCardRemoved() {
        ViewUtils.hideKeyboard(this);
        presenter.removeClubCard(cart != null ? cart.getUserType() : null);
    }

    @Override
    public void onClubCardInfoClick() {
        presenter.showClubCardInfo();
    }

    @Override
    public void showClubCardPinInput() {
        cartClubCardView.showPinInput();
    }

    @Override
    public void showPinRequestSuccess() {
        ViewUtils.showSnackbar(recyclerView, getString(R.string.cart_request_pin_success_message));
    }

    @Override
    public void showCart(FullCart cart, Company company) {
        // Saves the cart for later handlers, shows child 2, binds the adapter, totals and club
        // card views, and makes visible again every view that showEmptyCart hid.
        this.cart = cart;
        viewFlipper.setDisplayedChild(2);

        cartAdapter.setCart(cart, company);
        cartTotalsView.setCartTotals(cart);
        cartClubCardView.setCart(cart);

        divider.setVisibility(View.VISIBLE);
        cartClubCardView.setVisibility(View.VISIBLE);
        cartTotalsView.setVisibility(View.VISIBLE);
        viewBottomCart.setVisibility(View.VISIBLE);

        // The bottom-bar fields below are updated only when totals are present. Otherwise they
        // keep whatever values they already had.
        if (cart.getTotals() != null) {
            cartTotals = cart.getTotals();
            viewBottomCart.setCartTotals(cart.getTotals());
            if (cart.getGroups() != null) {
                // A group counts as unselected only when isSelected is explicitly false, and null
                // counts as selected. For example, [true, null, false] stops at the third group
                // and takes the latest supply day across all groups. An empty group list keeps
                // isAllGroupsSelected true and uses the cart's own supply date.
                boolean isAllGroupsSelected = true;
                for (CartGroup group : cart.getGroups()) {
                    Boolean isSelected = group.isSelected();
                    if ((isSelected != null) && !isSelected) {
                        isAllGroupsSelected = false;
                        break;
                    }
                }
                Date date;
                if (isAllGroupsSelected) {
                    date = DateConverter.toDate(cart.getSupplyDate());
                } else {
                    date = cart.getLatestSupplyDayFromAllGroups();
                }
                // When neither source yields a date, the default supply date text is used.
                String textDate = date != null ?
                        getString(R.string.cart_group_supply_date, DateUtils.format(date)) :
                        getString(R.string.cart_group_supply_date_default);
                viewBottomCart.setDeliveryDate(textDate);
            } else {
                // Null groups hide the delivery description, which setupContent had locked with
                // lockDescription.
                viewBottomCart.hideDescription();
            }
            // The old price is shown only when it differs from the current price. Otherwise 0 is
            // passed.
            if (cart.getTotals().getOldPrice() != cart.getTotals().getPrice()) {
                viewBottomCart.setOldPrice(cart.getTotals().getOldPrice());
            } else {
                viewBottomCart.setOldPrice(0);
            }
        }

        // Registered on each showCart call, replacing any earlier registration. The matching
        // removal is in onPause, so the listener stops firing once the screen is no longer in the
        // foreground.
        nestedScrollCart.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        nestedScrollCart.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public void showStoragePermissionRationale() {
        // shouldShowRequestPermissionRationale returns false when the permission was never
        // requested or when the user chose not to be asked again. Only in that case does a
        // snackbar offer a link to the app settings.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Snackbar.make(toolbar, getString(R.string.print_storage_permission_rationale), Snackbar.LENGTH_LONG)
                    .setAction(R.string.app_settings, this::openAppSettings).show();
        }
    }

    @Override
    public void printFile(File file) {
        // The system print service names the job after the file, FilePrintAdapter supplies the
        // content, and null attributes leave the print options at their defaults.
        PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);

        FilePrintAdapter printAdapter = new FilePrintAdapter(file);

        printManager.print(file.getName(), printAdapter, null);
    }

    @Override
    public void onAvailablePromosClick() {
        // Does nothing when the cart has no promo list, and dereferences cart, so a cart must
        // already be shown.
        if (cart.getAvailablePromos() != null) {
            presenter.showAvailablePromos(cart.getAvailablePromos());
        }
    }

    @Override
    public void showAvailablePromosDialog(List<Promo> promos) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_cart_available_promos_dialog, null);
        TextView textViewPromo1 = contentView.findViewById(R.id.textViewPromo1);
        TextView textViewPromo2 = contentView.findViewById(R.id.textViewPromo2);
        // Only the first two promos are written into the two text views, and later entries are
        // ignored. An empty list leaves both views as the layout inflated them.
        for (int i = 0; i < promos.size(); i++) {
            if (i == 0) {
                textViewPromo1.setText(promos.get(i).getDescription());
                textViewPromo1.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                textViewPromo2.setText(promos.get(i).getDescription());
                textViewPromo2.setVisibility(View.VISIBLE);
            }
        }
        DialogUtils.createViewDialog(
                this,
                contentView,
                getString(R.string.dialog_action_understand),
                (dialog, which) -> dialog.dismiss()).show();
    }

    @Override
    public void showCartActions() {
        // Shows the save, share and clear items and then lets the presenter adjust the menu state
        // again.
        toolbar.getMenu().findItem(R.id.action_save_estimate).setVisible(true);
        toolbar.getMenu().findItem(R.id.action_share_cart).setVisible(true);
        toolbar.getMenu().findItem(R.id.action_clear_cart).setVisible(true);
        presenter.updateMenuState();
    }

    @Override
    public void openAvailablePromos(List<Promo> promos) {
        startActivity(CartAvailablePromosActivity.Companion.createIntent(this, promos));
    }

    @Override
    public void updateDeleteModeCount(int checkedItemsAmount) {
        // A count of 0 ends the mode. Any other count rewrites the title, for example "<title> 3",
        // which needs the mode's title view to exist.
        if (checkedItemsAmount == 0) {
            finishDeleteMode();
        } else {
            deleteModeTitle.setText(getString(R.string.cart_mode_delete_title) + " " + checkedItemsAmount);
        }
    }

    @Override
    public void showSaveEstimateAction() {
        toolbar.getMenu().findItem(R.id.action_save_estimate).setVisible(true);
    }

    @Override
    public void hideSaveEstimateAction() {
        toolbar.getMenu().findItem(R.id.action_save_estimate).setVisible(false);
    }

    @Override
    public void hideCartActions() {
        toolbar.getMenu().findItem(R.id.action_generate_barcode).setVisible(false);
        toolbar.getMenu().findItem(R.id.action_print).setVisible(false);
        toolbar.getMenu().findItem(R.id.action_save_estimate).setVisible(false);
        toolbar.getMenu().findItem(R.id.action_share_cart).setVisible(false);
        toolbar.getMenu().findItem(R.id.action_clear_cart).setVisible(false);
    }

    @Override
    public void showClubCardNumber(String cardNumber) {
        cartClubCardView.showCardNumber(cardNumber);
    }

    @Override
    public void onRequestPinClick() {
        presenter.requestPin();
    }

    @Override
    public void onClubCardNumberEntered(String barcode) {
        ViewUtils.hideKeyboard(this);
        // Reads the user type directly from cart, so the card number can only be applied after a
        // cart has been shown.
        presenter.applyClubCard(cart.getUserType(), barcode);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    public boolean hasFab() {
        return false;
    }

    @Override
    public int getSelectedMenuId() {
        return 4;
    }

    @Override
    public void openCompany(Company company) {
        startActivity(CompanyActivity.createIntent(this, company));
    }

    @Override
    public void showNoCompanyError() {
        DialogUtils.createDialog(this,
                null,
                getString(R.string.cart_no_company_error),
                getString(R.string.dialog_action_close),
                (dialog, which) -> dialog.dismiss()).show();

    }

    @Override
    public void trackEvent(CartEvent event) {
        presenter.trackEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sends a screen event on every start, including returns from screens opened from here,
        // with the source screen supplied by the base class.
        presenter.trackEvent(new ScreenEvent(AnalyticsScreen.CART, getSourceScreen()));
    }

    @Override
    public void onItemSelected(int index) {
        // Do nothing
    }

    @Override
    public void onCheckoutClick() {
        // Hands the presenter the current cart together with the displayed child index (0, 1 or
        // 2).
        presenter.checkout(cart, viewFlipper.getDisplayedChild());
    }

    @Override
    public void openCheckout(FullCartParams fullCartParams) {
        startActivity(CheckoutActivity.Companion.createIntent(this, fullCartParams));
    }

    @Override
    public void disableMoreMenu() {
        // Enables or disables the whole menu_more group as one unit.
        toolbar.getMenu().setGroupEnabled(R.id.menu_more, false);

    }

    @Override
    public void enableMoreMenu() {
        toolbar.getMenu().setGroupEnabled(R.id.menu_more, true);
    }

    @Override
    public void onFavoritesAdded() {
        // Broadcasts the favorites action string so other receivers can react, and then confirms
        // with a snackbar.
        Intent intent = new Intent();
        intent.setAction("ru.cynetro.petrovich.ACTION.favoriteAdd");
        sendBroadcast(intent);
        ViewUtils.showSnackbar(toolbar, getString(R.string.favorites_success));
    }

    @Override
    public void showGroupNotSelected() {
        ViewUtils.showSnackbar(toolbar, getString(R.string.cart_group_not_selected));
    }

    @Override
    public void showUserTypeTabs(int position) {
        // Mirror of hideUserTypeTabs. The tabs are shown only on the change from not draggable to
        // draggable, and then the app bar is expanded.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        if (params.getBehavior() != null) {
            if (!((DisableAppBarLayoutBehavior) params.getBehavior()).getDraggable())
                tabLayout.setVisibility(View.VISIBLE);
            ((DisableAppBarLayoutBehavior) params.getBehavior()).setDraggable(true);
        }
        appBarLayout.setExpanded(true);
        // The tab listener is detached around the programmatic select so it does not call
        // loadCart. Positions other than 0 and 1 leave the current tab unchanged.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        if (position == 0) {
            tabLayout.getTabAt(0).select();
        } else if (position == 1) {
            tabLayout.getTabAt(1).select();
        }
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    @Override
    public void onAddToCart(Product productId, int quantity, float clickedAmount) {
        // Forwards the product, this screen and the clicked amount to the presenter.
        presenter.addToCart(productId, AnalyticsScreen.CART, clickedAmount);
    }

    @Override
    public void updateBottomCart(CartTotals totals) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the base and missed products from the new intent. An intent built by createIntent
        // lacks both extras, so both values arrive as null. getIntent still returns the first
        // intent, because setIntent is not called.
        cartAdapter.setMissedProducts(intent.getParcelableExtra(EXTRA_BASE), intent.getParcelableArrayListExtra(EXTRA_MISSED_PRODUCTS));
    }

    @Override
    public void onAmountEdit(Product product, float amount, int position) {
        // The dialog's callback receives the entered units, with the amount at the time the dialog
        // opened captured for the change. The soft keyboard is forced open only for products with
        // fractional units and only when the dialog has a window.
        Dialog dialog = DialogUtils.createAmountDialog(this, amount, product.isUnitFloat(), units -> onUnitsEntered(product, amount, units));
        if (dialog.getWindow() != null && product.isUnitFloat()) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        dialog.show();
    }

    @Override
    public void onDecrement(Product product, int position, float units) {
        presenter.decreaseAmount(product, units);
    }

    /**
     * All coordinates are screen positions. bottomScroll is the bottom edge of the scroll view,
     * and topContent is the content bottom minus the totals height. Example: a scroll top of 200
     * with height 1000 gives 1200. A content top of 150 with height 1500 and totals of 100 gives
     * 1550. Since 1200 < 1650, the translation is 1550 - 1200 + 100 = 450, the distance the
     * content bottom lies below the scroll bottom. When the content bottom is at or above the
     * scroll bottom, the translation resets to 0.
     */
    private void updateTotalsPosition() {
        int[] coordinatesScroll = new int[2];

        nestedScrollCart.getLocationOnScreen(coordinatesScroll);

        int[] coordinatesContent = new int[2];

        linearLayoutContent.getLocationOnScreen(coordinatesContent);

        int bottomScroll = coordinatesScroll[1] + nestedScrollCart.getMeasuredHeight();

        int topContent = coordinatesContent[1] + linearLayoutContent.getMeasuredHeight() - cartTotalsView.getMeasuredHeight();

        if (bottomScroll < topContent + cartTotalsView.getMeasuredHeight()) {
            cartTotalsView.setTranslationY(topContent - bottomScroll + cartTotalsView.getMeasuredHeight());
        } else {
            cartTotalsView.setTranslationY(0);
        }
    }

    private void onUnitsEntered(Product product, float oldAmount, float newAmount) {
        // The adapter row is refreshed with the product before the presenter is told about the
        // amount change.
        cartAdapter.updateProduct(product);

        presenter.changeAmount(product, newAmount, oldAmount, AnalyticsScreen.CART);
    }

    private void onClearCartConfirmed(final DialogInterface dialog, final int which) {
        presenter.clearCart(false);
    }

    private void onGenerateBarcodeConfirmed(final DialogInterface dialog, final int which) {
        presenter.generateBarcode(cartAdapter.getItems().size(), false);
    }

    private void onAddFavoritesConfirmed(final DialogInterface dialog, final int which) {
        presenter.addToFavorites(cartAdapter.getSelectedItems(), cartAdapter.getItems(), true);
    }

    private void openAppSettings(View view) {
        try {
            // Opens the app's own details page in system settings. If no activity handles that, it
            // falls back to the general list of installed applications. Both paths start for a
            // result with the same request code.
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getApplication().getPackageName());
            intent.setData(uri);
            startActivityForResult(intent, 101);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. The first resume passes null because no cart has been shown
        // yet, and later resumes keep the user type of the last shown cart.
        presenter.loadCart(cart != null ? cart.getUserType() : null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops layout callbacks while the screen is not in the foreground and ends any open
        // delete mode, so a selection never survives leaving the screen.
        nestedScrollCart.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        finishDeleteMode();
    }

    @Override
    public void onDestroy() {
        // Dismisses the progress dialog and cancels the permission subscription before
        // super.onDestroy. The presenter is detached last.
        progressDialog2.dismiss();
        SubscriptionUtils.unsubscribe(permissionSubscription);
        super.onDestroy();
        presenter.detachView();
    }
}
