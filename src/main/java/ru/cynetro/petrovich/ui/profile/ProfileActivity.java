/*
 * Shows the signed-in user's profile screen and acts as the passive view for ProfilePresenter. The
 * presenter loads data and calls back into the show, hide and open methods, while clicks, switch
 * changes and returning results are passed straight back to the presenter. The presenter is
 * attached in onCreate, asked to load at once, and detached in onDestroy. The cached user field
 * and the pushSwitchListening flag are the shared state: the first feeds the card and phone
 * editors, and the second decides which switch changes reach the presenter. Child screens opened
 * for a result report back through onActivityResult under request codes 1001 to 1004.
 */
package ru.cynetro.petrovich.ui.profile;

import android.animation.AnimatorInflater;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.widget.NestedScrollView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import ru.cynetro.petrovich.FeatureFlags;
import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.data.model.loyalty.LoyaltyInfoType;
import ru.cynetro.petrovich.data.model.loyalty.UserCoupons;
import ru.cynetro.petrovich.data.model.user.User;
import ru.cynetro.petrovich.analytics.tracking.AnalyticsScreen;
import ru.cynetro.petrovich.core.analytics.events.ScreenEvent;
import ru.cynetro.petrovich.core.analytics.events.profile.loyalty.LoyaltyCardSavedEvent;
import ru.cynetro.petrovich.core.analytics.events.profile.loyalty.LoyaltyOpenedEvent;
import ru.cynetro.petrovich.util.DialogUtils;
import ru.cynetro.petrovich.ui.views.phoneedittext.PhoneEditText;
import ru.cynetro.petrovich.util.ViewUtils;
import ru.cynetro.petrovich.ui.base.BaseActivity;
import ru.cynetro.petrovich.ui.loyalty.LoyaltyProgramsActivity;
import ru.cynetro.petrovich.ui.profile.cardedit.CardEditActivity;
import ru.cynetro.petrovich.ui.profile.cardpincode.LoyaltyCardPinActivity;
import ru.cynetro.petrovich.ui.profile.coupons.CouponsActivity;
import ru.cynetro.petrovich.ui.profile.personalbarcode.PersonalBarcodeActivity;
import ru.cynetro.petrovich.ui.profile.phoneedit.PhoneEditActivity;
import ru.cynetro.petrovich.ui.profile.profileedit.ProfileEditActivity;
import ru.cynetro.petrovich.ui.profile.selectcityforprofile.SelectCityForProfileActivity;
import ru.cynetro.petrovich.ui.promos.campaigns.CampaignsActivity;
import ru.cynetro.petrovich.ui.registrationandlogin.login.LoginActivity;
import ru.cynetro.petrovich.ui.views.ErrorView;
import ru.cynetro.petrovich.ui.views.ProfileLoyaltyView;

public class ProfileActivity extends BaseActivity implements ProfileView {

