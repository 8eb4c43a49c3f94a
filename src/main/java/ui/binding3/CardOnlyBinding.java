package ui.binding3;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import p1.a_2;

/**
 * Holds just the card root as a final field.
 */
public final class CardOnlyBinding implements a_2 {
  @NonNull
  public final MaterialCardView rootView;

  public CardOnlyBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }
}
