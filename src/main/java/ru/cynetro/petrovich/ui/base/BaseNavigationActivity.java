package ru.cynetro.petrovich.ui.base;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import ru.cynetro.petrovich.utils.ToolbarHelper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.view.MotionEventCompat;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.analytics.tracking.events.screens.sidemenu.PhoneCallEvent;
import ru.cynetro.petrovich.analytics.tracking.events.screens.sidemenu.ScreenOpenedEvent;
import ru.cynetro.petrovich.analytics.tracking.events.screens.sidemenu.ScreenTitleEvent;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.SpecialTermAndService;
import ru.cynetro.petrovich.data.model.cart.CartTotals;
import ru.cynetro.petrovich.data.model.promo.Promo;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.ui.cart.CartActivity;
import ru.cynetro.petrovich.ui.catalog.CatalogActivity;
import ru.cynetro.petrovich.ui.catalogcategory.CatalogCategoryActivity;
import ru.cynetro.petrovich.ui.catalogcategory.ProductViewHolder;
import ru.cynetro.petrovich.ui.chrometabresolver.ChromeTabResolverActivity;
import ru.cynetro.petrovich.ui.errorreport.ErrorReportActivity;
import ru.cynetro.petrovich.ui.estimates.estimatelist.EstimateListActivity;
import ru.cynetro.petrovich.ui.home.MainActivity;
import ru.cynetro.petrovich.ui.info.InfoActivity;
import ru.cynetro.petrovich.ui.ordershistory.OrdersHistoryActivity;
import ru.cynetro.petrovich.ui.ordershistory.searchorder.SearchOrderActivity;
import ru.cynetro.petrovich.ui.productv2.ProductV2Activity;
import ru.cynetro.petrovich.ui.profile.ProfileActivity;
import ru.cynetro.petrovich.ui.profile.selectcityforprofile.SelectCityForProfileActivity;
import ru.cynetro.petrovich.ui.promos.promolist.PromosActivity;
import ru.cynetro.petrovich.ui.registrationandlogin.login.LoginActivity;
import ru.cynetro.petrovich.ui.scanners.barcode.BarcodeScannerActivity;
import ru.cynetro.petrovich.ui.scanners.nfc.NfcScannerActivity;
import ru.cynetro.petrovich.ui.search.SearchActivity;
import ru.cynetro.petrovich.ui.sidemenu.SideMenuAdapter;
import ru.cynetro.petrovich.ui.support.SupportServicesActivity;
import ru.cynetro.petrovich.ui.views.BottomCartView;

/**
 * Base for screens with a side drawer, bottom cart and optional floating buttons. The content
 * layout goes into a stub and its root must be a CoordinatorLayout. Menu picks are stored and
 * launched only after the drawer has closed.
 */