    @BindView(R.id.viewProgress)
    LinearLayout viewProgress;
    @BindView(R.id.smoothAppBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.layoutContent)
    NestedScrollView layoutContent;
    @BindView(R.id.cardViewEmptyPhoneError)
    CardView cardViewEmptyPhoneError;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView textViewToolbarTitle;
    @BindView(R.id.textViewFirstName)
    TextView textViewFirstName;
    @BindView(R.id.textViewEmail)
    TextView textViewEmail;
    @BindView(R.id.layoutPhoneNumber)
    View layoutPhoneNumber;
    @BindView(R.id.layoutRegion)
    View layoutRegion;
    @BindView(R.id.textViewPhone)
    TextView textViewPhone;
    @BindView(R.id.textViewRegion)
    TextView textViewRegion;
    @BindView(R.id.layoutExit)
    LinearLayout layoutExit;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.viewError)
    ErrorView viewError;
    @BindView(R.id.layoutPushSubscribe)
    LinearLayout layoutPushSubscribe;
    @BindView(R.id.layoutPushSettings)
    ConstraintLayout layoutPushSettings;
    @BindView(R.id.switchPushSubscribe)
    Switch switchPushSubscribe;
    @BindView(R.id.textViewGoToSettings)
    TextView textViewGoToSettings;
    @BindView(R.id.buttonCampaigns)
    AppCompatButton buttonCampaigns;
    @BindView(R.id.cardViewCoupons)
    CardView cardViewCoupons;
    @BindView(R.id.textViewCouponsInfo)
    AppCompatTextView textViewCouponsInfo;
    @BindView(R.id.linearLayoutProfileHeader)
    LinearLayoutCompat linearLayoutProfileHeader;
    @BindView(R.id.profileLoyaltyView)
    ProfileLoyaltyView profileLoyaltyView;
    @BindView(R.id.cardViewAvailableLoyaltyProgram)
    CardView cardViewAvailableLoyaltyProgram;
    @BindView(R.id.textViewAvailableLoyaltyProgramTitle)
    AppCompatTextView textViewAvailableLoyaltyProgramTitle;
    @BindView(R.id.textViewAvailableLoyaltyProgramDescription)
    AppCompatTextView textViewAvailableLoyaltyProgramDescription;

    /**
     * Filled, together with pushSettings, by injectDependencies through the app component.
     */
    @Inject
    ProfilePresenter presenter;
    /**
     * Built in onCreate, so showProgress and hideProgress work only after onCreate has run.
     */
    ProgressDialog progressDialog;
    /**
     * Only its isPushEnabled flag is read here, to decide whether any push section is shown at
     * all.
     */
    @Inject
    FeatureFlags pushSettings;

    /**
     * Set in onCreate. It is read by areNotificationsEnabled, which updatePushVisibility calls
     * from onStart, so it is ready before its first use.
     */
    private NotificationManagerCompat notificationManager;
    /**
     * Last user shown, or returned by a child screen. openCardEdit and openPhoneEdit pass it on,
     * so they rely on showUser or a result having set it first.
     */
    private User user;

    // Switch changes are forwarded to the presenter only after the user's state has been applied
    boolean pushSwitchListening = false;

    /**
     * Shows at most one of the two push sections. With the flag on and notifications allowed, the
     * subscribe switch shows. With the flag on and notifications blocked, the go-to-settings
     * prompt shows. With the flag off, both are hidden. The second condition, !(enabled || !flag),
     * reduces to !enabled && flag.
     */
    private void updatePushVisibility() {
        layoutPushSubscribe.setVisibility(areNotificationsEnabled() && pushSettings.isPushEnabled() ? View.VISIBLE : View.GONE);
        layoutPushSettings.setVisibility(!(areNotificationsEnabled() || !pushSettings.isPushEnabled()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the system screen for this app's notification settings. The package is given under
     * both the app_package/app_uid extras and the platform's EXTRA_APP_PACKAGE key, so the
     * settings screen can identify the app on different platform versions.
     */
    private Intent notificationSettingsIntent() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", getPackageName());
        intent.putExtra("app_uid", getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        return intent;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    @Override
    public void openLogin() {
        Intent intent = LoginActivity.createIntent(this);
        // NEW_TASK combined with CLEAR_TASK removes every activity in the task, so back from login
        // cannot return to this profile or to anything beneath it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void openCardEdit() {
        // Request 1001 passes the cached user field, and a returned user is picked up in
        // onActivityResult.
        startActivityForResult(CardEditActivity.Companion.createIntent(this, user), 1001);
    }

    @Override
    public void hideCampaigns() {
        buttonCampaigns.setVisibility(View.GONE);
    }

    @Override
    public void showCampaigns() {
        buttonCampaigns.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTitle(String title) {
        ViewUtils.showMessage(toolbar, title);
    }

    @Override
    public void openCampaigns() {
        startActivity(CampaignsActivity.Companion.createIntent(this));
    }

    @Override
    public void openPersonalBarcode(String barcode) {
        startActivity(PersonalBarcodeActivity.newIntent(this, barcode));
    }

    @Override
    protected void injectDependencies() {
        getAppComponent().inject(this);
    }

    private Boolean areNotificationsEnabled() {
        return notificationManager.areNotificationsEnabled();
    }

    /**
     * Called by the presenter with the push value it ended up with. If that value differs from the
     * switch, a message is shown and the switch is flipped back. The message depends on the value:
     * true picks the disable error and false the enable error. The flip happens while
     * pushSwitchListening is still false from onPushSwitchChanged, so it is not sent to the
     * presenter again. Listening is turned back on only at the end.
     */
    @Override
    public void revertPushSwitch(boolean value) {
        if (value != switchPushSubscribe.isChecked()) {
            showTitle(value ? getString(R.string.profile_screen_push_settings_disable_error) : getString(R.string.profile_screen_push_settings_enable_error));
            switchPushSubscribe.setChecked(!switchPushSubscribe.isChecked());
        }
        pushSwitchListening = true;
    }

    @Override
    public void openNotificationSettings() {
        startActivity(notificationSettingsIntent());
    }

    @Override
    public void openCoupons() {
        // Request 1003; an OK result reloads the profile.
        startActivityForResult(CouponsActivity.Companion.createIntent(this), 1003);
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
    public void openProfileEdit() {
        startActivity(ProfileEditActivity.createIntent(this));
    }

    @Override
    public void openPhoneEdit() {
        startActivity(PhoneEditActivity.newIntent(this, user));
    }

    private void onGoToSettingsClick() {
        presenter.onGoToSettingsClick();
    }

    private void onRetryClick() {
        presenter.loadProfile();
    }

    private void onRegionClick() {
        presenter.onRegionClick();
    }

    private void onPhoneClick() {
        presenter.onPhoneClick();
    }

    private void onExitClick() {
        presenter.onExitClick(this);
    }

    private void onNavigationClick() {
        presenter.onBackClick();
    }

    private void onProfileHeaderClick() {
        presenter.onProfileHeaderClick();
    }

    /**
     * Forwards one change, then stops listening until the presenter answers through
     * revertPushSwitch or a new showUser turns it back on. Toggles made in between, and changes
     * made by code while the flag is false, are dropped.
     */
    private void onPushSwitchChanged(CompoundButton view, final boolean isChecked) {
        if (pushSwitchListening) {
            presenter.onPushSubscribeChanged(isChecked);
            pushSwitchListening = false;
        }
    }

    private void onCampaignsClick() {
        presenter.onCampaignsClick();
    }

    private void onCouponsClick() {
        presenter.onCouponsClick();
    }

    /**
     * Same presenter action as onPhoneClick; only the view that triggers it differs.
     */
    private void onEmptyPhoneClick() {
        presenter.onPhoneClick();
    }

    private void onAvailableProgramClick(final LoyaltyInfoType loyaltyInfoType) {
        presenter.onAvailableProgramClick(loyaltyInfoType);
    }

    @Override
    public void showUser(User user) {
        // Cached first so that the editors opened later get this user.
        this.user = user;
        textViewFirstName.setText(user.getFirstName());
        // A null email and an empty email both fall back to the placeholder text, because
        // TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(user.getEmail())) {
            textViewEmail.setText(user.getEmail());
        } else {
            textViewEmail.setText(getString(R.string.profile_empty_email_text));
        }

        // With no phone, the number row is replaced by a clickable warning card that leads to the
        // same phone action.
        if (TextUtils.isEmpty(user.getPhone())) {
            layoutPhoneNumber.setVisibility(View.GONE);
            cardViewEmptyPhoneError.setVisibility(View.VISIBLE);

            cardViewEmptyPhoneError.setOnClickListener(view -> onEmptyPhoneClick());

            // State list animators exist only from API 21. Older versions get the theme's
            // selectableItemBackground as touch feedback instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cardViewEmptyPhoneError.setStateListAnimator(AnimatorInflater.loadStateListAnimator(this, R.animator.card_view_animator));
            } else {
                TypedValue outValue = new TypedValue();
                getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                cardViewEmptyPhoneError.setBackgroundResource(outValue.resourceId);
            }

        } else {
            layoutPhoneNumber.setVisibility(View.VISIBLE);
            textViewPhone.setText(PhoneEditText.format(user.getPhone()));
            cardViewEmptyPhoneError.setVisibility(View.GONE);
        }

        // Listening is switched off around setChecked so that applying the stored value is not
        // treated as a user toggle and is not sent back to the presenter. If the push settings or
        // their advertising value are missing, the switch keeps whatever state it had. In both
        // cases listening ends up on.
        pushSwitchListening = false;
        if (user.getPushSettings() != null && user.getPushSettings().getAdvertising() != null) {
            switchPushSubscribe.setChecked(user.getPushSettings().getAdvertising());
        }
        pushSwitchListening = true;
    }

    @Override
    public void showLoyalty(User user) {
        // Each call replaces any earlier listener with a fresh one. The info and card-number
        // callbacks also record an analytics event after forwarding to the presenter.
        profileLoyaltyView.setProfileLoyaltyClickListener(new ProfileLoyaltyView.ProfileLoyaltyListener() {
            @Override
            public void onInfoClick() {
                presenter.onLoyaltyClick();
                presenter.trackEvent(new LoyaltyOpenedEvent());
            }

            @Override
            public void onAddToProfileClick() {
                presenter.onCardEditClick();
            }

            @Override
            public void onPinRequestClick() {
                presenter.onCardPinClick();
            }

            @Override
            public void onCardNumberClick(String token) {
                presenter.onCardSaved(token);
                presenter.trackEvent(new LoyaltyCardSavedEvent());
            }

            @Override
            public void onLoyaltyInfoClick(LoyaltyInfoType type) {
                presenter.onLoyaltyInfoClick(type);
            }

            @Override
            public void onChooseCardClick() {
                presenter.onProgramsClick();
            }
        });

        // The view is refreshed from the loyalty data and card of the user passed in, not from the
        // cached field.
        profileLoyaltyView.update(user.getLoyalty(), user.getCard());
    }

    /**
     * showContent, showLoading and showError each set all four views, so whichever is called last
     * fully decides the visible state, whatever came before.
     */
    @Override
    public void showContent() {
        layoutContent.setVisibility(View.VISIBLE);
        linearLayoutProfileHeader.setVisibility(View.VISIBLE);
        viewProgress.setVisibility(View.GONE);
        viewError.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        layoutContent.setVisibility(View.GONE);
        linearLayoutProfileHeader.setVisibility(View.GONE);
        viewProgress.setVisibility(View.VISIBLE);
        viewError.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        layoutContent.setVisibility(View.GONE);
        linearLayoutProfileHeader.setVisibility(View.GONE);
        viewProgress.setVisibility(View.GONE);
        viewError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRegion(String region) {
        textViewRegion.setText(region);
    }

    @Override
    public void goBack() {
        // Uses the inherited back handling, reached when the presenter decides to leave the
        // screen.
        super.onBackPressed();
    }

    @Override
    public void hideCoupons() {
        cardViewCoupons.setVisibility(View.GONE);
    }

    @Override
    public void hideAvailableProgram() {
        cardViewAvailableLoyaltyProgram.setVisibility(View.GONE);
    }

    /**
     * Builds up to two lines from plural resources, each only for a non-empty list, with a newline
     * only when both are present. For 2 active and 0 available coupons, the text is just the
     * active line. With both lists empty, the text view is hidden while the card itself stays
     * visible.
     */
    @Override
    public void showCoupons(UserCoupons coupons) {
        cardViewCoupons.setVisibility(View.VISIBLE);

        StringBuilder textBuilder = new StringBuilder();
        if (!coupons.getActive().isEmpty()) {
            // The size is passed twice: once to choose the plural form and once as the number
            // formatted into it.
            textBuilder.append(getResources().getQuantityString(R.plurals.profile_coupons_active,
                    coupons.getActive().size(),
                    coupons.getActive().size()
            ));
        }

        if (!coupons.getAvailable().isEmpty()) {
            if (!coupons.getActive().isEmpty()) {
                textBuilder.append('\n');
            }
            textBuilder.append(getResources().getQuantityString(R.plurals.profile_coupons_available,
                    coupons.getAvailable().size(),
                    coupons.getAvailable().size()
            ));
        }

        if (!textBuilder.toString().isEmpty()) {
            textViewCouponsInfo.setVisibility(View.VISIBLE);
            textViewCouponsInfo.setText(textBuilder);
        } else {
            textViewCouponsInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the click listener first, then picks the texts by type. Only TO_CLUB and TO_UB show the
     * card. Any other type clears the listener set just above and hides the card, so a hidden card
     * has no click action.
     */
    @Override
    public void showAvailableProgram(LoyaltyInfoType type) {
        View.OnClickListener onProgramClick = view -> onAvailableProgramClick(type);
        cardViewAvailableLoyaltyProgram.setOnClickListener(onProgramClick);
        cardViewAvailableLoyaltyProgram.setStateListAnimator(AnimatorInflater.loadStateListAnimator(this, R.animator.card_view_animator));
        switch (type) {
            case TO_CLUB:
                textViewAvailableLoyaltyProgramTitle.setText(R.string.profile_available_program_club_title);
                textViewAvailableLoyaltyProgramDescription.setText(R.string.profile_available_program_club_description);
                cardViewAvailableLoyaltyProgram.setVisibility(View.VISIBLE);
                break;
            case TO_UB:
                textViewAvailableLoyaltyProgramTitle.setText(R.string.profile_available_program_ub_title);
                textViewAvailableLoyaltyProgramDescription.setText(R.string.profile_available_program_ub_description);
                cardViewAvailableLoyaltyProgram.setVisibility(View.VISIBLE);
                break;
            default:
                cardViewAvailableLoyaltyProgram.setOnClickListener(null);
                cardViewAvailableLoyaltyProgram.setVisibility(View.GONE);
        }
    }

    /**
     * Only RESULT_OK results act. Requests 1001 (card edit) and 1002 (card PIN) replace the cached
     * user when the result carries the user extra, then pass that user to the presenter; without
     * the extra nothing happens. Requests 1003 (coupons) and 1004 (loyalty programs) reload the
     * whole profile instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001 && data != null && data.hasExtra("ru.cynetro.petrovich.Extra.user")) {
                user = (User) data.getExtras().getParcelable("ru.cynetro.petrovich.Extra.user");
                presenter.onUserUpdated(user);
            }

            if (requestCode == 1002 && data != null && data.hasExtra("ru.cynetro.petrovich.Extra.user")) {
                user = (User) data.getExtras().getParcelable("ru.cynetro.petrovich.Extra.user");
                presenter.onUserUpdated(user);
            }

            if (requestCode == 1003) {
                presenter.loadProfile();
            }

            if (requestCode == 1004) {
                presenter.loadProfile();
            }
        }
    }

    @Override
    public void openSelectCity() {
        startActivity(SelectCityForProfileActivity.createIntent(this, true));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Binding has to come before any view field below is touched.
        ButterKnife.bind(this);
        // Must be set before onStart calls updatePushVisibility.
        notificationManager = NotificationManagerCompat.from(this);
        textViewGoToSettings.setOnClickListener(view -> onGoToSettingsClick());
        // The view is attached before loadProfile so the presenter has a view to deliver results
        // to.
        presenter.attachView(this);
        // Created before loadProfile so that any showProgress call from the presenter finds the
        // dialog.
        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
        textViewToolbarTitle.setText(getString(R.string.profile_screen_title));
        presenter.loadProfile();

        viewError.setErrorButtonRetry(
                view -> onRetryClick()
        );
        layoutRegion.setOnClickListener(view -> onRegionClick());
        layoutPhoneNumber.setOnClickListener(view -> onPhoneClick());
        layoutExit.setOnClickListener(view -> onExitClick());
        toolbar.setNavigationOnClickListener(view -> onNavigationClick());
        linearLayoutProfileHeader.setOnClickListener(v -> onProfileHeaderClick());
        // The switch listener goes through onPushSwitchChanged, where pushSwitchListening decides
        // whether the change reaches the presenter.
        CompoundButton.OnCheckedChangeListener onPushSwitchChange = (view, isChecked) -> onPushSwitchChanged(view, isChecked);
        switchPushSubscribe.setOnCheckedChangeListener(onPushSwitchChange);
        buttonCampaigns.setOnClickListener(view -> onCampaignsClick());
        cardViewCoupons.setOnClickListener(view -> onCouponsClick());

        // Same API 21 split as for the empty-phone card in showUser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cardViewCoupons.setStateListAnimator(AnimatorInflater.loadStateListAnimator(this, R.animator.card_view_animator));
        } else {
            TypedValue value = new TypedValue();
            getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
            cardViewCoupons.setBackgroundResource(value.resourceId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after the superclass teardown ends the presenter's link to this view.
        presenter.detachView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-evaluated on every start, so returning from the system notification settings reflects
        // a changed permission.
        updatePushVisibility();
        presenter.trackEvent(new ScreenEvent(AnalyticsScreen.PROFILE, getSourceScreen()));
    }

    @Override
    public void openLoyaltyPrograms() {
        // Both loyalty program requests share code 1004, and an OK result from either reloads the
        // profile.
        startActivityForResult(LoyaltyProgramsActivity.Companion.createChooseIntent(this), 1004);
    }

    @Override
    public void openLoyaltyProgramForResult(LoyaltyInfoType type) {
        startActivityForResult(LoyaltyProgramsActivity.Companion.createWebIntent(this, type), 1004);
    }

    @Override
    public void openLoyaltyProgramDetails(LoyaltyInfoType type) {
        // Opened without a result, unlike openLoyaltyProgramForResult, so returning from it does
        // not reload the profile.
        startActivity(LoyaltyProgramsActivity.Companion.createWebIntent(this, type));
    }

    @Override
    public void openLoyaltyCardPin() {
        // Request 1002; the PIN screen can return an updated user under the user extra.
        startActivityForResult(LoyaltyCardPinActivity.Companion.createIntent(this), 1002);
    }
}
