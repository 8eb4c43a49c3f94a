/*
 * Runs the app's home screen: it shows a scrolling main list, four shortcut cards and a
 * swipe-to-refresh control, and sends user actions to the injected MainPresenter. The presenter
 * answers through the MainView methods here, which open other screens or switch the screen between
 * list, loading and empty states. setupContent attaches this activity to the presenter before
 * anything else. It then registers the activity as every adapter listener, passes the screen width
 * and starts the initial loads. Results from the order-info and loyalty-choice screens trigger a
 * fresh main-list load, and the presenter is released in onDestroy.
 */
package ru.cynetro.petrovich.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;

import ru.cynetro.petrovich.PetrovichApplication;
import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.core.analytics.events.PromoSelectedEvent;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.core.tracking.events.analytics.main.PromoTitleEvent;
import ru.cynetro.petrovich.core.tracking.events.analytics.main.ProductsScrollEvent;
import ru.cynetro.petrovich.core.tracking.events.data.LoadDataEvent;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsTracker;
import ru.cynetro.petrovich.analytics.tracking.CartEvent;
import ru.cynetro.petrovich.data.model.MainListData;
import ru.cynetro.petrovich.data.model.Order;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.loyalty.LoyaltyInfoType;
import ru.cynetro.petrovich.data.model.promo.Promo;
import ru.cynetro.petrovich.common.services.mobile.MobileServicesType;
import ru.cynetro.petrovich.utils.ToolbarHelper;
import ru.cynetro.petrovich.ui.base.BaseNavigationActivity;
import ru.cynetro.petrovich.ui.catalog.CatalogActivity;
import ru.cynetro.petrovich.ui.home.items.MainItemsHolder;
import ru.cynetro.petrovich.ui.home.items.OrderListener;
import ru.cynetro.petrovich.ui.home.items.SectionAdapter;
import ru.cynetro.petrovich.ui.home.items.MainListAdapter;
import ru.cynetro.petrovich.ui.loyalty.LoyaltyProgramsActivity;
import ru.cynetro.petrovich.ui.map.shops.MapShopsActivity;
import ru.cynetro.petrovich.ui.ordershistory.OrderInfoActivity;
import ru.cynetro.petrovich.ui.product.MediumProductViewHolder;
import ru.cynetro.petrovich.ui.productv2.ProductV2Activity;
import ru.cynetro.petrovich.ui.profile.ProfileActivity;
import ru.cynetro.petrovich.ui.promos.promodetail.PromoActivity;
import ru.cynetro.petrovich.ui.promos.promolist.PromosActivity;
import ru.cynetro.petrovich.ui.promos.promolist.adapter.PromoViewHolder;
import ru.cynetro.petrovich.ui.registrationandlogin.login.LoginActivity;
import ru.cynetro.petrovich.ui.views.ErrorView;

/**
 * One object implements all the listener interfaces, so the same activity instance can be handed
 * to each adapter setter in setupContent.
 */