public abstract class BaseNavigationActivity extends BaseActivity implements SideMenuAdapter.MenuListener, NavigationView,
        ProductViewHolder.ProductClickListener, ProductNavigationListener {
    @BindView(R.id.drawerLayout) protected DrawerLayout drawerLayout;
    @BindView(R.id.viewBottomCart) protected BottomCartView viewBottomCart;
    @BindView(R.id.toolbar) protected Toolbar toolbar;
    @BindView(R.id.recyclerViewSideMenu) RecyclerView recyclerViewSideMenu;
    @BindView(R.id.textViewNumber)  TextView textViewNumber;
    @BindView(R.id.imageViewPhone) ImageView imageViewPhone;
    @BindView(R.id.layoutPhoneNumber) ViewGroup layoutPhoneNumber;
    @BindView(R.id.textViewCounter) TextView textViewChatCounter;
    @BindView(R.id.textViewEyezonCounter) TextView textViewEyezonCounter;

    protected View fabLayout;
    @Inject protected SideMenuAdapter sideMenuAdapter;
    @Inject protected CartPresenter cartPresenter;
    @Inject NavigationPresenter navigationPresenter;

    private AlertDialog progressDialog;
    private Intent pendingIntent;
    private BroadcastReceiver unreadReceiver;
    private String supportPhone;
    private boolean bottomCartEnabled = true;
    private boolean finishOnNavigate = true;
    private boolean newTaskFlag = true;
    private boolean refreshOnStart = true;
    protected AnalyticsScreen navigationSource = null;
    private ToolbarHelper toolbarHelper;
    /** The screen as analytics names it, set by the screen. */
    protected AnalyticsScreen currentScreen;

    /**
     * Layout inflated into viewStubContent. Its root must be a CoordinatorLayout or onCreate
     * throws.
     */
    public abstract int getContentLayoutId();

    /**
     * Side menu id of this screen, or -1 when the screen is not a menu entry. -1 also decides
     * whether the transition is suppressed and whether a new task is forced.
     */
    public abstract int getSelectedMenuId();

    public boolean shouldRefreshCart() {
        return true;
    }

    /**
     * Must return the same value in onCreate, onStart and onStop. The receiver exists only if
     * onCreate built it, and unregistering one that was never registered throws.
     */
    public boolean hasFab() {
        return true;
    }

    /**
     * -1 means there is no suggestion layout, and inflateQsgSuggestion then does nothing.
     */
    protected int getQsgLayoutId() {
        return -1;
    }

    protected abstract void setupContent(Bundle savedInstanceState);

    private void showPhoneNumber(String number) {
        // Null or empty hides the whole phone row.
        if (TextUtils.isEmpty(number)) {
            layoutPhoneNumber.setVisibility(View.GONE);
        } else {
            imageViewPhone.getDrawable().setColorFilter(ViewUtils.getColor(layoutPhoneNumber.getContext(), R.color.warm_grey), PorterDuff.Mode.SRC_ATOP);
            imageViewPhone.invalidate();
            layoutPhoneNumber.setVisibility(View.VISIBLE);
            textViewNumber.setText(number);
            // Routed through onItemClick as id -4, so dialing also waits for the drawer to close.
            layoutPhoneNumber.setOnClickListener(v -> onPhoneClicked(number, v));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListener() {
        findViewById(R.id.viewBaseNavigationRoot).setOnTouchListener(this::onRootTouch);
    }

    private void setupDrawer() {
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        navigationPresenter.loadSideMenu();
        sideMenuAdapter.setListener(this);
        viewBottomCart.setMakeOrderClickListener(this::onMakeOrderClicked);
        recyclerViewSideMenu.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemAnimator itemAnimator = recyclerViewSideMenu.getItemAnimator();
        if (itemAnimator instanceof androidx.recyclerview.widget.SimpleItemAnimator) {
            ((androidx.recyclerview.widget.SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        recyclerViewSideMenu.setAdapter(sideMenuAdapter);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            // The selected screen is opened only after the drawer has closed
            @Override
            public void onDrawerClosed(View drawerView) {
                // The per-click overrides are reset below even when nothing was chosen, so they
                // never carry over to the next pick.
                if (pendingIntent != null) {
                    startActivity(pendingIntent);
                    // Switching between menu screens happens with no transition animation.
                    if (getSelectedMenuId() != -1) {
                        overridePendingTransition(0, 0);
                    }
                    if (finishOnNavigate) {
                        finish();
                    }
                }
                pendingIntent = null;
                newTaskFlag = true;
                finishOnNavigate = true;
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                ViewUtils.hideKeyboard(BaseNavigationActivity.this);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                navigationPresenter.onDrawerOpened();
                navigationPresenter.trackEvent(new ScreenOpenedEvent());
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    // Lets the bottom cart know whether the user is currently touching the screen
    private boolean onRootTouch(View v, MotionEvent motionEvent) {
        // Only down and up are tracked. Returning false leaves the event to the child views.
        switch (MotionEventCompat.getActionMasked(motionEvent)) {
            case MotionEvent.ACTION_DOWN:
                viewBottomCart.setParentTouched(true);
                break;
            case MotionEvent.ACTION_UP:
                viewBottomCart.setParentTouched(false);
                break;

        }
        return false;
    }

    private boolean onSearchMenuItemClicked(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_search) {
            startActivity(SearchActivity.Companion.createIntent(this, null, null, navigationSource));
            // True marks the search item as handled. Other items fall through to the default
            // handling.
            return true;
        }
        return false;
    }

    private void onMakeOrderClicked(View view) {
        cartPresenter.makeOrder();
    }

    private void onSupportClicked(View view) {
        startActivity(SupportServicesActivity.Companion.createIntent(this));
    }

    private void onEyezonClicked(View view) {
        navigationPresenter.onEyezonClick();
    }

    private void onPhoneClicked(String phone, View view) {
        onItemClick(new SideMenuAdapter.MenuItem2(-4, phone, 0));
    }

    @Override
    public void setEyezonCounter(int count) {
        // The counter view is optional in the binding and exists only when the fab layout was
        // added.
        if (textViewEyezonCounter == null) return;
        // Any positive count shows the same fixed text, not the number, and also reveals the
        // Eyezon button.
        if (count > 0) {
            textViewEyezonCounter.setText(getString(R.string.eyezon_fab_counter_text));
            textViewEyezonCounter.setVisibility(View.VISIBLE);
            showEyezonFab();
        } else {
            textViewEyezonCounter.setVisibility(View.GONE);
        }

    }

    @Override
    public void disableBottomCartAnimation() {
        viewBottomCart.setShouldAnimateViewVisibility(false);
    }

    @Override
    public void showServiceDialog(SpecialTermAndService selectedService) {
        DialogUtils.createServiceDialog(this, selectedService).show();
    }

    @Override
    public void hideEyezonFab() {
        if (fabLayout != null) {
            View eyezon = fabLayout.findViewById(R.id.fabEyezon);
            if (eyezon != null) {
                eyezon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSpecialTermClick(SpecialTermAndService selectedService) {
        navigationPresenter.onSpecialTermClick(selectedService);
    }

    @Override
    public void onProductClick(Product product) {
        cartPresenter.addToCart(product);
    }

    protected void setBottomCartEnabled(boolean enabled) {
        this.bottomCartEnabled = enabled;
    }

    protected void setRefreshOnStart(boolean refresh) {
        this.refreshOnStart = refresh;
    }

    @Override
    public void showEyezonFab() {
        if (fabLayout != null) {
            View eyezon = fabLayout.findViewById(R.id.fabEyezon);
            if (eyezon != null) {
                eyezon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPromoClick(Promo promo) {
        navigationPresenter.onPromoClick(promo);
    }

    @Override
    public void openSelectCity() {
        startActivity(SelectCityForProfileActivity.createIntent(this, false));
    }

    @Override
    public void showMessageDialog(int stringResource) {
        DialogUtils.createMessageDialog(this, stringResource).show();
    }

    @Override
    public void showProductInactiveDialog() {
        // Built once and reused on later calls. It is dismissed in onDestroy.
        if (progressDialog == null) {
            progressDialog = DialogUtils.createTitleDialog(this, getString(R.string.product_inactive_dialog_title));
        }
        progressDialog.show();
    }

    @Override
    public void updateCartTotals(CartTotals totals) {
        sideMenuAdapter.updateCartTotal(this, totals);
    }

    @Override
    public void updateBottomCart(CartTotals totals) {
        // When disabled, totals never reach the bottom cart. The side menu total is still updated
        // through updateCartTotals.
        if (bottomCartEnabled) {
            viewBottomCart.setCartTotals(totals);
            // A missing discount is shown as 0.
            viewBottomCart.setDiscount(totals.getDiscount() != null ? totals.getDiscount().getTotal() : 0.0F);
        }
    }

    @Override
    public void setChatCounter(int counter) {
        if (textViewChatCounter == null) return;
        // For example, 150 shows "99+", 7 shows "7", and 0 or a negative count hides the badge.
        if (counter > 99) {
            textViewChatCounter.setText(("99+"));
            textViewChatCounter.setVisibility(View.VISIBLE);
        } else if (counter > 0) {
            textViewChatCounter.setText(Integer.toString(counter));
            textViewChatCounter.setVisibility(View.VISIBLE);
        } else {
            textViewChatCounter.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSupportPhone(boolean longWorkTime, String phone) {
        // Kept for id 14, which does nothing while this is empty.
        supportPhone = phone;
        sideMenuAdapter.buildMenu(this, longWorkTime, phone);
    }

    @Override
    public void onItemClick(SideMenuAdapter.MenuItem2 item) {
        // Tapping the current screen's entry only closes the drawer. -1 is excluded so a screen
        // without a menu entry never matches.
        if (getSelectedMenuId() == item.id && getSelectedMenuId() != -1) {
            drawerLayout.closeDrawer(Gravity.LEFT);
            return;
        }
        switch (item.id) {
            case -3: {
                navigationPresenter.trackEvent(new ScreenTitleEvent(getString(R.string.side_menu_enter)));
                // Login and profile open on top of this screen. It is neither finished nor moved
                // to a new task.
                pendingIntent = LoginActivity.createIntent(this);
                finishOnNavigate = false;
                newTaskFlag = false;
                break;
            }
            case -2: {
                navigationPresenter.trackEvent(new ScreenTitleEvent(getString(R.string.side_menu_personal_cabinet)));
                pendingIntent = ProfileActivity.createIntent(this);
                finishOnNavigate = false;
                newTaskFlag = false;
                break;
            }
            case 11: {
                navigationPresenter.trackEvent(new ScreenTitleEvent(item.title));
                pendingIntent = ErrorReportActivity.createIntent(this, false);
                break;
            }
            case 9: {
                navigationPresenter.trackEvent(new ScreenTitleEvent(item.title));
                pendingIntent = EstimateListActivity.createIntent(this);
                break;
            }
            case 10: {
                navigationPresenter.trackEvent(new ScreenTitleEvent(item.title));
                pendingIntent = CatalogCategoryActivity.newFavoritesIntent(this);
                break;
            }
            case 1: {
                navigationPresenter.trackEvent(new ScreenTitleEvent(item.title));
                pendingIntent = MainActivity.createIntentFromSource(this, AnalyticsScreen.MENU);
                break;
            }
            case 2: {
                navigationPresenter.trackEvent(new ScreenTitleEvent(item.title));
                pendingIntent = CatalogActivity.createIntent(this, AnalyticsScreen.MENU);
                break;
            }
            case 3: {
                navigationPresenter.trackEvent(new ScreenTitleEvent(item.title));
                pendingIntent = PromosActivity.createIntent(this, false);
                break;
            }
            case 4: {
                navigationPresenter.trackEvent(new ScreenTitleEvent(item.title));
                pendingIntent = CartActivity.createIntent(this, false, AnalyticsScreen.MENU);
                break;
            }
            case 5: {
                navigationPresenter.trackEvent(new ScreenTitleEvent(item.title));
                pendingIntent = OrdersHistoryActivity.createIntent(BaseNavigationActivity.this);
                break;
            }
            case 13: {
                navigationPresenter.trackEvent(new ScreenTitleEvent(item.title));
                pendingIntent = SearchOrderActivity.newBackArrowIntent(this, false);
                break;
            }
            case 6: {
                navigationPresenter.trackEvent(new ScreenTitleEvent(item.title));
                pendingIntent = BarcodeScannerActivity.Companion.createIntent(this);
                // From the NFC scanner the barcode scanner replaces it. Elsewhere the current
                // screen stays underneath.
                if (!(this instanceof NfcScannerActivity)) {
                    finishOnNavigate = false;
                }
                newTaskFlag = false;
                break;
            }
            case 12: {
                pendingIntent = BarcodeScannerActivity.Companion.createWarehouseIntent(this);
                if (!(this instanceof NfcScannerActivity)) {
                    finishOnNavigate = false;
                }
                newTaskFlag = false;
                break;
            }
            case 7: {
                navigationPresenter.trackEvent(new ScreenTitleEvent(item.title));
                pendingIntent = NfcScannerActivity.newIntent(this);
                // From the barcode scanner the NFC scanner replaces it. Elsewhere the current
                // screen stays underneath.
                if (!(this instanceof BarcodeScannerActivity)) {
                    finishOnNavigate = false;
                }
                newTaskFlag = false;
                break;
            }
            case 8: {
                navigationPresenter.trackEvent(new ScreenTitleEvent(item.title));
                pendingIntent = InfoActivity.createIntent(this);
                break;
            }
            case 14: {
                if (!TextUtils.isEmpty(supportPhone)) {
                    navigationPresenter.trackEvent(new ScreenTitleEvent(item.title));
                    pendingIntent = ChromeTabResolverActivity.Companion.createIntent(this, supportPhone);
                    finishOnNavigate = false;
                    newTaskFlag = false;
                }
                break;
            }
            case -4: {
                // item.title carries the phone number here, as set by onPhoneClicked.
                pendingIntent = new Intent();
                pendingIntent.setAction(Intent.ACTION_DIAL);
                pendingIntent.setData(Uri.parse("tel:" + item.title));
                finishOnNavigate = false;
                newTaskFlag = false;
                navigationPresenter.trackEvent(new PhoneCallEvent());
                break;
            }
            // Unknown ids leave pendingIntent untouched, and the drawer still closes.
            default: {
                break;
            }
        }

        // Closing only schedules the launch, so the flags added below still reach the intent
        // before it starts.
        drawerLayout.closeDrawer(Gravity.LEFT);
        // Screens outside the side menu start the chosen screen in a fresh task
        if (pendingIntent != null && getSelectedMenuId() == -1 && newTaskFlag) {
            pendingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

    }

    @Override
    public void openCartFromBottomBar() {
        startActivity(CartActivity.createIntent(this, true, AnalyticsScreen.BOTTOM_BAR));
    }

    @Override
    public void onCityClick() {
        navigationPresenter.onCityClick();
    }

    @Override
    public void onSupplyDaysClick(int inDays) {
        navigationPresenter.onSupplyDaysClick(inDays);
    }

    @Override
    public void openProduct(Product product) {
        startActivity(ProductV2Activity.newIntent(this, product.getTitle(), product.getCode()));
    }

    @Override
    public void inflateQsgSuggestion() {
        // Must run at most once. After inflating, the stub is no longer in the hierarchy.
        if (getQsgLayoutId() != -1) {
            ViewStub qsgSuggestionViewStub = (ViewStub) findViewById(R.id.viewStubQsgSuggestion);
            qsgSuggestionViewStub.setLayoutResource(getQsgLayoutId());
            qsgSuggestionViewStub.inflate();
        }
    }

    @Override
    public void showPromoDialog(Promo promo) {
        DialogUtils.createPromoDialog(this, promo).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById, because the stubs live in this layout.
        setContentView(R.layout.activity_base_navigation);
        cartPresenter.attachView(this);
        navigationPresenter.attachView(this, false, false);
        ViewStub stub = (ViewStub) findViewById(R.id.viewStubContent);
        // The content layout is only known from the subclass, so it goes into the stub at runtime.
        stub.setLayoutResource(getContentLayoutId());
        View content = stub.inflate();
        // A content that holds its own toolbar (the promo's collapsing one) takes the shell's place.
        View shellToolbar = findViewById(R.id.toolbar);
        if (content.findViewById(R.id.toolbar) != null) ((ViewGroup) shellToolbar.getParent()).removeView(shellToolbar);
        navigationPresenter.onContentInflated();
        // The fab layout relies on being a child of a CoordinatorLayout. Any other root is
        // rejected below.
        if (content instanceof CoordinatorLayout) {
            if (hasFab()) {
                int layoutId = R.layout.view_fab_petrovich;
                fabLayout = LayoutInflater.from(this).inflate(layoutId, (ViewGroup) content, false);
                ((CoordinatorLayout) content).addView(fabLayout);
                // Taken from the fab layout, because the counters live there and not in the base
                // layout.
                textViewChatCounter = fabLayout.findViewById(R.id.textViewCounter);
                fabLayout.findViewById(R.id.fabPetrovich).setOnClickListener(this::onSupportClicked);
                unreadReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        BaseNavigationActivity.this.onUnreadEvent(intent.getStringExtra("ru.cynetro.petrovich.Extras.message_event"));
                    }
                };
                View eyezonFab = fabLayout.findViewById(R.id.fabEyezon);
                textViewEyezonCounter = fabLayout.findViewById(R.id.textViewEyezonCounter);
                eyezonFab.setOnClickListener(this::onEyezonClicked);

                // When Eyezon is off, its button and counter are hidden from the start.
                if (!navigationPresenter.isEyezonEnabled() && textViewEyezonCounter != null) {
                    eyezonFab.setVisibility(View.GONE);
                    textViewEyezonCounter.setVisibility(View.GONE);
                }
            }
        } else {
            throw new IllegalStateException("Экраны, унаследованные от BaseNavigationActivity должны иметь в виде корневой View - CoordinatorLayout");
        }

        // Binds only after both stubs are inflated, so views from the content layout are present
        // too. The drawer and menu setup below use the bound fields.
        ButterKnife.bind(this);
        setupTouchListener();
        setupDrawer();
        setupSearchMenu();
        initToolbar();
        // Runs last, so subclasses see a complete layout, drawer and toolbar menu.
        setupContent(savedInstanceState);
    }

    /** A screen's own toolbar behaviour, once the layout is bound. */
    protected void initToolbar() {
    }

    public AnalyticsScreen getNavigationSource() {
        return navigationSource;
    }

    protected void setToolbarHelper(ToolbarHelper toolbarHelper) {
        this.toolbarHelper = toolbarHelper;
    }

    protected void onUnreadEvent(String event) {
        navigationPresenter.onUnreadCountChanged();
    }

    @Override
    public void onDestroy() {
        // The navigation presenter stays attached from onCreate to onDestroy. The cart presenter
        // is detached in every onStop.
        navigationPresenter.detachView();
        if (progressDialog != null) {
            // Dismissed so no dialog window outlives the activity.
            progressDialog.dismiss();
        }
        super.onDestroy();
        Log.d("PE", "onDestroy " + getClass() + " / " + this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-attached on every start because onStop detaches it.
        cartPresenter.attachView(this);
        if (refreshOnStart) {
            cartPresenter.refreshCart();
        }
        navigationPresenter.attachView(this, true, shouldRefreshCart());
        if (hasFab()) {
            // Registered only between onStart and onStop, so unread updates reach only a visible
            // screen.
            registerReceiver(unreadReceiver, new IntentFilter("ru.cynetro.petrovich.unread_count_changed"));
            navigationPresenter.loadUnreadCounts();

        }
    }

    @Override
    protected void onStop() {
        cartPresenter.detachView();
        if (hasFab()) {
            unregisterReceiver(unreadReceiver);
        }
        super.onStop();
    }


    protected void hideSearchMenuItem() {
        // Needs the menu from setupSearchMenu, which onCreate sets up first.
        toolbar.getMenu().findItem(R.id.action_search).setVisible(false);
    }

    protected void setupSearchMenu() {
        toolbar.inflateMenu(R.menu.menu_search);
        toolbar.setOnMenuItemClickListener(this::onSearchMenuItemClicked);
    }

    protected void lockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void updateSideMenuCounters(int headerState, String city, int ordersCount, String number) {
        sideMenuAdapter.setHeaderStateAndCity(headerState, city);
        sideMenuAdapter.updateOrdersCount(this, ordersCount);
        showPhoneNumber(number);
    }

    @Override
    public void updateSideMenuBadges(int headerState, int ordersCount, String number) {
        sideMenuAdapter.setHeaderState(headerState);
        sideMenuAdapter.updateOrdersCount(this, ordersCount);
        showPhoneNumber(number);
    }
}
