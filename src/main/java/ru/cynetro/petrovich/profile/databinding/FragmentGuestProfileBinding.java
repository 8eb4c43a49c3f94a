/*
 * Binds the guest profile screen, whose root is a CoordinatorLayout, and nests the support card's
 * own binding. `bind` casts the given view and hands it to the private constructor, which fills
 * each field once by id. The fields are final, so the binding keeps the views of the tree it was
 * given, and a newly inflated tree needs a new `bind`.
 */
package ru.cynetro.petrovich.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import ru.cynetro.petrovich.profile.R;

/** View binding of layout/fragment_guest_profile.xml. */
public final class FragmentGuestProfileBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final CoordinatorLayout coordinatorLayout;
  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull public final MaterialButton buttonSignIn;
  @NonNull public final LinearLayout viewCityClickableArea;
  @NonNull public final TextView textViewCity;
  @NonNull public final TextView textViewActivateCard;
  @NonNull public final ViewPager2 viewPagerOrders;
  @NonNull public final TextView textViewOrders;
  @NonNull public final TextView textViewEstimates;
  @NonNull public final TextView textViewFavorites;
  @NonNull public final TextView textViewComparisons;
  @NonNull public final TextView textViewFeedback;
  @NonNull public final TextView textViewSupportService;
  @NonNull public final LayoutProfileSupportBlockBinding supportBlock;

  private FragmentGuestProfileBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
    // `coordinatorLayout` is not looked up but is the root itself. `getRoot` and this field return
    // one object, so a change made through either shows on the other.
    this.coordinatorLayout = rootView;
    this.swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
    this.buttonSignIn = rootView.findViewById(R.id.buttonSignIn);
    this.viewCityClickableArea = rootView.findViewById(R.id.viewCityClickableArea);
    this.textViewCity = rootView.findViewById(R.id.textViewCity);
    this.textViewActivateCard = rootView.findViewById(R.id.textViewActivateCard);
    this.viewPagerOrders = rootView.findViewById(R.id.viewPagerOrders);
    this.textViewOrders = rootView.findViewById(R.id.textViewOrders);
    this.textViewEstimates = rootView.findViewById(R.id.textViewEstimates);
    this.textViewFavorites = rootView.findViewById(R.id.textViewFavorites);
    this.textViewComparisons = rootView.findViewById(R.id.textViewComparisons);
    this.textViewFeedback = rootView.findViewById(R.id.textViewFeedback);
    this.textViewSupportService = rootView.findViewById(R.id.textViewSupportService);
    // The support block is an included layout. The view with id `supportBlock` goes to
    // `LayoutProfileSupportBlockBinding.bind`, which casts it to MaterialCardView, so that id must
    // sit on the card itself. The block's phone text is then searched only within that card.
    this.supportBlock = LayoutProfileSupportBlockBinding.bind(rootView.findViewById(R.id.supportBlock));
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestProfileBinding bind(@NonNull View rootView) {
    // `findViewById` is generic, so each assignment above casts to its field's type. A view of
    // another class under one of these ids fails with ClassCastException while the binding is
    // built.
    return new FragmentGuestProfileBinding((CoordinatorLayout) rootView);
  }
}