public class MainActivity extends BaseNavigationActivity implements MainView, MediumProductViewHolder.OnProductClickListener, PromoViewHolder.PromoClickListener, PromoViewHolder.PromoScrollListener, AnalyticsTracker, ToolbarHelper.ToolbarListener, MainItemsHolder.LoadMoreListener, OrderListener.OrderClickListener, SectionAdapter.SectionClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cardViewCatalog)
    CardView cardViewCatalog;
    @BindView(R.id.cardViewShops)
    CardView cardViewShops;
    @BindView(R.id.cardViewPromos)
    CardView cardViewPromos;
    @BindView(R.id.cardViewFriendsClub)
    CardView cardViewFriendsClub;
    @BindView(R.id.textViewFriendsClub)
    TextView textViewFriendsClub;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.viewFlipperMain)
    ViewFlipper viewFlipperMain;
    @BindView(R.id.viewError)
    ErrorView viewError;
    @BindView(R.id.viewProgress)
    View viewProgress;

    /**
     * Both fields are filled by injectDependencies through the app component; setupContent
     * dereferences them, so injection must have run by then.
     */
    @Inject
    MainListAdapter adapter;
    @Inject
    MainPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * The caller's screen travels as an intent extra under a package-qualified key, so it reaches
     * the new activity together with the intent.
     */
    public static Intent createIntentFromSource(Context context, AnalyticsScreen source) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("ru.cynetro.petrovich.EXTRA.sourceScreen", source);
        return intent;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_main_home;
    }

    @Override
    public int getSelectedMenuId() {
        return 1;
    }

    @Override
    protected void injectDependencies() {
        getAppComponent().inject(this);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        // Attached first so that any callback the presenter makes during the checks and loads
        // below already has a view to reach.
        presenter.attachView(this);
        // The Play services version check runs only on devices older than Lollipop that use Google
        // mobile services, and its ONE_PER_DAY strategy limits it to one check a day.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP &&
                PetrovichApplication.mobileServices == MobileServicesType.GMS) {
            new com.robohorse.gpversionchecker.GPVersionChecker.Builder(this)
                    .showDialog(true)
                    .setCheckingStrategy(com.robohorse.gpversionchecker.domain.CheckingStrategy.ONE_PER_DAY)
                    .create();
        }
        // POST_NOTIFICATIONS is a runtime permission from Android 13 on; the presenter is
        // consulted only when notifications are currently off and may call back into
        // requestNotificationPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            presenter.checkNotificationPermission();
        }
        setupCardClickListeners();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(true);
        adapter.setProductClickListener(this);
        adapter.setPromoClickListener(this);
        adapter.setPromoScrollListener(this);
        adapter.setOrderClickListener(this);
        adapter.setSectionListener(this);
        adapter.setCatalogListener(this);
        adapter.setLoadMoreListener(this);

        // Reads the default display's width in pixels (for example 1080 on a 1080x1920 phone) so
        // the adapter can size its items from it.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        adapter.setWidth(displayMetrics.widthPixels);
        viewError.setErrorButtonRetry(this::onErrorRetryClicked);

        // Four independent loads are issued back to back; nothing here fixes the order in which
        // their results come back.
        presenter.loadPromoData();
        presenter.loadOrders();
        presenter.loadMainList();
        presenter.loadUnion();
        navigationSource = AnalyticsScreen.MAIN;

        // A pull to refresh reloads only the main list, not promos, orders or the union data.
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // On API levels below Lollipop no ToolbarHelper is set, so only the base class toolbar
        // setup applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setToolbarHelper(new ToolbarHelper(this, R.id.toolbar, this));
        }
    }

    private void setupCardClickListeners() {
        cardViewCatalog.setOnClickListener(this::onCatalogCardClicked);
        cardViewPromos.setOnClickListener(this::onPromosCardClicked);
        cardViewShops.setOnClickListener(this::onShopsCardClicked);
        cardViewFriendsClub.setOnClickListener(this::onFriendsClubCardClicked);
    }

    /**
     * The retry button on the error view repeats only the main-list load.
     */
    private void onErrorRetryClicked(View v) {
        presenter.loadMainList();
    }


    /**
     * The refresh spinner is cleared right after the load request is issued, not when its result
     * arrives.
     */
    private void onRefresh() {
        presenter.loadMainList();
        swipeRefreshLayout.setRefreshing(false);
    }

    private void onCatalogCardClicked(View v) {
        presenter.onCatalogClick();

    }

    private void onPromosCardClicked(View v) {
        presenter.onPromosClick();
    }

    private void onShopsCardClicked(View v) {
        presenter.onShopsClick();
    }

    private void onFriendsClubCardClicked(View v) {
        presenter.onFriendsClubClick();
    }

    /**
     * Only RESULT_OK results are handled. Request code 10003 comes from openOrderInfo and reloads
     * only when the returned extras report the order as canceled. Request code 10004 comes from
     * openLoyaltyPrograms and reloads on any OK result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 10003 && data != null &&
                    data.getExtras().containsKey("ru.cynetro.petrovich.EXTRA.isOrderCanceled")
                    && data.getBooleanExtra("ru.cynetro.petrovich.EXTRA.isOrderCanceled", false)) {
                presenter.loadMainList();
            }
            if (requestCode == 10004) {
                presenter.loadMainList();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class teardown, and it gets no further view
        // calls from this activity afterwards.
        presenter.release();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's action goes to the presenter as is, and it is null when the intent
        // carries no action.
        presenter.handleAction(intent.getAction());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so the screen event is tracked on
        // every return to it, not only on first creation.
        presenter.trackEvents(new ScreenEvent(AnalyticsScreen.MAIN, getSourceScreen()));
    }

    @Override
    public void openCatalog() {
        startActivity(CatalogActivity.createIntent(this, AnalyticsScreen.MAIN));
    }

    @Override
    public void openProduct(Product product) {
        startActivity(ProductV2Activity.newIntent(this, product.getTitle(), product.getCode()));
    }

    @Override
    public void openPromos() {
        startActivity(PromosActivity.createIntent(this, true));
    }

    @Override
    public void openLogin() {
        startActivity(LoginActivity.createIntent(this));
    }

    @Override
    public void openOrderInfo(Order order) {
        // Started for a result under request code 10003 so that onActivityResult can reload the
        // list when the order was canceled.
        startActivityForResult(OrderInfoActivity.createIntentWithIds(this,
                order.getId(), order.getNumber(), order.getHash(), AnalyticsScreen.MAIN), 10003);
    }

    @Override
    public void openProfile() {
        startActivity(ProfileActivity.createIntent(this));
    }

    @Override
    public void openPromoDetail(Promo promo) {
        startActivity(PromoActivity.IntentFactory.createIntent(this, promo.getId(), null));
    }

    @Override
    public void loadDefaultData() {
        presenter.trackEvents(new LoadDataEvent());
    }

    @Override
    public void trackEvent(CartEvent trackEvent) {
        presenter.trackEvents(trackEvent);
    }

    @Override
    public void showMainList(MainListData mainListData) {
        // Child 0 holds the list; the app bar is expanded before the new data reaches the adapter.
        viewFlipperMain.setDisplayedChild(0);
        appBarLayout.setExpanded(true);
        adapter.setMainList(mainListData);
    }

    @Override
    public void showProfileTitle() {
        textViewFriendsClub.setText(getString(R.string.main_profile));
    }

    @Override
    public void showUnionTitle() {
        textViewFriendsClub.setText(getString(R.string.main_union_brave));
    }

    @Override
    public void openLoyaltyInfo() {
        startActivity(LoyaltyProgramsActivity.Companion.createWebIntent(this, LoyaltyInfoType.ALL));
    }

    @Override
    public void openLoyaltyPrograms() {
        startActivityForResult(LoyaltyProgramsActivity.Companion.createChooseIntent(this), 10004);
    }

    @Override
    public void showEmptyState() {
        // Child 2 is the empty state, and the app bar is collapsed while it shows.
        viewFlipperMain.setDisplayedChild(2);
        appBarLayout.setExpanded(false);
    }

    @Override
    public void showLoading() {
        // Child 1 is the loading view; the app bar state is left unchanged.
        viewFlipperMain.setDisplayedChild(1);
    }

    @Override
    public void onProductClick2(Product product) {
        presenter.onProductClick(product);
    }

    @Override
    public void onProductsScroll(String scrollKey, String scrollId) {
        // Only the scroll id is tracked; scrollKey is not used.
        presenter.trackEvents(new ProductsScrollEvent(scrollId));
    }

    @Override
    public void onLoadMore() {
        presenter.onLoadMore();
    }

    @Override
    public void refreshCatalog() {
        presenter.refreshCatalog();
    }

    @Override
    public void onPromoClick2(Promo promo) {
        presenter.onPromoSelected(promo);
        // The presenter handles the selection first, then both analytics events are sent in a
        // single trackEvents call.
        presenter.trackEvents(new PromoSelectedEvent(promo.getId(), promo.getTitle()), new PromoTitleEvent(promo.getTitle()));
    }

    @Override
    public long getLastUpdateTime() {
        return presenter.getLastUpdateTime();
    }

    @Override
    public void saveCurrentTime() {
        // Stores the wall-clock time in milliseconds through the presenter, where
        // getLastUpdateTime reads it back.
        presenter.setLastUpdateTime(System.currentTimeMillis());
    }

    @Override
    public void openShopsOnMap() {
        startActivity(MapShopsActivity.createIntent(this, 0));
    }

    @Override
    public void requestNotificationPermission() {
        // The version check is repeated here because the presenter may call this method directly;
        // request code 10001 marks this request in the permission result callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{
                    Manifest.permission.POST_NOTIFICATIONS
            }, 10001);
        }
    }
}
