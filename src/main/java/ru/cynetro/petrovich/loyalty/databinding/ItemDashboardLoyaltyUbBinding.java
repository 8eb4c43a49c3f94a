/*
 * Gives typed access to a card layout rooted at a MaterialCardView with three text views, an image
 * view and an image button. bind casts the root and finds each child by id, and the private
 * constructor only assigns the results.
 */
package ru.cynetro.petrovich.loyalty.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import ru.cynetro.petrovich.loyalty.R;

/** View binding of layout/item_dashboard_loyalty_ub.xml. */
public final class ItemDashboardLoyaltyUbBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with its MaterialCardView type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView textViewNumber;

  @NonNull
  public final TextView textViewBonuses;

  @NonNull
  public final TextView textViewCoupons;

  @NonNull
  public final ImageView imageViewCoupons;

  @NonNull
  public final ImageButton imageButtonBarcode;

  private ItemDashboardLoyaltyUbBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textViewNumber, @NonNull TextView textViewBonuses,
      @NonNull TextView textViewCoupons, @NonNull ImageView imageViewCoupons,
      @NonNull ImageButton imageButtonBarcode) {
    this.rootView = rootView;
    this.textViewNumber = textViewNumber;
    this.textViewBonuses = textViewBonuses;
    this.textViewCoupons = textViewCoupons;
    this.imageViewCoupons = imageViewCoupons;
    this.imageButtonBarcode = imageButtonBarcode;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardLoyaltyUbBinding bind(@NonNull View rootView) {
    // findViewById inspects the root and then its subtree and returns the first match or null. The
    // returned View is cast to each parameter's type, so a mismatched class under an id throws
    // ClassCastException, while an absent id leaves the field null.
    return new ItemDashboardLoyaltyUbBinding((MaterialCardView) rootView,
        rootView.findViewById(R.id.textViewNumber), rootView.findViewById(R.id.textViewBonuses),
        rootView.findViewById(R.id.textViewCoupons), rootView.findViewById(R.id.imageViewCoupons),
        rootView.findViewById(R.id.imageButtonBarcode));
  }
}
