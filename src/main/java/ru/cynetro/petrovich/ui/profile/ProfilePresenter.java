/*
 * Drives the profile screen. loadProfile starts two independent requests: the profile with region,
 * coupons and user, and the campaigns, each updating its own part of the view. showUser keeps the
 * latest user, which onLoyaltyClick later reads to choose the loyalty page. The push switch and
 * logout wait for the server before the view changes. Most other handlers just forward a click to
 * one navigation call on the view, and each guards against a detached view.
 */
package ru.cynetro.petrovich.ui.profile;

import android.content.Context;

import javax.inject.Inject;

import ru.cynetro.petrovich.data.model.loyalty.Loyalty;
import ru.cynetro.petrovich.data.model.loyalty.LoyaltyInfoType;
import ru.cynetro.petrovich.data.model.loyalty.LoyaltyState;
import ru.cynetro.petrovich.data.model.loyalty.LoyaltyType;
import ru.cynetro.petrovich.data.model.user.User;
import ru.cynetro.petrovich.data.repository.AuthRepository;
import ru.cynetro.petrovich.data.repository.PromosRepository;
import ru.cynetro.petrovich.data.repository.PushRepository;
import ru.cynetro.petrovich.data.repository.ResourceRepository;
import ru.cynetro.petrovich.data.repository.UserRepository;
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager;
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.BaseAnalyticsEvent;
import ru.cynetro.petrovich.ui.base.BasePresenter;

/**
 * The profile: the user with the selected city, the loyalty block, the coupons (in the UB program)
 * and the program the user may still join, the campaigns button, the push subscription, and logout.
 */
public class ProfilePresenter extends BasePresenter<ProfileView> {

    private final UserRepository userRepository;
    private final AuthRepository authRepository;
    private final PushRepository pushRepository;
    private final PromosRepository promosRepository;
    private final AnalyticsManager analyticsManager;
    /**
     * The last user passed to showUser, from loadProfile or onUserUpdated; it stays null until one
     * of them succeeds.
     */
    private User user;

    @Inject
    public ProfilePresenter(UserRepository userRepository, AuthRepository authRepository, PushRepository pushRepository,
                            PromosRepository promosRepository, AnalyticsManager analyticsManager) {
        this.userRepository = userRepository;
        this.authRepository = authRepository;
        this.pushRepository = pushRepository;
        this.promosRepository = promosRepository;
        this.analyticsManager = analyticsManager;
    }

    public void loadProfile() {
        // The profile and campaign requests run side by side. Only the profile request drives
        // loading, content and error, so a failed campaign request never shows the error state.
        if (view != null) view.showLoading();
        subscribe(userRepository.getProfileData(), data -> {
            if (view == null) return;
            // data.first holds the user and coupons; data.second is the selected region, shown by
            // its title.
            showUser(data.first.getUser());
            view.showRegion(data.second.getTitle());
            // Coupons are shown only for a user in the UB state. A user without loyalty, or in any
            // other state, gets the block hidden.
            if (data.first.getUser().getLoyalty() != null && data.first.getUser().getLoyalty().getState() == LoyaltyState.UB) {
                view.showCoupons(data.first.getCoupons());
            } else {
                view.hideCoupons();
            }
            // Content is revealed only after user, region and coupons are in place.
            view.showContent();
        }, error -> {
            if (view != null) view.showError();
        });
        subscribe(promosRepository.getCampaigns(), campaigns -> {
            if (view == null) return;
            // The button appears only for a non-empty active list. A null answer, a null list or
            // an empty list all hide it, as an error does.
            if (campaigns != null && campaigns.getActive() != null && !campaigns.getActive().isEmpty()) {
                view.showCampaigns();
            } else {
                view.hideCampaigns();
            }
        }, error -> {
            if (view != null) view.hideCampaigns();
        });
    }

    public void onUserUpdated(User user) {
        // Null users and a detached view are ignored, because showUser calls the view without
        // checking.
        if (user != null && view != null) showUser(user);
    }

