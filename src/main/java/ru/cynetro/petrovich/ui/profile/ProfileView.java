/*
 * Lists every call ProfilePresenter makes on the profile screen: navigation to editing, loyalty,
 * coupons, campaigns and settings screens, showing and hiding blocks, and progress, loading,
 * content and error states.
 */
package ru.cynetro.petrovich.ui.profile;

import ru.cynetro.petrovich.data.model.loyalty.LoyaltyInfoType;
import ru.cynetro.petrovich.data.model.loyalty.UserCoupons;
import ru.cynetro.petrovich.data.model.user.User;

public interface ProfileView {
    void openLogin();
    void openCardEdit();
    void hideCampaigns();
    void showCampaigns();
    /**
     * Besides titles, ProfilePresenter uses this to show the error text of a failed logout.
     */
    void showTitle(String title);
    void openCampaigns();
    void openPersonalBarcode(String barcode);
    /**
     * Sets the switch to the given value. The presenter passes the requested value after success
     * and its opposite after failure.
     */
    void revertPushSwitch(boolean value);
    void openNotificationSettings();
    void openCoupons();
    void showProgress();
    void hideProgress();
    void openProfileEdit();
    void openPhoneEdit();
    void showUser(User user);
    void showLoyalty(User user);
    void showContent();
    void showLoading();
    void showError();
    void showRegion(String region);
    void goBack();
    void hideCoupons();
    void hideAvailableProgram();
    void showCoupons(UserCoupons coupons);
    void showAvailableProgram(LoyaltyInfoType type);
    void openSelectCity();
    void openLoyaltyPrograms();
    /**
     * Opened for a result, unlike openLoyaltyProgramDetails, which only shows the program.
     */
    void openLoyaltyProgramForResult(LoyaltyInfoType type);
    void openLoyaltyProgramDetails(LoyaltyInfoType type);
    void openLoyaltyCardPin();
}
