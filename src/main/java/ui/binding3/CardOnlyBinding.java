/*
 * Presents a MaterialCardView root through ViewBinding: bind casts the given view, and getRoot
 * returns that same card.
 */
package ui.binding3;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardOnlyBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public CardOnlyBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOnlyBinding bind(@NonNull android.view.View rootView) {
    // The cast throws ClassCastException unless rootView is a MaterialCardView.
    return new CardOnlyBinding((MaterialCardView) rootView);
  }
}