    /** A club member may still join UB and a UB member the club, when the server offers it. */
    private void showUser(User user) {
        // Callers must check the view first. The cached user is replaced before anything is drawn,
        // so onLoyaltyClick sees the newest one.
        this.user = user;
        view.showUser(user);
        view.showLoyalty(user);
        Loyalty loyalty = user.getLoyalty();
        // For example, a CLUB member whose available list holds UB is offered TO_UB. A CLUB member
        // without UB in that list, or a user with no loyalty, gets the block hidden.
        if (loyalty != null && loyalty.getState() == LoyaltyState.CLUB && loyalty.getAvailable().contains(LoyaltyType.UB)) {
            view.showAvailableProgram(LoyaltyInfoType.TO_UB);
        } else if (loyalty != null && loyalty.getState() == LoyaltyState.UB && loyalty.getAvailable().contains(LoyaltyType.CLUB)) {
            view.showAvailableProgram(LoyaltyInfoType.TO_CLUB);
        } else {
            view.hideAvailableProgram();
        }
    }

    /** The server's answer decides the switch: on an error it goes back to what it was. */
    public void onPushSubscribeChanged(boolean subscribed) {
        // On success the switch is set to the requested value. On error it is set to the opposite,
        // which undoes the user's toggle.
        subscribe(pushRepository.subscribePush(subscribed), updated -> {
            if (view != null) view.revertPushSwitch(subscribed);
        }, error -> {
            if (view != null) view.revertPushSwitch(!subscribed);
        });
    }

    /** The server forgets this device's session; then the login opens in a new task. */
    public void onExitClick(Context context) {
        if (view != null) view.showProgress();
        // The device id comes from a ResourceRepository built on the given context and is sent
        // along with the logout request.
        subscribe(authRepository.logout(new ResourceRepository(context).getDeviceUuid()), done -> {
            if (view == null) return;
            view.hideProgress();
            view.openLogin();
        }, error -> {
            if (view == null) return;
            view.hideProgress();
            // A failed logout keeps the user on the profile and shows the error text through
            // showTitle.
            view.showTitle(errorMessage(error));
        });
    }

    /** The card's own program: the club's or UB's page, else the page of all programs. */
    public void onLoyaltyClick() {
        if (view == null) return;
        // With no cached user or no loyalty, the state is null and the page of all programs opens.
        LoyaltyState state = user != null && user.getLoyalty() != null ? user.getLoyalty().getState() : null;
        view.openLoyaltyProgramDetails(state == LoyaltyState.CLUB ? LoyaltyInfoType.CLUB
                : state == LoyaltyState.UB ? LoyaltyInfoType.UB : LoyaltyInfoType.ALL);
    }

    /**
     * The saved card number becomes the barcode shown next.
     */
    public void onCardSaved(String cardNumber) {
        if (view != null) view.openPersonalBarcode(cardNumber);
    }

    public void onLoyaltyInfoClick(LoyaltyInfoType type) {
        if (view != null) view.openLoyaltyProgramDetails(type);
    }

    public void onAvailableProgramClick(LoyaltyInfoType type) {
        // Unlike onLoyaltyInfoClick, this opens the program screen for a result.
        if (view != null) view.openLoyaltyProgramForResult(type);
    }

    public void onProgramsClick() {
        if (view != null) view.openLoyaltyPrograms();
    }

    public void onCardEditClick() {
        if (view != null) view.openCardEdit();
    }

    public void onCardPinClick() {
        if (view != null) view.openLoyaltyCardPin();
    }

    public void onCouponsClick() {
        if (view != null) view.openCoupons();
    }

    public void onCampaignsClick() {
        if (view != null) view.openCampaigns();
    }

    public void onGoToSettingsClick() {
        if (view != null) view.openNotificationSettings();
    }

    public void onRegionClick() {
        if (view != null) view.openSelectCity();
    }

    public void onPhoneClick() {
        if (view != null) view.openPhoneEdit();
    }

    public void onProfileHeaderClick() {
        if (view != null) view.openProfileEdit();
    }

    public void onBackClick() {
        if (view != null) view.goBack();
    }

    public void trackEvent(BaseAnalyticsEvent event) {
        // Passed straight to the analytics manager, with no view check, so it works even while the
        // view is detached.
        analyticsManager.trackEvent(event);
    }
}
