package ru.cynetro.petrovich.ui.base;

import android.text.TextUtils;

import javax.inject.Inject;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.DataManager;
import ru.cynetro.petrovich.data.local.PreferencesHelper;
import ru.cynetro.petrovich.data.model.SpecialTermAndService;
import ru.cynetro.petrovich.data.model.promo.Promo;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent;
import ru.cynetro.petrovich.ui.sidemenu.SideMenuAdapter;

/**
 * The side-menu shell's presenter: the menu's entries and counters (city, active orders, the call
 * center's number), the chat's unread count, the dialogs of a product row's promo, service and
 * supply days, and the screens' analytics events.
 */
public class NavigationPresenter extends BasePresenter<NavigationView> {

    private final DataManager dataManager;
    private final PreferencesHelper preferencesHelper;
    private final AnalyticsManager analyticsManager;

    @Inject
    public NavigationPresenter(DataManager dataManager, PreferencesHelper preferencesHelper, AnalyticsManager analyticsManager) {
        this.dataManager = dataManager;
        this.preferencesHelper = preferencesHelper;
        this.analyticsManager = analyticsManager;
    }

    /** On start the side menu's counters are read from the database (the cart's come through {@link CartPresenter}). */
    public void attachView(NavigationView view, boolean started, boolean refreshCart) {
        attachView(view);
        if (started) {
            subscribe(dataManager.getDrawerDataFromDB(), menuAndCity -> {
                if (this.view != null) {
                    this.view.updateSideMenuCounters(headerState(), menuAndCity.second != null ? menuAndCity.second.getTitle() : null,
                            menuAndCity.first.getActiveOrders(), menuAndCity.first.getPhoneNumber());
                }
            }, error -> { });
        }
    }

    /** The entries: the signed-in ones, and the delivery calculator when the city has a delivery link. */
    public void loadSideMenu() {
        if (view != null) view.setSupportPhone(preferencesHelper.isHasUserToken(), dataManager.getDeliveryLink());
    }

    public void onContentInflated() {
        if (view != null && !dataManager.isSuggestionShown()) view.inflateQsgSuggestion();
    }

    /** The badges are fetched anew each time the menu opens. */
    public void onDrawerOpened() {
        subscribe(dataManager.getDrawerData(), menu -> {
            if (view != null) view.updateSideMenuBadges(headerState(), menu.getActiveOrders(), menu.getPhoneNumber());
        }, error -> { });
    }

    public boolean isEyezonEnabled() {
        return !TextUtils.isEmpty(preferencesHelper.getEyezonButtonId());
    }

    public void loadUnreadCounts() {
        if (view == null) return;
        view.setChatCounter(dataManager.getUnreadCount());
        view.setEyezonCounter(preferencesHelper.getEyezonUnreadMessagesCount());
    }

    public void onUnreadCountChanged() {
        loadUnreadCounts();
    }

    /** The video consultation's button: its unread count is read, and the button stays shown. */
    public void onEyezonClick() {
        preferencesHelper.setEyezonUnreadCount(0);
        loadUnreadCounts();
    }

    public void onPromoClick(Promo promo) {
        if (view != null) view.showPromoDialog(promo);
    }

    public void onSpecialTermClick(SpecialTermAndService service) {
        if (view != null) view.showServiceDialog(service);
    }

    public void onSupplyDaysClick(int inDays) {
        if (view != null) view.showMessageDialog(R.string.supply_days_message);
    }

    public void onCityClick() {
        if (view != null) view.openSelectCity();
    }

    public void trackEvent(BaseAnalyticsEvent event) {
        analyticsManager.trackEvent(event);
    }

    private int headerState() {
        return preferencesHelper.isHasUserToken() ? SideMenuAdapter.HEADER_STATE_DEFAULT : SideMenuAdapter.HEADER_STATE_UNAUTH;
    }
}
