/*
 * Gives typed access to the views of a card layout rooted at a MaterialCardView: five text views,
 * an image view and an image button. bind is the only factory. It casts the root and finds each
 * child, and getRoot hands the card back.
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

/** View binding of layout/item_dashboard_loyalty_club.xml. */
public final class ItemDashboardLoyaltyClubBinding implements ViewBinding {
  /**
   * Returned by getRoot as MaterialCardView, so callers can use card-specific methods without
   * casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView textViewNumber;

  @NonNull
  public final TextView textViewChange;

  @NonNull
  public final TextView textViewBonuses;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final ImageView imageViewPin;

  @NonNull
  public final TextView textViewPin;

  @NonNull
  public final ImageButton imageButtonBarcode;

  private ItemDashboardLoyaltyClubBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textViewNumber, @NonNull TextView textViewChange,
      @NonNull TextView textViewBonuses, @NonNull TextView textViewStatus,
      @NonNull ImageView imageViewPin, @NonNull TextView textViewPin,
      @NonNull ImageButton imageButtonBarcode) {
    this.rootView = rootView;
    this.textViewNumber = textViewNumber;
    this.textViewChange = textViewChange;
    this.textViewBonuses = textViewBonuses;
    this.textViewStatus = textViewStatus;
    this.imageViewPin = imageViewPin;
    this.textViewPin = textViewPin;
    this.imageButtonBarcode = imageButtonBarcode;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardLoyaltyClubBinding bind(@NonNull View rootView) {
    // View.findViewById checks the root itself before its descendants and returns null when no
    // view carries the id; that null is stored without a check. Each result is cast to the
    // matching constructor parameter's type, so a view of another class under one of these ids
    // throws ClassCastException.
    return new ItemDashboardLoyaltyClubBinding((MaterialCardView) rootView,
        rootView.findViewById(R.id.textViewNumber), rootView.findViewById(R.id.textViewChange),
        rootView.findViewById(R.id.textViewBonuses), rootView.findViewById(R.id.textViewStatus),
        rootView.findViewById(R.id.imageViewPin), rootView.findViewById(R.id.textViewPin),
        rootView.findViewById(R.id.imageButtonBarcode));
  }
}
