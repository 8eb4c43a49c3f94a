/*
 * Connects ProfileActivity's view fields to the inflated layout and disconnects them again. The
 * constructor looks up each view by id inside the given source view and stores it in the matching
 * field of the target, so those fields must be visible to this class. unbind reverses this by
 * nulling every field and dropping the target, and it can succeed only once per instance.
 */
package ru.cynetro.petrovich.ui.profile;

import android.view.View;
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
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import ru.cynetro.petrovich.R;
import ru.cynetro.petrovich.ui.views.ErrorView;
import ru.cynetro.petrovich.ui.views.ProfileLoyaltyView;

/**
 * Implements ButterKnife's Unbinder: one instance per bound activity, valid from construction
 * until unbind.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private ProfileActivity target;

  /**
   * Each findRequired call throws if the id is absent from source, and the quoted field
   * description goes into its message. A layout missing any of these views therefore fails at bind
   * time rather than at first use. Ids and field names need not match: smoothAppBarLayout is
   * stored in appBarLayout.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // The AsType variant also checks that the found view is of the given class, so a layout using
    // a different widget type for an id fails here.
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.viewProgress, "field 'viewProgress'", LinearLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'textViewToolbarTitle'", TextView.class);
    target.textViewFirstName = Utils.findRequiredViewAsType(source, R.id.textViewFirstName, "field 'textViewFirstName'", TextView.class);
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.textViewEmail, "field 'textViewEmail'", TextView.class);
    // layoutPhoneNumber and layoutRegion are plain View fields, so the untyped lookup is enough
    // and no class check is made.
    target.layoutPhoneNumber = Utils.findRequiredView(source, R.id.layoutPhoneNumber, "field 'layoutPhoneNumber'");
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textViewPhone, "field 'textViewPhone'", TextView.class);
    target.layoutRegion = Utils.findRequiredView(source, R.id.layoutRegion, "field 'layoutRegion'");
    target.textViewRegion = Utils.findRequiredViewAsType(source, R.id.textViewRegion, "field 'textViewRegion'", TextView.class);
    target.layoutExit = Utils.findRequiredViewAsType(source, R.id.layoutExit, "field 'layoutExit'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.smoothAppBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.viewError = Utils.findRequiredViewAsType(source, R.id.viewError, "field 'viewError'", ErrorView.class);
    target.layoutPushSubscribe = Utils.findRequiredViewAsType(source, R.id.layoutPushSubscribe, "field 'layoutPushSubscribe'", LinearLayout.class);
    target.switchPushSubscribe = Utils.findRequiredViewAsType(source, R.id.switchPushSubscribe, "field 'switchPushSubscribe'", Switch.class);
    target.layoutPushSettings = Utils.findRequiredViewAsType(source, R.id.layoutPushSettings, "field 'layoutPushSettings'", ConstraintLayout.class);
    target.textViewGoToSettings = Utils.findRequiredViewAsType(source, R.id.textViewGoToSettings, "field 'textViewGoToSettings'", TextView.class);
    target.buttonCampaigns = Utils.findRequiredViewAsType(source, R.id.buttonCampaigns, "field 'buttonCampaigns'", AppCompatButton.class);
    target.cardViewEmptyPhoneError = Utils.findRequiredViewAsType(source, R.id.cardViewEmptyPhoneError, "field 'cardViewEmptyPhoneError'", CardView.class);
    target.cardViewCoupons = Utils.findRequiredViewAsType(source, R.id.cardViewCoupons, "field 'cardViewCoupons'", CardView.class);
    target.textViewCouponsInfo = Utils.findRequiredViewAsType(source, R.id.textViewCouponsInfo, "field 'textViewCouponsInfo'", AppCompatTextView.class);
    target.linearLayoutProfileHeader = Utils.findRequiredViewAsType(source, R.id.linearLayoutProfileHeader, "field 'linearLayoutProfileHeader'", LinearLayoutCompat.class);
    target.profileLoyaltyView = Utils.findRequiredViewAsType(source, R.id.profileLoyaltyView, "field 'profileLoyaltyView'", ProfileLoyaltyView.class);
    target.cardViewAvailableLoyaltyProgram = Utils.findRequiredViewAsType(source, R.id.cardViewAvailableLoyaltyProgram, "field 'cardViewAvailableLoyaltyProgram'", CardView.class);
    target.textViewAvailableLoyaltyProgramTitle = Utils.findRequiredViewAsType(source, R.id.textViewAvailableLoyaltyProgramTitle, "field 'textViewAvailableLoyaltyProgramTitle'", AppCompatTextView.class);
    target.textViewAvailableLoyaltyProgramDescription = Utils.findRequiredViewAsType(source, R.id.textViewAvailableLoyaltyProgramDescription, "field 'textViewAvailableLoyaltyProgramDescription'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any view field is touched, so
    // this call marks the binder as cleared. A repeat call hits the null check and throws.
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field of the activity reads null, so any access to them after unbind
    // sees null instead of the old layout's views.
    target.viewProgress = null;
    target.layoutContent = null;
    target.toolbar = null;
    target.textViewToolbarTitle = null;
    target.textViewFirstName = null;
    target.textViewEmail = null;
    target.layoutPhoneNumber = null;
    target.textViewPhone = null;
    target.layoutRegion = null;
    target.textViewRegion = null;
    target.layoutExit = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;
    target.viewError = null;
    target.layoutPushSubscribe = null;
    target.switchPushSubscribe = null;
    target.layoutPushSettings = null;
    target.textViewGoToSettings = null;
    target.buttonCampaigns = null;
    target.cardViewEmptyPhoneError = null;
    target.cardViewCoupons = null;
    target.textViewCouponsInfo = null;
    target.linearLayoutProfileHeader = null;
    target.profileLoyaltyView = null;
    target.cardViewAvailableLoyaltyProgram = null;
    target.textViewAvailableLoyaltyProgramTitle = null;
    target.textViewAvailableLoyaltyProgramDescription = null;
  }
}
