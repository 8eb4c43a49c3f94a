/*
 * Three loads fill the list: promos, orders and the local user, each stored in a field. showList
 * draws only once all three have answered, and a failed part counts as empty. The promos are shown
 * PROMOS_PAGE at a time, growing through onLoadMore. loadUnion sets unionMember, which decides
 * where the friends club click goes.
 */
package ru.cynetro.petrovich.ui.home;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.cynetro.petrovich.data.DataManager;
import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.model.MainListData;
import ru.cynetro.petrovich.data.model.Order;
import ru.cynetro.petrovich.data.model.Product;
import ru.cynetro.petrovich.data.model.promo.Promo;
import ru.cynetro.petrovich.data.model.promo.Promos;
import ru.cynetro.petrovich.data.model.user.User;
import ru.cynetro.petrovich.data.repository.OrderHistoryRepository;
import ru.cynetro.petrovich.data.repository.PromosRepository;
import ru.cynetro.petrovich.data.repository.UserRepository;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent;
import ru.cynetro.petrovich.ui.base.BasePresenter;

/**
 * The old main screen: the list of the user's card, current orders (a signed-in user's) and the
 * main promos, shown a page of promos at a time and again when any part arrives; the friends
 * club card's title and target (the union's programs for its member, its info for another user,
 * the sign-in for a guest); the cards' screens opened.
 */
public class MainPresenter extends BasePresenter<MainView> {

    /**
     * Promos added to the list per page.
     */
    private static final int PROMOS_PAGE = 5;
    /**
     * Actions matched in handleAction.
     */
    private static final String ACTION_FAVORITE_ADD = "ru.cynetro.petrovich.ACTION.favoriteAdd";
    private static final String ACTION_FAVORITE_DELETE = "ru.cynetro.petrovich.ACTION.favoriteDelete";

    private final DataManager dataManager;
    private final PreferencesHelper preferencesHelper;
    private final PromosRepository promosRepository;
    private final OrderHistoryRepository orderHistoryRepository;
    private final UserRepository userRepository;
    private final AnalyticsManager analyticsManager;

    /**
     * Null until the first answer; empty means loaded with nothing or failed.
     */
    private List<Promos> promos;
    private List<Order> orders;
    private User user;
    /**
     * Set once the local user load answers, whatever the outcome.
     */
    private boolean listRequested;
    private boolean unionMember;
    private int shownPromos = PROMOS_PAGE;
    /**
     * Only stored and returned by this class.
     */
    private long lastUpdateTime;

    @Inject
    public MainPresenter(DataManager dataManager, PreferencesHelper preferencesHelper, PromosRepository promosRepository,
                         OrderHistoryRepository orderHistoryRepository, UserRepository userRepository, AnalyticsManager analyticsManager) {
        this.dataManager = dataManager;
        this.preferencesHelper = preferencesHelper;
        this.promosRepository = promosRepository;
        this.orderHistoryRepository = orderHistoryRepository;
        this.userRepository = userRepository;
        this.analyticsManager = analyticsManager;
    }

    private boolean isAuthorized() {
        // Signed in means a user token is stored.
        return preferencesHelper.isHasUserToken();
    }

    public void loadPromoData() {
        // Failure stores an empty list, so the list still shows.
        subscribe(promosRepository.getMainPromos(), data -> {
            promos = data.getPromos();
            showList();
        }, error -> {
            promos = Collections.emptyList();
            showList();
        });
    }

    public void loadOrders() {
        // A guest gets no orders, with no request.
        if (!isAuthorized()) {
            orders = Collections.emptyList();
            showList();
            return;
        }
        subscribe(orderHistoryRepository.getActualOrders(), actualOrders -> {
            orders = actualOrders;
            showList();
        }, error -> {
            orders = Collections.emptyList();
            showList();
        });
    }

    /** The user's card, with the promos and orders asked again when they were loaded before (a refresh). */
    public void loadMainList() {
        if (view != null) view.showLoading();
        // A refresh starts again from the first page of promos. Promos and orders are asked again
        // only if they were loaded before, so the first load needs loadPromoData and loadOrders
        // called separately.
        shownPromos = PROMOS_PAGE;
        if (promos != null) loadPromoData();
        if (orders != null) loadOrders();
        subscribe(dataManager.getLocalUser(), localUser -> {
            user = localUser;
            listRequested = true;
            showList();
        }, error -> {
            user = null;
            listRequested = true;
            showList();
        });
    }

    private void showList() {
        // Waits for all three parts: with the user and promos in but orders still null, nothing is
        // drawn yet.
        if (view == null || !listRequested || promos == null || orders == null) return;
        // No promos and no orders shows the empty state, even with a user.
        if (promos.isEmpty() && orders.isEmpty()) {
            view.showEmptyState();
            return;
        }
        // With 12 promos: 5 shown, then 10, then 15 capped to 12. Copying detaches the page from
        // the subList view.
        List<Promos> page = new ArrayList<>(promos.subList(0, Math.min(shownPromos, promos.size())));
        // The flag is true only for a signed-in user with a local user loaded.
        view.showMainList(new MainListData(page, orders, isAuthorized() && user != null, user));
    }

    public void onLoadMore() {
        // Stops once every promo shows: with 12 promos, shownPromos 15 returns at once.
        if (promos == null || shownPromos >= promos.size()) return;
        shownPromos += PROMOS_PAGE;
        showList();
    }

    public void refreshCatalog() {
        loadMainList();
    }

    /**
     * A guest is never a member; for a signed-in user, any balance error counts as not a member.
     */
    public void loadUnion() {
        if (!isAuthorized()) {
            unionMember = false;
            if (view != null) view.showProfileTitle();
            return;
        }
        subscribe(userRepository.getUnionBraveBalance(), balance -> {
            unionMember = true;
            if (view != null) view.showUnionTitle();
        }, error -> {
            unionMember = false;
            if (view != null) view.showProfileTitle();
        });
    }

    public void onFriendsClubClick() {
        if (view == null) return;
        // Guest opens sign-in, member opens programs, others open info. unionMember is false until
        // loadUnion succeeds.
        if (!isAuthorized()) view.openLogin();
        else if (unionMember) view.openLoyaltyPrograms();
        else view.openLoyaltyInfo();
    }

    public void onCatalogClick() {
        if (view != null) view.openCatalog();
    }

    public void onPromosClick() {
        if (view != null) view.openPromos();
    }

    public void onShopsClick() {
        if (view != null) view.openShopsOnMap();
    }

    public void onProductClick(Product product) {
        if (view != null) view.openProduct(product);
    }

    public void onPromoSelected(Promo promo) {
        if (view != null) view.openPromoDetail(promo);
    }

    public void checkNotificationPermission() {
        if (view != null) view.requestNotificationPermission();
    }

    /** A favorite added or removed elsewhere changes the products the list shows: it is loaded again. */
    public void handleAction(String action) {
        // Other actions are ignored.
        if (ACTION_FAVORITE_ADD.equals(action) || ACTION_FAVORITE_DELETE.equals(action)) loadMainList();
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void trackEvents(BaseAnalyticsEvent... events) {
        for (BaseAnalyticsEvent event : events) {
            analyticsManager.trackEvent(event);
        }
    }

    /**
     * After detaching, view is null, so late answers still store their data but draw nothing.
     */
    public void release() {
        detachView();
    }
}
