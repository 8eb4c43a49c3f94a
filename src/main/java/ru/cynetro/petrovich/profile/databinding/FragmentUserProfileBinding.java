/*
 * Binds the signed-in user's profile screen. `bind` casts the given view to CoordinatorLayout, and
 * the private constructor fills each field with one `findViewById` over the whole tree, then binds
 * the included support card through its own binding. The fields are final and set once, so they
 * keep referring to the tree that was bound. The fragment reaches the contact rows, the loyalty
 * block, the coupons switch, the orders pager and the estimates list only through them. Two field
 * types are written fully qualified instead of imported, which changes nothing at run time.
 */
package ru.cynetro.petrovich.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import ru.cynetro.petrovich.profile.R;

/** View binding of layout/fragment_user_profile.xml. */
public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;
  /**
   * Not a lookup but the root itself, so `getRoot` and `coordinatorLayout` return the same object.
   */
  @NonNull public final CoordinatorLayout coordinatorLayout;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull public final TextView textViewName;
  @NonNull public final TextView textViewPhone;
  @NonNull public final TextView textViewEmail;
  /**
   * `viewNoPhoneBlock` is typed TextView, so the view under that id must be a TextView or a
   * subclass. Otherwise the generic `findViewById` cast throws ClassCastException when the binding
   * is made.
   */
  @NonNull public final TextView viewNoPhoneBlock;
  @NonNull public final ru.cynetro.petrovich.loyalty.presentation.views.LoyaltyCardView userProfileLoyaltyCardView;
  @NonNull public final TextView textViewLoyalty;
  @NonNull public final TextView textViewCardNumber;
  @NonNull public final TextView textViewEnterPincode;
  @NonNull public final TextView textViewAddCard;
  @NonNull public final TextView textViewEditCardNumber;
  @NonNull public final TextView textViewChooseLoyalty;
  @NonNull public final TextView textViewChangeLoyalty;
  @NonNull public final TextView textViewExistingCard;
  @NonNull public final TextView textViewAddToWallet;
  @NonNull public final com.google.android.material.switchmaterial.SwitchMaterial switchCoupons;
  @NonNull public final LinearLayout viewCityClickableArea;
  @NonNull public final TextView textViewCity;
  @NonNull public final TextView textViewOrdersInProgress;
  @NonNull public final ViewPager2 viewPagerOrders;
  @NonNull public final TextView textViewOrders;
  @NonNull public final TextView textViewEstimates;
  @NonNull public final TextView textViewContacts;
  @NonNull public final TextView textViewCompanies;
  @NonNull public final RecyclerView recyclerViewEstimates;
  @NonNull public final TextView textViewFeedback;
  @NonNull public final TextView textViewCall;
  @NonNull public final TextView textViewCallRequest;
  @NonNull public final TextView textViewSupportService;
  @NonNull public final LayoutProfileSupportBlockBinding supportBlock;

  private FragmentUserProfileBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
    this.coordinatorLayout = rootView;
    // Each lookup searches the root and all its descendants and returns the first view with the
    // id. An id used twice in the screen's tree binds only the first view.
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
    this.textViewName = rootView.findViewById(R.id.textViewName);
    this.textViewPhone = rootView.findViewById(R.id.textViewPhone);
    this.textViewEmail = rootView.findViewById(R.id.textViewEmail);
    this.viewNoPhoneBlock = rootView.findViewById(R.id.viewNoPhoneBlock);
    // The fragment sets its loyalty callbacks on this one card instance. A rebinding of a new tree
    // gives a new card that needs them set again.
    this.userProfileLoyaltyCardView = rootView.findViewById(R.id.userProfileLoyaltyCardView);
    this.textViewLoyalty = rootView.findViewById(R.id.textViewLoyalty);
    this.textViewCardNumber = rootView.findViewById(R.id.textViewCardNumber);
    this.textViewEnterPincode = rootView.findViewById(R.id.textViewEnterPincode);
    this.textViewAddCard = rootView.findViewById(R.id.textViewAddCard);
    this.textViewEditCardNumber = rootView.findViewById(R.id.textViewEditCardNumber);
    this.textViewChooseLoyalty = rootView.findViewById(R.id.textViewChooseLoyalty);
    this.textViewChangeLoyalty = rootView.findViewById(R.id.textViewChangeLoyalty);
    this.textViewExistingCard = rootView.findViewById(R.id.textViewExistingCard);
    this.textViewAddToWallet = rootView.findViewById(R.id.textViewAddToWallet);
    // SwitchMaterial is a CompoundButton, so a checked-change listener on it fires both for taps
    // and for checked changes made from code.
    this.switchCoupons = rootView.findViewById(R.id.switchCoupons);
    this.viewCityClickableArea = rootView.findViewById(R.id.viewCityClickableArea);
    this.textViewCity = rootView.findViewById(R.id.textViewCity);
    this.textViewOrdersInProgress = rootView.findViewById(R.id.textViewOrdersInProgress);
    this.viewPagerOrders = rootView.findViewById(R.id.viewPagerOrders);
    this.textViewOrders = rootView.findViewById(R.id.textViewOrders);
    this.textViewEstimates = rootView.findViewById(R.id.textViewEstimates);
    this.textViewContacts = rootView.findViewById(R.id.textViewContacts);
    this.textViewCompanies = rootView.findViewById(R.id.textViewCompanies);
    // The binding holds only the list view; the adapter is attached later by the fragment that
    // owns this binding.
    this.recyclerViewEstimates = rootView.findViewById(R.id.recyclerViewEstimates);
    this.textViewFeedback = rootView.findViewById(R.id.textViewFeedback);
    this.textViewCall = rootView.findViewById(R.id.textViewCall);
    this.textViewCallRequest = rootView.findViewById(R.id.textViewCallRequest);
    this.textViewSupportService = rootView.findViewById(R.id.textViewSupportService);
    // The include's id must be on its MaterialCardView root, because the nested `bind` casts the
    // found view to that class. The guest screen binds the same block in the same way.
    this.supportBlock = LayoutProfileSupportBlockBinding.bind(rootView.findViewById(R.id.supportBlock));
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    return new FragmentUserProfileBinding((CoordinatorLayout) rootView);
  }
}
